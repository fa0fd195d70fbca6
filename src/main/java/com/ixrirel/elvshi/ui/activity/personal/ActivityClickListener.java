/*
 * Routes a tap to one of 30 behaviours chosen by the action code, applied to a target held as a
 * plain Object and cast to the type that code expects. The pair must match: a target of another
 * type makes the cast throw ClassCastException at click time. Most codes just close their screen,
 * two hide the keyboard and close a side drawer, and four start a runtime request for reading
 * images. The outcome of those requests goes to a result dispatcher or an error consumer.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.os.Build;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthEditActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthInfoActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalProfileActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalRegisterActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalTuiguangActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.ZmxyActivity;
import com.ixrirel.elvshi.ui.activity.schedule.BaseFragment;
import com.ixrirel.elvshi.ui.activity.schedule.ScheduleAddActivity;
import com.ixrirel.elvshi.ui.activity.suggestion.SuggestionListActivity;
import com.ixrirel.elvshi.ui.activity.webtools.ToolWebViewActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtHistoryActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtMessageListActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectAddActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectDetailActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectEditActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectFilesFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageAddActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskAddActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskDetailActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskEditActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtTaskFilesFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.TaskFilesFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.XtProjectFilesBaseFragment;

import app.contacts.ui.ErrorPrintConsumer;
import reactive.PermissionRequest;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import app.task.ActivityResultDispatcher;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object, so the compiler cannot check it against the action, and each case casts it
     * itself.
     */
    public final Object target;

    public ActivityClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 28 are matched explicitly; any other value, including a negative one, reaches
        // the default branch and is treated as a TaskFilesFragment.
        switch (action) {
            case 0: ((FindPasswordActivity) target).finish(); break;
            case 1: {
                // Hides the keyboard for the tapped view, then closes every drawer of the host
                // activity.
                FinanceFragment fragment = (FinanceFragment) target;
                fragment.activity.hideKeyBord(view);
                fragment.activity.drawerLayout.closeDrawers();
                break;
            }
            case 2: ((ModifyPasswordActivity) target).finish(); break;
            case 3: ((NoDisturbActivity) target).finish(); break;
            case 4: ((ProfileActivity) target).finish(); break;
            case 5: ((TuiguangActivity) target).finish(); break;
            case 6: ((UserAgreementActivity) target).finish(); break;
            case 7: ((PersonalAuthEditActivity) target).finish(); break;
            case 8: ((PersonalAuthInfoActivity) target).finish(); break;
            case 9: ((PersonalProfileActivity) target).finish(); break;
            case 10: ((PersonalRegisterActivity) target).finish(); break;
            case 11: ((PersonalTuiguangActivity) target).finish(); break;
            case 12: ((ZmxyActivity) target).finish(); break;
            // Unlike case 1, the keyboard is hidden for the fragment's content view rather than
            // the tapped view, and the drawer layout comes from the menu host rather than the
            // activity.
            case 13: {
                BaseFragment fragment = (BaseFragment) target;
                fragment.activity.hideKeyBord(fragment.contentView);
                fragment.menuHost.getDrawerLayout().closeDrawers();
                break;
            }
            case 14: ((ScheduleAddActivity) target).finish(); break;
            case 15: ((SuggestionListActivity) target).finish(); break;
            case 16: ((ToolWebViewActivity) target).finish(); break;
            case 17: {
                XtProjectFilesFragment fragment = (XtProjectFilesFragment) target;
                // image access needs a different permission from Android 13 (API 33) on
                String permission = Build.VERSION.SDK_INT < 33 ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES";
                // The handler subscribed below receives the outcome, built from the dispatcher
                // (this fragment with 22) and the error consumer (23).
                PermissionRequest request = new PermissionBuilder(fragment).request(permission);
                ActivityResultDispatcher onResult = new ActivityResultDispatcher(fragment, 22);
                ErrorPrintConsumer onError = new ErrorPrintConsumer(23);
                request.subscribe(new PermissionResultHandler(onResult, onError));
                break;
            }
            case 18: {
                XtTaskFilesFragment fragment = (XtTaskFilesFragment) target;
                // Same version check as case 17: below API 33 the legacy storage permission is
                // requested, otherwise the media-images one.
                String permission = Build.VERSION.SDK_INT < 33 ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES";
                PermissionRequest request = new PermissionBuilder(fragment).request(permission);
                // Each permission case shifts both codes by one: 22/23 in case 17, 23/24 here,
                // 24/25 in case 28 and 25/26 in the default.
                ActivityResultDispatcher onResult = new ActivityResultDispatcher(fragment, 23);
                ErrorPrintConsumer onError = new ErrorPrintConsumer(24);
                request.subscribe(new PermissionResultHandler(onResult, onError));
                break;
            }
            case 19: ((XtHistoryActivity) target).finish(); break;
            case 20: ((XtMessageListActivity) target).finish(); break;
            // The four add and edit screens (cases 21, 23, 25, 27) use onBackPressed instead of
            // finish, so any back handling those activities override runs before they close.
            case 21: ((XtProjectAddActivity) target).onBackPressed(); break;
            case 22: ((XtProjectDetailActivity) target).finish(); break;
            case 23: ((XtProjectEditActivity) target).onBackPressed(); break;
            case 24: ((XtProjectStageAddActivity) target).finish(); break;
            case 25: ((XtProjectTaskAddActivity) target).onBackPressed(); break;
            case 26: ((XtProjectTaskDetailActivity) target).finish(); break;
            case 27: ((XtProjectTaskEditActivity) target).onBackPressed(); break;
            case 28: {
                XtProjectFilesBaseFragment fragment = (XtProjectFilesBaseFragment) target;
                String permission = Build.VERSION.SDK_INT < 33 ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES";
                PermissionRequest request = new PermissionBuilder(fragment).request(permission);
                ActivityResultDispatcher onResult = new ActivityResultDispatcher(fragment, 24);
                ErrorPrintConsumer onError = new ErrorPrintConsumer(25);
                request.subscribe(new PermissionResultHandler(onResult, onError));
                break;
            }
            default: {
                TaskFilesFragment fragment = (TaskFilesFragment) target;
                String permission = Build.VERSION.SDK_INT < 33 ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES";
                PermissionRequest request = new PermissionBuilder(fragment).request(permission);
                ActivityResultDispatcher onResult = new ActivityResultDispatcher(fragment, 25);
                ErrorPrintConsumer onError = new ErrorPrintConsumer(26);
                request.subscribe(new PermissionResultHandler(onResult, onError));
            }
        }
    }

}
