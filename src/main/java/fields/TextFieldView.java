package fields;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillDetailActivity;

import app.views.BillDetailViewFactory;

/** A one-line detail row: the label, at least labelEms wide, and the value beside it. */
public final class TextFieldView implements BillDetailViewFactory {

    public final String name;
    public final String value;
    public final int labelEms;

    public TextFieldView(String name, String value, int labelEms) {
        this.name = name;
        this.value = value;
        this.labelEms = labelEms;
    }

    @Override
    public View createView(BillDetailActivity activity) {
        TextView label = FieldRows.text(activity, name, R.color.textColorDes);
        label.setMinEms(labelEms);
        return FieldRows.row(activity, label, FieldRows.text(activity, value, R.color.common_text_color), false);
    }
}
