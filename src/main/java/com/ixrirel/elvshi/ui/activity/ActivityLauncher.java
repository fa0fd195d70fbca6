/*
 * Builds an Intent for one of a fixed set of screens, picked by an integer kind, on top of the
 * AndroidAnnotations intent builder. The Context constructor looks the kind up in activityClass.
 * The fragment constructor looks it up in fragmentActivityClass, uses the fragment's host activity
 * as the context and keeps the fragment. startForResult then starts the screen in one of three
 * ways. If a fragment is kept, it starts through the fragment. Otherwise it starts through an
 * Activity context with the request code, or through any other context with no request code. A
 * kind missing from a table is not an error; that table's fallback class is used instead.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

import fragment.BaseFragment;
import compat.AppConstants;

import com.ixrirel.elvshi.ui.activity.allcase.SelectAllCaseActivity_;
import com.ixrirel.elvshi.ui.activity.auth.AuthBaseInfoActivity_;
import com.ixrirel.elvshi.ui.activity.baohan.JifenOutActivity_;
import com.ixrirel.elvshi.ui.activity.baohan.JifenOutRecordListActivity_;
import com.ixrirel.elvshi.ui.activity.bill.AllBillListActivity_;
import com.ixrirel.elvshi.ui.activity.bill.BillCaseActivity_;
import com.ixrirel.elvshi.ui.activity.bill.MyBillListActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinOperationActivity_;
import com.ixrirel.elvshi.ui.activity.checkin.CheckinUserActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterAddActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryActivity_;
import com.ixrirel.elvshi.ui.activity.finance.FinanceAdd3Activity_;
import com.ixrirel.elvshi.ui.activity.library.MyKnowledgeLibraryActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity_;
import com.ixrirel.elvshi.ui.activity.office.Office_searchCustomActivity_;
import com.ixrirel.elvshi.ui.activity.office.Office_searchLawyerActivity_;
import com.ixrirel.elvshi.ui.activity.personal.AboutActivity_;
import com.ixrirel.elvshi.ui.activity.personal.FindPasswordActivity_;
import com.ixrirel.elvshi.ui.activity.personal.ModifyPasswordActivity_;
import com.ixrirel.elvshi.ui.activity.personal.NoDisturbActivity_;
import com.ixrirel.elvshi.ui.activity.personal.ProfileActivity_;
import com.ixrirel.elvshi.ui.activity.personal.UserAgreementActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthInfoActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalProfileActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalRegisterActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalTuiguangActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.TaskListActivity_;

public final class ActivityLauncher extends ActivityIntentBuilder<ActivityLauncher> {
    /**
     * Selector fixed at construction; it only matters when the constructor picks the target class.
     */
    public final int kind;
    /**
     * Stays null when the Context constructor is used; a non-null value makes startForResult
     * launch through the fragment.
     */
    public Fragment fragment;

    public ActivityLauncher(Context context, int kind) {
        super(context, activityClass(kind));
        this.kind = kind;
    }

    /**
     * The Intent is built against the fragment's host activity, so the fragment should already be
     * attached when this is called.
     */
    public ActivityLauncher(BaseFragment fragment, int kind) {
        super(fragment.getActivity(), fragmentActivityClass(kind));
        this.kind = kind;
        this.fragment = fragment;
    }


    /**
     * Maps 1, 2 and 5 to 27 to classes; 3, 4 and any value outside 1 to 27 reach the fallback, for
     * example kind 3 gives CityPickerActivity_.
     */
    private static Class<?> activityClass(int kind) {
        switch (kind) {
            case 1: return SelectAllCaseActivity_.class;
            case 2: return AuthBaseInfoActivity_.class;
            case 5: return AllBillListActivity_.class;
            case 6: return BillCaseActivity_.class;
            case 7: return MyBillListActivity_.class;
            case 8: return CheckinOperationActivity_.class;
            case 9: return CheckinUserActivity_.class;
            case 10: return PublicContacterAddActivity_.class;
            case 11: return PublicContactsCategoryActivity_.class;
            case 12: return FinanceAdd3Activity_.class;
            case 13: return MyKnowledgeLibraryActivity_.class;
            case 14: return SelectCaseActivity_.class;
            case 15: return Office_searchCustomActivity_.class;
            case 16: return Office_searchLawyerActivity_.class;
            case 17: return AboutActivity_.class;
            case 18: return FindPasswordActivity_.class;
            case 19: return ModifyPasswordActivity_.class;
            case 20: return NoDisturbActivity_.class;
            case 21: return ProfileActivity_.class;
            case 22: return UserAgreementActivity_.class;
            case 23: return PersonalAuthInfoActivity_.class;
            case 24: return PersonalProfileActivity_.class;
            case 25: return PersonalRegisterActivity_.class;
            case 26: return PersonalTuiguangActivity_.class;
            case 27: return TaskListActivity_.class;
        }
        // Fallback for every kind not listed above.
        return CityPickerActivity_.class;
    }

    /**
     * Only 3, 4 and 14 are mapped; 14 gives the same class as in activityClass, while kind 1 here
     * falls through to AuthBaseInfoActivity_.
     */
    private static Class<?> fragmentActivityClass(int kind) {
        switch (kind) {
            case 3: return JifenOutActivity_.class;
            case 4: return JifenOutRecordListActivity_.class;
            case 14: return SelectCaseActivity_.class;
        }
        return AuthBaseInfoActivity_.class;
    }

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        Fragment f = this.fragment;
        Intent intent = this.intent;
        Context context = this.context;
        if (f != null) {
            f.startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity) {
            Activity act = (Activity) context;
            Object options = AppConstants.LOCK;
            // Passes no options Bundle.
            act.startActivityForResult(intent, requestCode, null);
        } else {
            // A plain context cannot receive a result, so the request code is dropped here and no
            // result comes back.
            context.startActivity(intent, null);
        }
        // Hands the caller a post-start helper bound to the same context.
        return new PostActivityStarter(this.context);
    }
}
