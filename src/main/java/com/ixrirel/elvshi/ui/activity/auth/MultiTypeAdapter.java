/*
 * Serves three different lists, chosen by type: 0 for the grouped tag screen, 1 for
 * AddressPickerView and any other value for AreaPickerView. Each method casts act to the matching
 * class. In mode 0 each row is one group from the activity's products, bound to a title and a
 * nested flow-laid RecyclerView driven by a DesTagChildAdapter for that group. The two picker
 * modes list the host's dataList by name and color the entry whose id matches the selection on the
 * current tab. They also install an AddressPickClickListener carrying the tab, the position and a
 * 0 or 1 flag. Data is read from the host on each call.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.IProduct;
import com.ixrirel.elvshi.ui.view.addresspickerlib.AddressPickerView;
import com.ixrirel.elvshi.ui.view.addresspickerlib.AreaPickerView;
import com.ixrirel.elvshi.ui.view.flowlayout.FlowLayoutManager;
import image.ImageLoader;
import app.ui.picker.AddressPickClickListener;
import app.ui.picker.TitleItemViewHolder;
import app.ui.picker.TitleViewHolder;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Typed as KeyEvent.Callback so one field can hold the activity or either picker view. The
	 * type passed in must match the actual class, or the casts fail.
	 */
	public final KeyEvent.Callback act;
	public final int type;
	public MultiTypeAdapter(KeyEvent.Callback act,int type) {
		this.type = type;
		this.act = act;
	}
	@Override
	public int getItemCount() {
        switch (type) {
            case 0: {
                AuthDesTagActivity desTagActivity = ((AuthDesTagActivity) act);
                // A null products array gives an empty list.
                return desTagActivity.products == null ? 0 : desTagActivity.products.length;
            }
            case 1: {
                AddressPickerView addrAreaPickerView = ((AddressPickerView) act);
                return addrAreaPickerView.dataList.size();
            }
            default: {
                AreaPickerView areaPickerView = ((AreaPickerView) act);
                return areaPickerView.dataList.size();
            }
        }
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        switch (type) {
            case 0: {
                AuthDesTagActivity desTagActivity = ((AuthDesTagActivity) act);
                IProduct item = desTagActivity.products[pos];
                DesTagHeaderHolder vh = (DesTagHeaderHolder) holder;
                vh.title.setText(item.Title);
                // Holders are recycled, so the decoration is added only on the first bind. Without
                // this check each rebind would stack another 10dp gap.
                if (vh.desList.getItemDecorationCount() == 0) {
                    DividerItemDecoration divider = new DividerItemDecoration(desTagActivity, ImageLoader.dp2px(10f));
                    vh.desList.addItemDecoration(divider);
                }
                // A new layout manager and child adapter are set on every bind, so a recycled row
                // shows the group at pos rather than its old group.
                vh.desList.setLayoutManager(new FlowLayoutManager());
                vh.desList.setAdapter(new DesTagChildAdapter(desTagActivity, pos));
                break;
            }
            case 1: {
                AddressPickerView addrAreaPickerView = ((AddressPickerView) act);
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // The tab index decides which stored selection to compare against: 0 for province,
                // 1 for city, 2 for district.
                int selectedTabPosition = addrAreaPickerView.tabLayout.getSelectedTabPosition();
                String name = addrAreaPickerView.dataList.get(pos).getN();
                titleViewHolder.titleView.setText(name);
                // Resets to the default color first, since a recycled view may still carry the
                // selected color.
                titleViewHolder.titleView.setTextColor(addrAreaPickerView.defaultTextColor);
                // highlight the item already chosen on the current tab
                switch (selectedTabPosition) {
                    case 0:
                        if (addrAreaPickerView.dataList.get(pos) != null && addrAreaPickerView.selectedProvince != null) {
                            // Matches by getI() rather than object identity, so an entry whose id
                            // equals the stored selection's id is highlighted.
                            if (addrAreaPickerView.dataList.get(pos).getI().equals(addrAreaPickerView.selectedProvince.getI())) {
                                titleViewHolder.titleView.setTextColor(addrAreaPickerView.selectedTextColor);
                            }
                        }
                        break;
                    case 1:
                        if (addrAreaPickerView.dataList.get(pos) != null && addrAreaPickerView.selectedCity != null) {
                            if (addrAreaPickerView.dataList.get(pos).getI().equals(addrAreaPickerView.selectedCity.getI())) {
                                titleViewHolder.titleView.setTextColor(addrAreaPickerView.selectedTextColor);
                            }
                        }
                        break;
                    case 2:
                        if (addrAreaPickerView.dataList.get(pos) != null && addrAreaPickerView.selectedDistrict != null) {
                            if (addrAreaPickerView.dataList.get(pos).getI().equals(addrAreaPickerView.selectedDistrict.getI())) {
                                titleViewHolder.titleView.setTextColor(addrAreaPickerView.selectedTextColor);
                            }
                        }
                        break;
                }


                // Flag 0 marks the AddressPickerView case. The listener gets this adapter, the tab
                // and the position.
                titleViewHolder.titleView.setOnClickListener(new AddressPickClickListener(this, selectedTabPosition, pos, 0));
                break;
            }
            default: {
                AreaPickerView areaPickerView = ((AreaPickerView) act);
                TitleItemViewHolder over_holder = (TitleItemViewHolder) holder;
                int selectedTabPosition = areaPickerView.tabLayout.getSelectedTabPosition();
                String name = areaPickerView.dataList.get(pos).getN();
                over_holder.titleView.setText(name);
                over_holder.titleView.setTextColor(areaPickerView.defaultTextColor);
                // This picker compares only provinces and cities, so on any other tab no entry is
                // highlighted.
                switch (selectedTabPosition) {
                    case 0:
                        if (areaPickerView.dataList.get(pos) != null && areaPickerView.selectedProvince != null) {
                            if (areaPickerView.dataList.get(pos).getI().equals(areaPickerView.selectedProvince.getI())) {
                                over_holder.titleView.setTextColor(areaPickerView.selectedTextColor);
                            }
                        }
                        break;
                    case 1:
                        if (areaPickerView.dataList.get(pos) != null && areaPickerView.selectedCity != null) {
                            if (areaPickerView.dataList.get(pos).getI().equals(areaPickerView.selectedCity.getI())) {
                                over_holder.titleView.setTextColor(areaPickerView.selectedTextColor);
                            }
                        }
                        break;
                }

                // Flag 1 marks the AreaPickerView case.
                over_holder.titleView.setOnClickListener(new AddressPickClickListener(this, selectedTabPosition, pos, 1));
                break;
            }
        }
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0: {
                AuthDesTagActivity activity = ((AuthDesTagActivity) act);
                View convertView = View.inflate(activity, R.layout.auth_step4_item, null);
                return new DesTagHeaderHolder(convertView);
            }
            case 1: {
                AddressPickerView addrAreaPickerView = ((AddressPickerView) act);
                // Inflated with attachToRoot false, so the parent's layout params apply and the
                // RecyclerView attaches the view itself.
                return new TitleViewHolder(LayoutInflater.from(addrAreaPickerView.context).inflate(R.layout.item_address_text, parent, false));
            }
            default: {
                AreaPickerView areaPickerView = ((AreaPickerView) act);
                return new TitleItemViewHolder(LayoutInflater.from(areaPickerView.context).inflate(R.layout.item_address_text, parent, false));
            }
        }
	}
}
