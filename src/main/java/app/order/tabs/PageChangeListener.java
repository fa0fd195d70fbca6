package app.order.tabs;

import android.graphics.PointF;

import com.ixrirel.elvshi.ui.view.indicator.FixedIndicatorView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import ya.a_2;

import za.b_2;

/**
 * 用来进行ViewPager翻页时候的监听，以实现指示移动效果，以及记录当前的位置.
 */
public final class PageChangeListener implements c1.i_2 {
	/**
	 * With kind 0 the host is an IndicatorPagerBinder; with any other kind it is a MagicIndicator.
	 */
	public final Object host;
	public final int kind;

	public PageChangeListener(Object host, int kind) {
		this.kind = kind;
		this.host = host;
	}

    @Override
    public final void g(final int state) {
		switch(this.kind) {
		case 0:
			FixedIndicatorView indicator = (FixedIndicatorView) ((IndicatorPagerBinder)this.host).indicator;
			indicator.scrollState = state;
			// Only state 0 re-selects the indicator's current item.
			if (state == 0) {
				indicator.selectTab(indicator.currentItem);
			}
			break;
		default:
			a_2 navigator = ((MagicIndicator)this.host).b;
			break;
		}
    }

    @Override
    public final void f(int position, float positionOffset, int positionOffsetPixels) {
		switch(this.kind) {
		case 0:
			FixedIndicatorView indicator = (FixedIndicatorView) ((IndicatorPagerBinder)this.host).indicator;
			indicator.scrollPosition = position;
			indicator.scrollOffset = positionOffset;
			// With a slider the redraw waits for the next animation frame; otherwise the scroll is
			// applied at once.
			if (indicator.slider != null) {
				indicator.postInvalidateOnAnimation();
			}
			else {
				indicator.applyScroll(indicator.scrollPosition, indicator.scrollOffset);
			}
			break;
		default:
			a_2 navigator = ((MagicIndicator)this.host).b;
			if(navigator != null && ((b_2)navigator).q) {
				ArrayList points = ((b_2)navigator).j;
				if(!points.isEmpty()) {
					// Both indices are clamped to the last point, so a position past the end stays
					// on it.
					int index = Math.min(points.size() - 1, position);
					int nextIndex = Math.min(points.size() - 1, position + 1);
					PointF point = (PointF) points.get(index);
					PointF nextPoint = (PointF) points.get(nextIndex);
					float nextX = nextPoint.x;
					float x = point.x;
					((b_2)navigator).k = (((b_2)navigator).h.getInterpolation(positionOffset)) * (nextX - x) + x;
					((b_2)navigator).invalidate();
				}
			}
			break;
		}
    }

    @Override
    public final void k(final int position) {
		switch(this.kind) {
		case 0:
			FixedIndicatorView indicator = (FixedIndicatorView) ((IndicatorPagerBinder)this.host).indicator;
			indicator.setCurrentItem(position, true);
			break;
		default:
			a_2 navigator = ((MagicIndicator)this.host).b;
			if(navigator != null) {
				((b_2)navigator).f = position;
				// When q is false the x is set here in one jump instead of following the scroll
				// offset.
				if(!((b_2)navigator).q) {
					((b_2)navigator).k = ((PointF)((b_2)navigator).j.get(position)).x;
					((b_2)navigator).invalidate();
				}
			}
			break;
		}
    }
}
