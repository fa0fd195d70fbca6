/*
 * Base list fragment that BaohanListTabFragment extends. It defines the four status tabs, keeps
 * the view fields that the subclass fills in, and caches its inflated layout across view
 * recreations. It registers with the default EventBus in onCreate and unregisters in onDestroy;
 * order-operation and login events only set the dataChanged flag. A click on the fragment starts
 * RequestFormActivity_.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import fragment.BaseFragment;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.OrderSite;
import com.ixrirel.elvshi.pojo.baohan.event.OrderOperationEvent;
import com.ixrirel.elvshi.pojo.event.LoginEvent;
import com.ixrirel.elvshi.ui.view.indicator.FixedIndicatorView;
import app.order.tabs.IndicatorPagerBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaohanListFragment extends BaseFragment implements View.OnClickListener {

    public FragmentActivity hostActivity;
    public TextView titleView;
    public TextView rightButton;
    public FixedIndicatorView indicatorView;
    public ViewPager viewPager;
    public IndicatorPagerBinder indicatorBinder;

    /**
     * Status code and title for each tab; the first entry uses -1, where the others use 0, 4 and
     * 5.
     */
    public final OrderSite[] siteTabs = new OrderSite[]{
            new OrderSite(-1, "所有保函"),
            new OrderSite(0, "待审核"),
            new OrderSite(4, "已出保函"),
            new OrderSite(5, "已退保")
    };

    public boolean dataChanged = false;

    @Subscribe
    public void onEvent(OrderOperationEvent event) {
        dataChanged = true;
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        dataChanged = true;
    }

    @Override
    public final void onClick(View v) {
        final FragmentActivity context = getActivity();
        Intent intent = new Intent(context, RequestFormActivity_.class);
        startActivityForResult(intent, -1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (dataChanged) {
            dataChanged = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is cleared only in onDestroy, so the layout is inflated on the first call
        // and reused after each view recreation.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_baohan_list_tab, container, false);
        }
        // reuse the cached view: detach it from its previous parent
        ViewGroup p = (ViewGroup) contentView.getParent();
        if (p != null) {
            p.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public final void onDestroy() {
        this.hostActivity = null;
        // The cached layout and activity reference are dropped with the fragment, and
        // unregistering before super.onDestroy stops events from reaching it afterwards.
        this.contentView = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
