/*
 * Manual apply form fragment. It caches its layout the same way as the automatic form and holds
 * the validated fields and shared state used by ManualValidationListener and
 * ApplyResponseListener. Its static helpers fill yysx from the loaded column list and lyrq from a
 * calendar.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.OfficialCols;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import formats.DateFormatter;

import java.util.Calendar;
import java.util.Date;

import fragment.BaseFragment;

public class OfficialManualFragment extends BaseFragment {

    @NotEmpty(message = "用印事项不能为空")
    @Order(0x1)
    EditText yysx;
    @NotEmpty(message = "不能为空")
    @Order(0x2)
    EditText shf;
    @NotEmpty(message = "领用日期不能为空")
    @Order(0x3)
    EditText lyrq;
    /**
     * xgaj has no NotEmpty here; CaseRequiredRule decides from its hint whether it may stay empty.
     */
    @Order(0x4)
    EditText xgaj;
    @NotEmpty(message = "不能为空")
    @Order(0x5)
    EditText dyfs;
    @NotEmpty(message = "不能为空")
    @Order(0x6)
    EditText gzfs;
    @NotEmpty(message = "上传文件不能为空")
    @Order(0x7)
    EditText xgwj;
    public OfficialApplyActivity activity;
    public Validator validator;
    public Case selectedCase;

    public EditText makeField;
    /**
     * Filled by ApplyResponseListener when a column reply succeeds; null until then.
     */
    public OfficialCols[] columns;
    public TextView label;
    public String mid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_official_manual, container, false);
        }
        ViewGroup vg = (ViewGroup) contentView.getParent();
        if (vg != null)
            vg.removeView(contentView);
        return contentView;
    }

    // Selecting a column toggles whether the related case is marked as optional
    public static void applyColumn(OfficialManualFragment fragment, int flag) {
        // flag indexes columns, so the columns must be loaded and flag must be in range.
        OfficialCols item = fragment.columns[flag];
        fragment.yysx.setText(item.toString());
        // This tag is the object ManualValidationListener reads to send its Tid as SCols.
        fragment.yysx.setTag(item);
        CharSequence hint = fragment.xgaj.getHint();
        String string = hint.toString();
        // For example, IsCase 1 with hint 请选择案件(选填) switches to the required hint, while IsCase 0
        // with 请选择案件 switches to the optional one; a hint already in the wanted state is left
        // alone.
        if (item.IsCase == 1 && string.contains("选填")) {
            fragment.xgaj.setHint("请选择案件");
        } else if (item.IsCase != 1 && !string.contains("选填")) {
            fragment.xgaj.setHint("请选择案件(选填)");
        }
    }

    public static void onDateSet(OfficialManualFragment fragment, Calendar calendar, int year, int
            monthOfYear, int dayOfMonth) {
        fragment.getClass();
        // The caller's calendar is modified in place.
        calendar.set(Calendar.YEAR, year);
        final Date date = BillHelper.buildDate(calendar, Calendar.MONTH, monthOfYear, 5,
                dayOfMonth);
        // lyrq receives the date as yyyy-MM-dd text, which satisfies its NotEmpty check.
        String text = DateFormatter.format("yyyy-MM-dd", date);
        fragment.lyrq.setText(text);
    }
}
