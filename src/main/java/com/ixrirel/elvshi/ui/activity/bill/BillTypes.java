/*
 * Fixed choice lists for the invoice form. Each YesNo pairs the id sent with the request with its
 * label, and array order sets the order in which the choices are offered.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import com.ixrirel.elvshi.pojo.YesNo;

public abstract class BillTypes {

    public static final YesNo[] INVOICE_TYPES = new YesNo[]{
            new YesNo(4, "增值税电子普通发票"),
            new YesNo(1, "增值税专用发票"),
            new YesNo(2, "增值税普通发票"),
            new YesNo(5, "增值税电子专用发票"),
            new YesNo(6, "全电发票普通发票"),
            new YesNo(7, "全电发票专用发票")};

    public static final YesNo[] TAXPAYER_TYPES = new YesNo[]{new YesNo(1, "企业"), new YesNo(2, "个人")};
}
