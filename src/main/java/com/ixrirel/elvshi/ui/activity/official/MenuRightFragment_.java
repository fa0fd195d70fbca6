/*
 * Builds the right-hand filter panel of the official case list and wires its controls. onCreate
 * points SelectListenerHub.instance at this fragment's injector while registering and running
 * super.onCreate, then restores the previous instance. onViewCreated notifies the injector once
 * the view exists. findView resolves ids against rootView, which onCreateView sets and
 * onDestroyView clears. bindViews uses findView to fill the inherited view fields, attach click
 * listeners, set defaults and request the extra column list from the server.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class MenuRightFragment_ extends OfficialFilterFragment
    implements ViewFinder, ViewBinder
{
    public final SelectListenerHub injector = new SelectListenerHub();
    public View rootView;

    public MenuRightFragment_()
    {
        new HashMap();
    }

    @Override
    public final View findView(int i)
    {
        // Returns null before onCreateView and after onDestroyView, so lookups outside the view's
        // lifetime yield null.
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view;
        // A view supplied by the superclass wins; the right-menu layout is inflated only when it
        // returns null.
        rootView = view = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(view == null){
        	// attachToRoot is false because the fragment framework adds the returned view to the
        	// container itself.
        	view = layoutinflater.inflate(R.layout.fragment_official_list_right_menu, viewgroup, false);
        	rootView = view;
        }
        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        // Clearing these references after the view is destroyed keeps the fragment from holding
        // the old view tree until a later onCreateView.
        super.onDestroyView();
        rootView = null;
        contentView = null;
        titleView = null;
        applicantView = null;
        makerEdit = null;
        searchTypeEdit = null;
		fileTypeEdit = null;
		auditStatusEdit = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs after super.onViewCreated, when rootView is already set and findView can resolve
        // ids.
        injector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        contentView = (View)viewfinder.findView(R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(R.id.base_id_title);
        applicantView = (TextView)viewfinder.findView(R.id.base_right_txt);
        makerEdit = (EditText)viewfinder.findView(R.id.gjc);
        searchTypeEdit = (EditText)viewfinder.findView(R.id.jsfs);
        fileTypeEdit = (EditText)viewfinder.findView(R.id.yysx);
        auditStatusEdit = (EditText)viewfinder.findView(R.id.sazt);
        // button1 is optional and guarded, like the edit fields. contentView, titleView,
        // applicantView and searchTypeEdit are dereferenced below without checks, so the layout
        // must contain them.
        View view = (View)viewfinder.findView(android.R.id.button1);
        if(view != null)
            view.setOnClickListener(new OfficialFilterClickListener(this, 0));
        view = searchTypeEdit;
        if(view != null)
            view.setOnClickListener(new OfficialFilterClickListener(this, 1));
        view = fileTypeEdit;
        if(view != null)
            view.setOnClickListener(new OfficialFilterClickListener(this, 2));
        view = auditStatusEdit;
        if(view != null)
            view.setOnClickListener(new OfficialFilterClickListener(this, 3));
        // The host activity must be an OfficialListActivity, or this cast throws
        // ClassCastException.
        listActivity = (OfficialListActivity)getActivity();
        contentView.setVisibility(View.VISIBLE);
        contentView.setOnClickListener(new MenuRightResetClickListener(this,0));
        titleView.setText("案件检索");
        applicantView.setVisibility(View.VISIBLE);
        applicantView.setText(R.string.form_clear);
        applicantView.setOnClickListener(new MenuRightResetClickListener(this,1));
        // The first search type is the default: its text is shown and the object itself is kept as
        // the tag.
        searchTypeEdit.setText(SEARCH_TYPES[0].toString());
        searchTypeEdit.setTag(SEARCH_TYPES[0]);
        // The column list response is routed to this fragment through ResultDispatchListener with
        // code 16, using the list activity as the request's context.
        AppRequest request = new AppRequest.Build("Official/GetSColsList").create();
        new HttpJsonFuture.Builder(listActivity).setData(request).setListener(new ResultDispatchListener(this,16)).execute();
    }
}
