/*
 * Shows the official documents attached to one audit object. loadData runs once per cached content
 * view, records the hosting activity and requests the document list for objId. AuditFutureListener
 * writes the response back into audit, the three text views and filesContainer. Each document row
 * carries its OfficialFile as a tag, and tapping a row opens the viewer activity with that file.
 * reloadOnResult repeats the request after a successful child screen and depends on loadData
 * having set activity first.
 */
package app.audit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Audit;
import com.ixrirel.elvshi.pojo.OfficialFile;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity_;

import fragment.BaseFragment;

public class OfficialAuditFragment extends BaseFragment implements View.OnClickListener {
    public TextView caseNoView;
    public TextView statusView;
    public TextView remarkView;
    public LinearLayout filesContainer;

    /**
     * Sent as the ObjID parameter of every document request.
     */
    public String objId;
    public Audit audit;
    public AuditingActivity activity;
    /**
     * While false, a successful load shows the lock action in the activity's rightText.
     */
    public boolean isLocked;

    public final void loadData() {
        // The tag marks a content view that has already loaded, so a recreated view reuses its
        // rows instead of fetching again.
        if (contentView.getTag() != null) return;
        contentView.setTag(new Object());

        activity = (AuditingActivity) getActivity();
        loadOfficialFiles();
    }


    private void loadOfficialFiles() {
        // Progress is shown here because the listener's onStart shows it only for kind 1, while
        // its completion and failure paths always dismiss it.
        activity.showProgress();
        AppRequest request = new AppRequest.Build("Examine/GetCaseOfficial")
                .addParam("ObjID", objId)
                .create();
        new HttpJsonFuture
                .Builder(activity)
                .setData(request)
                .setListener(new AuditFutureListener(this, 0))
                .execute();
    }

    @Override
    public void onClick(View v) {
        // Only document rows register this listener, and each one holds its OfficialFile as the
        // tag.
        OfficialFile item = (OfficialFile) v.getTag();
        Intent intent = new Intent(activity, OfficialViewActivity_.class);
        // Passing the file as an extra means OfficialFile has to be Parcelable or Serializable for
        // Intent.putExtra to accept it.
        intent.putExtra("officialItem", item);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_official_audit, container, false);
        }
        //noinspection ConstantConditions
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    public final void reloadOnResult(int resultCode) {
        // Any other result code, including cancel, leaves the current list as it is.
        if (resultCode == Activity.RESULT_OK) {
            loadOfficialFiles();
        }
    }
}
