/*
 * Concrete list fragment that fills its base class's view fields through SelectListenerHub. In
 * onCreate, the hub's static instance is temporarily swapped to this fragment's own hub while the
 * fragment registers as a listener. In onViewCreated, the fragment is passed to that hub's
 * notifyListeners. bindViews reads views through a ViewFinder such as this fragment, whose
 * findView searches under rootView. It then sets up the title bar, the tab indicator and the pager
 * once per cached root layout.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.view.indicator.FixedIndicatorView;
import compat.ColorResolver;
import indicator.IndicatorScrollBar;
import app.statusbar.StatusBarStyle;
import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.IndicatorPagerBinder;
import app.order.tabs.SelectListenerHub;

import java.util.HashMap;

public final class BaohanListTabFragment
        extends BaohanListFragment
        implements ViewFinder, ViewBinder {

    public View rootView;
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public BaohanListTabFragment() {
        new HashMap<>();
    }

    @Override
    public final View findView(int id) {
        // Returns null before onCreateView has run and after onDestroyView, so lookups outside the
        // view's lifetime find nothing.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous static instance is saved and restored after super.onCreate, so the swap
        // lasts only for registration and the base onCreate.
        SelectListenerHub previousHelper = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousHelper;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns its cached layout, so the inflate below runs only if that result
        // is null.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_baohan_list_tab, container, false);
        }
        this.rootView = rootView;
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // View references are cleared with the view, while the base class's contentView stays
        // cached for the next onCreateView.
        this.rootView = null;
        titleView = null;
        rightButton = null;
        indicatorView = null;
        viewPager = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        titleView = (TextView) finder.findView(R.id.base_id_title);
        rightButton = (TextView) finder.findView(R.id.base_right_txt);
        indicatorView = (FixedIndicatorView) finder.findView(R.id.indicator);
        viewPager = (ViewPager) finder.findView(R.id.viewPager);
        // The tag on the cached root marks that setup has already run; because the layout is
        // reused after view recreation, this keeps a second set of listeners and adapters from
        // being attached.
        final Object rootTag = contentView.getTag();
        // set up only once per cached root view
        if (rootTag == null) {
            contentView.setTag(new Object());
            final BaohanListTabFragment fragment = this;
            fragment.hostActivity = fragment.getActivity();
            final int primaryColor = ColorResolver.getColor(fragment.hostActivity, R.color.mainColor);
            titleView.setText("诉讼财产保全");
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText("申请");
            rightButton.setOnClickListener(fragment);
            // tab
            fragment.indicatorView.setScrollBar(new IndicatorScrollBar(fragment.hostActivity, primaryColor));
            fragment.indicatorView.setSplitMethod(2);
            int unselectedColor = ColorResolver.getColor(fragment.hostActivity, R.color.textColorDes);
            ColorSizeTransition textTransition = new ColorSizeTransition();
            textTransition.colorRange = new StatusBarStyle(unselectedColor, primaryColor);
            textTransition.referenceSize = 14.4F;
            textTransition.startTextSize = 14.4F;
            textTransition.textSizeDelta = 0.0F;
            fragment.indicatorView.setOnTransitionListener(textTransition);
            // An offscreen limit of 4 pages on each side is more than the number of entries in
            // siteTabs.
            fragment.viewPager.setOffscreenPageLimit(4);
            fragment.indicatorBinder = new IndicatorPagerBinder(fragment.indicatorView,
                    fragment.viewPager);
            // The helper builds both adapters with this fragment as host; the pager receives its
            // page adapter before the indicator receives its title adapter.
            BaohanPagerHelper pagerHelper = new BaohanPagerHelper(fragment,
                    fragment.getChildFragmentManager());
            IndicatorPagerBinder binder = fragment.indicatorBinder;
            binder.pager.setAdapter(pagerHelper.tabPagerAdapter);
            binder.indicator.setAdapter(pagerHelper.tabListBuilder);
        }
    }
}
