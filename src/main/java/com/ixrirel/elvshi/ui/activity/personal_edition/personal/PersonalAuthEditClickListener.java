/*
 * Handles the two buttons of the qualification upload screen, chosen by mode. Mode 0 always opens
 * the image picker. Any other mode uploads the picked image, kept as a FormUploadFile in the image
 * view's tag, to System/PersonalQualificationsAuthentication, and PersonalAuthEditFutureListener
 * mode 1 handles the reply.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.view.View;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;

public final class PersonalAuthEditClickListener implements android.view.View.OnClickListener
{
    public final int mode;
    public final PersonalAuthEditActivity_ activity;

    public PersonalAuthEditClickListener(PersonalAuthEditActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:{
                activity.checkPermissionsAndPickImage();
                break;
            }
            default:{
                // A null tag means no image has been picked yet, so the submit button falls back
                // to opening the picker instead of sending a form without a file.
                if (activity.imageView.getTag() != null) {
                    FormUploadFile formUploadFile = (FormUploadFile)activity.imageView.getTag();
                    AppRequest.Build builder = new AppRequest.Build("System/PersonalQualificationsAuthentication").addFile(formUploadFile);
                    // When auth info was loaded earlier (PersonalAuthEditFutureListener mode 0
                    // sets it), its Uid goes out as ObjID; otherwise the parameter is left out.
                    if (activity.authInfo != null) {
                        builder.addParam("ObjID", activity.authInfo.Uid + "");
                    }
                    AppRequest appRequest = builder.create();

                    new HttpFormFuture.Builder(activity).
                            setData(appRequest).setListener(new PersonalAuthEditFutureListener(activity, 1))
                            .execute();
                } else {
                    activity.checkPermissionsAndPickImage();
                }

                break;
            }
        }
    }
}
