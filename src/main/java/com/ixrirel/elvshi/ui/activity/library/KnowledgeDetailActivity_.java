/*
 * Completes the detail screen: it reads the item and the share flag from the intent, inflates the
 * layout and fills the view fields in bindViews. onCreate points the static
 * SelectListenerHub.instance at this activity's own notifier while it registers itself and runs
 * super.onCreate, then restores the previous instance before setting the layout. Each
 * setContentView overload notifies that notifier once the superclass has installed the view.
 * bindViews ends by sending a detail request whose endpoint depends on isShare and whose reply
 * goes to a KnowledgeDetailListener.
 */
package com.ixrirel.elvshi.ui.activity.library;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Knowledge;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;
import com.ixrirel.elvshi.ui.activity.cooperation.view.LabelTextView;

import java.util.HashMap;

import app.knowledge.KnowledgeDetailClickListener;
import app.knowledge.KnowledgeDetailListener;

import app.order.tabs.SelectListenerHub;

import views.ViewFinder;
import views.ViewBinder;

public final class KnowledgeDetailActivity_ extends KnowledgeDetailActivity
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();
    /**
     * Intent extra keys read by loadExtras; the item is a Serializable Knowledge and the share
     * flag is an int.
     */
    public final static String KNOWLEDGE_ITEM_EXTRA = "knowledgeItem";
    public final static String IS_SHARE_EXTRA = "IsShare";

    public KnowledgeDetailActivity_() {
        new HashMap<>();
    }

    // Registers this activity for view binding, reads the extras and then sets the layout.
    @Override
    public final void onCreate(Bundle bundle) {
        // The previous hub instance is kept so it can be put back after super.onCreate, leaving
        // the global as it was before this call.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // Extras are read first so knowledge and isShare hold their intent values before
        // super.onCreate and before the layout is set.
        loadExtras();
        super.onCreate(bundle);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_knowledge_detail);
    }

    /**
     * Absent extras or missing keys leave the fields as they are, so on a new instance knowledge
     * stays null and isShare stays 0.
     */
    public final void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(KnowledgeDetailActivity_.KNOWLEDGE_ITEM_EXTRA)) {
                knowledge = (Knowledge)extras.getSerializable(KnowledgeDetailActivity_.KNOWLEDGE_ITEM_EXTRA);
            }
            if (extras.containsKey(KnowledgeDetailActivity_.IS_SHARE_EXTRA)) {
                isShare = extras.getInt(KnowledgeDetailActivity_.IS_SHARE_EXTRA);
            }
        }
    }

    // Binds the views, wires the listeners and requests the detail of the item.
    @Override
    public final void bindViews(ViewFinder hasViews) {
        backButton = ((View) hasViews.findViewById(R.id.base_id_back));
        titleView = ((TextView) hasViews.findViewById(R.id.base_id_title));
        rightButton = ((ImageView) hasViews.findViewById(R.id.base_right_btn));
        TextView rightText = ((TextView) hasViews.findViewById(R.id.base_right_txt));
        contentTitleView = ((TextView) hasViews.findViewById(R.id.title));
        fileColsView = ((TextView) hasViews.findViewById(R.id.fileCols));
        imageView = ((ImageView) hasViews.findViewById(R.id.image));
        authorView = ((TextView) hasViews.findViewById(R.id.author));
        timeView = ((LabelTextView) hasViews.findViewById(R.id.time));
        unitView = ((LabelTextView) hasViews.findViewById(R.id.unit));
        countView = ((LabelTextView) hasViews.findViewById(R.id.count));
        desView = ((TextView) hasViews.findViewById(R.id.des));
        View button = hasViews.findViewById(R.id.button);
        // The action button is optional in the layout, so it is wired only when found.
        if (button != null) {
            button.setOnClickListener(new KnowledgeDetailClickListener(this, 0));
        }
        if (rightButton != null) {
            rightButton.setOnClickListener(new KnowledgeDetailClickListener(this, 1));
        }
        // backButton, titleView and rightButton are dereferenced without checks from here on, so
        // the layout must contain all three.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityFinishClickListener(this, 27));
        titleView.setText("文库资料");
        rightButton.setImageResource(R.mipmap.delete_normal);

        // isShare 0 selects the inside endpoint and any other value selects the share one; for
        // example isShare 1 requests Knowledge/ShareKnowledgeDetail.
        String url = isShare == 0 ? "Knowledge/InsideKnowledgeDetail" : "Knowledge/ShareKnowledgeDetail";

        AppRequest.Build build = new AppRequest.Build(url);
        // knowledge.ID is read here, so the intent must have carried knowledgeItem or this line
        // throws a NullPointerException.
        AppRequest request = SharedHelpers.e(new StringBuilder(), knowledge.ID, "", build, "ObjID");

        new HttpJsonFuture.Builder(this).setData(request).setListener(new KnowledgeDetailListener(this, 0)).execute();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    /**
     * Re-reads the extras so the fields follow the new intent; views that are already bound are
     * not refreshed here.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

}
