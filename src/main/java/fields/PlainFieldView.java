package fields;

import android.view.View;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillDetailActivity;

import app.views.BillDetailViewFactory;

/** A detail row for longer text (remarks): the label with the value below it. */
public final class PlainFieldView implements BillDetailViewFactory {

    public final String name;
    public final String value;

    public PlainFieldView(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public View createView(BillDetailActivity activity) {
        return FieldRows.row(activity, FieldRows.text(activity, name, R.color.textColorDes),
                FieldRows.text(activity, value, R.color.common_text_color), true);
    }
}
