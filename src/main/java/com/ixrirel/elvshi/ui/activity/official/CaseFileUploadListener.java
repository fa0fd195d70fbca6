/*
 * Receives the network outcome for one CaseFile: action 0 is an upload, and any other action is
 * handled as a delete. An upload result either sets status 1 with the server's ID, name and path,
 * or sets status -1 on failure or exception, and then refreshes that row. A successful delete
 * removes the file from activity.files and from the adapter. Rows are found with indexOf when the
 * callback runs, so the same CaseFile object must still be in the list.
 */
package com.ixrirel.elvshi.ui.activity.official;

import app.util.AppUtils;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.OfficialUploadFile;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

/**
 * 
 * 
 * 文件上传处理
 * 
 */
public final class CaseFileUploadListener extends AgnettyFutureListener {

	public final OfficialFilesActivity activity;
	public final CaseFile file;
	public final int action;

	public CaseFileUploadListener(OfficialFilesActivity activity, CaseFile file, int action) {
		this.action = action;
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void onStart(AgnettyResult result) {
	}

	@Override
	public void onException(AgnettyResult result) {
		switch (action) {
  		case 0: {
  			// Status -1 makes the row show the retry icon.
  			file.status = -1;
  			activity.adapter.notifyItemChanged(activity.files.indexOf(file));
  			break;
  		}
  		default:
  		    break;
		}
	}
	
	@Override
	public void onComplete(AgnettyResult result) {
		switch (action) {
  		case 0: {
          AppResponse response = (AppResponse) result.getAttach();
          if (response.Status == 0) {
              OfficialUploadFile ret = response.resultsToObject(OfficialUploadFile.class);
              file.ID = BillHelper.appendIntAndString(new StringBuilder(), ret.ID, "");
              // The display name is the title with the file type appended directly; no separator
              // is added here.
              file.FileName = ret.Title + ret.FileType;
              file.FilePath = ret.FilePath;
              file.status = 1;
          } else {
              // The row shows retry and the server's message is shown as a toast.
              file.status = -1;
              AppUtils.showToast(activity, response.Message);
          }
          activity.adapter.notifyItemChanged(activity.files.indexOf(file));
  			break;
  		}
  		default: {
          // A failed or thrown delete changes nothing, so the row keeps its delete icon.
          AppResponse response = (AppResponse) result.getAttach();
          if (response.Status == 0) {
              // The index is taken before removal, because after remove indexOf would return -1.
              int index = activity.files.indexOf(file);
              activity.files.remove(file);
              activity.adapter.notifyItemRemoved(index);
          }
  			break;
  		}
		}
	}

}
