/*
 * Wraps a framework MediaBrowser for one service component and keeps the context and a
 * client-version hints Bundle beside it. The binder wrapper, messenger and session token fields
 * are left null by the constructor.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;

import androidx.appcompat.widget.w_2;

public abstract class d_2
implements MediaBrowserConnection {
	public final Context a;
	public final MediaBrowser b;
	public final a_2 d = new a_2(this);
	public final androidx.collection.ArrayMap e = new androidx.collection.ArrayMap();
	/** The wrapper of the service binder (MediaBrowserCompat's package-private ServiceBinderWrapper). */
	public Object f;
	public Messenger g;
	public android.media.session.MediaSession.Token h;
	public final Bundle c;

	public d_2(Context context, ComponentName componentName, w_2 callback) {
		this.a = context;
		this.c = new Bundle();
		// The hints must be complete before the MediaBrowser is built, because they are passed to
		// its constructor.
		this.c.putInt("extra_client_version", 1);
		// The callback is linked back to this object before its ConnectionCallback is handed to
		// MediaBrowser.
		callback.b = this;
		this.b = new MediaBrowser(context, componentName, (MediaBrowser.ConnectionCallback)callback.a, this.c);
	}
}
