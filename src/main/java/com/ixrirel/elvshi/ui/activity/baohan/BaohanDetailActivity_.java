/*
 * Binds BaohanDetailActivity to its layout. onCreate takes the order id from the "ID" extra, lets
 * the parent register with EventBus and clear restored pages, then sets activity_baohan_detail.
 * Each setContentView override notifies contentViewListenerHub after the layout is set. bindViews
 * looks up the title bar and tab group through the given ViewFinder before calling initViews,
 * which starts the detail request.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

public final class BaohanDetailActivity_
        extends BaohanDetailActivity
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

    public BaohanDetailActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 临时切换通知器，在父类onCreate期间注册视图回调
        SelectListenerHub previousViewListenerHub = SelectListenerHub.instance;
        // The static instance points at this activity's hub only while super.onCreate runs. It is
        // restored before setContentView, so the global hub is left as it was.
        SelectListenerHub.instance = contentViewListenerHub;
        SelectListenerHub.addListener(this);
        // The id is read before setContentView because the binding that follows starts loadDetail
        // with it.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("ID")) {
                this.itemId = extras_.getInt("ID");
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousViewListenerHub;
        setContentView(R.layout.activity_baohan_detail);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // A new intent replaces itemId only when it has "ID"; otherwise the old id stays, and no
        // reload is started here.
        super.setIntent(newIntent);
        Bundle extras_ = newIntent.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("ID")) {
                this.itemId = extras_.getInt("ID");
            }
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleView = ((TextView) finder.findView(R.id.base_id_title));
        ImageView rightImageView = ((ImageView) finder.findView(R.id.base_right_btn));
        rightTextView = ((TextView) finder.findView(R.id.base_right_txt));
        tabGroup = ((RadioGroup) finder.findView(R.id.tabs));
        // The right text is optional in the layout, and its click listener is set only when it
        // exists.
        if (rightTextView!= null) {
            rightTextView.setOnClickListener(new ViewClickListener(this, 25));
        }
        // Called last, because initViews uses the fields assigned above.
        initViews();
    }

}
