/*
 * Abstract source of a tab count and a title view for each tab, used by the indicator through
 * setAdapter. It also holds a set of data set observers, created with an initial capacity of 2.
 */
package app.order.tabs;

import android.view.View;

import java.util.LinkedHashSet;

/**
 * 用来存储及填充所有Tab展示内容的Adapter.
 */
public abstract class TabAdapter {
    public final LinkedHashSet dataSetObservers;

	public TabAdapter() {
		this.dataSetObservers = new LinkedHashSet(2);
	}

    /**
     * Tab的个数
     */
    public abstract int getCount();

    /**
     * 获取指定Tab所对应的标题View
     *
     * @param position     指定Tab的索引
     * @param convertView  之前用过的缓存View，之前没有用过则为null
     */
    public abstract View getView(int position, View convertView);
}
