/*
 * Handles a click in WebActivity according to action: 0 calls goBackOrFinish on the activity, and
 * any other value finishes it directly.
 */
package app.ui.caseclick;

import android.view.View;

import com.ixrirel.elvshi.ui.activity.other.WebActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final WebActivity activity;

    public NavClickListener(WebActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            default: {
                WebActivity activity = this.activity;
                activity.finish();
                break;
            }
            case 0:
                activity.goBackOrFinish();
                break;
        }
    }
}
