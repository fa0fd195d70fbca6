package app.credential;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillDetailActivity;

import java.io.File;

import app.views.BillDetailViewFactory;
import fields.FieldRows;

/**
 * The city picker's database place (context: the application context; path: its databases folder,
 * ending with a separator); an invoice detail row (label at least labelEms wide, value beside it);
 * and a card's parts for its corner radius (card view, background drawable, shadow padding).
 */
public final class CityFileHelper implements BillDetailViewFactory {

    public final Object context;
    public final Object path;
    public String name;
    public String value;
    public int labelEms;
    public Object cardView;
    public Object drawable;

    public CityFileHelper(Context context) {
        Context app = context.getApplicationContext();
        this.context = app;
        this.path = app.getDatabasePath("china_cities.db").getParent() + File.separator;
    }

    public CityFileHelper(String name, String value, int labelEms) {
        this.context = null;
        this.path = null;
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

    public boolean preventCornerOverlap() {
        return ((CardView) cardView).getPreventCornerOverlap();
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        ((View) cardView).setPadding(left, top, right, bottom);
    }
}
