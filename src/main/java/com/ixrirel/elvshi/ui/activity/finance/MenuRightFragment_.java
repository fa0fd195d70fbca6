/*
 * Builds the finance list's right-hand filter drawer. onCreateView keeps the inflated root in
 * rootView5, and onViewCreated makes the injector call bindViews. bindViews finds the filter
 * fields, wires their click listeners, links the fragment to its host activity and starts two
 * requests that load the category and pay-method lists. onDestroyView drops every view reference.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogSearchable;

import java.util.HashMap;

public final class MenuRightFragment_
    extends MenuRightFragment
    implements ViewFinder, ViewBinder
{

    /**
     * The root that findView searches. It is null before onCreateView and after onDestroyView.
     */
    public View rootView5;
    public final SelectListenerHub injector = new SelectListenerHub();

    {
        new HashMap();
    }

    @Override
    public final View findView(int id) {
        // With no root, every lookup returns null, so the null checks in bindViews skip wiring.
        if(this.rootView5 == null) {
            return null;
        }
        return this.rootView5.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass is used when it returns one. Otherwise the layout is inflated
        // without attaching, since the framework attaches a fragment's view itself.
        this.rootView5 = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView5 == null) {
            this.rootView5 = inflater.inflate(R.layout.fragment_finance_list_right_menu, container, false);
        }
        return this.rootView5;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // References are cleared after super.onDestroyView, so the fragment, which can outlive its
        // view, holds none of the destroyed views.
        this.rootView5 = null;
        this.rootView = null;
        this.startLabel = null;
        this.endLabel = null;
        this.keywordEdit = null;
        this.financeTypeEdit = null;
        this.financeSubTypeEdit = null;
        this.payTypeEdit = null;
        this.startDateEdit = null;
        this.endDateEdit = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs here, once the root exists for findView to search.
        this.injector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // The names differ from the views they hold. rootView is the back view, used as a reset
        // button, startLabel is the title and endLabel is the right-side text.
        this.rootView = finder.findView(R.id.base_id_back);
        this.startLabel = ((TextView) finder.findView(R.id.base_id_title));
        this.endLabel = ((TextView) finder.findView(R.id.base_right_txt));
        this.keywordEdit = ((EditText) finder.findView(R.id.szr));
        this.financeTypeEdit = ((EditText) finder.findView(R.id.nb));
        this.financeSubTypeEdit = ((EditText) finder.findView(R.id.nb2));
        this.payTypeEdit = ((EditText) finder.findView(R.id.zffs));
        this.startDateEdit = ((EditText) finder.findView(R.id.ksrq));
        this.endDateEdit = ((EditText) finder.findView(R.id.jzrq));
        View view1 = finder.findView(R.id.button1);
        if(view1 != null) {
            // Each of the six filter views gets MenuRightClickListener with its own code, 0 to 5,
            // and only when the view exists.
            view1.setOnClickListener(new MenuRightClickListener(this, 0));
        }
        if(this.financeTypeEdit != null) {
            this.financeTypeEdit.setOnClickListener(new MenuRightClickListener(this, 1));
        }
        if(this.financeSubTypeEdit != null) {
            this.financeSubTypeEdit.setOnClickListener(new MenuRightClickListener(this, 2));
        }
        if(this.payTypeEdit != null) {
            this.payTypeEdit.setOnClickListener(new MenuRightClickListener(this, 3));
        }
        if(this.startDateEdit != null) {
            this.startDateEdit.setOnClickListener(new MenuRightClickListener(this, 4));
        }
        if(this.endDateEdit != null) {
            this.endDateEdit.setOnClickListener(new MenuRightClickListener(this, 5));
        }
        // The host must be an AaseActivity that also implements JobLogSearchable, or these casts
        // throw ClassCastException.
        this.activity = ((AaseActivity) getActivity());
        this.searchHelper = ((JobLogSearchable) getActivity());
        this.rootView.setVisibility(View.VISIBLE);
        // Both header actions use FinanceFilterResetListener, told apart by 0 and 1.
        this.rootView.setOnClickListener(new FinanceFilterResetListener(this, 0));
        this.startLabel.setText(R.string.form_search);
        this.endLabel.setVisibility(View.VISIBLE);
        this.endLabel.setText(R.string.form_clear);
        this.endLabel.setOnClickListener(new FinanceFilterResetListener(this, 1));
        // The two requests run independently, so their replies can arrive in either order.
        // FinanceFilterFutureListener types 0 and 1 handle them.
        AppRequest request = new AppRequest.Build("Finance/GetFinanceColsList").create();
        new HttpJsonFuture.Builder(this.activity).setData(request).setListener(new FinanceFilterFutureListener(this, 0)).execute();
        request = new AppRequest.Build("Finance/GetPayColsList").create();
        new HttpJsonFuture.Builder(this.activity).setData(request).setListener(new FinanceFilterFutureListener(this, 1)).execute();
    }

}
