/*
 * Routes clicks from many screens through one listener: the constructor stores a target object and
 * an action number, and onClick uses that number to pick a branch that casts the target to one
 * screen class or fragment class. Each branch works on that screen's own fields: it opens a
 * follow-up screen with an Intent, sends an AppRequest through an HTTP future whose listener
 * carries a result code, shows a popup menu, runs a validator, or removes an attachment row. The
 * action number and the target's type must match, or the cast throws ClassCastException. Numbers 0
 * to 28 have their own branches, and any other number falls to the default branch.
 */
package app.contacts.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.agnetty.utils.LogUtil;
import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.XtProjectFile;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.contacts.ActivityResponseListener;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListActivity;
import files.FileUtils;
import app.knowledge.InsideKnowledgeListFragment;
import app.knowledge.ShareKnowledgeListFragment;
import app.sync.PublicContactsSync;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Holds no state beyond the two constructor values, so a screen can create one instance per view
 * with a fixed action and reuse it for every click on that view.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Typed as Object because each action casts it to a different class; the caller must pass an
     * instance of the class that its action's branch expects.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; for example, 7 means the target must be a
     * FinanceListActivity_ and 23 an XtProjectAddActivity_.
     */
    public final int action;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in return, so exactly one branch runs per click and none falls through
        // to the next.
        switch (action) {
            case 0: {
                final com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity_ targetActivity = (com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity_) target;
                // While the shared contact sync still counts pending items, the search screen is
                // not opened and the launcher with code 11 runs instead.
                boolean isPending = PublicContactsSync.getInstance(targetActivity).pendingCount > 0;
                if (isPending) {
                    // Request code -1 is negative, so Android delivers no onActivityResult for
                    // this launch; the same holds for the other -1 launches below.
                    new com.ixrirel.elvshi.ui.activity.ActivityLauncher(targetActivity, 11).startForResult(-1);
                    return;
                }
                Intent intent = new Intent(targetActivity, com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity_.class);
                targetActivity.startActivityForResult(intent, -1, null);
                return;
            }
            case 1: {
                // The remove button's tag holds the attachment row it belongs to, so removing that
                // view from attachmentLayout drops the whole row.
                final android.view.View v = (android.view.View) view.getTag();
                ((com.ixrirel.elvshi.ui.activity.contacts.PublicContacterAddActivity) target).attachmentLayout.removeView(v);
                return;
            }
            case 2: {
                com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditBmActivity targetActivity = (com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditBmActivity_) target;
                LogUtil.d("+++++++++++doCommit+++");
                // Builds a correction request in which Eid comes from the contact's dbId, BuMen
                // from the department field through BillHelper and Phone from the raw text of the
                // phone field.
                AppRequest.Build requestBuilder = new AppRequest.Build("PhoneBook/AddPhoneBookErrorCorrection");
                requestBuilder = BillHelper.addParamWithSuffix(new StringBuilder(), targetActivity.contact.dbId, "", requestBuilder, "Eid");
                AppRequest request = BillHelper.addTextParam(targetActivity.departmentEdit, requestBuilder, "BuMen")
                        .addParam("Phone", targetActivity.phoneEdit.getText().toString())
                        .create();
                // The reply goes to ActivityResponseListener with code 3, which ties it to this
                // edit screen's handling.
                new HttpJsonFuture.Builder(targetActivity)
                        .setData(request)
                        .setListener(new ActivityResponseListener(targetActivity, 3))
                        .execute();
                return;
            }
            case 3: {
                com.ixrirel.elvshi.ui.activity.cooperation.CooperationChatActivity targetActivity = (com.ixrirel.elvshi.ui.activity.cooperation.CooperationChatActivity_) target;
                String message = AaseActivity.getTextString(targetActivity.inputEdit);
                // An empty input sends nothing; a non-empty message is posted to the lawyer in
                // lawyerId, and the reply goes to ChatFutureListener with code 1.
                if (!TextUtils.isEmpty(message)) {
                    AppRequest request = new AppRequest.Build("Join/SetMessage")
                            .addParam("ToUid", targetActivity.lawyerId)
                            .addParam("Message", message)
                            .create();
                    new com.ixrirel.elvshi.future.HttpJsonFuture.Builder(targetActivity)
                            .setData(request)
                            .setListener(new com.ixrirel.elvshi.ui.activity.cooperation.ChatFutureListener(targetActivity, 1)).execute();
                }
                return;
            }
            case 4: {
                com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskDetailActivity targetActivity = (com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskDetailActivity_) target;
                if (targetActivity.moreMenu != null) {
                    // shows the popup unless it is already showing; an anchor view is required
                    targetActivity.moreMenu.show();
                }
                return;
            }
            case 5: {
                com.ixrirel.elvshi.ui.activity.cooperation.PersonalCenterActivity targetActivity = (com.ixrirel.elvshi.ui.activity.cooperation.PersonalCenterActivity_) target;
                Intent intent = new Intent(targetActivity, com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerDetailActivity_.class);
                // Concatenating with an empty string turns WUid into a String extra, so the detail
                // screen reads lawyerId as text rather than a number.
                intent.putExtra("lawyerId", "" + AppGlobal.mUser.WUid);
                targetActivity.startActivityForResult(intent, -1, null);
                return;
            }
            case 6: {
                com.ixrirel.elvshi.ui.activity.finance.FinanceDetailActivity targetActivity = (com.ixrirel.elvshi.ui.activity.finance.FinanceDetailActivity_) target;
                // The clicked row's tag carries its Case; a row with no tag does nothing.
                Case caseItem = (Case) view.getTag();
                if (caseItem != null) {
                    AppUtils.startCaseDetail(targetActivity, caseItem);
                }
                return;
            }
            case 7: {
                com.ixrirel.elvshi.ui.activity.finance.FinanceListActivity targetActivity = (com.ixrirel.elvshi.ui.activity.finance.FinanceListActivity_) target;
                // The checked radio button picks the action: with button1 checked, the finance add
                // screen opens with request code 1; otherwise the launcher with code 12 runs with
                // request code 2, so the two results can be told apart.
                if (targetActivity.radioGroup1.getCheckedRadioButtonId() == R.id.button1) {
                    Intent intent = new Intent(targetActivity, com.ixrirel.elvshi.ui.activity.finance.FinanceAddActivity_.class);
                    targetActivity.startActivityForResult(intent, 1, null);
                } else {
                    new com.ixrirel.elvshi.ui.activity.ActivityLauncher(targetActivity, 12).startForResult(2);
                }
                return;
            }
            case 8: {
                InsideKnowledgeListFragment targetActivity = (InsideKnowledgeListFragment) target;
                // The fragment's host activity is used only as the Intent's context; the launch
                // goes through the fragment so that any result returns to it.
                FragmentActivity activity = targetActivity.getActivity();
                Intent intent = new Intent(activity, com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity_.class);
                intent.putExtra("IsMy", targetActivity.isMy);
                // IsShare 0 marks a search started from the inside knowledge list; the shared list
                // branch below sends 1, and both pass the fragment's own isMy value.
                intent.putExtra("IsShare", 0);
                targetActivity.startActivityForResult(intent, -1);
                return;
            }
            case 9: {
                ShareKnowledgeListFragment targetActivity = (ShareKnowledgeListFragment) target;
                FragmentActivity activity = targetActivity.getActivity();
                Intent intent = new Intent(activity, com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity_.class);
                intent.putExtra("IsMy", targetActivity.isMy);
                intent.putExtra("IsShare", 1);
                targetActivity.startActivityForResult(intent, -1);
                return;
            }
            case 10: {
                com.ixrirel.elvshi.ui.activity.library.KnowledgeLibraryActivity targetActivity = (com.ixrirel.elvshi.ui.activity.library.KnowledgeLibraryActivity_) target;
                new com.ixrirel.elvshi.ui.activity.ActivityLauncher(targetActivity, 13).startForResult(-1);
                return;
            }
            case 11: {
                com.ixrirel.elvshi.ui.activity.official.OfficialFilesActivity targetActivity = (com.ixrirel.elvshi.ui.activity.official.OfficialFilesActivity_) target;
                // Finishing is left to the screen's confirmFinish method rather than calling
                // finish here.
                targetActivity.confirmFinish();
                return;
            }
            case 12: {
                com.ixrirel.elvshi.ui.activity.official.OfficialGenerateActivity targetActivity = (com.ixrirel.elvshi.ui.activity.official.OfficialGenerateActivity_) target;
                targetActivity.submitBtnOnClick(view);
                return;
            }
            case 13: {
                com.ixrirel.elvshi.ui.activity.official.OfficialRecordActivity targetActivity = (com.ixrirel.elvshi.ui.activity.official.OfficialRecordActivity_) target;
                targetActivity.text1OnClick(view);
                return;
            }
            case 14: {
                com.ixrirel.elvshi.ui.activity.personal.ModifyPasswordActivity targetActivity = (com.ixrirel.elvshi.ui.activity.personal.ModifyPasswordActivity_) target;
                // The click only starts validation; what happens after a pass or a failure is up
                // to the validator and the listeners set on it in this screen.
                targetActivity.validator.validate();
                return;
            }
            case 15: {
                com.ixrirel.elvshi.ui.activity.personal_edition.finance.PersonalFinanceListActivity targetActivity = (com.ixrirel.elvshi.ui.activity.personal_edition.finance.PersonalFinanceListActivity_) target;
                Intent intent = new Intent(targetActivity, com.ixrirel.elvshi.ui.activity.finance.FinanceAddActivity_.class);
                targetActivity.startActivityForResult(intent, 1, null);
                return;
            }
            case 16: {
                com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthInfoActivity targetActivity = (com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthInfoActivity_) target;
                Intent intent = new Intent(targetActivity, com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthEditActivity_.class);
                // Passes the current authInfo so the edit screen starts from the existing values;
                // request code 1 lets this screen react when the edit returns.
                intent.putExtra("authItem", targetActivity.authInfo);
                targetActivity.startActivityForResult(intent, 1, null);
                return;
            }
            case 17: {
                com.ixrirel.elvshi.ui.activity.personal_edition.task.TaskListActivity targetActivity = (com.ixrirel.elvshi.ui.activity.personal_edition.task.TaskListActivity) target;
                // Closes the task list directly, with no confirmation or result set.
                targetActivity.finish();
                return;
            }
            case 18: {
                com.ixrirel.elvshi.ui.activity.personal_edition.task.ZmxyActivity targetActivity = (com.ixrirel.elvshi.ui.activity.personal_edition.task.ZmxyActivity_) target;
                targetActivity.validator.validate();
                return;
            }
            case 19: {
                final android.view.View v = (android.view.View) view.getTag();
                ((com.ixrirel.elvshi.ui.activity.suggestion.ReplySuggestionActivity) target).attachmentLayout.removeView(v);
                return;
            }
            case 20: {
                com.ixrirel.elvshi.ui.activity.xtProject.XtProjectUsersFragment targetActivity = (com.ixrirel.elvshi.ui.activity.xtProject.XtProjectUsersFragment) target;
                // Opens the project editor at step 2, the users step, with the current project;
                // launching through the fragment with request code 1 sends the result back to it.
                Intent intent = new Intent(targetActivity.activity, com.ixrirel.elvshi.ui.activity.xtProject.XtProjectEditActivity_.class);
                intent.putExtra("xtItem", targetActivity.project);
                intent.putExtra("currentStep", 2);
                targetActivity.startActivityForResult(intent, 1);
                return;
            }
            case 21: {
                com.ixrirel.elvshi.ui.activity.xtProject.TaskCommentsFragment targetActivity = (com.ixrirel.elvshi.ui.activity.xtProject.TaskCommentsFragment) target;
                String content = targetActivity.inputText.getText().toString();
                // Blank input is ignored; otherwise ObjID is taken from task.ID, the text is sent
                // as Descript, and the reply goes to ActivityResultListener with code 11 on the
                // fragment.
                if (StringUtil.isNotEmpty(content)) {
                    AppRequest request = BillHelper.addParamWithSuffix(new StringBuilder(), targetActivity.task.ID, "", new AppRequest.Build("XtProject/AddTaskComment"), "ObjID").addParam("Descript", content).create();
                    new com.ixrirel.elvshi.future.HttpJsonFuture.Builder(targetActivity.context)
                            .setData(request)
                            .setListener(new ActivityResultListener(targetActivity, 11))
                            .execute();
                }
                return;
            }
            case 22: {
                com.ixrirel.elvshi.ui.activity.xtProject.TaskUsersFragmentBase targetActivity = (com.ixrirel.elvshi.ui.activity.xtProject.TaskUsersFragmentBase) target;
                // Same pattern as the project users branch, but for a task: the task editor opens
                // at step 2 with the current task.
                Intent intent = new Intent(targetActivity.activity, com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskEditActivity_.class);
                intent.putExtra("taskItem", targetActivity.task);
                intent.putExtra("currentStep", 2);
                targetActivity.startActivityForResult(intent, 1);
                return;
            }
            case 23: {
                com.ixrirel.elvshi.ui.activity.xtProject.XtProjectAddActivity targetActivity = (com.ixrirel.elvshi.ui.activity.xtProject.XtProjectAddActivity_) target;
                // Reads the current form page through FormDataProvider; the cast needs
                // currentFragment to implement it, and a null map from getData leaves the step
                // unchanged.
                HashMap<String, Object> args = ((com.ixrirel.elvshi.ui.activity.xtProject.form.FormDataProvider) targetActivity.currentFragment).getData();
                switch (targetActivity.step) {
                    // Step 1 replaces stepData with the first page's values, so returning to step
                    // 1 starts the collected data over.
                    case 1: {
                        if (args == null) {
                            return;
                        }
                        targetActivity.stepData = args;
                        targetActivity.step = 2;
                        break;
                    }
                    case 2: {
                        if (args == null) {
                            return;
                        }
                        // Step 2 merges into the map from step 1; a key present on both pages
                        // keeps the step 2 value.
                        targetActivity.stepData.putAll(args);
                        targetActivity.step = 3;
                        break;
                    }
                    case 3: {
                        if (args == null) {
                            return;
                        }
                        // The third page is kept apart in formData because it carries the file
                        // list instead of plain text fields.
                        targetActivity.formData = args;
                        AppRequest.Build requestBuilder = new AppRequest.Build("XtProject/UpdateProject");
                        // Every collected value is cast to String, so a non-String value from
                        // steps 1 or 2 throws ClassCastException here before any request is sent.
                        for (String key : (Set<String>) targetActivity.stepData.keySet()) {
                            requestBuilder.addParam(key, (String) targetActivity.stepData.get(key));
                        }
                        // The "file" entry must be a non-null list; an empty list sends the
                        // request with no file parts.
                        List<XtProjectFile> list = (List<XtProjectFile>) targetActivity.formData.get("file");
                        for (XtProjectFile file : list) {
                            // Each upload part gets the name "file[]" followed by a random int,
                            // for example "file[]-5821" when nextInt returns -5821, so several
                            // files share the file[] prefix.
                            String filename = "file[]" + new Random().nextInt();
                            android.net.Uri uri = Uri.parse(file.Path);
                            requestBuilder.addFile(FileUtils.toUploadFile(targetActivity, uri, filename));
                        }
                        AppRequest request = requestBuilder.create();
                        // A form future is used here instead of the JSON future because the
                        // request carries file parts; the reply reaches ActivityResultListener
                        // with code 16.
                        new com.ixrirel.elvshi.future.HttpFormFuture.Builder(targetActivity)
                                .setData(request)
                                .setListener(new ActivityResultListener(targetActivity, 16))
                                .execute();
                        // The submit step returns without updateStep, so the wizard stays on step
                        // 3 until the result listener acts.
                        return;
                    }
                    default:
                        // Any step value other than 1 to 3 does nothing, not even a redraw.
                        return;
                }
                // Reached only after step 1 or 2 stored its data and advanced step, so the screen
                // redraws for the new step.
                targetActivity.updateStep();
                return;
            }
            case 24: {
                com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageAddActivity targetActivity = (com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageAddActivity_) target;
                targetActivity.validator.validate();
                return;
            }
            case 25: {
                com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageListActivity targetActivity = (com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageListActivity_) target;
                if (targetActivity.popupMenu != null) {
                    // shows the popup unless it is already showing; an anchor view is required
                    targetActivity.popupMenu.show();
                }
                return;
            }
            case 26: {
                com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskAddActivity targetActivity = (com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskAddActivity_) target;
                // Same wizard as the project flow, but the stage ID is added before the collected
                // fields.
                HashMap<String, Object> args = ((com.ixrirel.elvshi.ui.activity.xtProject.form.FormDataProvider) targetActivity.currentFragment).getData();
                // Unlike the project wizard, this switch has no default, and the submit case ends
                // in break, so step 3 and any other step value also reach showStep below.
                switch (targetActivity.step) {
                    case 1: {
                        if (args == null) {
                            return;
                        }
                        targetActivity.extraParams = args;
                        targetActivity.step = 2;
                        break;
                    }
                    case 2: {
                        if (args == null) {
                            return;
                        }
                        targetActivity.extraParams.putAll(args);
                        targetActivity.step = 3;
                        break;
                    }
                    case 3: {
                        if (args == null) {
                            return;
                        }
                        targetActivity.fieldMap = args;
                        AppRequest.Build requestBuilder = new AppRequest.Build("XtProject/UpdateTask");
                        // Adds the stage ID under the StageID key from mStageItem, using the same
                        // builder that later takes the collected fields and files.
                        android.support.v4.media.SharedHelpers.x(new StringBuilder(), targetActivity.mStageItem.ID, "", requestBuilder, "StageID");
                        for (String key : (Set<String>) targetActivity.extraParams.keySet()) {
                            requestBuilder.addParam(key, (String) targetActivity.extraParams.get(key));
                        }
                        List<XtProjectFile> list = (List<XtProjectFile>) targetActivity.fieldMap.get("file");
                        for (XtProjectFile file : list) {
                            String filename = "file[]" + new Random().nextInt();
                            android.net.Uri uri = Uri.parse(file.Path);
                            requestBuilder.addFile(FileUtils.toUploadFile(targetActivity, uri, filename));
                        }
                        AppRequest request = requestBuilder.create();
                        new com.ixrirel.elvshi.future.HttpFormFuture.Builder(targetActivity)
                                .setData(request)
                                .setListener(new ActivityResultListener(targetActivity, 20))
                                .execute();
                        // Results from this upload go to ActivityResultListener with code 20,
                        // separate from the project wizard's code 16.
                        break;
                    }
                }
                // Runs after each step that got data, including submission; only a null getData
                // result returns early and skips it.
                targetActivity.showStep();
                return;
            }
            case 27: {
                com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskDetailActivity targetActivity = (com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskDetailActivity_) target;
                if (targetActivity.popupMenu != null) {
                    // shows the popup unless it is already showing; an anchor view is required
                    targetActivity.popupMenu.show();
                }
                return;
            }
            case 28: {
                com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskListActivity targetActivity = (com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskListActivity_) target;
                if (targetActivity.popupMenu != null) {
                    // shows the popup unless it is already showing; an anchor view is required
                    targetActivity.popupMenu.show();
                }
                return;
            }
            default: {
                // Any action outside 0 to 28 lands here, so the target must be a
                // ZhenChaListTabFragment, and the add screen opens from its host activity.
                com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListTabFragment targetActivity = (com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListTabFragment) target;
                ZhenChaListActivity activity = targetActivity.activity;
                Intent intent = new Intent(activity, com.ixrirel.elvshi.ui.activity.zhencha.JianChaAddActivity_.class);
                // A non-null host passes this test and launches through the fragment with request
                // code 2; a null host reaches the else branch.
                if (activity instanceof Activity) {
                    targetActivity.startActivityForResult(intent, 2);
                } else {
                    activity.startActivity(intent, null);
                }
                return;
            }
        }
    }

}
