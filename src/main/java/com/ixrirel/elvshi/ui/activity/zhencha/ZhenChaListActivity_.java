/*
 * Concrete list screen. onCreate runs the superclass setup with this activity's SelectListenerHub
 * as the static instance and then sets the layout; each setContentView overload hands this
 * activity to the hub. bindViews wires the back and search header buttons, a drawer listener and a
 * tab listener, and locks the right drawer closed. It also adds the list fragment and the
 * right-menu fragment in one transaction, both obtained through the fragment cache.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import app.adapter2.DrawerStateListener;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class ZhenChaListActivity_ extends ZhenChaListActivity implements ViewFinder, ViewBinder {
  /**
   * Swapped in as SelectListenerHub.instance only during super.onCreate, and notified after every
   * setContentView.
   */
  public final SelectListenerHub injector = new SelectListenerHub();

  @Override
  public final void setContentView(int paramInt) {
    super.setContentView(paramInt);
    injector.notifyListeners(this);
  }

  @Override
  public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams) {
    super.setContentView(paramView, paramLayoutParams);
    injector.notifyListeners(this);
  }

  @Override
  public void setContentView(View paramView) {
    super.setContentView(paramView);
    injector.notifyListeners(this);
  }

  public ZhenChaListActivity_() {
    new HashMap<>();
  }

  @Override
  public final void onCreate(Bundle paramBundle) {
    // The previous static hub is restored after super.onCreate, so the swap does not outlast this
    // call.
    SelectListenerHub localInjector = SelectListenerHub.instance;
    SelectListenerHub.instance = injector;
    SelectListenerHub.addListener(this);
    super.onCreate(paramBundle);
    SelectListenerHub.instance = localInjector;
    setContentView(R.layout.activity_zhengcha_list);
  }

  @Override
  public final void bindViews(ViewFinder paramViewFinder) {
    this.backButton = paramViewFinder.findView(R.id.base_id_back);
    this.titleView = ((TextView)paramViewFinder.findView(R.id.base_id_title));
    this.searchButton = ((ImageView)paramViewFinder.findView(R.id.base_right_btn));
    TextView localTextView = (TextView)paramViewFinder.findView(R.id.base_right_txt);
    this.tabGroup = ((RadioGroup)paramViewFinder.findView(R.id.tabs));
    this.drawerLayout = ((DrawerLayout)paramViewFinder.findView(R.id.id_drawerLayout));
    // The back button uses ListActionClickListener index 0 and the search image button uses index
    // 1.
    this.backButton.setVisibility(View.VISIBLE);
    ListActionClickListener localListActionClickListener = new ListActionClickListener(this, 0);
    this.backButton.setOnClickListener(localListActionClickListener);
    this.titleView.setText("侦查/检察");
    this.searchButton.setVisibility(View.VISIBLE);
    this.searchButton.setImageResource(R.mipmap.search_normal);
    ListActionClickListener localListActionClickListener1 = new ListActionClickListener(this, 1);
    this.searchButton.setOnClickListener(localListActionClickListener1);
    this.drawerLayout.setDrawerListener(new DrawerStateListener(this, 16));
    // Locked closed, the right drawer cannot be swiped open by the user and opens only when code
    // opens it.
    this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    // Must be created before the two getOrCreateFragment calls below, which read and fill it.
    this.fragmentCache = new HashMap<>();
    FragmentManager localFragmentManager = getSupportFragmentManager();
    // Both fragments are added in one transaction and committed together. The list fills
    // fragment_container and ZhenChaRightMenuFragmentImpl goes into the id_right_menu drawer
    // container.
    androidx.fragment.app.FragmentTransaction localTransaction = localFragmentManager.beginTransaction();
    Fragment localListFragment = getOrCreateFragment(ZhenChaListFragment2.class);
    localTransaction.add(R.id.fragment_container, localListFragment, null);
    Fragment localFragment = getOrCreateFragment(ZhenChaRightMenuFragmentImpl.class);
    localTransaction.add(R.id.id_right_menu, localFragment, null);
    localTransaction.commit();
    this.tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this, 14));
  }
}
