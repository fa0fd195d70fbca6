/*
 * Grid or list adapter with two fixed modes chosen by the constructor. Mode 0 shows a built-in
 * list of twelve city names, held as plain strings, in the hot-city cell layout. Mode 1 starts
 * with no items; once the public items field is filled with City objects, it shows their names in
 * the search-result row layout. Each mode inflates its own layout and caches its own holder type
 * in the row's tag, so a row view is only recycled among rows of the same adapter and mode.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.City;

import java.util.ArrayList;
import java.util.List;

public final class CityGridAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Holds String entries in mode 0 and City entries in mode 1; getView casts according to the
     * mode, so the two types must not be mixed.
     */
    public List items;
    public final int mode;

    public CityGridAdapter(Context context) {
        // Mode 0 list: the nationwide choice comes first, followed by eleven city names.
        this.mode = 0;
        this.context = context;
        items = new ArrayList<>();
        items.add("全国");
        items.add("北京");
        items.add("上海");
        items.add("广州");
        items.add("深圳");
        items.add("杭州");
        items.add("南京");
        items.add("天津");
        items.add("武汉");
        items.add("重庆");
        items.add("成都");
        items.add("郑州");
    }

    /**
     * Mode 1 leaves items null, so getCount returns 0 and nothing is shown until items is
     * assigned.
     */
    public CityGridAdapter(Context context, int d) {
        this.mode = 1;
        this.context = context;
        this.items = null;
    }

    @Override
    public final int getCount() {
        // Both modes count and index the same way; null items give 0 rows, and getItem returns
        // null.
        switch (mode) {
            case 0:
                return items != null ? items.size() : 0;
            default:
                return items != null ? items.size() : 0;
        }
    }

    @Override
    public final Object getItem(final int position) {
        switch (mode) {
            case 0:
                return items != null ? items.get(position) : null;
            default:
                return items != null ? items.get(position) : null;
        }
    }

    @Override
    public final long getItemId(final int position) {
        switch (mode) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup viewGroup) {
        Context mContext = context;
        switch (mode) {
            case 0: {
                HotCityHolder holder = null;
                // A new row has its TextView looked up once and cached in the tag; a recycled row
                // reads it back without calling findViewById again.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city_gridview, viewGroup, false);
                    holder = new HotCityHolder();
                    holder.nameView = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
                    convertView.setTag((Object) holder);
                } else {
                    holder = (HotCityHolder) convertView.getTag();
                }
                holder.nameView.setText((CharSequence) items.get(position));
                return convertView;
            }

            default:
                SearchResultHolder holder2 = null;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_listview, viewGroup, false);
                    holder2 = new SearchResultHolder();
                    holder2.nameView = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
                    convertView.setTag((Object) holder2);
                } else {
                    holder2 = (SearchResultHolder) convertView.getTag();
                }
                // Mode 1 rows expect City entries; a plain string here would fail the cast.
                final City city = (City) items.get(position);
                holder2.nameView.setText(city.getName());
                return convertView;
        }
    }
}
