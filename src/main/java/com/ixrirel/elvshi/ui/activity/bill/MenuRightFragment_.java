/*
 * Binds the bill search filter panel whose fields BillFilterFragment declares, and loads its
 * option lists. onCreate registers the fragment through a temporary SelectListenerHub swap, and
 * onCreateView keeps the root view for findView lookups. onViewCreated then notifies the hub once
 * the view exists. bindViews wires each filter field to a FilterFieldClickListener, sets up the
 * header, selects the first search type and requests two option lists through the host
 * BillSearchActivity. onDestroyView drops the root and every bound view.
 */
package com.ixrirel.elvshi.ui.activity.bill;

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
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.util.HashMap;

public final class MenuRightFragment_ extends BillFilterFragment
    implements ViewFinder, ViewBinder
{

    public View rootView;
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public MenuRightFragment_()
    {
        new HashMap<>();
    }

    @Override
    public final View findView(int id)
    {
        // Null before onCreateView has run and after onDestroyView, so lookups outside the view's
        // lifetime return null instead of throwing.
        if (rootView == null)
        {
            return null;
        } else
        {
            return rootView.findViewById(id);
        }
    }

    @Override
    public final void onCreate(Bundle onCreate)
    {
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(onCreate);
        SelectListenerHub.instance = selectlistenerhub;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // Inflates the panel layout only when the parent produced no view; attachToRoot is false
        // because the fragment system adds the returned view to the container itself.
        if (rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_bill_list_right_menu, viewgroup, false);
        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Clearing these stops the fragment from holding views of a destroyed hierarchy; they are
        // assigned again in bindViews.
        rootView = null;
        contentView = null;
        startDateLabel = null;
        endDateLabel = null;
        keywordInput = null;
        searchTypeInput = null;
        hasBillingInput = null;
        billTypeInput = null;
        kpTypeInput = null;
        caseColInput = null;
        startDateInput = null;
        endDateInput = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Notifies only after super.onViewCreated, when rootView is already set and findView can
        // resolve ids.
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        contentView = viewfinder.findView(R.id.base_id_back);
        startDateLabel = (TextView)viewfinder.findView(R.id.base_id_title);
        endDateLabel = (TextView)viewfinder.findView(R.id.base_right_txt);
        keywordInput = (EditText)viewfinder.findView(R.id.gjc);
        searchTypeInput = (EditText)viewfinder.findView(R.id.jsfs);
        hasBillingInput = (EditText)viewfinder.findView(R.id.kpzt);
        billTypeInput = (EditText)viewfinder.findView(R.id.fplx);
        kpTypeInput = (EditText)viewfinder.findView(R.id.kpxm);
        caseColInput = (EditText)viewfinder.findView(R.id.ajlx);
        startDateInput = (EditText)viewfinder.findView(R.id.ksrq);
        endDateInput = (EditText)viewfinder.findView(R.id.jzrq);
        // Kinds run from 0 for this button to 1 through 7 for the fields in the order below; any
        // view absent from the layout is left without a listener.
        View view1 = viewfinder.findView(android.R.id.button1);
        if (view1 != null)
            view1.setOnClickListener(new FilterFieldClickListener(this, 0));
        View view2 = searchTypeInput;
        if (view2 != null)
            view2.setOnClickListener(new FilterFieldClickListener(this, 1));
        View view3 = hasBillingInput;
        if (view3 != null)
            view3.setOnClickListener(new FilterFieldClickListener(this, 2));
        View view4 = billTypeInput;
        if (view4 != null)
            view4.setOnClickListener(new FilterFieldClickListener(this, 3));
        View view5 = kpTypeInput;
        if (view5 != null)
            view5.setOnClickListener(new FilterFieldClickListener(this, 4));
        View view6 = caseColInput;
        if (view6 != null)
            view6.setOnClickListener(new FilterFieldClickListener(this, 5));
        View view7 = startDateInput;
        if (view7 != null)
            view7.setOnClickListener(new FilterFieldClickListener(this, 6));
        View view8 = endDateInput;
        if (view8 != null)
            view8.setOnClickListener(new FilterFieldClickListener(this, 7));
        // Throws ClassCastException if the host is not a BillSearchActivity; the header views
        // below are used without null checks, so the layout must contain them.
        parentActivity = (BillSearchActivity)getActivity();
        contentView.setVisibility(View.VISIBLE);
        contentView.setOnClickListener(new FilterClickListener(this, 0));
        startDateLabel.setText("\u53d1\u7968\u68c0\u7d22");
        endDateLabel.setVisibility(View.VISIBLE);
        endDateLabel.setText(R.string.form_clear);
        endDateLabel.setOnClickListener(new FilterClickListener(this, 1));
        TextView textview = searchTypeInput;
        // The first search type is the default selection, shown as text and stored as the tag, so
        // an empty searchTypeOptions array would throw here.
        YesNo ayesno[] = searchTypeOptions;
        textview.setText(ayesno[0].toString());
        searchTypeInput.setTag(ayesno[0]);
        // The two option lists use separate requests: one through HttpFormFuture with listener
        // kind 0 and one through HttpJsonFuture with listener kind 1, both with parentActivity as
        // the context.
        AppRequest requestitem = (new AppRequest.Build("Finance/GetKpType")).create();
        (new HttpFormFuture.Builder(parentActivity)).setData(requestitem).setListener(new OptionsLoadListener(this, 0)).execute();
        AppRequest requestitem1 = (new AppRequest.Build("Case/GetCaseColsList")).create();
        (new HttpJsonFuture.Builder(parentActivity)).setData(requestitem1).setListener(new OptionsLoadListener(this, 1)).execute();
    }
}
