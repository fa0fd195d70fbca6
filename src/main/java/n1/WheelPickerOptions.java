package n1;

import android.content.Context;
import android.view.ViewGroup;

import com.ixrirel.elvshi.ui.activity.xtProject.form.TypeRegionPickerListener;

/**
 * Options of the linked-wheel picker (o1.LinkedWheelPicker): f the context (an Activity), a the listener told
 * the chosen positions, b and c the first and second wheel's starting positions, e the view the
 * picker is added to (the activity's content view when left null).
 */
public class WheelPickerOptions {
    public TypeRegionPickerListener a;
    public int b;
    public int c;
    public ViewGroup e;
    public Context f;
}
