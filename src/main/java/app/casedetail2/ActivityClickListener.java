/*
 * One listener class serves many screens. The constructor stores a target and an index, and
 * onClick switches on the index and casts the target to the type that case expects. Most cases
 * just finish the target activity. Cases 5 and 9 hide the soft keyboard for a search field and
 * close the host activity's drawers. Cases 8 and 19 request an image-read permission and route the
 * outcome to an ActivityResultDispatcher, and case 17 starts an activity for result through
 * ActivityLauncher. Nothing is checked when the listener is built, so a target that does not match
 * its index fails only when the view is clicked.
 */
package app.casedetail2;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.mycase.Case1InfoActivity;
import com.ixrirel.elvshi.ui.activity.mycase.Case2InfoActivity;
import com.ixrirel.elvshi.ui.activity.mycase.Case3InfoActivity;
import com.ixrirel.elvshi.ui.activity.mycase.Case4InfoActivity;
import com.ixrirel.elvshi.ui.activity.mycase.Case5InfoActivity;
import com.ixrirel.elvshi.ui.activity.notice.NoticeDetailActivity;
import com.ixrirel.elvshi.ui.activity.notice.NoticeListActivity;
import com.ixrirel.elvshi.ui.activity.office.ChooseFilesActivity;
import com.ixrirel.elvshi.ui.activity.office.Office41Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_1Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_2Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_3Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_4Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_5Activity;
import com.ixrirel.elvshi.ui.activity.office.Office_addCustomActivity;
import com.ixrirel.elvshi.ui.activity.office.SearchMenuFragment;
import com.ixrirel.elvshi.ui.activity.official.OfficialApplyActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialFilesActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialGenerateActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialRecordActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseBillActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseFileDetailActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseLessenActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseOfficialActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseTuiFeiActivity;
import com.ixrirel.elvshi.ui.activity.other.CustomCaseActivity;
import com.ixrirel.elvshi.ui.activity.other.TuijianActivity;
import com.ixrirel.elvshi.ui.activity.personal.AboutActivity;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;

import app.task.ActivityResultDispatcher;
import app.contacts.ui.ErrorPrintConsumer;

// Runs the click action chosen by index on the target object.
public final class ActivityClickListener implements View.OnClickListener
{
    /**
     * Chooses the branch in onClick. Values 0 to 28 have their own cases, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int index;
    /**
     * Held as Object and cast per case, so its runtime type must match what the index's case casts
     * to; otherwise onClick throws ClassCastException.
     */
    public final Object target;

    public ActivityClickListener(final Object target, final int index) {
        this.index = index;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (index)
        {
            // Cases 0 to 4 close the five case info screens; the index alone decides which cast is
            // tried.
            case 0:
                ((Case1InfoActivity)target).finish();
                break;
            case 1:
                ((Case2InfoActivity)target).finish();
                break;
            case 2:
                ((Case3InfoActivity)target).finish();
                break;
            case 3:
                ((Case4InfoActivity)target).finish();
                break;
            case 4:
                ((Case5InfoActivity)target).finish();
                break;
            case 5:
                // The fragment holds a reference to its activity, and both steps go through that
                // reference: the keyboard is hidden for the keyword field, then the activity's
                // drawers are closed.
                final UnPayMenuRightFragmentBase searchMenuHolder = (UnPayMenuRightFragmentBase)target;
                searchMenuHolder.activity.hideKeyBord(searchMenuHolder.keywordField);
                searchMenuHolder.activity.drawerLayout.closeDrawers();
                break;
            case 6:
                ((NoticeDetailActivity)target).finish();
                break;
            case 7:
                ((NoticeListActivity)target).finish();
                break;
            case 8: {
                final ChooseFilesActivity chooseFilesActivity = (ChooseFilesActivity)target;
                String permission;
                // Below API 33 the broad READ_EXTERNAL_STORAGE permission is requested. On 33 and
                // above, where Android splits media access by type, READ_MEDIA_IMAGES is requested
                // instead; for example, SDK_INT 34 picks READ_MEDIA_IMAGES.
                if (Build.VERSION.SDK_INT < 33) {
                    permission = "android.permission.READ_EXTERNAL_STORAGE";
                }
                else {
                    permission = "android.permission.READ_MEDIA_IMAGES";
                }
                // The permission result goes to a PermissionResultHandler that wraps a dispatcher
                // built with this activity and 15, with ErrorPrintConsumer(9) for the error path;
                // case 19 builds the same chain with different numbers.
                new permissions.PermissionBuilder(chooseFilesActivity).request(permission).subscribe(new observers.PermissionResultHandler(new ActivityResultDispatcher(chooseFilesActivity, 15), new ErrorPrintConsumer(9)));
                break;
            }
            case 9:
                final SearchMenuFragment searchMenuFragment = (SearchMenuFragment)target;
                // Same steps as case 5, reached through the fragment's customListActivity and
                // keywordInput fields.
                searchMenuFragment.customListActivity.hideKeyBord(searchMenuFragment.keywordInput);
                searchMenuFragment.customListActivity.drawerLayout.closeDrawers();
                break;
            case 10:
                ((Office41Activity)target).finish();
                break;
            case 11:
                ((Office41_1Activity)target).finish();
                break;
            case 12:
                ((Office41_2Activity)target).finish();
                break;
            case 13:
                ((Office41_3Activity)target).finish();
                break;
            case 14:
                ((Office41_4Activity)target).finish();
                break;
            case 15:
                ((Office41_5Activity)target).finish();
                break;
            case 16:
                ((Office_addCustomActivity)target).finish();
                break;
            case 17:
                // Here the target is only cast to Context, so any Context passes the cast. The
                // launcher is built with 16 and started with 1.
                new ActivityLauncher((Context)target, 16).startForResult(1);
                break;
            case 18:
                ((OfficialApplyActivity)target).finish();
                break;
            case 19: {
                final OfficialFilesActivity officialFilesActivity = (OfficialFilesActivity)target;
                String permission;
                if (Build.VERSION.SDK_INT < 33) {
                    permission = "android.permission.READ_EXTERNAL_STORAGE";
                }
                else {
                    permission = "android.permission.READ_MEDIA_IMAGES";
                }
                // Same chain as case 8, with 17 for the dispatcher and 15 for the error consumer.
                new permissions.PermissionBuilder(officialFilesActivity).request(permission).subscribe(new observers.PermissionResultHandler(new ActivityResultDispatcher(officialFilesActivity, 17), new ErrorPrintConsumer(15)));
                break;
            }
            case 20:
                ((OfficialGenerateActivity)target).finish();
                break;
            case 21:
                ((OfficialRecordActivity)target).finish();
                break;
            case 22:
                ((CaseBillActivity)target).finish();
                break;
            case 23:
                ((CaseFileDetailActivity)target).finish();
                break;
            case 24:
                ((CaseLessenActivity)target).finish();
                break;
            case 25:
                ((CaseOfficialActivity)target).finish();
                break;
            case 26:
                ((CaseTuiFeiActivity)target).finish();
                break;
            case 27:
                ((CustomCaseActivity)target).finish();
                break;
            case 28:
                ((TuijianActivity)target).finish();
                break;
            // Catches every index not listed above, so an out-of-range index is treated as the
            // about screen and needs an AboutActivity target.
            default:
                ((AboutActivity)target).finish();
                break;
        }
    }
}
