package androidx.appcompat.app;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixrirel.elvshi.MainActivity;
import com.ixrirel.elvshi.ui.activity.HomeActivity_;

/**
 * Countdown of the splash screen. Message 1 comes once a second from MainActivity.tickCountdown
 * (and at once when the countdown is skipped with the seconds set to 0): each one takes a second
 * off and shows the rest in text1; at 0 the home screen opens and the splash finishes.
 */
public final class SplashCountdownHandler extends Handler {
    public final MainActivity activity;

    public SplashCountdownHandler(MainActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        MainActivity activity = this.activity;
        if (activity.countdownSeconds > 0) {
            activity.countdownSeconds--;
        }
        if (activity.countdownSeconds > 0) {
            activity.tickCountdown();
            return;
        }
        activity.startActivity(new Intent(activity, HomeActivity_.class));
        activity.finish();
    }
}
