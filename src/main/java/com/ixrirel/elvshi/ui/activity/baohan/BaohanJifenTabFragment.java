/*
 * Concrete points tab. It binds the title, right label, container, submit button and message views
 * under tabView, attaches BaohanJifenClickListener actions 0 and 1, and then lets initViews load
 * data. onCreate registers the fragment while the static SelectListenerHub instance is swapped to
 * its own presenter, and onViewCreated notifies that presenter. onActivityResult handles request
 * code 1.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class BaohanJifenTabFragment extends BaohanJifenFragment implements ViewFinder, ViewBinder
{

    public final SelectListenerHub presenter = new SelectListenerHub();

    public View tabView;

    public BaohanJifenTabFragment()
    {
        new HashMap<>();
    }

    @Override
    public final View findView(int id)
    {
        if (tabView == null)
        {
            return null;
        }
        else
        {
            return tabView.findViewById(id);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, used by the submit button's listener, triggers refreshOnResult;
        // other codes are ignored here.
        if (requestCode == 1)
        {
            refreshOnResult(resultCode);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The static hub instance points at this presenter only during addListener and
        // super.onCreate, and is then restored.
        SelectListenerHub old1 = SelectListenerHub.instance;
        SelectListenerHub.instance = presenter;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = old1;
    }

    @Override
    public final View onCreateView(LayoutInflater arg0, ViewGroup arg1, Bundle arg2)
    {
        tabView = super.onCreateView(arg0, arg1, arg2);
        if (tabView == null)
        {
            tabView = arg0.inflate(R.layout.fragment_baohan_jifen_tab, arg1, false);
        }
        return tabView;
    }

    @Override
    public final void onDestroyView()
    {
        // Only view references are dropped; contentView and its setup tag live on until onDestroy,
        // so initViews does not reload on a rebuilt view.
        super.onDestroyView();
        tabView = null;
        titleView = null;
        rightTextView = null;
        containerLayout = null;
        submitButton = null;
        messageView = null;
    }

    @Override
    public final void onViewCreated(View arg0, Bundle arg1)
    {
        super.onViewCreated(arg0, arg1);
        presenter.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder)
    {
        titleView = (TextView) finder.findView(R.id.base_id_title);
        rightTextView = (TextView) finder.findView(R.id.base_right_txt);
        containerLayout = (LinearLayout) finder.findView(R.id.container_layout);
        submitButton = (Button) finder.findView(R.id.submitBtn);
        messageView = (TextView) finder.findView(R.id.message);

        // Listeners are attached only when the layout contains the view; action 0 goes on the
        // records label and action 1 on the submit button.
        if (rightTextView != null)
        {
            rightTextView.setOnClickListener(new BaohanJifenClickListener(this, 0));
        }

        if (submitButton != null)
        {
            submitButton.setOnClickListener(new BaohanJifenClickListener(this, 1));
        }

        // Runs last because it writes to titleView and rightTextView, which must already be bound.
        initViews();
    }
}
