/*
 * Supplies one BaohanListPageFragment per site tab of the host, adding and removing fragments
 * through a single transaction that is shared across one pager update. instantiateItem and
 * destroyItem queue work on that transaction, and finishUpdate commits and runs it. Instance
 * states of destroyed pages are kept by position and fed back into new fragments at that position.
 * saveState and restoreState move both those states and the live fragments through a Bundle.
 */
package app.order.tabs;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.ixrirel.elvshi.pojo.baohan.OrderSite;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanListPageFragment;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanPagerHelper;

/**
 * Adapter that supplies one fragment per order site tab and
 * saves/restores the fragments' states.
 */
public final class OrderPagerAdapter extends PagerAdapter {
	public final BaohanPagerHelper host;
	/**
	 * Fragment management
	 */
	public final FragmentManager fragmentManager;
	/**
	 * Begun lazily by instantiateItem or destroyItem and cleared by finishUpdate, so every add and
	 * remove within one update ends up in one commit.
	 */
	public FragmentTransaction transaction = null;
	/**
	 * Fragment.SavedState per position, written when a page is destroyed and read when that
	 * position is instantiated again.
	 */
	public SparseArray savedStates = new SparseArray();
	/**
	 * Live fragments by position; instantiateItem reuses an entry here instead of creating a
	 * duplicate.
	 */
	public final SparseArray fragments = new SparseArray();
	/**
	 * The fragment currently marked visible, so setPrimaryItem can hide it when the primary page
	 * changes.
	 */
	public Fragment currentFragment = null;


	public OrderPagerAdapter(BaohanPagerHelper host, FragmentManager fragmentManager) {
		this.host = host;
		this.fragmentManager = fragmentManager;
	}

    @Override
	public final Object instantiateItem(ViewGroup container, final int position) {
		// If we already have this item instantiated, there is nothing
		// to do.  This can happen when we are restoring the entire pager
		// from its saved state, where the fragment manager has already
		// taken care of restoring the fragments we previously had instantiated.
		Fragment fragment = (Fragment)this.fragments.get(position);

		if (fragment == null) {
			if(this.transaction == null) {
				FragmentManager fragmentManager = this.fragmentManager;
				this.transaction = fragmentManager.beginTransaction();
			}

			// Wraps the position by the tab count, so position 5 with 3 tabs uses tab 2; the
			// site's Stat is passed under the key "position".
			OrderSite site = this.host.host.siteTabs[position % (this.host.host.siteTabs == null ? 0: this.host.host.siteTabs.length)];
			Bundle arguments = new Bundle();
			arguments.putString("tabName", site.Title);
			arguments.putInt("position", site.Stat);
			fragment = new BaohanListPageFragment();
			fragment.setArguments(arguments);
			// Restores the state saved by destroyItem for this position, if there is one.
			Fragment.SavedState savedState = (Fragment.SavedState)this.savedStates.get(position);
			if(savedState != null) {
				fragment.setInitialSavedState(savedState);
			}

			// New pages start hidden; only setPrimaryItem makes a fragment's menu and user hint
			// visible.
			fragment.setMenuVisibility(false);
			fragment.setUserVisibleHint(false);

			this.fragments.put(position, fragment);
			this.transaction.add(container.getId(), fragment);
		}

		return fragment;
	}

    @Override
	public final void setPrimaryItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment)object;
		// Acts only when the primary fragment changes: the old one is hidden before the new one is
		// shown, so at most one is marked visible.
		if(fragment != this.currentFragment) {
			if(this.currentFragment != null) {
				this.currentFragment.setMenuVisibility(false);
				this.currentFragment.setUserVisibleHint(false);
			}

			if(fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}

			this.currentFragment = fragment;
		}
	}

    @Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		Fragment fragment = (Fragment)object;
		if(this.transaction == null) {
			FragmentManager fragmentManager = this.fragmentManager;
			this.transaction = fragmentManager.beginTransaction();
		}

		// The state is captured before removal so that re-creating this position later can start
		// from it.
		this.savedStates.put(position, this.fragmentManager.saveFragmentInstanceState(fragment));
		this.fragments.remove(position);
		this.transaction.remove(fragment);
	}

    @Override
	public final void finishUpdate(ViewGroup container) {
		FragmentManager fragmentManager;
		if(this.transaction != null) {
			// Allowing state loss lets the commit run even after the activity saved its state;
			// executing pending transactions right away attaches the fragments before the pager
			// checks their views.
			this.transaction.commitAllowingStateLoss();
			this.transaction = null;
			fragmentManager = this.fragmentManager;
			fragmentManager.executePendingTransactions();
		}
	}

    @Override
	public final int getCount() {
		// Returns zero when the host has no site tabs.
		return this.host.host.siteTabs == null ? 0: this.host.host.siteTabs.length;
	}

	@Override
	public final Parcelable saveState() {
		Bundle bundle = null;
		// A Bundle is created only when it is needed, so null is returned if there are no saved
		// states and no added fragments.
		if (this.savedStates.size() > 0) {
			bundle = new Bundle();
			bundle.putSparseParcelableArray("states", this.savedStates.clone());
		}

		for(int i = 0; i < this.fragments.size(); ++i) {
			int position = this.fragments.keyAt(i);
			Fragment fragment = (Fragment)this.fragments.valueAt(i);
			if(fragment != null && fragment.isAdded()) {
				if(bundle == null) {
					bundle = new Bundle();
				}

				// restoreState reads every key starting with "f" and parses the rest as the
				// position, so the key built here has to follow that form.
				String key = android.support.v4.media.SharedHelpers.f("f", position);
				this.fragmentManager.putFragment(bundle, key, fragment);
			}
		}

		return bundle;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
		if(state != null) {
			((Bundle)state).setClassLoader(loader);
			// Both maps are cleared first so that only what the Bundle holds survives the restore.
			this.savedStates.clear();
			this.fragments.clear();
			if(((Bundle)state).containsKey("states")) {
				this.savedStates = ((Bundle)state).getSparseParcelableArray("states");
			}

			for (String key : ((Bundle)state).keySet()) {
				if(key.startsWith("f")) {
					// The text after the leading "f" is the position; a key whose tail is not an
					// integer makes parseInt throw.
					int position = Integer.parseInt(key.substring(1));
					String who = ((Bundle)state).getString(key);
					Fragment fragment = null;
					// A non-null value under the key means a fragment was stored, and if the
					// manager cannot return it, that is reported as an error.
					if(who != null) {
						fragment = this.fragmentManager.getFragment((Bundle)state, key);
						if(fragment == null) {
							throw new IllegalStateException("Fragment no longer exists for key " + key + ": unique id " + who);
						}
					}
					if(fragment != null) {
						fragment.setMenuVisibility(false);
						this.fragments.put(position, fragment);
					}
				}
			}
		}
	}

	public final void f(int position) {
		int index = position % (this.host.host.siteTabs == null ? 0: this.host.host.siteTabs.length);
	}

	@Override
	public final boolean isViewFromObject(View view, Object state) {
		// A page matches a view only when the fragment's root view is that same view.
		return ((Fragment)state).getView() == view;
	}

	public final void d() {
	}

	@Override
	public final void startUpdate(ViewGroup container) {
	}
}
