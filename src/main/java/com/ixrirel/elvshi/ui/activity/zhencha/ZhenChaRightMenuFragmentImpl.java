/*
 * Concrete right-menu fragment that binds its views each time its view is created. onCreate runs
 * the superclass setup with this fragment's SelectListenerHub installed as the static instance,
 * onViewCreated passes this fragment to that hub, and bindViews looks views up through findView on
 * the current rootView. Because the parent reuses one content view, the header setup is guarded by
 * a tag so it runs once. The view fields are cleared in onDestroyView and looked up again on the
 * next binding.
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

public final class ZhenChaRightMenuFragmentImpl extends ZhenChaRightMenuFragment implements ViewFinder, ViewBinder {
  /**
   * The view returned by onCreateView. It is null before creation and after onDestroyView, and
   * findView then returns null.
   */
  public View rootView;
  public final SelectListenerHub injector = new SelectListenerHub();

  public ZhenChaRightMenuFragmentImpl() {
    new HashMap<>();
  }

  @Override
  public final View findView(int id)
  {
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(id);
  }

  @Override
  public final void onCreate(Bundle paramBundle) {
    // The previous static hub is kept and restored after super.onCreate, so this fragment's hub is
    // installed only for that call.
    SelectListenerHub localInjector = SelectListenerHub.instance;
    SelectListenerHub.instance = injector;
    SelectListenerHub.addListener(this);
    super.onCreate(paramBundle);
    SelectListenerHub.instance = localInjector;
  }

  @Override
  public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    // The parent returns its cached contentView, inflating it on the first call.
    this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.rootView == null) {
      this.rootView = paramLayoutInflater.inflate(R.layout.fragment_zhencha_right_menu, paramViewGroup, false);
    }
    return this.rootView;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Clearing these fields stops them from pointing at a view hierarchy that is no longer shown.
    // The parent's contentView is not cleared, so the next onCreateView returns the same views.
    this.rootView = null;
    backButton = null;
    titleView = null;
    departmentEdit = null;
    caseNumberEdit = null;
    handlerEdit = null;
    clientNameEdit = null;
  }

  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    // The hub is notified only once the view exists, so lookups through findView have a rootView
    // to search.
    injector.notifyListeners(this);
  }

  @Override
  public final void bindViews(ViewFinder paramViewFinder) {
    this.backButton = paramViewFinder.findView(R.id.base_id_back);
    this.titleView = ((TextView)paramViewFinder.findView(R.id.base_id_title));
    this.departmentEdit = ((EditText)paramViewFinder.findView(R.id.bmmc));
    this.caseNumberEdit = ((EditText)paramViewFinder.findView(R.id.ajbh));
    this.handlerEdit = ((EditText)paramViewFinder.findView(R.id.cbr));
    this.clientNameEdit = ((EditText)paramViewFinder.findView(R.id.khmc));
    // Taps go to ZhenChaClickListener2 with index 2; this listener is set again on every binding.
    View localView = paramViewFinder.findView(R.id.button1);
    if (localView != null) {
      localView.setOnClickListener(new ZhenChaClickListener2(this, 2));
    }
    // Set up the header only once for the cached content view
    if (this.contentView.getTag() == null) {
      // Any non-null tag marks the view as set up. Since the same contentView comes back after
      // recreation, its back listener and title text remain, and activity keeps the value from the
      // first binding.
      this.contentView.setTag(new Object());
      // The host must be a ZhenChaListActivity, or this cast throws ClassCastException.
      this.activity = ((ZhenChaListActivity)getActivity());
      this.backButton.setVisibility(View.VISIBLE);
      ZhenChaClickListener localZhenChaClickListener = new ZhenChaClickListener(this, 3);
      this.backButton.setOnClickListener(localZhenChaClickListener);
      this.titleView.setText("侦查检索");
    }
  }
}
