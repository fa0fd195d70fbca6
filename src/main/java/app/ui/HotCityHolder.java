package app.ui;

import android.widget.TextView;

/**
 * 【列表导航】热门城市
 */
public final class HotCityHolder {

    //名称
    public TextView nameView;
}
