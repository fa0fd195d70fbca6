/*
 * Handles the result of validating the profession form of AuthProfessionActivity. On failure, each
 * error is shown on the view it belongs to. On success, the chosen items and file paths are read
 * from view tags into the activity's shared formData map. That map is then passed as the "data"
 * extra to the next step, which is started for result with request code 1.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.ProfessionItem;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;

/**
 * 认证流程,专业信息验证监听器
 *
 */
public final class AuthProfessionValidationListener implements Validator.ValidationListener {
    public final AuthProfessionActivity activity;

    public AuthProfessionValidationListener(AuthProfessionActivity auth) {
        activity = auth;
    }

    @Override
    public final void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // The collated message joins the messages of every rule that failed on this view into
            // one string, so each view is reported once per pass.
            String message = error.getCollatedErrorMessage(activity.getBaseContext());
            // Only a focusable EditText takes focus and an inline error; any other view also gets
            // a toast, because an inline error there may not be noticed.
            if (view instanceof EditText && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(message);
            } else {
                AppUtils.showToast(activity, message);
                ((TextView) view).setError(message);
            }
        }
    }

    @Override
    public final void onValidationSucceeded() {
        // Created only when absent, so entries already in the map are kept and the keys below are
        // added to or overwrite them.
        if (activity.formData == null)
            activity.formData = new HashMap<String, Object>();
        // The tags hold the selected ProfessionItem or stored file path for each field and are
        // read without null checks, so they must have been set before validation can succeed.
        ProfessionItem xlItem = (ProfessionItem) activity.xlValue.getTag();
        ProfessionItem xwItem = (ProfessionItem) activity.xwValue.getTag();
        ProfessionItem zycItem = (ProfessionItem) activity.zyzcValue.getTag();
        String xlFile = (String) activity.xlFileValue.getTag();
        String xwFile = (String) activity.xwFileValue.getTag();
        String zyzFile = (String) activity.zyzFileValue.getTag();
        String zyzcFile = (String) activity.djzsFileValue.getTag();
        activity.formData.put("XueLi", xlItem.Tid);
        activity.formData.put("XueWei", xwItem.Tid);
        String zy = activity.zyzValue.getText().toString();
        activity.formData.put("ZyNums", zy);
        activity.formData.put("Lever", zycItem.Tid);
        Map<String, String> uploadMap = new HashMap<String, String>();
        // The map is stored before it is filled; formData holds the same reference, so the puts
        // below still end up in the submitted data.
        activity.formData.put("UploadFiles", uploadMap);
        // 分别添加3+1个证件file路径
        if (!zyzFile.startsWith("http"))
            uploadMap.put("ZyFile", zyzFile);
        // A path starting with "http" is already on the server and is not uploaded again. The
        // licence file is always considered, while the other three are considered only when their
        // item has Tid > 0. For example, if xlItem.Tid is 0, no XueLiFile entry is added even when
        // a local path is present.
        if (xlItem.Tid > 0 && !xlFile.startsWith("http"))
            uploadMap.put("XueLiFile", xlFile);
        if (xwItem.Tid > 0 && !xwFile.startsWith("http"))
            uploadMap.put("XueWeiFile", xwFile);
        if (zycItem.Tid > 0 && !zyzcFile.startsWith("http"))
            uploadMap.put("LeverFile", zyzcFile);

        Intent intent = new Intent(activity, AuthBigTagActivity_.class);
        intent.putExtra("data", activity.formData);
        activity.startActivityForResult(intent, 1);
    }
}
