/*
 * A side-menu fragment for customer search, wired in the AndroidAnnotations style. onCreate
 * registers the fragment with its own OnViewChangedNotifier, and onViewCreated fires that
 * notifier. onViewChanged then looks up the views, attaches click listeners, and fills in the
 * title and the default search type. onDestroyView clears the view references it binds, so none of
 * them outlives the view hierarchy.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.TSearchType;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;

import app.casedetail2.ActivityClickListener;

public final class RightMenuFragment extends SearchMenuFragment implements HasViews, OnViewChangedListener {
    /**
     * A notifier owned by this instance; onViewChanged is registered on it rather than on
     * whichever notifier was current.
     */
    public final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    public final static int MODE = 0;
    public View contentView;

    public RightMenuFragment() {
        new HashMap<>();
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The global notifier is swapped in only while super.onCreate runs and is then restored,
        // so the registration goes to lifecycleHelper and does not reach other components.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes priority; the layout is inflated only when that view is
        // null.
        if ((contentView = super.onCreateView(inflater, container, savedInstanceState)) == null) {
            contentView = inflater.inflate(R.layout.fragment_custom_list_right_menu, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, internalFindViewById returns null until a new view is created.
        contentView = null;
        backButton = null;
        titleView = null;
        keywordInput = null;
        searchTypeInput = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        View contentView = this.contentView;
        // Returns null before the view exists and after onDestroyView.
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The layout must contain the back button, title and search-type input, because they are
        // used below without null checks; the search button is optional.
        backButton = hasViews.internalFindViewById(R.id.base_id_back);
        titleView = (TextView) hasViews.internalFindViewById(R.id.base_id_title);
        keywordInput = (EditText) hasViews.internalFindViewById(R.id.gjc);
        searchTypeInput = (EditText) hasViews.internalFindViewById(R.id.jsfs);
        View searchButton = hasViews.internalFindViewById(android.R.id.button1);
        if (searchButton != null) {
            // Action 0 runs the search and action 1 opens the search-type chooser.
            searchButton.setOnClickListener(new SearchMenuClickListener(this, 0));
        }
        if (searchTypeInput != null) {
            searchTypeInput.setOnClickListener(new SearchMenuClickListener(this, 1));
        }
        // The host activity must be a CustomListActivity, or this cast throws.
        customListActivity = (CustomListActivity) getActivity();
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 9));
        titleView.setText("客户检索");
        TSearchType[] types = searchTypes;
        // The first search type is the default. It is shown as text and kept as the tag that the
        // search later reads the type id from.
        searchTypeInput.setText(types[0].toString());
        searchTypeInput.setTag(types[0]);
    }
}
