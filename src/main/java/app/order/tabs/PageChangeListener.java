/*
 * Forwards ViewPager scroll events to one of two kinds of indicator. The int passed to the
 * constructor picks which cast is applied to the host. With kind 0, the host is an
 * IndicatorPagerBinder and its FixedIndicatorView gets the scroll state, position and offset. With
 * any other kind, the host is a MagicIndicator whose navigator is treated as a CircleNavigator and
 * has its indicator x moved.
 */
package app.order.tabs;

import android.graphics.PointF;

import com.ixrirel.elvshi.ui.view.indicator.FixedIndicatorView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import androidx.viewpager.widget.ViewPager;

/**
 * 用来进行ViewPager翻页时候的监听，以实现指示移动效果，以及记录当前的位置.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
	public final Object host;
	/**
	 * 0 selects the FixedIndicatorView path; any other value selects the MagicIndicator path.
	 */
	public final int kind;

	public PageChangeListener(Object host, int kind) {
		this.kind = kind;
		this.host = host;
	}

    @Override
    public final void onPageScrollStateChanged(final int state) {
		switch(this.kind) {
		case 0:
			FixedIndicatorView indicator = (FixedIndicatorView) ((IndicatorPagerBinder)this.host).indicator;
			indicator.scrollState = state;
			// State 0 is ViewPager's idle state; once scrolling settles, the current tab is
			// selected again.
			if (state == 0) {
				indicator.selectTab(indicator.currentItem);
			}
			break;
		default:
			IPagerNavigator navigator = ((MagicIndicator)this.host).getNavigator();
			break;
		}
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		switch(this.kind) {
		case 0:
			FixedIndicatorView indicator = (FixedIndicatorView) ((IndicatorPagerBinder)this.host).indicator;
			indicator.scrollPosition = position;
			indicator.scrollOffset = positionOffset;
			// With a slider, the offset is drawn on the next animation frame; without one, it is
			// applied to the tabs directly.
			if (indicator.slider != null) {
				indicator.postInvalidateOnAnimation();
			}
			else {
				indicator.applyScroll(indicator.scrollPosition, indicator.scrollOffset);
			}
			break;
		default:
			IPagerNavigator navigator = ((MagicIndicator)this.host).getNavigator();
			if(navigator != null && ((CircleNavigator)navigator).followTouch) {
				ArrayList points = ((CircleNavigator)navigator).circlePoints;
				if(!points.isEmpty()) {
					// Indexes are clamped to the last point, so with 3 points and position 2 both
					// point to index 2 and the indicator stays put.
					int index = Math.min(points.size() - 1, position);
					int nextIndex = Math.min(points.size() - 1, position + 1);
					PointF point = (PointF) points.get(index);
					PointF nextPoint = (PointF) points.get(nextIndex);
					float nextX = nextPoint.x;
					float x = point.x;
					((CircleNavigator)navigator).indicatorX = (((CircleNavigator)navigator).startInterpolator.getInterpolation(positionOffset)) * (nextX - x) + x;
					((CircleNavigator)navigator).invalidate();
				}
			}
			break;
		}
    }

    @Override
    public final void onPageSelected(final int position) {
		switch(this.kind) {
		case 0:
			FixedIndicatorView indicator = (FixedIndicatorView) ((IndicatorPagerBinder)this.host).indicator;
			// The second argument is passed as true when the pager selects a page.
			indicator.setCurrentItem(position, true);
			break;
		default:
			IPagerNavigator navigator = ((MagicIndicator)this.host).getNavigator();
			if(navigator != null) {
				((CircleNavigator)navigator).currentIndex = position;
				// When followTouch is false the x is set here in one jump instead of following the scroll
				// offset.
				if(!((CircleNavigator)navigator).followTouch) {
					((CircleNavigator)navigator).indicatorX = ((PointF)((CircleNavigator)navigator).circlePoints.get(position)).x;
					((CircleNavigator)navigator).invalidate();
				}
			}
			break;
		}
    }
}
