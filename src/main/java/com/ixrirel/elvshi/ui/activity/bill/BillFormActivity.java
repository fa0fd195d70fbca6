/*
 * Base class for the invoice form screens. It holds the form's views, its Saripaar validator, the
 * choice lists, and the case and bill being edited. Annotated fields declare required-field rules
 * checked in @Order sequence, and this package's click, validation and network listeners fill and
 * read the public fields.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Bill;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

public abstract class BillFormActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    @NotEmpty(message = "案号不能为空", sequence = 1)
    @Order(1)
    TextView anh;

    @NotEmpty(message = "发票抬头不能为空")
    @Order(2)
    EditText fptt;

    @NotEmpty(message = "开票金额不能为空")
    @Order(3)
    EditText kpje;

    @NotEmpty(message = "开票项目不能为空")
    @Order(4)
    EditText kpxm;

    @NotEmpty(message = "发票类型不能为空")
    @Order(5)
    EditText fplx;

    @NotEmpty(message = "开票类型不能为空")
    @Order(6)
    EditText kplx;

    /**
     * nsrsbh has no annotation, so it is not required by default.
     */
    @Order(7)
    EditText nsrsbh;

    @NotEmpty(message = "发票号不能为空")
    @Order(8)
    EditText fph;

    @NotEmpty(message = "开票日期不能为空")
    @Order(9)
    EditText kprq;

    /**
     * Optional fields with no validation rules; the validation listener sends them as entered.
     */
    public EditText bankName;
    public EditText bankNums;
    public EditText regionAddress;
    public EditText regionPhone;
    public EditText contactName;
    public EditText contactPhone;
    public EditText address;
    public EditText make;
    public EditText logisticsCompany;
    public EditText logisticsNumber;
    public EditText attachmentInput;
    public EditText billMaker;

    public Validator validator;
    public TextView menuButton;
    public KpType[] billTypes;

    public View contentView;
    public TextView hintView;
    public View expandPanel;

    /**
     * These share the static arrays from BillTypes, so every form instance sees the same entries.
     */
    public final YesNo[] invoiceTypes = BillTypes.INVOICE_TYPES;
    public final YesNo[] taxpayerTypes = BillTypes.TAXPAYER_TYPES;

    public Case caseInfo;
    public Bill bill;

    public boolean submitted;

    /** True while applying for an invoice (no bill given), false while issuing one. */
    public boolean isApply;

    /**
     * Hides or shows the whole form row that holds view, together with the divider after it. The
     * view's parent must be the row, the row's parent must be a LinearLayout, and a sibling must
     * follow the row; otherwise the cast fails or getChildAt returns null.
     */
    public static void setRowVisibility(EditText view, int visibility) {
        // 获取当前行及其容器
        View row = (View)view.getParent();
        ViewGroup container = (LinearLayout)row.getParent();
        // 获取分割线节点
        View line = container.getChildAt(container.indexOfChild(row) + 1);
        // 设置可见性
        row.setVisibility(visibility);
        line.setVisibility(visibility);
    }
}
