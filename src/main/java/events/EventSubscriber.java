package events;

import android.app.Activity;

import com.ixrirel.elvshi.pojo.event.LogoutEvent;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.base.BaseWebViewActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Session events for a screen in the foreground: the base activities register it on the
 * EventBus in onResume (while a user is logged in) and unregister it in onPause. When the
 * session ends, the screen shows its relogin prompt.
 */
public final class EventSubscriber {

    private final Activity activity;

    public EventSubscriber(Activity activity) {
        this.activity = activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showReloginDialog();
        } else if (activity instanceof BaseWebViewActivity) {
            ((BaseWebViewActivity) activity).showReloginDialog();
        }
    }
}
