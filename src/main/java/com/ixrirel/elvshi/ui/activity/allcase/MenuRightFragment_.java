/*
 * Right-hand search drawer fragment used by the case list screens. During onCreate it makes its
 * own injector the current SelectListenerHub. It keeps the inflated root in rootView2 so findView
 * can look up children, and it notifies the hub once the view exists. bindViews wires the filter
 * fields, takes the host activity as both AaseActivity and DrawerHost, fills the last ten years,
 * and requests Case/GetCaseColsList with the reply going to ResponseCallback kind 6. onDestroyView
 * drops every view reference it holds.
 */
package com.ixrirel.elvshi.ui.activity.allcase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter2.CaseSearchFragment;
import app.adapter2.FilterClickListener;
import app.adapter2.MenuClickListener;
import app.glide.ResponseCallback;
import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DrawerHost;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class MenuRightFragment_ extends CaseSearchFragment implements ViewFinder, ViewBinder {
    public final SelectListenerHub injector = new SelectListenerHub();
    public View rootView2;
    public MenuRightFragment_() {
        new HashMap<String, View>();
    }
    @Override
    public final View findView(int i) {
        // findView returns null before onCreateView and after onDestroyView, so lookups work only
        // while the view exists.
        View rootView = this.rootView2;
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(i);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previousHub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousHub;
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass may supply the view, and the layout is inflated only when it returns
        // null. attachToRoot is false because the fragment manager adds the view itself.
        rootView2 = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView2 == null) {
            rootView2 = inflater.inflate(R.layout.fragment_case_list_right_menu, container, false);
        }
        return rootView2;
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the old view tree be collected while the fragment
        // instance stays alive, for example on the back stack.
        rootView2 = null;
        rootView = null;
        summaryView = null;
        countView = null;
        keywordInput = null;
        searchTypeInput = null;
        caseTypeInput = null;
        yearInput = null;
        statusInput = null;
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The hub is notified only after super.onViewCreated, so rootView2 is already set and
        // findView can resolve children.
        injector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder rootFinder) {
        rootView = rootFinder.findView(R.id.base_id_back);
        summaryView = (TextView) rootFinder.findView(R.id.base_id_title);
        countView = (TextView) rootFinder.findView(R.id.base_right_txt);
        keywordInput = (EditText) rootFinder.findView(R.id.gjc);
        searchTypeInput = (EditText) rootFinder.findView(R.id.jsfs);
        caseTypeInput = (EditText) rootFinder.findView(R.id.ajnx);
        yearInput = (EditText) rootFinder.findView(R.id.nfjs);
        statusInput = (EditText) rootFinder.findView(R.id.sazt);
        View button1 = rootFinder.findView(android.R.id.button1);
        // Each filter field gets a FilterClickListener with its own code, from 0 to 4, and a
        // missing view is simply skipped.
        if (button1 != null) {
            button1.setOnClickListener(new FilterClickListener(this, 0));
        }
        View searchTypeView = this.searchTypeInput;
        if (searchTypeView != null) {
            searchTypeView.setOnClickListener(new FilterClickListener(this, 1));
        }
        if (this.caseTypeInput != null) {
            caseTypeInput.setOnClickListener(new FilterClickListener(this, 2));
        }
        if (this.yearInput != null) {
            yearInput.setOnClickListener(new FilterClickListener(this, 3));
        }
        if (statusInput != null) {
            statusInput.setOnClickListener(new FilterClickListener(this, 4));
        }

        // The host must be an AaseActivity that implements DrawerHost, or the casts throw
        // ClassCastException.
        presenter = (DrawerHost) (activity = (AaseActivity) getActivity());

        // The view with the back id closes or navigates through MenuClickListener 0. The
        // right-text view is turned into a form-clear button using MenuClickListener 1.
        rootView.setVisibility(View.VISIBLE);
        rootView.setOnClickListener(new MenuClickListener(this, 0));
        summaryView.setText("案件检索");
        countView.setVisibility(View.VISIBLE);
        countView.setText(R.string.form_clear);
        countView.setOnClickListener(new MenuClickListener(this, 1));

        // Fills years[0..9] from the current year downward: if the year is Y, years[0] is Y and
        // years[9] is Y-9, each labelled with the number followed by 年. years needs at least ten
        // slots.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        for (int i = 0; i < 10; i++, year--) {
            years[i] = new YesNo(year, year + "年");
        }

        // The first search type is shown as text and also stored as the tag, so later code can
        // read back the chosen object rather than parse the label.
        searchTypeInput.setText(searchTypes[0].toString());
        searchTypeInput.setTag(searchTypes[0]);
        // The request is built against the host activity assigned above, so it must follow the
        // cast.
        AppRequest build = new AppRequest.Build("Case/GetCaseColsList").create();
        new HttpJsonFuture.Builder(activity).setData(build)
                .setListener(new ResponseCallback(this, 6)).execute();
    }
}
