/*
 * Builds the customer screen. onCreate inflates activity_custom_list, and setContentView passes
 * the activity to its SelectListenerHub. bindViews finds the header, tabs and drawer and calls
 * initViews. initViews wires the back, add and search buttons and locks the right drawer. It
 * creates a PullCustomerListFragment for cusType 1 and one for cusType 2, adds the first together
 * with a RightMenuFragment, and hands tab changes to TabCheckedListener. onActivityResult reruns
 * search on the list fragments that already have a list view.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.order.tabs.SelectListenerHub;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;

import java.util.HashMap;

public final class CustomListActivity_ extends CustomListActivity
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyListeners(this);
    }

    public CustomListActivity_() {
        new HashMap<>();
    }

    private void init_(Bundle savedInstanceState) {
        SelectListenerHub.addListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static hub points at this injector only during init_ and super.onCreate, and the
        // previous one is restored before the layout is set.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_custom_list);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: a customer added (CustomListClickListener 1) or edited from a row: the shown list
        // reloads with its current terms.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Both slots are tried. An empty slot or a fragment without a list view is skipped, so
            // only lists that already exist are searched again.
            for (CustomerListFragment fragment : fragments) {
                if (fragment != null && fragment.listView != null) {
                    fragment.search();
                }
            }
        }
    }

    @Override
    public final void bindViews(ViewFinder hasViews) {
        backButton = ((View) hasViews.findView(R.id.base_id_back));
        titleView = ((TextView) hasViews.findView(R.id.base_id_title));
        addButton = ((ImageView) hasViews.findView(R.id.base_right_btn));
        searchButton = ((TextView) hasViews.findView(R.id.base_right_txt));
        tabGroup = ((RadioGroup) hasViews.findView(R.id.tabs));
        drawerLayout = ((DrawerLayout) hasViews.findView(R.id.id_drawerLayout));
        initViews();
    }

    public void initViews() {
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new CustomListClickListener(CustomListActivity_.this, 0));

        titleView.setText("客户");

        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.mipmap.add_btn);
        addButton.setOnClickListener(new CustomListClickListener(CustomListActivity_.this, 1));

        searchButton.setVisibility(View.VISIBLE);
        // The text is emptied so the button shows only the search icon drawn on its left.
        searchButton.setText("");
        searchButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_normal, 0, 0, 0);
        searchButton.setOnClickListener(new CustomListClickListener(CustomListActivity_.this, 2));


        drawerLayout.setDrawerListener(new CustomListSlideListener(CustomListActivity_.this));
        // Locked closed, the right drawer cannot be opened by swiping, though code can still open
        // it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);


        Fragment fg;
        Bundle bd;
        int fId;

        fId = R.id.fragment_container;

// 主体内容
        int listFlag = PullCustomerListFragment.defaultValue;
        // Each list fragment gets its own Bundle, with cusType 1 for the first and 2 for the
        // second.
        bd = new Bundle();
        bd.putString("cusType", "1");
        PullCustomerListFragment listFragment = new PullCustomerListFragment();
        listFragment.setArguments(bd);
        fragments[0] = listFragment;
        bd = new Bundle();
        bd.putString("cusType", "2");
        listFragment = new PullCustomerListFragment();
        listFragment.setArguments(bd);
        fragments[1] = listFragment;

// 右则栏
        int menuFlag = RightMenuFragment.MODE;
        bd = new Bundle();

        fg = new RightMenuFragment();
        fg.setArguments(bd);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only fragments[0] is added to the container here, while fragments[1] is just created and
        // stored.
        transaction.add(fId, fragments[0], null);
        transaction.add(R.id.id_right_menu, fg, null);
        // A single transaction adds the first list and the right menu together.
        transaction.commit();

        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(CustomListActivity_.this, 8));
    }
}
