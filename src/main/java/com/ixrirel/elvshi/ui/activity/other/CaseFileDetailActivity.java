/*
 * Base for the related-files screen. It keeps the Mid and Cols query values, the rows and the
 * adapter, and opens a tapped file in a browser when its path is web-style.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.ArrayList;

import app.util.AppUtils;

import app.adapter2.ViewTypeListAdapter;

/**
 * 显示相关文件
 */
public class CaseFileDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public View backButton;
    public TextView titleText;

    public ListView listView;

    public View emptyView;

    /**
     * Copied from the intent by the subclass and sent unchanged as the Mid and Cols request
     * parameters. Either one stays null if its key is absent.
     */
    public String mid;
    public String cols;


    public ArrayList items;

    public ViewTypeListAdapter adapter;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assumes position indexes items directly and that each element is a CaseFile. An element
        // of another type throws ClassCastException.
        CaseFile item = (CaseFile) items.get(position);
        // Opening needs a non-empty FilePath that begins with "http", so https paths pass as well.
        // A relative path such as files/a.pdf, or an empty or null one, only shows the
        // unsupported-path toast.
        if (StringUtil.isNotEmpty(item.FilePath) && item.FilePath.startsWith("http")) {
            openBrowser(item.FilePath);
        } else {
            AppUtils.showToast(this, "不支持的文件路径");
        }

    }
}
