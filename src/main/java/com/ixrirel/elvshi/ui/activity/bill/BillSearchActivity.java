package com.ixrirel.elvshi.ui.activity.bill;

/**
 * The searchable invoice lists (我的发票, 开具发票): what the list rows, the filter drawer and the
 * reply handlers cast their host to. The list, paging and search live in ListActivityBase.
 */
public abstract class BillSearchActivity extends ListActivityBase {
}
