/*
 * Click handler for the archive form: mode 0 handles the case number and any other mode handles
 * the archive file link.
 */
package app.audit;

import android.view.View;

import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;

import app.util.AppUtils;

public final class CaseClickListener implements View.OnClickListener {
    public final int mode;
    public final AuditFormFragment owner;

    public CaseClickListener(AuditFormFragment owner, int m) {
        this.mode = m;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:

                // Uses caseId from the fragment arguments; the reply goes to AuditResponseListener
                // mode 1, which opens the case detail.
                AppRequest request = new AppRequest.Build("Case/GetCaseListDetail").addParam("CaseId", owner.caseId).create();
                new HttpJsonFuture.Builder(owner.activity).setData(request).setListener(new AuditResponseListener(owner,1)).execute();
                break;

            default:
                // audit stays null until the form data has loaded successfully, so a tap before
                // then only shows an error toast.
                if (owner.audit == null) {
                    AuditingActivity activity = owner.activity;
                    AppUtils.showToast(activity,"数据获取失败，请重试");
                } else {
                    // Only paths starting with http are opened; anything else, including an empty
                    // path, shows a toast instead.
                    if (StringUtil.isNotEmpty(owner.audit.FilePath) && owner.audit.FilePath.startsWith("http")) {
                        String filePath = owner.audit.FilePath;
                        owner.openFile(filePath);
                    } else {
                        AuditingActivity activity = owner.activity;
                        AppUtils.showToast(activity,"不支持的文件路径");
                    }
                }
                break;

        }
    }
}
