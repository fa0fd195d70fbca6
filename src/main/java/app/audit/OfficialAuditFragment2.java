/*
 * Fragment that fills OfficialAuditFragment's objId and isLocked from its arguments and wires its
 * views through a SelectListenerHub of its own. During onCreate it installs that hub as the global
 * SelectListenerHub.instance, registers itself, runs the parent's onCreate and then puts the
 * previous hub back. After the view exists, onViewCreated passes the fragment to the hub's
 * notifyListeners. bindViews looks up the text views and file container through a ViewFinder,
 * attaches a click listener and starts loadData. findView resolves ids against the root view kept
 * from onCreateView, and onDestroyView clears that root and the bound views.
 */
package app.audit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import com.ixrirel.elvshi.R;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class OfficialAuditFragment2 extends OfficialAuditFragment implements ViewFinder, ViewBinder {

    public static final int DEFAULT_FLAG;
    public View rootView;
    /**
     * One hub per fragment; it is the global instance only while onCreate runs.
     */
    public final SelectListenerHub lifecycleHelper = new SelectListenerHub();

    @Override
    public final View findView(int id) {
        View view;
        if (this.rootView == null) {
            view = null;
        }
        else {
            view = this.rootView.findViewById(id);
        }

        return view;
    }

    public OfficialAuditFragment2() {
        new HashMap<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 reaches reloadOnResult; other codes go to super only.
        if (requestCode == 1) {
            this.reloadOnResult(resultCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current global hub is saved so it can be restored once the parent's onCreate
        // returns; code running inside the parent's onCreate sees this fragment's hub.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = this.lifecycleHelper;
        SelectListenerHub.addListener(this);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Each key is read only when present, so a missing key leaves the inherited value of
            // objId or isLocked unchanged.
            if (arguments.containsKey("ObjID")) {
                this.objId = arguments.getString("ObjID");
            }

            if (arguments.containsKey("ReadOnly")) {
                this.isLocked = arguments.getBoolean("ReadOnly");
            }
        }

        // Arguments are copied before this call, so the parent's onCreate already sees objId and
        // isLocked.
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent supplies no view, fragment_official_audit is inflated here instead.
        View view = this.rootView != null ? this.rootView : inflater.inflate(R.layout.fragment_official_audit, container, false);
        this.rootView = view;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these references after the parent's onDestroyView lets the old view hierarchy
        // be released while the fragment itself stays alive.
        this.rootView = null;
        this.caseNoView = null;
        this.statusView = null;
        this.remarkView = null;
        this.filesContainer = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.lifecycleHelper.notifyListeners(this);
    }

    @Override
    public void bindViews(ViewFinder finder) {
        // Ids the finder cannot resolve come back as null, and only caseNoView is null-checked
        // before it is used.
        this.caseNoView = (TextView) finder.findView(R.id.text1);
        this.statusView = (TextView) finder.findView(R.id.text2);
        this.remarkView = (TextView) finder.findView(R.id.sqbz);
        this.filesContainer = (LinearLayout) finder.findView(R.id.container_layout);
        if (this.caseNoView != null) {
            this.caseNoView.setOnClickListener(new ViewClickListener(this, 13));
        }

        // loadData is called only after every view field has been assigned.
        this.loadData();
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
