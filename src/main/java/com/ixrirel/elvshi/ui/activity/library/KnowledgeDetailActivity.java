/*
 * Holds the state of the knowledge item detail screen: the item being shown, a share flag and the
 * header and detail views. All of them are public so KnowledgeDetailActivity_ can fill them from
 * the intent extras and the layout.
 */
package com.ixrirel.elvshi.ui.activity.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Knowledge;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.view.LabelTextView;

public class KnowledgeDetailActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public Knowledge knowledge;
    public View backButton;
    public TextView titleView;
    public ImageView rightButton;

    public int isShare = 0;

    public TextView contentTitleView;
    public TextView fileColsView;

    public ImageView imageView;
    public TextView authorView;
    public LabelTextView timeView;
    public LabelTextView unitView;
    public LabelTextView countView;
    public TextView desView;

}
