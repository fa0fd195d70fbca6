package android.support.v4.media.session;

import android.app.Activity;
import android.content.Context;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackLayout;
import cn.bingoogolapple.swipebacklayout.a_2;

import java.util.LinkedHashMap;

/**
 * Holder whose fields b, c and d mean what the constructor used makes them mean:
 * <ul>
 * <li>(activity, delegate): the swipe-back helper of BaseActivity/BaseWebViewActivity. b is the
 * activity, c the delegate and d the BGASwipeBackLayout that now wraps the activity's window
 * content and reports swipes to the delegate.</li>
 * <li>(literal coder owner): one LZMA literal coder; d is the owning app.lzma.LenDecoder and b its 0x300
 * probabilities.</li>
 * <li>(SharedHelpers): the provider cache of MultiKindHelper (kind 14); b is the class every provider must have, c the
 * providers made so far by class name and d the provider paths by product id.</li>
 * <li>(context, config, network capability): the credential session of CredentialProvider,
 * keeping the three values in b, c and d.</li>
 * </ul>
 */
public final class TripleHolder {
    public final Object b;
    public final Object c;
    public final Object d;

    public TripleHolder(Activity activity, a_2 delegate) {
        this.b = activity;
        this.c = delegate;
        BGASwipeBackLayout layout = new BGASwipeBackLayout(activity);
        layout.attachToActivity(activity);
        layout.setDelegate(delegate);
        this.d = layout;
    }

    public TripleHolder(Object owner) {
        this.d = owner;
        this.b = new short[0x300];
        this.c = null;
    }

    public TripleHolder(android.support.v4.media.SharedHelpers unused) {
        this.b = Object.class;
        this.c = new LinkedHashMap();
        this.d = new LinkedHashMap();
    }

    public TripleHolder(Context context, Object config, Object networkCapability) {
        this.b = context;
        this.c = config;
        this.d = networkCapability;
    }
}
