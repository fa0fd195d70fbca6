/*
 * Click handler for the home screen: action 0 closes the activity, and any other action opens
 * WebIM.html on the configured supportServer in WebActivity_.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.other.WebActivity_;

public final class BaohanHomeClickListener implements View.OnClickListener
{

    public final int action;
    public final BaohanHomeActivity_ homeActivity;

    public BaohanHomeClickListener(BaohanHomeActivity_ arg1, int arg2)
    {
        super();
        this.action = arg2;
        this.homeActivity = arg1;
    }

    @Override
    public final void onClick(View v)
    {
        int action = this.action;
        BaohanHomeActivity_ homeActivity = this.homeActivity;
        switch (action) {
            case 0:
                homeActivity.finish();
                break;
            default:
                homeActivity.getClass();
                String webUrl = config.ServerConfig.supportServer + "WebIM.html";
                Intent mIntent = new Intent(homeActivity, WebActivity_.class);
                mIntent.putExtra("url", webUrl);
                // A negative request code asks Android for no result, so this behaves like a plain
                // start.
                homeActivity.startActivityForResult(mIntent, -1, null);
                break;
        }
    }
}
