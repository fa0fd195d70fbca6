/*
 * Shows one approval item and lets the user submit a decision on it. setupAuditFragments reads
 * Cols and SubCols from the item to pick a detail fragment. It adds that fragment and an
 * approval-record list in one transaction, and hides the input controls when the item has a
 * positive Stat or the screen is read-only. submitBtnOnClick builds an Examine/Sp request from the
 * item ID, the switch state, the mark text and, for form fragments, the archive number, and hands
 * the reply to an AuditingFutureListener. The view fields used here are assigned by the subclass's
 * bindViews.
 */
package com.ixrirel.elvshi.ui.activity.auditing;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kyleduo.switchbutton.SwitchButton;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Auditing;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import fragment.BaseFragment;

import app.audit.AuditDetailFragment;
import app.audit.AuditFormBaseFragment;
import app.audit.AuditFormFragment;
import app.audit.AuditRecordListFragment;
import app.audit.AuditFormView;
import app.audit.AuditingFutureListener;
import app.audit.CaseAuditInfoFragment;
import app.audit.CaseConflictFragment;
import app.audit.OfficialAuditFragment2;
import app.audit.TransferAuditFragment;

public class AuditingActivity extends BaseFragmentActivity {

    public static final int DEFAULT_CONST = 0;

    public View backButton;

    public TextView titleText;

    public TextView rightText;

    public View field1View;

    public View field2View;

    public SwitchButton kaiguanSwitch;

    public Button submitButton;

    public EditText makeEdit;

    /**
     * Item being shown; setupAuditFragments reads Cols, SubCols, ID, CaseId, CaseIDS and Stat from
     * it, and submitBtnOnClick reads ID, so it must be non-null before either runs.
     */
    public Auditing auditing;

    /**
     * Used by the subclass only when auditing is missing, as the ObjID of the request that fetches
     * the item.
     */
    public String objId;

    /**
     * When true, the form and official fragments get ReadOnly true and the decision controls are
     * hidden, whatever the item's Stat is.
     */
    public boolean readOnly;

    /**
     * Fragment placed in audit_content; it stays null when no Cols/SubCols case matches, and
     * submitBtnOnClick checks its type to decide whether GdNums is sent.
     */
    public BaseFragment currentFragment = null;

    /**
     * Cases are tried in order and the first match wins. For example, Cols 2, SubCols 2, Stat 0
     * and readOnly false give an AuditFormFragment with ReadOnly false, while Stat 1 would give
     * ReadOnly true. Cols 1 ignores SubCols, and Cols 2 with a SubCols outside 1 to 4 adds no
     * detail fragment.
     */
    public final void setupAuditFragments() {
        if (auditing.Cols == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("CaseId", auditing.CaseId);
            bundle.putString("CaseIdTxt", auditing.CaseIDS);
            CaseConflictFragment fragment = new CaseConflictFragment();
            fragment.setArguments(bundle);
            currentFragment = fragment;
        } else if (auditing.Cols == 2 && auditing.SubCols == 1) {
            Bundle bundle = new Bundle();
            // The numeric ID becomes a string by concatenation with an empty string, because the
            // fragments read ObjID as a string argument.
            bundle.putString("ObjID", "" + auditing.ID);
            bundle.putString("CaseId", auditing.CaseId);
            AuditDetailFragment fragment = new AuditDetailFragment();
            fragment.setArguments(bundle);
            currentFragment = fragment;
        } else if (auditing.Cols == 2 && auditing.SubCols == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("ObjID", "" + auditing.ID);
            bundle.putString("CaseId", auditing.CaseId);
            bundle.putBoolean("ReadOnly", (auditing.Stat > 0) || readOnly);
            AuditFormFragment fragment = new AuditFormFragment();
            fragment.setArguments(bundle);
            currentFragment = fragment;
        } else if (auditing.Cols == 2 && auditing.SubCols == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("ObjID", "" + auditing.ID);
            bundle.putString("CaseId", auditing.CaseId);
            CaseAuditInfoFragment fragment = new CaseAuditInfoFragment();
            fragment.setArguments(bundle);
            currentFragment = fragment;
        } else if(auditing.Cols == 2 && auditing.SubCols == 4) {
            Bundle bundle = new Bundle();
            bundle.putString("ObjID", "" + auditing.ID);
            bundle.putString("CaseId", auditing.CaseId);
            TransferAuditFragment fragment = new TransferAuditFragment();
            fragment.setArguments(bundle);
            currentFragment = fragment;
        } else if(auditing.Cols == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("ObjID", "" + auditing.ID);
            // Only the caller's flag is passed here, so unlike the form case a positive Stat does
            // not make this fragment read-only.
            bundle.putBoolean("ReadOnly", readOnly);
            OfficialAuditFragment2 fragment = new OfficialAuditFragment2();
            fragment.setArguments(bundle);
            currentFragment = fragment;
        }

        // The record list is built for every item, even when no detail fragment was chosen.
        Bundle recordBundle = new Bundle();
        recordBundle.putString("ObjID", "" + auditing.ID);
        Fragment recordFragment = new AuditRecordListFragment();
        recordFragment.setArguments(recordBundle);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // With no matching case, the transaction holds only the record list.
        if (currentFragment != null) {
            ft.add(R.id.audit_content, currentFragment);
        }
        ft.add(R.id.audit_record, recordFragment);
        ft.commit();
        // Uses the same condition as the form fragment's ReadOnly argument, so the form and the
        // submit controls are hidden or shown together.
        if(auditing.Stat > 0 || readOnly) {//已审批,或查看不能操作
            field1View.setVisibility(View.GONE);
            field2View.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
        }
    }

    public void submitBtnOnClick(View v) {
        // Progress is shown here, and nothing in this method dismisses it; the reply goes to
        // AuditingFutureListener with code 0.
        showProgress();

        AppRequest.Build b = new AppRequest.Build("Examine/Sp");
        AppRequest.Build statBuild = BillHelper.addParamWithSuffix(new StringBuilder(), auditing.ID, "", b, "ObjID")
                .addParam("Stat", kaiguanSwitch.isChecked() ? "1" : "2");

        AppRequest.Build markBuild = BillHelper.addTextParam(makeEdit, statBuild, "Mark");
        BaseFragment detailFg = currentFragment;
        if(detailFg != null && detailFg instanceof AuditFormView) {
            // The cast assumes that every AuditFormView shown here is an AuditFormBaseFragment;
            // any other implementation would throw ClassCastException.
            markBuild.addParam("GdNums", ((AuditFormBaseFragment) (AuditFormView) detailFg).archiveNumberInput.getText().toString());
        }

        AppRequest request = markBuild.create();
        new HttpJsonFuture.Builder(this)
                .setData(request)
                .setListener(new AuditingFutureListener(this, 0))
                .execute();
    }
}
