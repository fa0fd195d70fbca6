/*
 * Sets up the approval screen by reading the item, its ID and the read-only flag from the intent
 * extras, inflating activity_auditing and then binding views and click handlers. In bindViews, a
 * passed item leads straight to setupAuditFragments; otherwise the item is first requested from
 * Examine/GetAuditDes. Every setContentView variant notifies this activity's own SelectListenerHub
 * after the layout is set.
 */
package com.ixrirel.elvshi.ui.activity.auditing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import views.ViewFinder;
import views.ViewBinder;

import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Auditing;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.audit.AuditingFutureListener;

public final class AuditingActivity_ extends AuditingActivity
    implements ViewFinder, ViewBinder
{

    /**
     * Per-instance notifier; onCreate installs it as the static SelectListenerHub.instance while
     * this activity registers itself.
     */
    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public AuditingActivity_()
    {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Route view-change callbacks to this activity's notifier while it is being created
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = this.onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // Extras are injected before super.onCreate and the layout is set last, so auditing, objId
        // and readOnly are in place before any view binding reads them.
        injectExtras_();
        super.onCreate(savedInstanceState);
        // The previous static instance is put back before the layout is set.
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_auditing);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Each key is read only if present: without auditingItem, auditing stays null and bindViews
     * fetches it by objId, and without readOnly the flag stays false.
     */
    public final void injectExtras_()
    {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null)
        {
            if (extras_.containsKey("auditingItem"))
            {
                this.auditing = (Auditing) extras_.getSerializable("auditingItem");
            }
            if (extras_.containsKey("ObjID"))
            {
                this.objId = extras_.getString("ObjID");
            }
            if (extras_.containsKey("readOnly"))
            {
                this.readOnly = extras_.getBoolean("readOnly");
            }
        }
    }

    @Override
    public final void bindViews(ViewFinder hasViews)
    {
        this.backButton = hasViews.findView(R.id.base_id_back);
        this.titleText = ((TextView) hasViews.findView(R.id.base_id_title));
        ImageView rightButton = (ImageView) hasViews.findView(R.id.base_right_btn);
        this.rightText = ((TextView) hasViews.findView(R.id.base_right_txt));
        FrameLayout contentLayout = (FrameLayout) hasViews.findView(R.id.audit_content);
        FrameLayout recordLayout = (FrameLayout) hasViews.findView(R.id.audit_record);
        this.field1View = hasViews.findView(R.id.field1);
        this.field2View = hasViews.findView(R.id.field2);
        this.kaiguanSwitch = ((SwitchButton) hasViews.findView(R.id.kaiguan));
        this.submitButton = ((Button) hasViews.findView(R.id.submitBtn));
        this.makeEdit = ((EditText) hasViews.findView(R.id.make));
        View submitView = this.submitButton;
        if (submitView != null)
        {
            submitView.setOnClickListener(new ViewClickListener(this, 11));
        }
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new DispatchClickListener(this, 5));

        // The title depends only on the readOnly extra, not on the item's Stat.
        if(readOnly) {
            titleText.setText("流程查看");
        } else {
            titleText.setText("流程审批");
        }

        // A missing item leads to an Examine/GetAuditDes request for objId; its reply goes to
        // AuditingFutureListener with code 1, and this branch does not call setupAuditFragments.
        if(auditing == null) {
            AppRequest request = new AppRequest.Build("Examine/GetAuditDes")
                    .addParam("ObjID", objId)
                    .create();
            new HttpJsonFuture.Builder(this)
                    .setData(request)
                    .setListener(new AuditingFutureListener(this, 1))
                    .execute();
        } else {
            // Here auditing came from the extras, so the fragments are built right after the views
            // are bound.
            setupAuditFragments();
        }
    }
}
