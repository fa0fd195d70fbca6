/*
 * Alphabetic city list adapter whose first two rows are fixed: row 0 shows the current location
 * state, and row 1 embeds a grid of hot cities. Every later row is a City with an optional letter
 * header. The constructor inserts two placeholder cities at the head of the given list, then
 * records in letterIndex and letters where each initial group starts. getViewTypeCount and
 * getItemViewType declare three row types, so the list only hands a recycled view to a row of the
 * same type.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.SwitchItemClickListener;
import androidx.appcompat.widget.SwitchClickListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.City;
import com.ixrirel.elvshi.ui.activity.CityPickCallback;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaClickListener2;
import com.ixrirel.elvshi.ui.view.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.AppUtils;

public final class CityListAdapter extends BaseAdapter {

    public final List<City> cities;                //数据源
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Location state codes read by row 0: 111 while locating (the starting value), 666 on failure,
     * and 888 once locatedCity is set. Any other value leaves the layout's own text.
     */
    public int locateState = 111;              //定位状态
    public String locatedCity; 				//定位到城市
    /**
     * Indexed by row: it holds the group initial at each row that starts a group and null
     * everywhere else.
     */
    public final String[] letters;
    /**
     * Maps each group initial to the row where its run begins; if a group appears in two separate
     * runs, the later start overwrites the earlier one.
     */
    public final HashMap<String, Integer> letterIndex;
    public CityPickCallback hotCityListener;

    public CityListAdapter(Context context, List<City> cities) {
        super();

        this.context = context;
        this.cities = cities;
        this.inflater = LayoutInflater.from(context);

        //添加 0：定位 1：热门
        if (cities == null) {
            cities = new ArrayList<>();
        }
        // The placeholders go into the caller's own list, so that list grows by two and every real
        // city moves down two positions.
        cities.add(0, new City("定位", "0"));
        cities.add(1, new City("热门", "1"));

        //索引
        int citiesLength = cities.size();
        this.letterIndex = new HashMap<String, Integer>();
        this.letters = new String[citiesLength];
        // 遍历列表，检测每一列的首字母，并去掉重复的
        String current, preview;
        // Example: if rows 2 and 3 fall in group A and row 4 in group B, letterIndex gets A→2 and
        // B→4, letters[2] is A, letters[3] is null and letters[4] is B. Row 0 is compared with the
        // empty string, and the placeholder rows are indexed by the same rule.
        for (int i = 0; i < citiesLength; i++) {
            current = AppUtils.getInitialGroup(cities.get(i).getPinyin());
            preview = i >= 1 ? AppUtils.getInitialGroup(cities.get(i - 1).getPinyin()) : "";

            //与前一条的首字母不同时才显示
            if (!TextUtils.equals(current, preview)) {
                letterIndex.put(current, i);
                letters[i] = current;
            }
        }
    }

    @Override
    public final int getViewTypeCount() {
        // 元素的HOLDER
        return 3;
    }

    @Override
    public final int getItemViewType(int position) {
        // 0：定位 1：热门 其余：城市条目
        return position < 2 ? position : 2;
    }

    @Override
    public final int getCount() {
        return cities == null ? 0 : cities.size();

    }

    @Override
    public final Object getItem(int position) {
        return cities == null ? null : cities.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {

        int viewType;
        // This is the same split as getItemViewType, so the row built always matches the type the
        // list used when choosing convertView.
        if (position < 2) {
            viewType = position;
        } else {
            viewType = 2;
        }
        switch (viewType) {
            case 0: {// 0：定位,没有重用机制
                // Rows 0 and 1 ignore convertView and inflate a fresh layout each time, so the
                // state text and the hot grid always reflect the current fields.
                convertView = inflater.inflate(R.layout.view_locate_city, parent, false);
                ViewGroup layout_locate = (ViewGroup) convertView.findViewById(R.id.layout_locate);
                TextView tv_located_city = (TextView) convertView.findViewById(R.id.tv_located_city);

                switch (this.locateState) {
                    case 666:
                        tv_located_city.setText("定位失败");
                        break;
                    case 111:
                        tv_located_city.setText("正在定位…");
                        break;
                    case 888:
                        tv_located_city.setText(locatedCity);
                        break;
                }

                layout_locate.setOnClickListener(new ZhenChaClickListener2(this, 3));
                return convertView;
            }
            case 1: {// 1：热门，不需要重用
                convertView = inflater.inflate(R.layout.view_hot_city, parent, false);
                WrapHeightGridView gridview_hot_city = (WrapHeightGridView) convertView.findViewById(R.id.gridview_hot_city);
                // A new mode-0 CityGridAdapter with its fixed names is created each time this row
                // is drawn. Its item clicks go to a listener that is given both this adapter and
                // that grid adapter.
                CityGridAdapter cityGridAdapter = new CityGridAdapter(this.context);
                gridview_hot_city.setAdapter(cityGridAdapter);
                gridview_hot_city.setOnItemClickListener(new SwitchItemClickListener(2, this, cityGridAdapter));
                return convertView;
            }
            case 2: {// 2:元素
                CityItemHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
                    holder = new CityItemHolder();
                    holder.letterView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityItemHolder) convertView.getTag();
                }

                //填充位置从2开始
                if (position >= 1) {
                    //名
                    final String cityName = cities.get(position).getName();
                    holder.nameView.setText(cityName);

                    //第一个是组首字母
                    String current = AppUtils.getInitialGroup(cities.get(position).getPinyin());
                    // The header rule is the same one the constructor uses: compare this row's
                    // initial group with the row above. Row 2 is compared with the hot-city
                    // placeholder.
                    String preview = position >= 1 ? AppUtils.getInitialGroup(cities.get(position - 1).getPinyin()) : "";

                    // Both branches set visibility, because a recycled row may still carry the
                    // header state from its previous position.
                    if (!TextUtils.equals(current, preview)) {
                        holder.letterView.setVisibility(View.VISIBLE);
                        holder.letterView.setText(current);
                    } else {
                        holder.letterView.setVisibility(View.GONE);
                    }


                    // The click listener captures this row's city name and replaces any listener
                    // left over from the row's previous use.
                    holder.nameView.setOnClickListener(new SwitchClickListener(3, this, cityName));
                    return convertView;
                }
            }

        }
        return convertView;
    }



}
