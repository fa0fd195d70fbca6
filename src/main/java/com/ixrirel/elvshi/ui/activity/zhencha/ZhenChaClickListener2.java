/*
 * Dispatches clicks for several unrelated screens through one View.OnClickListener. The action
 * number fixed at construction picks a branch, and holder is cast to the type that branch expects,
 * so a mismatched action and holder fail with ClassCastException on the first click. Branches
 * cover the case-search side menus, opening the add screen, the city picker's locate row, the
 * contacts entry, reloading the user role, tab indicator selection and load-more footers. Every
 * branch for 0–10 returns early, so only actions outside that range reach the code after the
 * switch, which sizes and shows a list spinner popup.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewpager.widget.ViewPager;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.ui.activity.CityPickCallback;
import com.ixrirel.elvshi.ui.activity.CityPickerActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryActivity_;
import com.ixrirel.elvshi.ui.view.indicator.FixedIndicatorView;
import com.ixrirel.elvshi.ui.view.indicator.viewpager.SViewPager;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XExpandableListView;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XScrollView;

import album.ListSpinnerHelper;
import compat.AppConstants;
import app.contacts.ContactsListFragment;
import app.contacts.HomeFragment;
import fragments.OfficeFragment;
import host.HostActivity;
import app.sync.PublicContactsSync;
import app.order.tabs.IndicatorPagerBinder;
import app.order.tabs.IndicatorSelectListener;
import app.order.tabs.SelectListenerHub;
import app.ui.CityListAdapter;

public final class ZhenChaClickListener2
        implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; 0 to 10 have their own case and every other value falls
     * through to the popup code after the switch.
     */
    public final int action;
    /**
     * Target whose concrete type must match action, e.g. a ZhenChaRightMenuFragment3 for 0, a
     * CityListAdapter for 3 or a ListSpinnerHelper for any unmatched value.
     */
    public final Object holder;

    public ZhenChaClickListener2(Object object, int j)
    {
        action = j;
        holder = object;

    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
            case 0:

                // Hides the keyboard and closes the drawer before searching, then passes the four
                // texts in a fixed order (bumenEdit, lxRenEdit, cusNameEdit, caseIdEdit) to the
                // list fragment cached under ZhenChaListTabFragment.class; the receiver gets them
                // by position, so reordering the array changes which filter each text feeds.
                ZhenChaRightMenuFragment2 fragment = (ZhenChaRightMenuFragment3) holder;
                fragment.activity.hideKeyBord(view);
                fragment.activity.drawerLayout.closeDrawers();
                String as[] = new String[4];
                as[0] = fragment.bumenEdit.getText().toString();
                as[1] = fragment.lxRenEdit.getText().toString();
                as[2] = fragment.cusNameEdit.getText().toString();
                as[3] = fragment.caseIdEdit.getText().toString();
                ((ZhenChaListFragment) fragment.activity.fragmentCache.get(ZhenChaListTabFragment.class)).search(as);

                return;

            case 1: // '\001'
                ZhenChaListFragment2 fragment1 = (ZhenChaListFragment2) holder;
                ZhenChaListActivity ZhenChaListActivity = (ZhenChaListActivity) fragment1.activity;
                int i = ZhenChaAddActivity_.DEFAULT_VALUE;
                // Opens ZhenChaAddActivity_; when the host is an Activity, the fragment itself
                // starts it with request code 1, so the result is delivered to the fragment rather
                // than only to the activity.
                Intent intent = new Intent(ZhenChaListActivity, ZhenChaAddActivity_.class);
                if((boolean)(ZhenChaListActivity instanceof Activity))
                {
                    Object lock = AppConstants.LOCK;
                    fragment1.startActivityForResult(intent, 1);
                } else{
                    ZhenChaListActivity.startActivity(intent, null);
                }
                return;

            case 2: // '\002'
                // Same flow as action 0 for the other menu variant, but its order is
                // departmentEdit, caseNumberEdit, handlerEdit, clientNameEdit, and the receiver is
                // the ZhenChaSearchFragment cached under ZhenChaListFragment2.class.
                ZhenChaRightMenuFragment fragment2 = (ZhenChaRightMenuFragmentImpl) holder;
                fragment2.activity.hideKeyBord(view);
                fragment2.activity.drawerLayout.closeDrawers();
                String as1[] = new String[4];
                as1[0] = fragment2.departmentEdit.getText().toString();
                as1[1] = fragment2.caseNumberEdit.getText().toString();
                as1[2] = fragment2.handlerEdit.getText().toString();
                as1[3] = fragment2.clientNameEdit.getText().toString();
                ((ZhenChaSearchFragment) fragment2.activity.fragmentCache.get(ZhenChaListFragment2.class)).search(as1);


                return;

            case 3: // '\003'
                CityListAdapter cityListAdapter = (CityListAdapter) holder;
                // Locate row of the city list: state 666 restarts location and state 888 returns
                // the located city; any other state ignores the click, and both branches do
                // nothing unless hotCityListener is set.
                if(cityListAdapter.locateState == 666)
                {
                    CityPickCallback cityPickCallback = cityListAdapter.hotCityListener;
                    if(cityPickCallback != null)
                    {
                        CityPickerActivity cityPickerActivity = cityPickCallback.activity;
                        String s = "\u91CD\u65B0\u5B9A\u4F4D...";
                        Log.e("onLocateClick", s);
                        // Resets the picker activity's own cityAdapter to state 111 with no
                        // located city and redraws it, so the row changes before location
                        // permission is requested again.
                        cityListAdapter = cityPickerActivity.cityAdapter;
                        cityListAdapter.locateState = 111;
                        cityListAdapter.locatedCity = null;
                        cityListAdapter.notifyDataSetChanged();
                        cityPickerActivity.requestLocationPermission();
                    }
                } else
                if(cityListAdapter.locateState == 888)
                {
                    CityPickCallback cityPickCallback1 = cityListAdapter.hotCityListener;
                    if(cityPickCallback1 != null)
                    {
                        String s1 = cityListAdapter.locatedCity;
                        int success = CityPickerActivity.SEARCH_MODE_DEFAULT;
                        CityPickerActivity pickerActivity = cityPickCallback1.activity;
                        // Returns locatedCity to the caller as the "city" extra with RESULT_OK and
                        // closes the picker; a null locatedCity is sent as is.
                        Intent intent1 = new Intent();
                        intent1.putExtra("city", s1);
                        pickerActivity.setResult(Activity.RESULT_OK, intent1);
                        pickerActivity.finish();
                    }
                }
                return;

            case 4:
                ContactsListFragment contactsListFragment = (ContactsListFragment) holder;
                PublicContactsSync publicContactsSync = PublicContactsSync.getInstance(contactsListFragment.activity);
                // A pendingCount above zero opens the public contacts category screen; zero or
                // less opens contact search instead.
                if(publicContactsSync.pendingCount > 0)
                {
                    contactsListFragment.startActivity(new Intent(contactsListFragment.activity, PublicContactsCategoryActivity_.class));
                }else{
                    contactsListFragment.startActivity(new Intent(contactsListFragment.activity, ContactsSearchActivity_.class));
                }


                return;

            case 5: // '\005'
                HomeFragment homeFragment = (OfficeFragment) holder;
                homeFragment.getClass();
                // Starts loading the role first, swaps the content for the loading view, and shows
                // progress only if isOnLoadUserRole still reports the load as running after that
                // call.
                AppGlobal.mUser.loadUserRole(homeFragment.activity);
                homeFragment.contentView.setVisibility(View.GONE);
                homeFragment.loadingView.setVisibility(View.VISIBLE);
                if(AppGlobal.mUser.isOnLoadUserRole())
                {
                    homeFragment.activity.showProgress();
                }
                return;

            case 6: // '\006'
                FixedIndicatorView indicator = (FixedIndicatorView) holder;
                // Clicks are ignored while itemClickable is false.
                if(indicator.itemClickable)
                {
                    // The clicked tab's tag must be an Integer position; a view without a tag
                    // fails here with NullPointerException.
                    int k = ((Integer)view.getTag()).intValue();
                    ViewGroup group = (ViewGroup)view;
                    group.getChildAt(0);
                    indicator.setCurrentItem(k);
                    // With no select listener only the indicator moves; otherwise the listener
                    // must be a SelectListenerHub whose listeners field is an
                    // IndicatorPagerBinder, and its pager is moved to the same position k.
                    IndicatorSelectListener e = indicator.onItemSelectListener;
                    if(e != null)
                    {
                        group.getChildAt(0);
                        SelectListenerHub bijinchange = (SelectListenerHub) e;
                        ViewPager viewPager = ((IndicatorPagerBinder)((SelectListenerHub) bijinchange).listeners).pager;
                        // An SViewPager follows its own smoothScroll flag, while any other pager
                        // always scrolls smoothly.
                        if(viewPager instanceof SViewPager)
                        {
                            boolean flag = ((SViewPager)viewPager).smoothScroll;
                            viewPager.setCurrentItem(k, flag);
                        } else
                        {
                            viewPager.setCurrentItem(k, true);
                        }
                    }
                }
                return;

            case 7: // '\007'
                int l = XExpandableListView.SCROLL_DURATION;
                XExpandableListView xExpandableListView = (XExpandableListView) holder;
                // A footer click starts loading more items on the expandable list; action 8 does
                // the same for XListView.
                xExpandableListView.startLoadMore();
                return;

            case 8: // '\b'
                int i1 = XListView.SCROLL_DURATION;
                XListView xListView = (XListView) holder;
                xListView.startLoadMore();
                return;

            case 9: // '\t'
                int j1 = XScrollView.SCROLL_DURATION;
                XScrollView xScrollView = (XScrollView) holder;
                // The pullLoading guard makes repeat clicks no-ops while a load is under way, so
                // footer state 2 is set only on the first click.
                if(!xScrollView.pullLoading)
                {
                    xScrollView.pullLoading = true;
                    xScrollView.footerView.setState(2);
                }
                return;

            case 10: // '\n'
                if(view.getContext() instanceof HostActivity)
                    ((HostActivity)view.getContext()).getClass();
                return;
        }
        // Reached only for actions outside 0–10: the popup is sized to album_item_height per row,
        // capped at six rows. Example: 40 px items with 10 rows give 240, with 3 rows 120, and an
        // empty adapter gives 0.
        Resources resources = view.getResources();
        int l = R.dimen.album_item_height;
        int i = resources.getDimensionPixelSize(l);
        ListSpinnerHelper listSpinnerHelper = (ListSpinnerHelper) holder;
        ListPopupWindow listPopupWindow = (ListPopupWindow) listSpinnerHelper.popupWindow;
        if(((CursorAdapter) listSpinnerHelper.adapter).getCount() > 6)
        {
            i *= 6;
        } else
        {
            i *= ((CursorAdapter) listSpinnerHelper.adapter).getCount();
        }
        listPopupWindow.getClass();
        // Rejects a negative height unless it is WRAP_CONTENT (-2) or MATCH_PARENT (-1), before
        // setHeight is applied and the popup shown.
        if(i < 0 && -2 != i && -1 != i)
        {
            throw new IllegalArgumentException(
                    "Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT."
            );
        }
        ((ListPopupWindow) listPopupWindow).setHeight(i);
        ((ListPopupWindow) listSpinnerHelper.popupWindow).show();
    }
}
