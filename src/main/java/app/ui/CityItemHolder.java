package app.ui;

import android.widget.TextView;

/**
 * 【列表导航】列表数据
 * （从左侧带字母的那种）
 */
public final class CityItemHolder {

    //字母
    public TextView letterView;
    //名称
    public TextView nameView;
}
