/*
 * Hosts the case registration form. It reads the selected column set and an optional existing case
 * from the intent extras, binds the form's views, fills them from the case or the column set, and
 * asks the server for the required-field list. For an existing case it also asks for the case's
 * stored files. Each setContentView overload passes the activity, as a ViewFinder, to its own
 * notifier's listeners, and onCreate registers the activity with that notifier before the layout
 * is set. A dynamic form fragment shares the case id, and a result for request code 2 puts a file
 * list on the xgwj view.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auth.AuthFieldRule;
import com.mobsandgeeks.saripaar.Validator;

import app.casedetail2.ActivityClickListener;
import app.order.tabs.SelectListenerHub;
import app.util.AppUtils;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;
import java.util.List;

public final class Office41_5Activity_ extends Office41_5Activity
    implements ViewFinder, ViewBinder
{

    /**
     * Per-activity notifier. onCreate makes it SelectListenerHub.instance only while registering
     * this activity, then restores the previous instance.
     */
    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public Office41_5Activity_()
    {
        new HashMap<>();
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Notify only after the superclass has installed the layout, so listeners handed this
        // ViewFinder can look up the views.
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    public final void loadIntentExtras()
    {
        Bundle extras_ = getIntent().getExtras();
        // A missing key leaves that field unchanged, so a later intent without the key keeps the
        // old value. Null extras change nothing.
        if(extras_ != null)
        {
            if(extras_.containsKey("selectedCaseCols"))
                caseCols = (CaseCols)extras_.getSerializable("selectedCaseCols");
            if(extras_.containsKey("caseItem"))
                caseItem = (Case)extras_.getSerializable("caseItem");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled. The list is kept as the view's tag and also shown.
        switch(requestCode) {
        	case 2:
		        if(resultCode == Activity.RESULT_OK)
		        {
		            List files = (List)data.getSerializableExtra("files");
		            xgwj.setTag(files);
		            showFiles(files);
		        }
		        break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Make this activity's notifier current while registering it for view binding
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        // Swap in this activity's notifier while addListener runs, then restore the previous one
        // after super.onCreate so the shared slot is left as it was found.
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // Extras must be read before the layout is set, because bindViews dereferences caseCols.
        loadIntentExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        // Setting the content last notifies listeners only after the extras are loaded and the
        // previous notifier is restored.
        setContentView(R.layout.activity_office41_5);
    }

    @Override
    public final void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        // Re-read extras so caseCols and caseItem follow the new intent. Views that are already
        // bound are not refilled here.
        loadIntentExtras();
    }

    @Override
    public final void bindViews(ViewFinder paramViewFinder)
    {
        backButton = paramViewFinder.findView(R.id.base_id_back);
        titleView = (TextView)paramViewFinder.findView(R.id.base_id_title);
        ImageView rightBtn = (ImageView) paramViewFinder.findView(R.id.base_right_btn);
        TextView rightTxt = (TextView) paramViewFinder.findView(R.id.base_right_txt);
        fwlxInput = (EditText) paramViewFinder.findView(R.id.fwlx);
        fwsj = (EditText) paramViewFinder.findView(R.id.fwsj);
        fwrc = (EditText) paramViewFinder.findView(R.id.fwrc);
        dssx = (EditText) paramViewFinder.findView(R.id.dssx);
        fwfy = (EditText) paramViewFinder.findView(R.id.fwfy);
        wtr = (EditText) paramViewFinder.findView(R.id.wtr);
        zsahEdit = (EditText) paramViewFinder.findView(R.id.zsah);
        ayr = (EditText) paramViewFinder.findView(R.id.ayr);
        disrEdit = (EditText) paramViewFinder.findView(R.id.disr);
        xgwj = (TextView) paramViewFinder.findView(R.id.xgwj);
        bzsmEdit = (EditText) paramViewFinder.findView(R.id.bzsm);
        moreBtn = (TextView) paramViewFinder.findView(R.id.moreBtn);
        moreLayout = paramViewFinder.findView(R.id.moreLayout);
        dynamicForm = (LinearLayout) paramViewFinder.findView(R.id.dynamic_form);
        View button = paramViewFinder.findView(android.R.id.button1);
        // The integer given to each listener selects its action: 0 for fwsj, 1 for xgwj, 2 for the
        // button, 3 for moreBtn. Views that are not found are skipped.
        View view = fwsj;
        if(view != null)
            view.setOnClickListener(new Office41_5ClickListener(this, 0));
        view = xgwj;
        if(view != null)
            view.setOnClickListener(new Office41_5ClickListener(this, 1));
        if(button != null)
            button.setOnClickListener(new Office41_5ClickListener(this, 2));
        view = moreBtn;
        if(view != null)
            view.setOnClickListener(new Office41_5ClickListener(this, 3));
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 15));
        titleView.setText("案件登记");

        // IMMEDIATE mode stops at the first failing rule instead of collecting every failure.
        validator = new Validator(this);

        // Define when the validation process should be initiated
        validator.setValidationMode(Validator.Mode.IMMEDIATE);

        // Registers a validation listener
        validator.setValidationListener(new Office41_5ValidationListener(this));
        // Asks which fields are required for this column set, keyed by its Fid and ID. caseCols
        // must be non-null at this point.
        AppRequest req = new AppRequest.Build("Case/FieldIsRequired")
                .addParam("Cols", caseCols.Fid)
                .addParam("Ay", caseCols.ID).create();
        new HttpJsonFuture.Builder(this).setData(req).setListener(new RequestListener2(this, 1)).execute();
        // A new case gets a fresh request id and the column set's title as its type. An existing
        // case keeps its ID and fills the form from its fields.
        if (caseItem == null) {
            caseId = AppUtils.buildRequestId();
            fwlxInput.setText(caseCols.Title);
        } else {
            caseId = caseItem.ID;
            // Stored files are listed only for an existing case, with Cols fixed to "5".
            AppRequest ff = new AppRequest.Build("Case/FileStoreList")
                    .addParam("Mid", caseId)
                    .addParam("Cols", "5")
                    .create();
            new HttpJsonFuture.Builder(this)
                    .setData(ff)
                    .setListener(new RequestListener2(this, 0))
                    .execute();
            fwsj.setText(caseItem.Begtime);
            fwrc.setText(caseItem.Ssbd);
            dssx.setText(caseItem.AyMake);
            // Concatenating with an empty string turns Price into text for the EditText.
            fwfy.setText(caseItem.Price + "");
            wtr.setText(caseItem.TWtr);
            bzsmEdit.setText(caseItem.Des);

            fwlxInput.setText(caseItem.AyTxt);
            zsahEdit.setText(caseItem.UserDefId);
            ayr.setText(caseItem.AnYuanRen);
            disrEdit.setText(caseItem.DiSanRen);
        }
        int initialState = DynamicFormFragment.INITIAL_STATE;
        Bundle args = new Bundle();
        args.putSerializable("selectedCaseCols", caseCols);
        args.putSerializable("caseItem", caseItem);
        args.putString("Mid", caseId);
        // The fragment receives the same column set, case and id, so its fields belong to this
        // case.
        DynamicFormFragment fragment = new DynamicFormFragment();
        fragment.setArguments(args);
        formFragment = fragment;

        // Add the dynamic form fragment into its container
        androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager may already hold the fragment. Reusing it and its
        // Mid keeps caseId equal to the id the form was built with, instead of the newly generated
        // one, and avoids adding a second fragment.
        androidx.fragment.app.Fragment existing = fm.findFragmentById(R.id.dynamic_form);
        if (existing instanceof DynamicFormFragment) {
            formFragment = (DynamicFormFragment) existing;
            caseId = existing.getArguments().getString("Mid", caseId);
        } else {
            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.dynamic_form, formFragment, null);
            transaction.commit();
        }

        // The custom rule is attached to the form container after the fragment has been placed in
        // it.
        validator.put(dynamicForm, new AuthFieldRule(this, 5));
    }
}
