package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.ui.CityGridAdapter;
import app.ui.CityListAdapter;

import com.ixrirel.elvshi.ui.activity.CityPickerActivity;

/**
 * Item click listener chosen by type. 2 (the only one used): a city of the hot-city grid was
 * tapped; target is the CityListAdapter, extra the grid's CityGridAdapter. CityPickerActivity
 * returns the city name as "city" and closes.
 */
public final class SwitchItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public SwitchItemClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityListAdapter adapter = (CityListAdapter) this.target;
        String city = (String) ((CityGridAdapter) this.extra).getItem(position);
        CityPickerActivity activity = (CityPickerActivity) adapter.context;
        Intent intent = new Intent();
        intent.putExtra("city", city);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
