package callback;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.activity.baohan.AddressAddActivity;
import com.ixrirel.elvshi.ui.activity.baohan.RequestFormActivity;

import picker.AreaPickerCallback;

/**
 * Result of the province/city picker on the guarantee-letter forms; kind picks the screen: 6 the
 * address form (AddressAddActivity), 9 the request form (RequestFormActivity). The chosen levels
 * are shown and kept as the area field's tag; clearing empties the field.
 */
public final class AreaSelectListener implements AreaPickerCallback {
    public final Object target;
    public final int kind;

    public AreaSelectListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAreaSelected(DiQu[] areas) {
        if (kind == 6) {
            AddressAddActivity.showArea((AddressAddActivity) target, areas);
        } else {
            RequestFormActivity.applyAreas((RequestFormActivity) target, areas);
        }
    }

    @Override
    public void onClear() {
        if (kind == 6) {
            ((AddressAddActivity) target).area_value.setText("");
            ((AddressAddActivity) target).area_value.setTag(null);
        } else {
            ((RequestFormActivity) target).area_value.setText("");
            ((RequestFormActivity) target).area_value.setTag(null);
        }
    }
}
