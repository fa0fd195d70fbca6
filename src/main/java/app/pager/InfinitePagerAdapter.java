/*
 * Wraps a banner adapter so a pager can scroll without end. With more than one item it reports
 * Integer.MAX_VALUE pages and maps each page onto the wrapped adapter by taking the position
 * modulo the real count. Every other call passes straight through to the wrapped adapter.
 */
package app.pager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BannerPagerAdapter;

public final class InfinitePagerAdapter extends PagerAdapterBase {

    public final PagerAdapterBase adapter;

    public InfinitePagerAdapter(BannerPagerAdapter pagerAdapterBase) {
        this.adapter = pagerAdapterBase;
    }

    @Override
    public final int getCount() {
        // With zero or one item the real count is returned, so no looping takes place.
        return this.adapter.getCount() <= 1 ? this.adapter.getCount() : Integer.MAX_VALUE;
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        this.adapter.startUpdate(viewGroup);
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // With 3 items, page 10 maps to item 10 % 3 = 1.
        return this.adapter.instantiateItem(viewGroup, i % this.adapter.getCount());
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Destruction uses the same modulo mapping as creation, so each page is removed at the
        // same wrapped index it was created at.
        this.adapter.destroyItem(viewGroup, i % this.adapter.getCount(), obj);
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        this.adapter.finishUpdate(viewGroup);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return this.adapter.isViewFromObject(view, obj);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        this.adapter.restoreState(parcelable, classLoader);
    }

    @Override
    public final Parcelable saveState() {
        return this.adapter.saveState();
    }
}
