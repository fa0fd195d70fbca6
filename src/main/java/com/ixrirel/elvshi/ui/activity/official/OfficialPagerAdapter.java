/*
 * Supplies the two pages of the seal application pager: position 0 is OfficialAutoFragment for
 * automatic mode, and position 1 is OfficialManualFragment2 for manual mode. Each page is created
 * with an empty argument bundle. Because getCount returns 2, the pager never asks for other
 * positions, so the null returns below are not reached.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * ViewPager适配器
 */
public final class OfficialPagerAdapter extends FragmentPagerAdapter {

  public OfficialPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override
  public int getCount() {
    return 2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    switch (position) {
      case 0:
        return "自动模式";
      case 1:
        return "手动模式";
      default:
        break;
    }
    return null;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        Bundle args = new Bundle();
        Fragment autoFragment = new OfficialAutoFragment();
        autoFragment.setArguments(args);
        return autoFragment;
      case 1:
        Bundle args2 = new Bundle();
        Fragment manualFragment = new OfficialManualFragment2();
        manualFragment.setArguments(args2);
        return manualFragment;
      default:
        break;
    }
    return null;
  }
}
