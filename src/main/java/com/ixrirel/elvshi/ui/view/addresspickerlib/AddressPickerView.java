/*
 * Builds a region picker in code: a bar with clear, title and confirm, a row of level tabs, and a
 * list bound by MultiTypeAdapter. Selecting a tab calls showLevel, which replaces dataList with
 * that level's regions from AddressPickerHelper and scrolls to the remembered position. The
 * selected* and *Position fields are shared state: showLevel reads them, setSelection fills them
 * by walking an earlier choice level by level, and getSelection and isComplete report them.
 * Confirm and clear both go to listener first and then to onDone, so both should be set before the
 * user can tap.
 */
package com.ixrirel.elvshi.ui.view.addresspickerlib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.activity.auth.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import address.AddressPickerHelper;
import picker.AreaPickerCallback;

/**
 * Three-level region picker: one tab per level (province, city, district) over a list of the
 * current level's regions. Rows are bound by MultiTypeAdapter and their clicks handled by
 * AddressPickClickListener, which write the selected* fields and switch tabs; this view reloads
 * dataList when a tab is selected and reports the choice on confirm.
 */
public class AddressPickerView extends LinearLayout {
    public final Context context;
    /**
     * Fixed at construction; the district tab exists only when this is above 2, and getSelection
     * and isComplete ignore the district otherwise.
     */
    public final int levels;
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    public final MultiTypeAdapter adapter;
    public final TextView titleView;
    public final TextView confirmView;
    public final TextView clearView;
    /**
     * showLevel replaces this list rather than changing it, then notifies the adapter, which was
     * given this view.
     */
    public List<DiQu> dataList = new ArrayList<>();
    public DiQu selectedProvince;
    public DiQu selectedCity;
    public DiQu selectedDistrict;
    /**
     * Index of the chosen entry in its level's list; showLevel scrolls there only when it is in
     * range.
     */
    public int provincePosition;
    public int cityPosition;
    public int districtPosition;
    /**
     * Field initialisers run before the constructor body, so the tabs start with these defaults;
     * later changes only reach the labels that setSelection resets.
     */
    public String provinceTabText = "省份";
    public String cityTabText = "城市";
    public String districtTabText = "区县";
    public int normalColor = Color.parseColor("#999999");
    public int selectedColor = Color.parseColor("#3f8ef5");
    public int defaultTextColor = Color.parseColor("#333333");
    public int selectedTextColor = Color.parseColor("#3f8ef5");
    /** When set, confirm also works before every level is chosen. */
    public boolean allowPartial;
    public AreaPickerCallback listener;
    /** Called after confirm or clear, e.g. to close the hosting dialog. */
    public Runnable onDone;

