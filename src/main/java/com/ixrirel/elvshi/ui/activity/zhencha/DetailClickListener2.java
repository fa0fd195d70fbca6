/*
 * Routes clicks on the detail screen by type: 0 closes the screen, and 1 opens ZhenChaAddActivity_
 * with the current record. Any other type shows a confirmation dialog whose OK button is handled
 * by DialogClickHandler.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.R;
import compat.AppConstants;
import app.callbacks.DialogClickHandler;

public final class DetailClickListener2 implements View.OnClickListener {
    public final int type;
    public final ZhenChaDetailActivity activity;

    public DetailClickListener2(ZhenChaDetailActivity zhenChaDetailActivity, int i) {
        this.type = i;
        this.activity = zhenChaDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ZhenChaDetailActivity zhenChaDetailActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultValue = ZhenChaDetailActivity.DEFAULT_VALUE;
                zhenChaDetailActivity.finish();
                return;
            }
            case 1: {
                int defaultValue = ZhenChaDetailActivity.DEFAULT_VALUE;
                Intent intent = new Intent(zhenChaDetailActivity, ZhenChaAddActivity_.class);
                // The current record travels as the "zhenchaItem" extra, and request code 1 is the
                // code its result comes back under.
                intent.putExtra("zhenchaItem", zhenChaDetailActivity.zhenCha);
                Object lock = AppConstants.LOCK;
                zhenChaDetailActivity.startActivityForResult(intent, 1, null);
                return;
            }
            default: {
                int defaultValue = ZhenChaDetailActivity.DEFAULT_VALUE;
                AlertDialog.Builder builder = new AlertDialog.Builder(zhenChaDetailActivity);
                builder.setTitle("\u63d0\u793a\u6d88\u606f");
                builder.setMessage("\u786e\u5b9a\u5220\u9664");
                // OK goes to DialogClickHandler with code 26, and Cancel goes to
                // DialogCancelClickListener type 0, which cancels the dialog. setCancelable(false)
                // blocks back presses and outside taps, so one of the two buttons must be chosen.
                builder.setPositiveButton(R.string.ok, new DialogClickHandler(zhenChaDetailActivity, 26));
                builder.setNegativeButton(R.string.cancel, new DialogCancelClickListener(0));
                builder.setCancelable(false);
                builder.create().show();
                return;
            }
        }
    }
}
