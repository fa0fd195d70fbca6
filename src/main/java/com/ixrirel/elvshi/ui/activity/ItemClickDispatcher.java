/*
 * Routes item clicks to one of three handlers, chosen by kind; target must be the matching type or
 * the cast fails. Kind 0 returns the tapped search-result city name as the "city" extra with
 * RESULT_OK and closes the picker. Kind 1 shows the radio marker on the tapped row only and passes
 * that row's JSON to WeiTiaoActivity. Any other kind updates a MultiChoiceDialog's selections and
 * notifies its callback.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.MultiChoiceDialog;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.City;
import com.ixrirel.elvshi.ui.activity.checkin.WeiTiaoActivity;

import java.util.List;

import org.json.JSONObject;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                CityPickerActivity activity = (CityPickerActivity) target;
                List<City> cities = activity.searchResultAdapter.items;
                // The click position indexes the adapter's items list directly, so that list must
                // match the rows on screen.
                String cName = (cities == null ? null : cities.get(position)).getName();
                Intent intent = new Intent();
                intent.putExtra("city", cName);
                // The result is set before finish so that the caller receives it.
                activity.setResult(Activity.RESULT_OK, intent);
                ((CityPickerActivity) target).finish();
                break;

            case 1:
                WeiTiaoActivity activity1 = (WeiTiaoActivity) target;
                int type = WeiTiaoActivity.DEFAULT_TYPE;
                JSONObject selected = (JSONObject) parent.getItemAtPosition(position);
                // getChildCount covers only attached row views, so rows off screen are not reset
                // here.
                int count = parent.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = parent.getChildAt(i); // 获取每一个 item 的视图
                    android.widget.ImageView radio = (android.widget.ImageView) child.findViewById(R.id.radioButton);
                    radio.setVisibility(View.GONE); // 取消选中
                }
                // 显示当前项的 radioButton
                android.widget.ImageView selectedRadio = (android.widget.ImageView) view.findViewById(R.id.radioButton);
                selectedRadio.setVisibility(View.VISIBLE);
                // The index is stored before the JSON is applied.
                activity1.selectedPosition = position;
                activity1.applyNearbyResult(selected);
                break;

            default:
                MultiChoiceDialog adapter = (MultiChoiceDialog) target;
                boolean[] selections = (boolean[]) adapter.h;
                // When the dialog holds a selections array, this row's checked state is copied
                // into it before the callback runs.
                if (selections != null) {
                    selections[position] = ((android.widget.ListView) adapter.f).isItemChecked(position);
                }
                dialog.ChoiceCallback callback = (dialog.ChoiceCallback) adapter.g;
                ((android.widget.ListView) adapter.f).isItemChecked(position);
                // The callback is notified on every click, not once on close.
                callback.onDismiss();
                break;
        }
    }

}
