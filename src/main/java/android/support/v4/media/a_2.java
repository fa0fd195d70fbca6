package android.support.v4.media;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * Handler of a d_2 browser connection: runs on the thread that made it and keeps the connection
 * only weakly, so a forgotten connection can be collected.
 */
public final class a_2 extends Handler {
    public final WeakReference<d_2> a;

    public a_2(d_2 connection) {
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.a = new WeakReference<>(connection);
    }
}
