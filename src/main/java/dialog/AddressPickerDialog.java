/*
 * Wraps an AddressPickerView in a title-less Dialog pinned to the bottom of the screen at full
 * width. The constructor configures the view and wires its onDone to dismiss the dialog. show()
 * then installs a callback on the view that forwards confirm and clear to whatever listener field
 * is set at that moment, and finally displays the window.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.view.addresspickerlib.AddressPickerView;

import picker.AreaPickerCallback;

/**
 * Bottom dialog around an AddressPickerView (province, city, district). With requireAll false a
 * partial choice may be confirmed; the unchosen levels are null then.
 */
public class AddressPickerDialog {
    public final Dialog dialog;
    public final AddressPickerView pickerView;
    public AreaPickerCallback listener;

    public AddressPickerDialog(Context context, DiQu[] selection, boolean requireAll) {
        this(context, selection, requireAll, new AddressPickerView(context));
    }

    /**
     * Lets a subclass supply a different picker view, as AreaPickerDialog does with an
     * AreaPickerView; allowPartial is simply the inverse of requireAll.
     */
    protected AddressPickerDialog(Context context, DiQu[] selection, boolean requireAll, AddressPickerView view) {
        pickerView = view;
        pickerView.allowPartial = !requireAll;
        pickerView.setSelection(selection);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(pickerView);
        pickerView.onDone = dialog::dismiss;
    }

    public void show() {
        // The listener is read when the user confirms, so it may be set after construction.
        pickerView.listener = new AreaPickerCallback() {
            @Override
            public void onAreaSelected(DiQu[] areas) {
                if (listener != null) {
                    listener.onAreaSelected(areas);
                }
            }

            @Override
            public void onClear() {
                if (listener != null) {
                    listener.onClear();
                }
            }
        };
        dialog.show();
        // Gravity and full-width layout are applied after show(); getWindow() can return null,
        // hence the guard.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
