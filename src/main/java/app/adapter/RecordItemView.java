package app.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A row of a popup menu list showing its entry's title. */
public class RecordItemView extends TextView {

    public RecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Record record) {
        setText(record.title);
    }
}
