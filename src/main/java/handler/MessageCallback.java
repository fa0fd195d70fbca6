package handler;

import android.os.Handler;
import android.os.Message;

import com.ixrirel.elvshi.ui.activity.personal.AboutActivity;

/**
 * Main-thread message callback of a screen; kind names the screen. Kind 1 is the About screen:
 * a message posted to its handler ends the wait on the update check by closing the progress
 * dialog. Other kinds leave the message to the Handler itself.
 */
public final class MessageCallback implements Handler.Callback {

    public final Object target;
    public final int kind;

    public MessageCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (kind == 1) {
            AboutActivity activity = (AboutActivity) target;
            if (!activity.isFinishing()) {
                activity.dismissProgress();
            }
            return true;
        }
        return false;
    }
}
