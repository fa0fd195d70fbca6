/*
 * Builds one bill detail row: the name in the description color beside the value in the main
 * color, where only the value view gets the click listener.
 */
package action;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillDetailActivity;

import app.views.BillDetailViewFactory;
import fields.FieldRows;

/** A detail row whose value is tappable (open the case, view a file), handled by clickListener. */
public final class ActionFieldView implements BillDetailViewFactory {

    public final String name;
    public final String value;
    /**
     * Read only inside createView, so it must be set before the row is built; a later assignment
     * does not reach rows already created.
     */
    public View.OnClickListener clickListener;

    public ActionFieldView(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public View createView(BillDetailActivity activity) {
        TextView action = FieldRows.text(activity, value, R.color.mainColor);
        if (clickListener != null) {
            action.setOnClickListener(clickListener);
        }
        return FieldRows.row(activity, FieldRows.text(activity, name, R.color.textColorDes), action, false);
    }
}
