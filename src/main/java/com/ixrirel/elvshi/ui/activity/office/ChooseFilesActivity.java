/*
 * Holds the file-picking screen for a case. selectedFiles lists the chosen CaseFile entries, and
 * uploadFile sends one of them to Case/FileStoreUpload as a form with the case id and column.
 * checkFilesAndExit also runs for Back: it returns the list to the caller only when every entry
 * has status 1, and otherwise asks whether to give up first.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DialogClickHandler;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import java.util.ArrayList;
import java.util.Random;

import files.FileUtils;

public class ChooseFilesActivity extends AaseActivity {
    public static final int DEFAULT_FLAG_CHOOSE = 0x0;

    public RecyclerView recyclerView;

    public ChooseFileAdapter adapter;

    public ArrayList initialFiles;
    public ArrayList selectedFiles;

    public String caseId;
    /**
     * Defaults to 5 and is replaced when the caller passes a Cols extra.
     */
    public String cols = "5";

    public final void uploadFile(CaseFile file) {
        AppRequest.Build builder = new AppRequest.Build("Case/FileStoreUpload")
                .addParam("Mid", caseId)
                .addParam("Cols", cols);

        // The stored path string is parsed back into a Uri for reading. The part name is file[]
        // plus a random int, which can be negative, for example file[]-57.
        builder.addFile(FileUtils.toUploadFile(this, Uri.parse(file.FilePath), "file[]" + new Random().nextInt()));
        AppRequest request = builder.create();
        new HttpFormFuture.Builder(this)
                .setData(request)
                .setListener(new CaseFileUploadListener(this, file, 0))
                .execute();
    }


    /**
     * 如果有文件正在上传，返回时提示放弃上传
     */
    public final void checkFilesAndExit() {
        boolean pop = false;
        // One entry whose status is not 1 is enough to ask before leaving. An empty list skips the
        // dialog and exits at once.
        for (Object item : selectedFiles) {
            if (((CaseFile) item).status != 1) {
                pop = true;
                break;
            }
        }
        if (pop) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notice)
                    .setMessage("部分文件未完成上传，就否放弃。")
                    .setNegativeButton("放弃", new DialogClickHandler(this, 14))
                    .setPositiveButton("继续上传", new DialogButtonListener(13))
                    .show();
            // Returns without finishing, so leaving or staying is decided by the dialog buttons.
            return;
        }

        Intent intent = new Intent();
        // The whole list goes back as the files extra with RESULT_OK, including files that came in
        // from the caller.
        intent.putExtra("files", selectedFiles);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        checkFilesAndExit();
    }

}
