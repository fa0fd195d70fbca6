/*
 * Fills a customer form from a Custom record. fillFields copies fixed properties into their edit
 * boxes, fillCustomCols spreads the record's encoded Model string across parallel arrays of rows,
 * labels and edits, and dialPhone places a call to a given number. custom and the three arrays are
 * not assigned in this class, so they must be set before the fill methods run.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.CusTomCols;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class CustomInfoActivity extends BaseActivity {

    public static final int ZERO_CODE = 0;

    public View backButton;
    public TextView titleText;
    public ImageView rightButton;

    public EditText custColsNameEdit;
    public EditText titleEdit;
    public EditText phoneEdit;
    public EditText provinceEdit;
    public EditText cityEdit;
    public EditText makeEdit;
    public EditText unumsEdit;
    public EditText idCardEdit;
    public EditText ywRenEdit;
    public EditText ywRenZhiWuEdit;
    public EditText fzRenEdit;
    public EditText yingXiangLiEdit;
    public EditText phone2Edit;
    public EditText emailEdit;
    public EditText addressEdit;

    public EditText extraEdit1;
    public EditText extraEdit2;
    public EditText extraEdit3;
    public EditText extraEdit4;

    public View extraView1;
    public View extraView2;
    public View extraView3;
    public View extraView4;

    public TextView extraText1;
    public TextView extraText2;
    public TextView extraText3;
    public TextView extraText4;

    public Custom custom;

    /**
     * Parallel arrays: index i in each belongs to the i-th entry of custom.Model, so each needs at
     * least as many elements as Model has entries.
     */
    public EditText[] cols;
    public TextView[] colLabels;
    public View[] colRows;

    public final void dialPhone(String phone) {
        // Null or empty numbers are ignored; otherwise "12345" becomes tel:12345 and the call
        // starts directly instead of opening the dialer.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        try {
            Intent intent2 = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
            startActivity(intent2);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public final void fillCustomCols() {
        final String model = this.custom.Model;
        final String[] customCols = model.split("\u2640");
        for (int i = 0; i < customCols.length; ++i) {
            final String item = customCols[i];
            if (!TextUtils.isEmpty(item)) {
                // The bar is escaped because split takes a regular expression. Text before the
                // first bar is the label and the next part is the value, so "A|1|2" gives A and 1,
                // and "A|" gives only ["A"], leaving the value empty.
                final String[] parts = item.split("\\|");
                this.colRows[i].setVisibility(View.VISIBLE);
                final CusTomCols cusTomCols = new CusTomCols();
                final CusTomCols cusTomCols2 = new CusTomCols();
                cusTomCols.Title = parts[0];
                cusTomCols2.Title = parts.length > 1 ? parts[1] : "";
                this.colLabels[i].setText(cusTomCols.Title);
                this.cols[i].setText(cusTomCols2.Title);
            }
        }
    }

    /**
     * Each Custom property goes to its own edit box; custom must be non-null.
     */
    public final void fillFields() {
        this.custColsNameEdit.setText(this.custom.CustColsName);
        this.titleEdit.setText(this.custom.Title);
        this.phoneEdit.setText(this.custom.Phone);
        this.provinceEdit.setText(this.custom.Province);
        this.cityEdit.setText(this.custom.City);
        this.makeEdit.setText(this.custom.Make);
        this.unumsEdit.setText(this.custom.UNums);
        this.idCardEdit.setText(this.custom.IdCard);
        this.ywRenEdit.setText(this.custom.YwRen);
        this.ywRenZhiWuEdit.setText(this.custom.YwRenZhiWu);
        this.fzRenEdit.setText(this.custom.FzRen);
        this.yingXiangLiEdit.setText(this.custom.YingXiangLi);
        this.phone2Edit.setText(this.custom.Phone2);
        this.emailEdit.setText(this.custom.Email);
        this.addressEdit.setText(this.custom.Address);
    }

}
