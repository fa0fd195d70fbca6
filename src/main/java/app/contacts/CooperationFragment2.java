/*
 * Cooperation tab fragment that adds view lookup and binding on top of CooperationFragment. In
 * onCreate it briefly swaps the global SelectListenerHub instance for its own pageLoader and
 * registers itself, then puts the previous instance back. In onViewCreated it notifies that hub
 * with itself as the finder, and its findViewById searches rootView. Binding wires the three
 * header buttons to HomeClickListener indexes 0 to 2. Only on the first bind does it create the
 * fragment cache and show the task filter fragment. onActivityResult later refreshes that filter
 * fragment, either directly or through a flag.
 */
package app.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskFilterFragment;

import java.util.HashMap;
import java.util.Map;

public final class CooperationFragment2 extends CooperationFragment implements ViewFinder, ViewBinder {
    /**
     * The view returned from onCreateView. It is null before creation and after onDestroyView, and
     * then findViewById returns null instead of throwing.
     */
    public View rootView;
    /**
     * A hub owned by this fragment. It takes this fragment's registration in onCreate and is
     * notified in onViewCreated.
     */
    public final SelectListenerHub pageLoader = new SelectListenerHub();

    public CooperationFragment2() {
        new HashMap<>();
    }

    @Override
    public final View findViewById(int i) {
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return view.findViewById(i);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK refreshes. The filter fragment is taken from the
        // cache, or created and cached, so later tab switches reuse this instance.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The cache is keyed by fragment class and is created in bindViews, so this path
            // assumes binding has already run.
            Map map = this.fragmentCache;
            Fragment fragment = (Fragment) map.get(CooperationTaskFilterFragment.class);
            if (fragment == null) {
                fragment = Fragment.instantiate(this.activity, CooperationTaskFilterFragment.class.getName(), null);
                map.put(CooperationTaskFilterFragment.class, fragment);
            }
            CooperationTaskFilterFragment cooperationTaskFilterFragment = (CooperationTaskFilterFragment) fragment;
            if (cooperationTaskFilterFragment.isVisible()) {
                cooperationTaskFilterFragment.reload();
            } else {
                // A hidden fragment is flagged through pendingRefresh instead of being reloaded
                // now.
                cooperationTaskFilterFragment.pendingRefresh = true;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The global hub is saved and replaced by pageLoader around the static addListener call
        // and the base onCreate. It is restored as soon as the base onCreate returns, so other
        // users of the global instance see it unchanged.
        SelectListenerHub selectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = this.pageLoader;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = selectListenerHub;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class may already supply a view. The cooperation layout is inflated only when
        // it returns null.
        View viewInject = super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = viewInject;
        if (viewInject == null) {
            this.rootView = inflater.inflate(R.layout.fragment_cooperation, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references makes findViewById return null, so the fragment no longer
        // holds a destroyed hierarchy.
        this.rootView = null;
        this.countView = null;
        this.tabGroup = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the base setup, so the hub is notified only once rootView exists for
        // lookups.
        this.pageLoader.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // All lookups go through the supplied finder. The three header buttons may be absent,
        // which is why each is null-checked before a listener is attached.
        this.countView = (TextView) finder.findViewById(R.id.base_btn1_dot);
        this.tabGroup = (RadioGroup) finder.findViewById(R.id.tabs);
        View viewFindViewById = finder.findViewById(R.id.base_left_btn);
        View viewFindViewById2 = finder.findViewById(R.id.base_right_btn1);
        View viewFindViewById3 = finder.findViewById(R.id.base_right_btn2);
        if (viewFindViewById != null) {
            viewFindViewById.setOnClickListener(new HomeClickListener(this, 0));
        }
        if (viewFindViewById2 != null) {
            viewFindViewById2.setOnClickListener(new HomeClickListener(this, 1));
        }
        if (viewFindViewById3 != null) {
            viewFindViewById3.setOnClickListener(new HomeClickListener(this, 2));
        }
        // The content view's tag marks one-time setup. The first bind stores the activity there,
        // and later binds on the same content view skip creating the cache, choosing the first
        // fragment and setting the tab listener.
        if (this.contentView.getTag() == null) {
            this.activity = (HomeActivity) getActivity();
            this.contentView.setTag(this.activity);
            this.fragmentCache = new HashMap();
            switchFragment(CooperationTaskFilterFragment.class);
            this.tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this, 15));
            // Test users lose right button 1, which would open the chat list through
            // HomeClickListener index 1.
            if (AppGlobal.mUser.isTestUser()) {
                this.contentView.findViewById(R.id.base_right_btn1).setVisibility(View.GONE);
            }
        }
    }
}
