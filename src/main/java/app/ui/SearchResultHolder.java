package app.ui;

import android.widget.TextView;

/**
 * 【搜索】结果列表项
 */
public final class SearchResultHolder {

    //名称
    public TextView nameView;

}
