/*
 * A horizontal row of a label and a value text view, inflated from view_label_textview. The
 * initial texts come from the label_text and value_text XML attributes. Setters and getValueView
 * change or expose those views after creation.
 */
package com.ixrirel.elvshi.ui.activity.cooperation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;


public class LabelTextView extends LinearLayout {
	public TextView labelView;
	public TextView valueView;

	public LabelTextView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public LabelTextView(Context context, AttributeSet attributeSet, int style) {
		super(context, attributeSet, style, 0);
		String label_text;
		String labelText;
		TypedArray a = null;
		try {
			// label_text becomes the label and value_text becomes the value; either is null if the
			// attribute is missing.
			a = context.obtainStyledAttributes(attributeSet, R.styleable.LabelTextView);
			labelText = a.getString(R.styleable.LabelTextView_label_text);
			label_text = a.getString(R.styleable.LabelTextView_value_text);
		} catch (Throwable th) {
			// The TypedArray is recycled before the failure is rethrown; on success it is recycled
			// just after the try.
			if (a != null) {
				a.recycle();
			}
			throw th;
		}
		a.recycle();
		setOrientation(LinearLayout.HORIZONTAL);
		// 16 is Gravity.CENTER_VERTICAL.
		setGravity(16);
		// The layout is inflated into this view, so the findViewById calls that follow find its
		// children.
		inflate(context, R.layout.view_label_textview, this);
		this.labelView = (TextView) findViewById(R.id.label);
		this.valueView = (TextView) findViewById(R.id.value);
		this.labelView.setText(labelText);
		this.valueView.setText(label_text);
	}

	public TextView getValueView() {
		return this.valueView;
	}

	public void setLabelStr(String labelStr) {
		this.labelView.setText(labelStr);
	}

	public void setValueStr(String valueStr) {
		this.valueView.setText(valueStr);
	}
}
