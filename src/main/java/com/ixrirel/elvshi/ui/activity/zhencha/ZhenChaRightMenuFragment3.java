/*
 * Right-side search menu for ZhenChaListActivity. It uses the view from its parent's onCreateView
 * when there is one, and otherwise inflates fragment_jiancha_right_menu. Binding goes through its
 * own SelectListenerHub: onCreate registers the fragment with binder, and onViewCreated calls
 * binder.notifyListeners with the fragment, which also serves as the ViewFinder over rootView10.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class ZhenChaRightMenuFragment3 extends ZhenChaRightMenuFragment2 implements ViewFinder, ViewBinder
{
    public final SelectListenerHub binder;
    /**
     * Root returned by onCreateView; findViewById answers null while it is null, that is before
     * creation and after onDestroyView.
     */
    public View rootView10;

    @Override
    public final View findViewById(int id)
    {
        return rootView10 == null ? null : rootView10.findViewById(id);
    }

    public ZhenChaRightMenuFragment3()
    {
        binder = new SelectListenerHub();

        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub oldInstance = SelectListenerHub.instance;
        // Swaps binder in as the shared SelectListenerHub.instance only around addListener and
        // super.onCreate, then restores the previous instance, so those calls see this fragment's
        // hub while other users of the shared field find it unchanged.
        SelectListenerHub.instance = binder;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = oldInstance;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView10 = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView10 == null) {
            // Inflated without attaching to container (false), since the fragment's view is
            // returned for the framework to attach.
            rootView10 = inflater.inflate(R.layout.fragment_jiancha_right_menu, container, false);
        }
        return rootView10;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the fragment keeps no destroyed views; the next
        // onCreateView and bind set them again.
        rootView10 = null;
        rootView = null;
        titleView = null;
        bumenEdit = null;
        lxRenEdit = null;
        cusNameEdit = null;
        caseIdEdit = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.notifyListeners(this);
    }
    @Override
    public final void bindViews(ViewFinder finder) {
        rootView = finder.findViewById(R.id.base_id_back);
        titleView = (TextView) finder.findViewById(R.id.base_id_title);
        bumenEdit = (EditText) finder.findViewById(R.id.bmmc);
        lxRenEdit = (EditText) finder.findViewById(R.id.ajbh);
        cusNameEdit = (EditText) finder.findViewById(R.id.cbr);
        caseIdEdit = (EditText) finder.findViewById(R.id.khmc);
        View v1 = finder.findViewById(R.id.button1);
        if (v1 != null) {
            // button1 runs the search: ZhenChaClickListener2 action 0 reads these four EditTexts
            // when it is clicked.
            v1.setOnClickListener(new ZhenChaClickListener2(this, 0));
        }
        Object viewTag = contentView.getTag();
        // A tag on contentView marks the one-time setup, so repeated bindViews calls do not
        // reassign activity, re-add the back listener or reset the title.
        if (viewTag == null) {
            contentView.setTag(new Object());
            activity = (ZhenChaListActivity) getActivity();
            rootView.setVisibility(View.VISIBLE);
            rootView.setOnClickListener(new ZhenChaClickListener(this, 1));
            titleView.setText("检察检索");
        }
    }
}
