/*
 * Detail screen for a single JobLog. It reads the log from the "joblogItem" extra, sets the detail
 * layout, binds every form field and its click listeners, and fills the form. onCreate installs
 * its own SelectListenerHub as the global instance only while super.onCreate runs. Each
 * setContentView overload then notifies that hub after the base call. jobLog has to be set before
 * the view is bound, because bindViews reads the owner id to decide whether the edit and delete
 * buttons appear.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.pojo.JobLog;

import java.util.HashMap;

public final class JobLogDetailActivity_ extends JobLogDetailActivity
    implements ViewFinder, ViewBinder
{

    /**
     * Hub owned by this activity. It is the global instance only during super.onCreate, and it is
     * notified after every content view change.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    public JobLogDetailActivity_()
    {
        new HashMap();
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent)
    {
        // Request code 1 with RESULT_OK replaces the shown log with the returned "joblogItem"
        // and refills the form. setResult(Activity.RESULT_OK) passes the change on, so JobLogListActivity_, which
        // started this screen with code 1, reloads its list.
        super.onActivityResult(i, j, intent);
        if (i == 1 && j == -1)
        {
            setResult(Activity.RESULT_OK);
            // The data intent must be non-null on this path, because the cast reads its extra
            // directly.
            jobLog = (JobLog)intent.getSerializableExtra("joblogItem");
            fillForm();
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The previous global hub is saved here and restored right after super.onCreate, so the
        // swap covers only base-class setup.
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        Bundle extras = getIntent().getExtras();
        // Reading the extra before setContentView means jobLog already holds the passed log when
        // the form is bound. Without the extra, jobLog keeps its existing value.
        if (extras != null && extras.containsKey("joblogItem"))
        {
            jobLog = (JobLog)extras.getSerializable("joblogItem");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
        // The content view is set after the global hub is restored, so the notification goes
        // through this activity's own injector field.
        setContentView(com.ixrirel.elvshi.R.layout.activity_joblog_detail);
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying only after the base call means the layout's views exist when the listeners
        // run.
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyListeners(this);
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Keeps jobLog in step with a replacing intent, using the same extra check as onCreate.
        // The form is not refilled here.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("joblogItem"))
        {
            jobLog = (JobLog)extras.getSerializable("joblogItem");
        }
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        backView = viewfinder.findView(com.ixrirel.elvshi.R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(com.ixrirel.elvshi.R.id.base_id_title);
        rightIconView = (ImageView)viewfinder.findView(com.ixrirel.elvshi.R.id.base_right_btn);
        rightTextView = (TextView)viewfinder.findView(com.ixrirel.elvshi.R.id.base_right_txt);
        colsNameText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.rznx);
        colsName2Text = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.rznb);
        durationText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.xgaj);
        custNameText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.khmc);
        begTimeText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.kssj);
        endTimeText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.jssj);
        hoursText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.zbsc_xs);
        minutesText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.zbsc_fz);
        hourPriceText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.mxsfy);
        sumPriceText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.zfy);
        desText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.gzms);
        openStatText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.gkzt);
        filePathText = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.xgfj);
        reserveText1 = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.ah);
        reserveText2 = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.wtr);
        reserveText3 = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.dsr);
        reserveText4 = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.zbls);
        // The file path and duration fields get listeners only if the layout has them. The header
        // views below are used without checks, so the layout must contain them.
        View view = filePathText;
        if (view != null)
        {
            view.setOnClickListener(new JobLogDetailActionListener(this, 0));
        }
        View view1 = durationText;
        if (view1 != null)
        {
            view1.setOnClickListener(new JobLogDetailActionListener(this, 1));
        }
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new JobLogDetailClickListener(this, 0));
        titleView.setText("\u5DE5\u4F5C\u65E5\u5FD7\u8BE6\u60C5");
        // Only the log's owner may edit or delete it
        if (jobLog.YUid == com.ixrirel.elvshi.pojo.AppGlobal.mUser.WUid)
        {
            rightIconView.setVisibility(View.VISIBLE);
            rightIconView.setImageResource(com.ixrirel.elvshi.R.mipmap.edit_normal);
            rightIconView.setOnClickListener(new JobLogDetailClickListener(this, 1));
            rightTextView.setVisibility(View.VISIBLE);
            // The text is emptied so that the delete icon, set as a left compound drawable, is the
            // only visible content.
            rightTextView.setText("");
            rightTextView.setCompoundDrawablesWithIntrinsicBounds(com.ixrirel.elvshi.R.mipmap.delete_normal, 0, 0, 0);
            rightTextView.setOnClickListener(new JobLogDetailClickListener(this, 2));
        }
        // fillForm runs once every field is bound, and runs again from onActivityResult when an
        // edited log comes back.
        fillForm();
    }
}
