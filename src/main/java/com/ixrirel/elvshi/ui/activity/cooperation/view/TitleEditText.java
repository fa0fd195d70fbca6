package com.ixrirel.elvshi.ui.activity.cooperation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A form row holding one input field. The layout's android:hint, android:textSize and
 * android:inputType go to the inner EditText, and getValue/setValueStr/setError act on it, so
 * Saripaar validates the row through TitleEditTextAdapter. A row given a click listener is a
 * picker: its field stops taking focus and typing, and a tap anywhere on the row reaches the
 * listener.
 */
public class TitleEditText extends LinearLayout {

    /** Sorted by attribute id, as obtainStyledAttributes requires. */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.hint, android.R.attr.inputType};

    public final EditText editText;

    public TitleEditText(Context context) {
        this(context, null);
    }

    public TitleEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setBackground(null);
        editText.setSingleLine(true);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            if (a.hasValue(0)) {
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimensionPixelSize(0, 0));
            }
            editText.setHint(a.getText(1));
            if (a.hasValue(2)) {
                editText.setInputType(a.getInt(2, InputType.TYPE_CLASS_TEXT));
            }
        } finally {
            a.recycle();
        }
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public CharSequence getValue() {
        return editText.getText();
    }

    public void setValueStr(String value) {
        editText.setText(value);
    }

    public void setError(CharSequence error) {
        editText.setError(error);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setOnClickListener(v -> performClick());
    }
}
