/*
 * Shows one guarantee order as a title bar over a RadioGroup of up to six tab pages that share
 * R.id.fragment_container. loadDetail requests order itemId from policy/Detail.ashx. showTab
 * builds each page only when first shown, passing it the current detail, keeps it in
 * fragmentCache, and switches pages by hiding and showing rather than replacing. An
 * OrderOperationEvent from EventBus sets needsReload; the next onResume then removes every cached
 * page and fetches the order again, so each page is rebuilt with fresh data when it is next shown.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.glide.ResponseCallback;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;
import com.ixrirel.elvshi.pojo.baohan.event.OrderOperationEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaohanDetailActivity extends BaseActivity {

    /**
     * Value itemId keeps when the intent has no "ID" extra; loadDetail then sends pid "0".
     */
    public static final int DEFAULT_VALUE = 0;

    public View backButton;
    public TextView titleView;
    public TextView rightTextView;
    public RadioGroup tabGroup;

    public int itemId = DEFAULT_VALUE;

    /**
     * Pages copy this reference into their arguments when they are built, so a page built before
     * this field is set keeps the value it held then.
     */
    public OrderDetail detail ;

    /**
     * Pages keyed by tab index 1 to 6; an entry means the page was built, and once shown it is
     * also added to the fragment manager.
     */
    public HashMap<Integer,Fragment> fragmentCache ;
    public Fragment currentFragment ;
    /**
     * Set by onEvent and cleared in onResume, so a reload after an order operation waits until
     * this screen is back in the foreground.
     */
    public boolean needsReload = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 注册EventBus
        EventBus.getDefault().register(this);

        fragmentCache = new HashMap<Integer, Fragment>();

        // Tab pages restored from saved state are not in the cache, so they are removed and
        // rebuilt by showTab.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment fragment : fm.getFragments()) {
                if (fragment.getId() == R.id.fragment_container) {
                    transaction.remove(fragment);
                }
            }
            // The removal of all restored pages is committed at once; their replacements are added
            // later, one by one, in showTab.
            transaction.commit();
        }
    }

    /**
     * Ends the EventBus registration made in onCreate, so no OrderOperationEvent reaches this
     * screen after it is destroyed.
     */
    @Override
    public final void onDestroy() {

        super.onDestroy();

        // 反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for each posted OrderOperationEvent. It only sets the flag, so several
     * events before the next onResume still cause a single reload.
     */
    @Subscribe
    public void onEvent(OrderOperationEvent event){

        needsReload = true ;
    }

    @Override
    public final void onResume() {

        super.onResume();

        // Reload order: remove every cached page in one transaction, then empty the cache so
        // showTab builds new pages instead of returning removed ones, request the order again, and
        // clear the flag.
        if (needsReload){

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment fragment:fragmentCache.values()) {
                transaction.remove(fragment);
            }
            transaction.commit();
            this.fragmentCache.clear();

            loadDetail();

            needsReload = false;
        }
    }


    /**
     * Called from bindViews once the views are bound; backButton, titleView and tabGroup must be
     * non-null by then.
     */
    public final void initViews() {

        backButton.setVisibility(View.VISIBLE);
        titleView.setText("我的消息");

        backButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                finish();
            }
        });


        loadDetail();

        // 初始化组件

        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this, 0));
    }

    /**
     * Sends the id as a decimal string, so itemId 57 becomes pid "57". The response goes to a
     * ResponseCallback, and nothing here waits for it.
     */
    private void loadDetail(){

        // 查询详情
        AppRequest req = new AppRequest.Build("policy/Detail.ashx")
                .addParam("pid", "" + itemId)
                .create();
        new HttpBaohanFuture.Builder(this)
                .setData(req)
                .setListener(new ResponseCallback(this, 18))
                .execute();
    }

    // 显示Tab页内容
    public final void showTab(int index) {

        // A page is built at most once while it stays in the cache; emptying the cache in onResume
        // is what makes pages be built again.
        Fragment fragment = fragmentCache.get(index);

        // 如果Fragment对象不存在，再构建
        if (fragment == null) {

            // 构造fragment
            switch (index){
                // Each case copies detail into an argument Bundle under "item" and creates the
                // page type for that index; callers pass 1 to 6.
                case 1: {
                    int type = BaohanDetailTab1Fragment.DEFAULT_TYPE;
                    Bundle args = new Bundle();
                    args.putSerializable("item",detail);
                    fragment = new BaohanDetailTab1Fragment();
                    fragment.setArguments(args);
                    break;
                }
                case 2:{
                    int type = BaohanDetailTab2Fragment.DEFAULT_TYPE;
                    Bundle args = new Bundle();
                    args.putSerializable("item",detail);
                    fragment = new BaohanDetailTab2Fragment();
                    fragment.setArguments(args);
                    break;
                }
                case 3:{
                    int placeholderId = BaohanDetailAuditTabFragment.PLACEHOLDER_ID;
                    Bundle args = new Bundle();
                    args.putSerializable("item",detail);
                    fragment = new BaohanDetailAuditTabFragment();
                    fragment.setArguments(args);
                    break;
                }
                case 4:{

                    int placeholderId = BaohanDetailInsuranceTabFragment.PLACEHOLDER_ID;
                    Bundle args = new Bundle();
                    args.putSerializable("item",detail);
                    fragment = new BaohanDetailInsuranceTabFragment();
                    fragment.setArguments(args);
                    break;
                }
                case 5:{

                    int tabIndex = BaohanDetailUploadFragment.TAB_INDEX;
                    Bundle args = new Bundle();
                    args.putSerializable("item",detail);
                    fragment = new BaohanDetailUploadFragment();
                    fragment.setArguments(args);
                    break;
                }
                case 6:{
                    int tabIndex = BaohanDetailRefundFragment.TAB_INDEX;
                    Bundle args = new Bundle();
                    args.putSerializable("item",detail);
                    fragment = new BaohanDetailRefundFragment();
                    fragment.setArguments(args);
                    break;
                }
            }
            fragmentCache.put(index, fragment);
        }

        // Asking for the page already on screen commits no transaction.
        if (currentFragment != fragment) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            // Hiding rather than removing keeps each page's view and state. Example: showing 2,
            // then 1, then 2 adds page 2, then hides it and adds page 1, then hides 1 and shows
            // page 2, which is already added.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            currentFragment = fragment;

            if (!fragment.isAdded()) {
                transaction.add(R.id.fragment_container, fragment, null);

            } else {
                transaction.show(fragment);

            }
            transaction.commit();
        }
    }

    /**
     * The title bar's right text ("修改", shown for editable orders): opens the request form
     * filled from the loaded order.
     */
    public final void rightTxtOnClick(View view) {
        Intent intent = new Intent(this, RequestFormActivity_.class);
        intent.putExtra("item", detail);
        startActivity(intent);
    }
}
