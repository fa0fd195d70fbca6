/*
 * Handles the server result of a request made for one CaseFile shown in ChooseFilesActivity, and
 * keeps that file's row in the activity's list in step with it. Kind 0 treats the reply as the
 * stored copy of the file: on Status 0 it copies the server's ID, FileName and FilePath into the
 * local entry and sets status 1, and otherwise it sets status -1. Any other kind removes the entry
 * from selectedFiles on Status 0. For kind 0, onException also sets status -1, and every change is
 * followed by an adapter notification for the affected position.
 */
package com.ixrirel.elvshi.ui.activity.office;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.util.AppUtils;

public final class CaseFileUploadListener extends AgnettyFutureListener {

    public final int kind;
    public final ChooseFilesActivity activity;
    public final CaseFile file;
    
    public CaseFileUploadListener(ChooseFilesActivity activity, CaseFile file, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.file = file;
    }
    
    @Override
    public final void onStart(AgnettyResult result) {
    }

    @Override
    public final void onException(AgnettyResult result) {
        switch(kind) {
            default:
                break;
            case 0:
                CaseFile file0 = this.file;
                // mark the file as failed
                file0.status = -1;
                // The row position is looked up in selectedFiles when the callback fires, because
                // the file's place in the list may have shifted while the request was running.
                this.activity.adapter.notifyItemChanged(this.activity.selectedFiles.indexOf(file0));
                break;
        }
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        CaseFile file = this.file;
        ChooseFilesActivity activity = this.activity;
        switch(kind) {
            default:
                AppResponse appResponse1 = (AppResponse)result.getAttach();
                if (appResponse1.Status == 0) {
                    //delete file 
                    int index1 = activity.selectedFiles.indexOf(file);
                    // index1 is the file's position before removal. Looking it up after remove
                    // would no longer find the file, and notifyItemRemoved needs the old slot.
                    activity.selectedFiles.remove(file);
                    activity.adapter.notifyItemRemoved(index1);
                }
                break;
            case 0:
                AppResponse appResponse = (AppResponse)result.getAttach();
                if (appResponse.Status == 0) {
                    // The result is parsed as a CaseFile, and only three of its fields are copied
                    // into the existing entry. The same object stays in selectedFiles, so its
                    // adapter row is updated in place rather than replaced.
                    CaseFile file0 = appResponse.resultsToObject(CaseFile.class);
                    file.ID = file0.ID;
                    file.FileName = file0.FileName;
                    file.FilePath = file0.FilePath;
                    file.status = 1;
                } else {
                    // Any non-zero Status marks the entry failed and shows the server's Message as
                    // a toast.
                    file.status = -1;
                    AppUtils.showToast(activity, appResponse.Message);
                }
                
                activity.adapter.notifyItemChanged(activity.selectedFiles.indexOf(file));
        }
    }
}
