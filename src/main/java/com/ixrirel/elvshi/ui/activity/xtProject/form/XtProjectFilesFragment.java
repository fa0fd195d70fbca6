/*
 * Concrete file picker page. It looks up views through rootView, and it wires its list inside
 * bindViews. That wiring happens only the first time per cached content view, and the content
 * view's tag marks that it has been done. It registers itself with a private SelectListenerHub
 * during onCreate and notifies that hub with itself in onViewCreated. onActivityResult adds each
 * picked file to the shared files list and inserts its row ahead of the footer.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProjectFile;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.office.ListDividerDecoration;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;

import files.FileUtils;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class XtProjectFilesFragment extends XtProjectFilesBaseFragment implements ViewFinder, ViewBinder {
    public View rootView;
    /**
     * The hub that holds this fragment's registration. It is kept so that onViewCreated can notify
     * the same hub.
     */
    public final SelectListenerHub viewInjector;

    public XtProjectFilesFragment() {
        new HashMap();
        this.viewInjector = new SelectListenerHub();
    }

    @Override
    public final View findViewById(int id) {
        // Returns null before a view exists or after onDestroyView, so view lookups made then get
        // null.
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(id);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the file pick. Cancelled picks return early, before data is read.
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) return;

            Uri uri = data.getData();
            XtProjectFile file = new XtProjectFile();
            file.Path = uri.toString();
            // The display title comes from the URI, and the URI string is kept as Path so the
            // adapter can query the size later.
            file.Title = FileUtils.getFileName(activity, uri);
            this.files.add(file);
            // The new file is last in the list, so its index is the old footer position, and the
            // footer shifts down one row.
            adapter.notifyItemInserted(this.files.indexOf(file));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static instance is swapped only for the duration of this call, so addListener
        // registers this fragment on its own hub. Restoring the previous instance afterwards
        // leaves other users of the static hub unaffected.
        SelectListenerHub li = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = li;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns its cached contentView, so the inflate below runs only if that
        // comes back null.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_xt_project_files, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing these makes findViewById return null and drops the old list view once the view
        // is gone.
        this.rootView = null;
        this.listView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hub is notified with this fragment, which is the same object that registered in
        // onCreate.
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder vf) {
        vf.findViewById(R.id.rootLayout);
        this.listView = (RecyclerView) vf.findViewById(R.id.listView);

        // The cached contentView keeps this tag across view recreation, so the layout manager,
        // divider, footer and adapter are set up only once for it.
        if (contentView.getTag() == null) {
            activity = (BaseActivity) getActivity();
            contentView.setTag(activity);

            recyclerView = listView;
            // Orientation 1 is vertical and the layout is not reversed.
            LinearLayoutManager llm = new LinearLayoutManager(getActivity(), 1, false);
            recyclerView.setLayoutManager(llm);

            ListDividerDecoration dd = new ListDividerDecoration(this);
            recyclerView.addItemDecoration(dd);

            View view = View.inflate(activity, R.layout.xt_project_file_footer, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

            Button button = view.findViewById(R.id.button);
            // The footer button's click goes to ActivityClickListener with this fragment and code
            // 28.
            button.setOnClickListener(new ActivityClickListener(this, 28));

            // footerView must be set before the adapter is created, because the adapter's footer
            // holder reads it.
            footerView = view;

            adapter = new XtProjectFileAdapter(this);
            recyclerView.setAdapter(adapter);
        }
    }
}
