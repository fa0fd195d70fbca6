/*
 * Holds the finance filter drawer's views, its loaded option lists and links to the host activity
 * and search helper. It has no behaviour of its own; the listener classes in this package read and
 * write these public fields directly.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.PayCols;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogSearchable;

/**
 * 右侧菜单
 *
 */
public class MenuRightFragment extends Fragment {
    // 标签: 查询日期起始
    public TextView startLabel;
    // 标签: 查询日期结束
    public TextView endLabel;

    // 输入框: 关键字
    public EditText keywordEdit;
    // 输入框: 查询分类
    public EditText financeTypeEdit;
    // 输入框: 查询子分类
    public EditText financeSubTypeEdit;
    // 输入框: 支付方式
    public EditText payTypeEdit;
    // 输入框: 查询日期起始
    public EditText startDateEdit;
    // 输入框: 查询日期结束
    public EditText endDateEdit;

    public final static int DEFAULT_INDEX = 0;

    // 获取数据分类资料列表
    public FinanceCols[] financeTypes;
    // 获取数据分类资料子类列表
    public FinanceCols[] financeSubTypes;
    // 获取支付方式列表
    public PayCols[] payTypes;

    public View rootView;
    /**
     * Supplies the drawer layout to close and runs the search with the filter values.
     */
    public JobLogSearchable searchHelper;

    /**
     * Serves as the context for the filter dialogs and for hiding the keyboard.
     */
    public AaseActivity activity;
}
