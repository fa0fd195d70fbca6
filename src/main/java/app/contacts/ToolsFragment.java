/*
 * Builds the "应用" tab's title and tool grid on top of ToolsBaseFragment. During onCreate this
 * fragment's own hub is installed as the global SelectListenerHub.instance, so anything registered
 * while the superclass is created lands in binder. After the view exists, binder's listeners are
 * notified with this fragment, which acts as the ViewFinder over rootView. bindViews fills
 * titleView and gridRecycler from that finder and does the first-time grid setup.
 */
package app.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanAdapter;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/**
 * The "应用" tab: ToolsBaseFragment with its views bound from fragment_page4 (title and the tool
 * grid, four to a row).
 */
public final class ToolsFragment extends ToolsBaseFragment implements ViewFinder, ViewBinder {
    public View rootView;
    public TextView titleView;
    public final SelectListenerHub binder = new SelectListenerHub();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment's hub receives the registrations made while the superclass is created.
        SelectListenerHub previous = SelectListenerHub.instance;
        // The swap must surround super.onCreate. Restoring the previous hub afterwards keeps this
        // fragment's registrations out of whatever hub was current before.
        SelectListenerHub.instance = binder;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification comes after rootView is set in onCreateView, so listeners that look
        // views up through findViewById get real views instead of null.
        binder.notifyListeners(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once rootView is cleared, findViewById returns null until the next onCreateView supplies
        // a new root.
        rootView = null;
    }

    @Override
    public final View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        titleView = (TextView) finder.findViewById(R.id.base_id_title);
        gridRecycler = (RecyclerView) finder.findViewById(R.id.gridRecycler);
        // The kept view is set up once; a tab switch only binds the same views again.
        if (contentView.getTag() == null) {
            activity = (HomeActivity) getActivity();
            context = activity;
            // A non-null tag marks the one-time setup as done, so later bindViews calls skip the
            // adapter and grid setup.
            contentView.setTag(activity);
            titleView.setText("应用");
            adapter = new BaohanAdapter(this, 2);
            gridRecycler.setLayoutManager(new GridLayoutManager(activity, 4));
            gridRecycler.setAdapter(adapter);
            checkFormulaUpdate();
        }
    }
}
