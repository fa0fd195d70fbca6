/*
 * Binds the finance right-menu fragment. onCreate swaps the shared hub as the activities do, and
 * onCreateView keeps or inflates a root view. onViewCreated notifies the hub once that view
 * exists. bindViews wires the query button and both date fields to FinanceQueryClickListener by
 * index. findView searches inside the stored root, and onDestroyView drops every stored view
 * reference.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

public final class MenuRightFragment_ extends FinanceFragment implements views.ViewFinder, views.ViewBinder {

    public final app.order.tabs.SelectListenerHub viewInjector = new app.order.tabs.SelectListenerHub();
    public android.view.View rootView;

    public MenuRightFragment_() {
        new HashMap<>();
    }

    @Override
    public final android.view.View findView(final int id) {
        // Returns null while no view exists, before onCreateView or after onDestroyView, instead
        // of throwing.
        return this.rootView==null?null:this.rootView.findViewById(id);
    }

    @Override
    public final void onCreate(final android.os.Bundle savedInstanceState) {
        app.order.tabs.SelectListenerHub parentInjector = app.order.tabs.SelectListenerHub.instance;
        app.order.tabs.SelectListenerHub.instance = viewInjector;
        app.order.tabs.SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        app.order.tabs.SelectListenerHub.instance = parentInjector;
    }

    @Override
    public final android.view.View  onCreateView(final android.view.LayoutInflater inflater,final android.view.ViewGroup container,final android.os.Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A view returned by the superclass is kept; only a null leads to inflating the right-menu
        // layout, which is not attached to the container.
        if(this.rootView==null)this.rootView = inflater.inflate(R.layout.fragment_my_finance_right_menu, container, false);
        return this.rootView ;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no destroyed views while it lives on without a view.
        this.rootView=null;
        this.contentView=null;
        this.titleView=null;
        this.startDateEdit=null;
        this.endDateEdit=null;
    }

    @Override
    public final void onViewCreated(final android.view.View view,final android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public final void bindViews(views.ViewFinder viewFinder) {
        this.contentView = viewFinder.findView(R.id.base_id_back);
        this.titleView = (TextView) viewFinder.findView(R.id.base_id_title);
        this.startDateEdit = (EditText) viewFinder.findView(R.id.ksrq);
        this.endDateEdit = (EditText) viewFinder.findView(R.id.jzrq);
        View button = viewFinder.findView(R.id.button1);
        if (button != null)
            button.setOnClickListener(new FinanceQueryClickListener(this, 0x0));
        if (startDateEdit != null)
            startDateEdit.setOnClickListener(new FinanceQueryClickListener(this, 0x1));
        if (endDateEdit != null)
            endDateEdit.setOnClickListener(new FinanceQueryClickListener(this, 0x2));
        // Requires the host to be MyFinanceActivity; any other host throws ClassCastException
        // here.
        super.activity=((com.ixrirel.elvshi.ui.activity.personal.MyFinanceActivity)this.getActivity());
        // The back slot is stored as contentView and wired as a visible back control.
        contentView .setVisibility(android.view.View.VISIBLE);
        contentView .setOnClickListener(new ActivityClickListener(this, 0x1));
        titleView .setText("检索");
    }

}
