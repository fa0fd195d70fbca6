/*
 * Extends CustomMenuRightFragment with view lookup and binding. onCreate makes this fragment's own
 * SelectListenerHub the static current one while the superclass is created, and onViewCreated
 * later passes the fragment to that hub's notifyListeners. bindViews fills the view fields from a
 * ViewFinder, attaches click handlers, then calls setupViews. findViewById searches the root view
 * stored by onCreateView, and onDestroyView clears that view and every bound field.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

import views.ViewBinder;
import app.order.tabs.SelectListenerHub;
import views.ViewFinder;

import java.util.HashMap;
import java.util.Map;

public final class CustomMenuRightFragment_ extends CustomMenuRightFragment implements ViewFinder, ViewBinder {
    private View rootView;
    private final SelectListenerHub viewHelper = new SelectListenerHub();
    private final Map cache = new HashMap();

    private void injectOnCreate(Bundle bundle) {
        SelectListenerHub.addListener(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Make this fragment's notifier current while the superclass is created, then restore the previous one
        SelectListenerHub previous = SelectListenerHub.instance;
        // The swap wraps both the listener registration and super.onCreate, so code running inside
        // them sees this fragment's hub as SelectListenerHub.instance.
        SelectListenerHub.instance = this.viewHelper;
        injectOnCreate(bundle);
        super.onCreate(bundle);
        SelectListenerHub.instance = previous;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = onCreateView;
        // The layout is inflated only when the superclass returns no view; a non-null superclass
        // view is kept as the root.
        if (onCreateView == null) {
            onCreateView = inflater.inflate(R.layout.fragment_custom_list_right_menu, container, false);
            this.rootView = onCreateView;
        }
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView makes findViewById return null until the next onCreateView, so no
        // lookup reaches a destroyed hierarchy.
        this.rootView = null;
        this.backButton = null;
        this.titleView = null;
        this.searchEditText = null;
        this.sortEditText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the root view exists, so lookups through this fragment as a ViewFinder
        // can find views.
        this.viewHelper.notifyListeners(this);
    }

    @Override
    public View findViewById(int id) {
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public void bindViews(ViewFinder finder) {
        this.backButton = finder.findViewById(R.id.base_id_back);
        this.titleView = (TextView) finder.findViewById(R.id.base_id_title);
        this.searchEditText = (EditText) finder.findViewById(R.id.gjc);
        this.sortEditText = (EditText) finder.findViewById(R.id.jsfs);
        // The back handler goes on android.R.id.button1, not on base_id_back; it is skipped when
        // the layout has no such view.
        View button = finder.findViewById(android.R.id.button1);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomMenuRightFragment_.this.onBackClick(view);
                }
            });
        }
        EditText editText = this.sortEditText;
        if (editText != null) {
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomMenuRightFragment_.this.onSortClick(view);
                }
            });
        }
        // setupViews runs last, after every field has been assigned.
        setupViews();
    }
}
