/*
 * Handles the taps on the about screen and picks one of five behaviours by the action code fixed
 * at construction. The five are: start a version check, open the store listing, show the user
 * agreement, request the call permission, or confirm account removal. The activity serves every
 * one of them as context, dialog owner and starter of new screens.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.event.RequestCheckVersion;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;

import org.greenrobot.eventbus.EventBus;

import app.callbacks.DialogClickHandler;
import app.contacts.ui.ErrorPrintConsumer;
import reactive.PermissionRequest;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import app.task.ActivityResultDispatcher;

public final class AboutClickListener implements View.OnClickListener {
    public final int action;
    public final AboutActivity_ activity;

    public AboutClickListener(AboutActivity_ activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 are matched explicitly, and any other value, including a negative one,
        // falls through to the removal confirmation dialog.
        switch (action) {
            // The progress indicator is shown before the event is posted, so it is up while the
            // check runs, and nothing in this listener hides it again.
            case 0: activity.showProgress();
                EventBus.getDefault().post(new RequestCheckVersion());
                break;
            case 1:
                try {
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the store app opens in its
                    // own task.
                    intent.addFlags(268435456);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app store available to handle the link
                }
                break;
            case 2: activity.startActivity(new Intent(activity, UserAgreementActivity_.class)); break;
            case 3: {
                PermissionRequest request = new PermissionBuilder(activity).request("android.permission.CALL_PHONE");
                ActivityResultDispatcher onResult = new ActivityResultDispatcher(activity, 19);
                ErrorPrintConsumer onError = new ErrorPrintConsumer(16);
                request.subscribe(new PermissionResultHandler(onResult, onError));
                break;
            }
            default:
                // The positive button runs the handler built with the activity and 20, and the
                // negative one runs the listener built with 19. The dialog is created and shown in
                // one chain, so no reference to it is kept.
                new AlertDialog.Builder(activity).setTitle(R.string.notice)
                        .setMessage("\u6ce8\u9500\u8d26\u6237\u540e\u6570\u636e\u5c06\u65e0\u6cd5\u6062\u590d,\u662f\u5426\u786e\u8ba4\u6ce8\u9500\uff1f")
                        .setPositiveButton(R.string.ok, new DialogClickHandler(activity, 20))
                        .setNegativeButton(R.string.cancel, new DialogButtonListener(19)).create()
                        .show();
                break;
        }
    }

}
