/*
 * Binds JianChaAddActivity to its layout through AndroidAnnotations' view-change notifier.
 * onCreate reads the intent extras and then sets the layout, and setContentView triggers
 * onViewChanged. onViewChanged looks up every view, attaches click listeners, parses the region
 * data and sets up validation. Without a JianCha extra the form is treated as new: it requests
 * fine location and, if a CaseId extra arrived, loads that case. With a JianCha extra it fills the
 * fields from the record, rebuilds the city and district lists, and loads the record's case.
 * onActivityResult copies a case picked under request code 1 into the form.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.JianCha;
import com.mobsandgeeks.saripaar.Validator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

import app.task.ActivityResultDispatcher;
import app.contacts.ui.ErrorPrintConsumer;
import files.FileUtils;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import reactive.PermissionRequest;
import app.util.misc.DateUtil;

public final class JianChaAddActivity_
    extends JianChaAddActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * Every setContentView override calls notifyViewChanged on this notifier, so onViewChanged
     * runs right after any layout is attached.
     */
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    public static final int DEFAULT_CODE = 0;

    public JianChaAddActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Collect view callbacks for this activity while it is being created
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(viewInjector);
        // This listener is registered while viewInjector is the current notifier, so it is stored
        // in viewInjector. The previous notifier is restored right after super.onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the layout is set, so jianCha and caseId are ready when
        // onViewChanged chooses between the new-record and edit branches.
        injectExtras_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout comes last; the override below then fires onViewChanged.
        setContentView(R.layout.activity_jiancha_add);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    /**
     * A missing key leaves its field unchanged, so jianCha stays null for a new record.
     */
    public final void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("jianchaItem")) {
                this.jianCha = ((JianCha) extras_.getSerializable("jianchaItem"));
            }
            if (extras_.containsKey("CaseId")) {
                this.caseId = extras_.getString("CaseId");
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // A new intent refreshes the extras, but the views are not filled again here.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        hasViews.internalFindViewById(R.id.rootLayout);
        backButton = hasViews.internalFindViewById(R.id.base_id_back);
        titleView = ((TextView) hasViews.internalFindViewById(R.id.base_id_title));
        ImageView btnRight2 = ((ImageView) hasViews.internalFindViewById(R.id.base_right_btn));
        TextView btnRight = ((TextView) hasViews.internalFindViewById(R.id.base_right_txt));
        xgaj = ((EditText) hasViews.internalFindViewById(R.id.xgaj));
        province = ((EditText) hasViews.internalFindViewById(R.id.sheng));
        capital = ((EditText) hasViews.internalFindViewById(R.id.shi));
        city = ((EditText) hasViews.internalFindViewById(R.id.qu));
        caseTitle = ((EditText) hasViews.internalFindViewById(R.id.bajg));
        department = ((EditText) hasViews.internalFindViewById(R.id.bm));
        cbr = ((EditText) hasViews.internalFindViewById(R.id.cbr));
        lxdh = ((EditText) hasViews.internalFindViewById(R.id.lxdh));
        scBegDate = ((EditText) hasViews.internalFindViewById(R.id.scqsks));
        scEndDate = ((EditText) hasViews.internalFindViewById(R.id.scqsjz));
        remark = ((EditText) hasViews.internalFindViewById(R.id.bzsm));
        caseNumber = ((EditText) hasViews.internalFindViewById(R.id.xgaj_ah));
        principal = ((EditText) hasViews.internalFindViewById(R.id.xgaj_wtr));
        respondent = ((EditText) hasViews.internalFindViewById(R.id.xgaj_xyr));
        // Each view gets its own index so that one FormClickListener class can tell which control
        // was tapped; the meaning of each index lives in that class.
        View nextButton = hasViews.internalFindViewById(android.R.id.button1);
        {
            View view = province;
            // The null checks let a layout without one of these views skip its listener.
            // backButton and titleView below are used without checks, so the layout must contain
            // them.
            if (view!= null) {
                view.setOnClickListener(new FormClickListener(this, 0));
            }
        }
        {
            View view = capital;
            if (view!= null) {
                view.setOnClickListener(new FormClickListener(this, 1));
            }
        }
        {
            View view = city;
            if (view!= null) {
                view.setOnClickListener(new FormClickListener(this, 2));
            }
        }
        {
            View view = caseTitle;
            if (view!= null) {
                view.setOnClickListener(new FormClickListener(this, 3));
            }
        }
        {
            View view = scBegDate;
            if (view!= null) {
                view.setOnClickListener(new FormClickListener(this, 4));
            }
        }
        {
            View view = scEndDate;
            if (view!= null) {
                view.setOnClickListener(new FormClickListener(this, 5));
            }
        }
        {
            View view = xgaj;
            if (view!= null) {
                view.setOnClickListener(new FormClickListener(this, 6));
            }
        }
        if (nextButton!= null) {
            nextButton.setOnClickListener(new FormClickListener(this, 7));
        }

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ZhenChaClickListener(this, 0));
        titleView.setText("编辑检察");

        // The region tree is parsed from the raw diqu resource. It must be set before the edit
        // branch or the location callback searches provinces.
        String json = FileUtils.readRawText(getResources(), R.raw.diqu);
        provinces = (DiQu[]) DateUtil.parseArray(DiQu.class, json);
        validator = new Validator(this);
        // IMMEDIATE mode stops at the first failing rule. It relies on the @Order annotations on
        // the checked fields.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(new FormValidationListener(this));

        // This is the default unit; the edit branch replaces it with the record's Title.
        caseTitle.setText(JianChaAddActivity.unitNames[0]);

        // A null jianCha means no record came with the intent, so this is a new entry.
        if (jianCha == null) {
            PermissionRequest request = new PermissionBuilder(this)
                    .request("android.permission.ACCESS_FINE_LOCATION");
            // If the permission is granted, dispatcher code 26 handles it; on an error, the
            // consumer with code 27 handles it.
            ActivityResultDispatcher onGranted = new ActivityResultDispatcher(this, 26);
            ErrorPrintConsumer onError = new ErrorPrintConsumer(27);
            request.subscribe(new PermissionResultHandler(onGranted, onError));

            // A null or empty caseId skips the preload of a linked case.
            if (!TextUtils.isEmpty(caseId)) {
                loadCaseDetail(caseId);
            }
        } else {
            // The placeholder is non-empty, so the @NotEmpty rule on the related-case field
            // already passes in edit mode.
            xgaj.setText("----------");
            province.setText(jianCha.Province);
            capital.setText(jianCha.Capital);
            city.setText(jianCha.City);
            department.setText(jianCha.BuMen);
            cbr.setText(jianCha.LxRen);
            lxdh.setText(jianCha.Phone);
            caseTitle.setText(jianCha.Title);
            scBegDate.setText(jianCha.ScBegDate);
            scEndDate.setText(jianCha.ScEndDate);
            remark.setText(jianCha.Des);

            // This is the same narrowing as lifecycleHelper, except the lists are not reset first.
            // A province with no match leaves cities null, and the district search is then
            // skipped.
            if (!TextUtils.isEmpty(jianCha.Province)) {
                for (DiQu item : provinces) {
                    if (item.text.equals(jianCha.Province)) {
                        cities = item.children;
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(jianCha.Capital) && cities != null) {
                for (DiQu item : cities) {
                    if (item.text.equals(jianCha.Capital)) {
                        districts = item.children;
                        break;
                    }
                }
            }
            // In edit mode the linked case comes from the record's own CaseId, not from a CaseId
            // extra.
            loadCaseDetail(jianCha.CaseId);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, data is expected to carry a caseItem. The Case is stored as the tag of
        // the related-case field so later code can read the chosen case from the view, and
        // setError(null) clears any earlier "cannot be empty" error.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Case item = (Case) data.getSerializableExtra("caseItem");
            xgaj.setText(item.AyMake);
            xgaj.setTag(item);
            xgaj.setError(null);

            caseNumber.setText(item.CaseID);
            principal.setText(item.Title);
            respondent.setText(item.LxRen);
        }
    }

}
