package dialog;

import android.content.Context;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.view.addresspickerlib.AreaPickerView;

import picker.AreaPickerCallback;

/**
 * Bottom dialog around a two-level AreaPickerView (province and city); both levels are needed.
 * The result goes to areaSelectListener.
 */
public class AreaPickerDialog extends AddressPickerDialog {
    public AreaPickerCallback areaSelectListener;

    public AreaPickerDialog(Context context, DiQu[] selection) {
        super(context, selection, true, new AreaPickerView(context));
    }

    @Override
    public void show() {
        listener = areaSelectListener;
        super.show();
    }
}
