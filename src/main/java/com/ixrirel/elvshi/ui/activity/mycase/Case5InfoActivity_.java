/*
 * Shows a summary of one case that arrives in the launching intent under "caseItem", and embeds an
 * OfficeDynamicFormFragment for the same case in the dynamic_form container. onCreate and
 * setIntent both copy that extra into caseItem. Each setContentView overload calls the injector's
 * notifyListeners with this activity once the base class has set the content. bindViews looks up
 * the views and fills them from caseItem, or shows a toast and closes the screen when no case
 * arrived.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.casedetail2.ActivityClickListener;
import app.casedetail2.OfficeDynamicFormFragment;

import app.util.AppUtils;

public final class Case5InfoActivity_ extends Case5InfoActivity implements ViewFinder, ViewBinder {

    /**
     * One hub per activity instance, handed to SelectListenerHub.instance only around
     * super.onCreate.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(final View view, final ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public Case5InfoActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // SelectListenerHub.instance points at this activity's injector only while super.onCreate
        // runs. The previous value is put back afterwards.
        final SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        // Read before super.onCreate and setContentView, so caseItem is already set for the base
        // class setup and for everything that follows.
        final Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey("caseItem")) {
            // Throws ClassCastException if the extra under this key is a Serializable of another
            // type.
            this.caseItem = (Case) extras_.getSerializable("caseItem");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = previous;
        // Runs after the hub field is restored and goes through the override above, which then
        // notifies the injector.
        setContentView(R.layout.activity_case5_info);
    }

    @Override
    public final void bindViews(final ViewFinder finder) {
        this.backButton = finder.findView(R.id.base_id_back);
        this.titleText = ((TextView) finder.findView(R.id.base_id_title));
        final ImageView rightImageBtn = (ImageView) finder.findView(R.id.base_right_btn);
        final TextView rightTextBtn = (TextView) finder.findView(R.id.base_right_txt);
        this.colsName = ((TextView) finder.findView(R.id.cols_name));
        this.fwlxText = ((TextView) finder.findView(R.id.fwlx));
        this.fwsjText = ((TextView) finder.findView(R.id.fwsj));
        this.fwrcText = ((TextView) finder.findView(R.id.fwrc));
        this.dssxText = ((TextView) finder.findView(R.id.dssx));
        this.fwfyText = ((TextView) finder.findView(R.id.fwfy));
        this.wtrText = ((TextView) finder.findView(R.id.wtr));
        this.zsahText = ((TextView) finder.findView(R.id.zsah));
        this.ayrText = ((TextView) finder.findView(R.id.ayr));
        this.disrText = ((TextView) finder.findView(R.id.disr));
        this.bzsmText = ((TextView) finder.findView(R.id.bzsm));

        // backButton and titleText are used without null checks, so the layout must contain
        // base_id_back and base_id_title.
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new ActivityClickListener(this, 4));
        this.titleText.setText("案件简介");
        // Without a case none of the text fields is filled and no fragment is added.
        if (this.caseItem == null) {
            AppUtils.showToast(this, "案件不存在");
            this.finish();
        } else {
            this.colsName.setText(this.caseItem.ColsTxt);
            this.fwsjText.setText(this.caseItem.Begtime);
            this.fwrcText.setText(this.caseItem.Ssbd);
            this.dssxText.setText(this.caseItem.AyMake);
            // Concatenation with an empty string makes text out of Price whatever its type, so
            // 1500 shows as "1500".
            this.fwfyText.setText(this.caseItem.Price + "");
            this.wtrText.setText(this.caseItem.TWtr);
            this.bzsmText.setText(this.caseItem.Des);
            this.fwlxText.setText(this.caseItem.AyTxt);
            this.zsahText.setText(this.caseItem.UserDefId);
            this.ayrText.setText(this.caseItem.AnYuanRen);
            this.disrText.setText(this.caseItem.DiSanRen);

            // load dynamic form
            int defaultMode = OfficeDynamicFormFragment.defaultMode;
            Bundle bundle = new Bundle();
            // The fragment gets the same Case object under the same key the intent used.
            bundle.putSerializable("caseItem", this.caseItem);
            Fragment fragment = new OfficeDynamicFormFragment();
            fragment.setArguments(bundle);

            FragmentManager fragmentManager = this.getSupportFragmentManager();
            // When the activity is re-created the fragment manager restores the fragment it
            // already holds, so adding unconditionally would stack a second form in dynamic_form.
            if (fragmentManager.findFragmentById(R.id.dynamic_form) == null) {
                FragmentTransaction compatT = fragmentManager.beginTransaction();
                compatT.add(R.id.dynamic_form, fragment, null);
                // commit schedules the transaction, so the fragment is attached after bindViews
                // returns, not during it.
                compatT.commit();
            }
        }
    }

    @Override
    public final void setIntent(final Intent intent) {
        super.setIntent(intent);
        // A replacement intent updates caseItem only if it carries the key; otherwise the previous
        // case stays.
        final Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null && extras_.containsKey("caseItem")) {
            this.caseItem = (Case) extras_.getSerializable("caseItem");
        }
    }
}