    public AddressPickerView(Context context) {
        this(context, null);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 3, 1);
    }

    /**
     * adapterType is passed straight to MultiTypeAdapter; the public constructors use 3 levels and
     * type 1.
     */
    protected AddressPickerView(Context context, AttributeSet attrs, int levels, int adapterType) {
        super(context, attrs);
        this.context = context;
        this.levels = levels;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Rounded pixels, e.g. 12 dp at density 2 gives 24 px.
        int pad = dp(12);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        clearView = textView("清除", normalColor);
        clearView.setPadding(pad, pad, pad, pad);
        titleView = textView("选择地区", defaultTextColor);
        titleView.setGravity(Gravity.CENTER);
        confirmView = textView("确定", normalColor);
        confirmView.setPadding(pad, pad, pad, pad);
        bar.addView(clearView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 gives the title all space left between clear and confirm.
        bar.addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(provinceTabText));
        tabLayout.addTab(tabLayout.newTab().setText(cityTabText));
        if (levels > 2) {
            tabLayout.addTab(tabLayout.newTab().setText(districtTabText));
        }
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MultiTypeAdapter(this, adapterType);
        recyclerView.setAdapter(adapter);
        // The list height is fixed at 300 dp so the tabs and bar keep their place.
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showLevel(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        confirmView.setOnClickListener(v -> confirm());
        clearView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClear();
            }
            if (onDone != null) {
                onDone.run();
            }
        });
        // The first added tab is selected before the listener is attached, so no callback fires;
        // the province list must be loaded here by hand.
        showLevel(0);
    }

    private TextView textView(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    public final int dp(float value) {
        // Adds 0.5 before truncating to round, e.g. 12 at density 1.5 gives 18.5, then 18.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Fills dataList with the regions of one level and scrolls to the chosen one. */
    public void showLevel(int level) {
        List<DiQu> list;
        int position;
        if (level == 0) {
            list = AddressPickerHelper.getInstance(context).provinces;
            position = provincePosition;
        } else if (level == 1) {
            list = AddressPickerHelper.childrenOf(selectedProvince);
            position = cityPosition;
        } else {
            // Any level from 2 up lists the districts of the selected city.
            list = AddressPickerHelper.childrenOf(selectedCity);
            position = districtPosition;
        }
        // A copy, so later changes to dataList leave the helper's list untouched.
        dataList = new ArrayList<>(list);
        adapter.notifyDataSetChanged();
        if (position >= 0 && position < dataList.size()) {
            recyclerView.scrollToPosition(position);
        }
    }

    /** Starts the picker on an earlier choice (entries with id and text, e.g. from a view tag). */
    public void setSelection(DiQu[] selection) {
        if (selection == null) {
            return;
        }
        // Each level is matched by id among the candidates, and the match's children become the
        // next level's candidates.
        List<DiQu> candidates = AddressPickerHelper.getInstance(context).provinces;
        DiQu[] found = new DiQu[levels];
        int[] positions = new int[levels];
        for (int i = 0; i < levels && i < selection.length; i++) {
            if (selection[i] == null) {
                // A null entry ends the walk; this level and deeper ones stay null with position
                // 0.
                break;
            }
            for (int j = 0; j < candidates.size(); j++) {
                if (candidates.get(j).id == selection[i].id) {
                    found[i] = candidates.get(j);
                    positions[i] = j;
                    break;
                }
            }
            if (found[i] == null) {
                // An id not found among the candidates also ends the walk, so found is always a
                // filled prefix.
                break;
            }
            candidates = AddressPickerHelper.childrenOf(found[i]);
        }
        selectedProvince = found[0];
        selectedCity = levels > 1 ? found[1] : null;
        selectedDistrict = levels > 2 ? found[2] : null;
        provincePosition = positions[0];
        cityPosition = levels > 1 ? positions[1] : 0;
        districtPosition = levels > 2 ? positions[2] : 0;
        int last = -1;
        // Chosen levels show their region name on the tab; the others get back the default label,
        // and last ends as the deepest chosen level.
        for (int i = 0; i < levels; i++) {
            DiQu chosen = found[i];
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(chosen != null ? chosen.getN() : (i == 0 ? provinceTabText : i == 1 ? cityTabText : districtTabText));
            }
            if (chosen != null) {
                last = i;
            }
        }
        // Confirm is highlighted only when every level was matched, e.g. 3 of 3 but not 2 of 3.
        confirmView.setTextColor(last == levels - 1 ? selectedColor : normalColor);
        // With nothing matched, last is -1 and the first tab is used.
        TabLayout.Tab tab = tabLayout.getTabAt(Math.max(0, last));
        if (tab != null) {
            tab.select();
        }
        // Called directly as well, because select() on the tab already selected fires only
        // onTabReselected, which does nothing.
        showLevel(Math.max(0, last));
    }

    /** The current choice, one entry per level; unchosen levels are null. */
    public DiQu[] getSelection() {
        // Always three entries whatever levels is, so callers can index the district slot.
        DiQu[] result = new DiQu[3];
        result[0] = selectedProvince;
        result[1] = selectedCity;
        result[2] = levels > 2 ? selectedDistrict : null;
        return result;
    }

    public boolean isComplete() {
        // With 2 levels only province and city are needed; with 3, a missing district makes this
        // false.
        return selectedProvince != null && selectedCity != null && (levels < 3 || selectedDistrict != null);
    }

    public void confirm() {
        // When allowPartial is set, confirm still needs at least a province; otherwise it does
        // nothing until every level is chosen.
        if (!isComplete() && !(allowPartial && selectedProvince != null)) {
            return;
        }
        if (listener != null) {
            listener.onAreaSelected(getSelection());
        }
        if (onDone != null) {
            onDone.run();
        }
    }
}
