/*
 * Hosts the cooperation section, swapping child fragments in one container and refreshing an
 * unread message badge. switchFragment keeps one instance per class in fragmentCache and reuses a
 * child that the FragmentManager restored under the class-name tag. It hides the current child
 * before showing or adding the new one. On each resume it requests Join/MessageCount, and
 * CooperationMessageListener kind 0 updates countView from the reply. fragmentCache, activity and
 * countView are not assigned in this class and must be set before use.
 */
package app.contacts;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.callbacks.DialogClickHandler;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import fragment.BaseFragment;

import java.util.HashMap;

/**
 * 协作
 */
public class CooperationFragment extends BaseFragment {
	public static final int TAB_DEFAULT = 0;
	public RadioGroup tabGroup;
	public TextView countView;
	
	public HashMap fragmentCache;
	public HomeActivity activity;
	public Fragment currentFragment;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates only once and reuses the cached view afterwards.
		if (contentView== null) {
			contentView = inflater.inflate(R.layout.fragment_cooperation, container,false);
		}
		// Detaches the cached view from any old container before returning it.
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) {
			parent.removeView(contentView);
		}
		return contentView;
	}

	public final void switchFragment(Class clazz)
	{
		Fragment fragment = (Fragment)fragmentCache.get(clazz);
		if(fragment == null)
		{
			// After recreation, the child manager may already hold this fragment under its
			// class-name tag; reusing it avoids adding a duplicate.
			fragment = getChildFragmentManager().findFragmentByTag(clazz.getName());
			if(fragment == null)
				fragment = Fragment.instantiate(activity, clazz.getName(), null);
			fragmentCache.put(clazz, fragment);
		}
		// Switching to the fragment that is already current changes nothing.
		if(currentFragment != fragment)
		{
			FragmentManager fm = getChildFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			if(currentFragment != null)
				ft.hide(currentFragment);
			else
			{
				// On the first switch no tracked fragment exists to hide, so restored children of
				// fragment_container are passed to the helper together with the target.
				BaseActivity.hideRestoredFragments(fm, ft, fragment, R.id.fragment_container);
			}
			currentFragment = fragment;
			if(!fragment.isAdded())
			{
				// Adding under the class name is what lets findFragmentByTag find it again later.
				ft.add(R.id.fragment_container, fragment, clazz.getName());
				ft.commit();
			} else
			{
				ft.show(fragment);
				ft.commit();
			}
		}
	}

    @Override
    public final void onDestroy() {
        activity = null;
        contentView = null;
        super.onDestroy();
    }
	@Override
	public final void onResume() {
		super.onResume();

		AppRequest.Build build = new AppRequest.Build("Join/MessageCount");
		AppRequest request = build.create();
		new HttpJsonFuture.Builder(activity).setData(request).setListener(new CooperationMessageListener(this, 0)).execute();
	}

	/**
	 * Static so the listener can open it; the positive button is built with this fragment and code
	 * 28.
	 */
	public static void showCertifyDialog(CooperationFragment that) {
		new AlertDialog.Builder(that.activity).setTitle(R.string.notice).setMessage("请先完成执业认证，立即前往。")
				.setPositiveButton(R.string.ok, new DialogClickHandler(that, 28))
				.setNegativeButton(R.string.cancel, new com.ixrirel.elvshi.ui.activity.zhencha.DialogCancelClickListener(2)).create().show();
	}

}
