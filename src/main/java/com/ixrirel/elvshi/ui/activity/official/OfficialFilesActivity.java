/*
 * Tracks the files uploaded for one record identified by mid and decides when the screen may
 * close. uploadFile posts one file as a multipart form and hands that CaseFile to
 * CaseFileUploadListener. confirmFinish, which Back also reaches, returns the list to the caller
 * only when every file has status 1; otherwise it asks whether to abandon or keep uploading. files
 * must be assigned before either method runs.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import app.callbacks.DialogClickHandler;
import files.FileUtils;

public class OfficialFilesActivity extends AaseActivity {

    public String mid;
    public ArrayList files;
    // list passed in through the intent extras
    public ArrayList extraFiles;

    public static final int DEFAULT_STATUS = 0;
    public RecyclerView recyclerView;
    public CaseFileAdapter adapter;

    public final void confirmFinish()
    {
        boolean isAllFinished = true;

        CaseFile file;
        // The update clause runs after each body and folds every file's status into the flag:
        // statuses 1, 0, 1 give true, false, false. An empty list counts as finished.
        for(Iterator localIterator = files.iterator(); localIterator.hasNext(); 
        		isAllFinished = isAllFinished && file.status == 1)
        	file = (CaseFile)localIterator.next();

        if(!isAllFinished){
        	// Dialog codes 19 and 17 select the give-up and keep-uploading handlers.
        	new AlertDialog.Builder(this).setTitle(R.string.notice).setMessage("部分文件未完成上传，就否放弃。")
        			.setNegativeButton("放弃", new DialogClickHandler(this, 19)).setPositiveButton("继续上传", new DialogButtonListener(17)).show();
        }else{
            Intent confirmIntent = new Intent();
            confirmIntent.putExtra("files", files);
            // The caller reads the list from the "files" extra.
            setResult(Activity.RESULT_OK, confirmIntent);
            finish();
        }
        
    }

    @Override
    public final void onBackPressed()
    {
        confirmFinish();
    }

    public final void uploadFile(CaseFile file)
    {
    	
        AppRequest.Build reqBuild = new AppRequest.Build("Official/FileStoreUpload").addParam("Mid", mid);
        // The part name gets a random int suffix, which may be negative, e.g. file[]-42.
        reqBuild.addFile(FileUtils.toUploadFile(this, Uri.parse(file.FilePath), "file[]"+ (new Random().nextInt())));

        AppRequest request = reqBuild.create();
        new HttpFormFuture.Builder(this).setData(request).setListener(new CaseFileUploadListener(this, file, 0)).execute();
    }

}
