/*
 * Concrete form activity for creating a job log or showing an existing one for editing. onCreate
 * reads intent extras, an existing JobLog under "joblogItem" and a case id under "CaseId", before
 * the base onCreate, then sets the layout. bindViews finds the fields, attaches numbered click
 * listeners and text watchers, and fills the form from jobLog or from defaults. It then requests
 * "Log/GetLogCol" with JobLogLoadListener. onActivityResult copies a picked case (request 1) or a
 * picked file (request 2) into the form.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.JobLog;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import java.util.Date;
import java.util.HashMap;

import formats.DateFormatter;
import files.FileUtils;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class JobLogAddActivity_ extends JobLogAddActivity
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    public JobLogAddActivity_() {
        new HashMap<>();
    }

    @Override
    public void bindViews(ViewFinder finder)
        
    {
        backView = finder.findView(R.id.base_id_back);
        titleView = ((TextView) finder.findView(R.id.base_id_title));
        ImageView rightButton = ((ImageView) finder.findView(R.id.base_right_btn));
        TextView rightTextView = ((TextView) finder.findView(R.id.base_right_txt));
        // Field names follow the layout ids as they stand. The two price fields and the case
        // detail fields are stored under descriptive names.
        rznx = ((EditText) finder.findView(R.id.rznx));
        rznb = ((EditText) finder.findView(R.id.rznb));
        xgaj = ((EditText) finder.findView(R.id.xgaj));
        khmc = ((EditText) finder.findView(R.id.khmc));
        kssj = ((EditText) finder.findView(R.id.kssj));
        jssj = ((EditText) finder.findView(R.id.jssj));
        zbsc_xs = ((EditText) finder.findView(R.id.zbsc_xs));
        zbsc_fz = ((EditText) finder.findView(R.id.zbsc_fz));
        hourPriceText = ((EditText) finder.findView(R.id.mxsfy));
        sumPriceText = ((EditText) finder.findView(R.id.zfy));
        gzms = ((EditText) finder.findView(R.id.gzms));
        gkzt = ((EditText) finder.findView(R.id.gkzt));
        attachmentText = ((EditText) finder.findView(R.id.xgfj));
        caseNoText = ((EditText) finder.findView(R.id.ah));
        clientText = ((EditText) finder.findView(R.id.wtr));
        partyText = ((EditText) finder.findView(R.id.dsr));
        lawyerText = ((EditText) finder.findView(R.id.zbls));
        View submitButton = finder.findView(android.R.id.button1);
        {
            // Each click listener is attached only if its view exists. The variant number selects
            // the behaviour inside JobLogAddClickListener.
            if (rznx != null) {
                rznx.setOnClickListener(new JobLogAddClickListener(this, 0));
            }
            if (rznb != null) {
                rznb.setOnClickListener(new JobLogAddClickListener(this, 1));
            }
            if (kssj != null) {
                kssj.setOnClickListener(new JobLogAddClickListener(this, 2));
            }
            if (jssj != null) {
                jssj.setOnClickListener(new JobLogAddClickListener(this, 3));
            }
            if (xgaj != null) {
                xgaj.setOnClickListener(new JobLogAddClickListener(this, 4));
            }
            if (gkzt != null) {
                gkzt.setOnClickListener(new JobLogAddClickListener(this, 5));
            }
            if (attachmentText != null) {
                attachmentText.setOnClickListener(new JobLogAddClickListener(this, 6));
            }
            if (submitButton != null) {
                submitButton.setOnClickListener(new JobLogAddClickListener(this, 7));
            }
            // The duration and hourly-price ids are looked up again as TextViews to attach
            // watchers: hours with variant 2, minutes with 0, and hourly price with 1. The total
            // price field gets no watcher.
            TextView hoursView = ((TextView) finder.findView(R.id.zbsc_xs));
            if (hoursView != null) {
                hoursView.addTextChangedListener(new JobLogTextWatcher(this, hoursView, 2));
            }
            TextView minutesView = ((TextView) finder.findView(R.id.zbsc_fz));
            if (minutesView != null) {
                minutesView.addTextChangedListener(new JobLogTextWatcher(this, minutesView, 0));
            }
            TextView hourPriceView = ((TextView) finder.findView(R.id.mxsfy));
            if (hourPriceView != null) {
                hourPriceView.addTextChangedListener(new JobLogTextWatcher(this, hourPriceView, 1));
            }
            {
                {
                    backView.setVisibility(View.VISIBLE);
                    backView.setOnClickListener(new ActivityFinishClickListener(this, 25));
                }
                titleView.setText("创建工作日志");
                {
                    // A JobLog passed in the intent switches the form to show that log instead of
                    // defaults.
                    if (jobLog != null) {
                        // The compound drawables are cleared from both type fields.
                        rznx.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        rznb.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        // LongTime is split as minutes into hours and remainder. For example, 135
                        // gives hour 2 and minutes 15, written as "2" and "15".
                        int min = jobLog.LongTime;
                        int hour = (min / 60);
                        int minutes = (min % 60);
                        // The case field gets a placeholder text, then loadCaseDetail is called
                        // with the log's own case id.
                        xgaj.setText("-------");
                        khmc.setText(jobLog.CustName);
                        kssj.setText(jobLog.BegTime);
                        jssj.setText(jobLog.EndTime);
                        zbsc_xs.setText((hour + ""));
                        zbsc_fz.setText((minutes + ""));
                        hourPriceText.setText((jobLog.HourPrice + ""));
                        sumPriceText.setText((jobLog.SumPrice + ""));
                        gzms.setText(jobLog.Des);
                        attachmentText.setText(FileUtils.getFileName(jobLog.FilePath));
                        {
                            // The open-status option whose id equals OpenStat sets both the text
                            // and the tag. If no option matches, gkzt keeps its existing text and
                            // tag.
                            for (YesNo option : openStatOptions) {
                                if (option.id == jobLog.OpenStat) {
                                    gkzt.setText(option.toString());
                                    gkzt.setTag(option);
                                    break;
                                }
                            }
                            loadCaseDetail(jobLog.CaseId);
                        }
                    } else {
                        // For a new log, start and end are both the current time at minute
                        // precision, and the open status defaults to the first option.
                        Date now = new Date();
                        kssj.setText(DateFormatter.format("yyyy-MM-dd HH:mm", now));
                        jssj.setText(DateFormatter.format("yyyy-MM-dd HH:mm", now));
                        gkzt.setText(openStatOptions[0].toString());
                        gkzt.setTag(openStatOptions[0]);
                        // Case details load only when a non-empty "CaseId" extra was supplied.
                        if (!TextUtils.isEmpty(caseId)) {
                            loadCaseDetail(caseId);
                        }
                    }
                    // This request is sent in both modes, after the form fields have been filled.
                    AppRequest request = BillHelper.createRequest("Log/GetLogCol");
                    HttpJsonFuture.Builder httpBuilder = (new HttpJsonFuture.Builder(this).setData(request));
                    httpBuilder.setListener(new JobLogLoadListener(this, 0));
                    httpBuilder.execute();
                }
            }
        }
    }

    /**
     * Called before super.onCreate and again from setIntent. A key missing from the new extras
     * leaves the earlier jobLog or caseId in place.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("joblogItem")) {
                // The cast assumes the extra was stored as a Serializable JobLog, as the list
                // screen does.
                jobLog = (JobLog) extras.getSerializable("joblogItem");
            }
            if (extras.containsKey("CaseId")) {
                caseId = extras.getString("CaseId");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if ((resultCode == Activity.RESULT_OK)) {
                // On RESULT_OK the result intent is assumed to carry a "caseItem" Case. The Case
                // object is kept as xgaj's tag beside its display text.
                Case item = (Case) data.getSerializableExtra("caseItem");
                xgaj.setText(item.AyMake);
                xgaj.setTag(item);
                caseNoText.setText(item.CaseID);
                clientText.setText(item.Title);
                partyText.setText(item.LxRen);
                lawyerText.setText(item.ZBLS);
            }
        } else {
            if (requestCode == 2) {
                if ((resultCode == Activity.RESULT_OK)) {
                    // The returned URI is converted into an upload file with the form field name
                    // "file". A null result leaves the attachment field unchanged. Otherwise the
                    // file object is kept in the tag.
                    FormUploadFile file = FileUtils.toUploadFile(this, data.getData(), "file");
                    if (file!= null) {
                        attachmentText.setText(file.getName());
                        attachmentText.setTag(file);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // make this activity's hub current while the base class is created, then restore the previous one
        final SelectListenerHub previousViewInjector = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        // Extras are read before the base onCreate, so jobLog and caseId are already set when
        // bindViews fills the form.
        this.readIntentExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousViewInjector;
        setContentView(R.layout.activity_joblog_add);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading keeps jobLog and caseId in step with the intent that getIntent now returns.
        // Form fields are not touched here.
        super.setIntent(newIntent);
        this.readIntentExtras();
    }

}
