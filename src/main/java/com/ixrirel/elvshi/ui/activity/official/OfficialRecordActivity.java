/*
 * Record screen base: it opens the viewer for a tapped file and, from text1, the related case's
 * detail, while OfficialRecordActivity_ fills its views and ids.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import compat.AppConstants;
import app.util.AppUtils;
import com.ixrirel.elvshi.pojo.Audit;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.OfficialFile;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity_;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;

public class OfficialRecordActivity extends BaseFragmentActivity
        implements View.OnClickListener {

    public View backButton;
    public TextView titleView;
    public LinearLayout containerLayout;
    public TextView sqbzView;
    public TextView text1View;

    public String objId;
    public String caseId;
    public Audit audit;

    public static final int defaultFlag = 0;

    @Override
    public void onClick(View v) {

        // Each clickable file view must carry its OfficialFile as its tag.
        OfficialFile item = (OfficialFile) v.getTag();
        Intent intent = new Intent(OfficialRecordActivity.this, OfficialViewActivity_.class);
        intent.putExtra("officialItem", item);
        Object lock = AppConstants.LOCK;
        // A negative request code makes this a plain start with no result.
        startActivityForResult(intent, -1, null);
    }

    public void text1OnClick(View v) {
        // CaseId arrives as an empty string when the application had no case, so nothing opens.
        if (!TextUtils.isEmpty(caseId)){
            Case case1 = new Case();
            // Only the ID is set on the Case handed to the case detail screen.
            case1.ID = caseId;
            AppUtils.startCaseDetail(this, case1);
        }
    }
}
