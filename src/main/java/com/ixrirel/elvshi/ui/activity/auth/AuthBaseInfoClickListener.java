/*
 * Handles clicks on the base-info screen. The type given at construction picks the action: type 0
 * asks for image read access and passes the permission outcome to PermissionResultHandler, and
 * every other type runs the activity's validator.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.Manifest;
import android.os.Build;
import android.view.View;

import observers.PermissionResultHandler;
import callbacks.RequestCode;
import app.task.ActivityResultDispatcher;
import permissions.PermissionBuilder;
import reactive.PermissionRequest;

public final class AuthBaseInfoClickListener implements View.OnClickListener {

    public final int clickType;
    public final AuthBaseInfoActivity_ activity;

    public AuthBaseInfoClickListener(AuthBaseInfoActivity_ activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0: {
                // requests read access to images before choosing the header picture
                final String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                        Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                // The handler gets the dispatcher and request code built just below, so what
                // happens after the user answers is decided there, not here.
                PermissionRequest permissionRequest = new PermissionBuilder(this.activity).request(permission);
                ActivityResultDispatcher dispatcher = new ActivityResultDispatcher(this.activity, 4);
                RequestCode requestCode = new RequestCode(9);
                permissionRequest.subscribe(new PermissionResultHandler(dispatcher, requestCode));
                break;
            }
            // Any type other than 0 lands here, so an unknown type triggers validation instead of
            // being ignored.
            default:
                this.activity.validator.validate();
                break;
        }
    }
}
