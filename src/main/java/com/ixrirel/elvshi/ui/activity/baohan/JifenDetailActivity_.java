/*
 * Binds JifenDetailActivity to activity_jifen_detail and fills its rows. The points record comes
 * from the serialized "item" extra before the layout is set. bindViews wires the submit and back
 * buttons, sets the title, and adds five rows: insurance company, premium, withdrawal ratio,
 * withdrawal amount and status. When Stat is 3 the amount is struck through and the status is red;
 * any other Stat shows both plainly.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import compat.ColorResolver;
import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.JiFen;

import java.util.HashMap;

import compat.AppConstants;
import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

public final class JifenDetailActivity_
        extends JifenDetailActivity
        implements ViewFinder, ViewBinder {

    public static final int DEFAULT_VALUE = 0;

    public final SelectListenerHub contentViewListenerHub = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        contentViewListenerHub.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentViewListenerHub.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentViewListenerHub.notifyListeners(this);
    }

    public JifenDetailActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 临时切换通知器，在父类onCreate期间注册视图回调
        SelectListenerHub previousViewListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = contentViewListenerHub;
        SelectListenerHub.addListener(this);
        // Read before setContentView because bindViews builds the rows from jifen.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("item")) {
                this.jifen = ((JiFen) extras_.getSerializable("item"));
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousViewListenerHub;
        setContentView(R.layout.activity_jifen_detail);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent replaces jifen only when it has "item"; rows already in container are not
        // rebuilt.
        Bundle extras_ = newIntent.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("item")) {
                this.jifen = ((JiFen) extras_.getSerializable("item"));
            }
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleView = ((TextView) finder.findView(R.id.base_id_title));
        ImageView rightImageView = ((ImageView) finder.findView(R.id.base_right_btn));
        TextView rightTextView = ((TextView) finder.findView(R.id.base_right_txt));
        container = ((LinearLayout) finder.findView(R.id.container_layout));
        View submitButton = finder.findView(R.id.submitBtn);
        // The submit button is optional, and its listener is attached only when it exists.
        if (submitButton!= null) {
            submitButton.setOnClickListener(new ViewClickListener(this, 28));
        }
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new DispatchClickListener(this, 20));
        titleView.setText("积分详情");
        JiFen jifen = this.jifen;
        // With no record, only the title bar is set up and container stays empty.
        if (jifen != null) {
            container.addView(createFieldView("保险公司", jifen.ComName));
            // Each number is printed by plain string concatenation followed by its unit, with no
            // formatting.
            container.addView(createFieldView("保险费用", this.jifen.Money + " 元"));
            container.addView(createFieldView("提现比例", this.jifen.BiLi + "%"));
            // Both branches add the same two rows in the same order; only their styling differs.
            if (this.jifen.Stat == 3) {
                View moneyView = createFieldView("提现金额", this.jifen.EMoney + " 元");
                // 删除线 + 抗锯齿
                ((TextView) moneyView.findViewById(R.id.value)).getPaint().setFlags(17);
                container.addView(moneyView);
                View statView = createFieldView("状态", this.jifen.StatName);
                TextView statValueView = (TextView) statView.findViewById(R.id.value);
                Object lock = AppConstants.LOCK;
                // Only the status value is recoloured, with R.color.common_color_red resolved
                // through ColorResolver.
                statValueView.setTextColor(ColorResolver.getColor(this, R.color.common_color_red));
                container.addView(statView);
            } else {
                container.addView(createFieldView("提现金额", this.jifen.EMoney + " 元"));
                container.addView(createFieldView("状态", this.jifen.StatName));
            }
        }
    }

}
