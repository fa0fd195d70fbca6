/*
 * Concrete category screen that fills in the base class's view fields and starts the grid.
 * onCreate points the static SelectListenerHub.instance at this activity's own hub, registers the
 * activity, runs the base onCreate, restores the previous hub, and then sets the layout. Each
 * setContentView override passes the activity, as a ViewFinder, to its hub's listeners. bindViews
 * looks up the views, attaches click listeners, loads the categories into a new adapter and, while
 * a sync is pending, shows the loading state with the current progress.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListRowClickListener;

import app.adapter2.ViewTypeListAdapter;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.event.PublicContactsProgressEvent;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;
import com.ixrirel.elvshi.ui.view.avi.AVLoadingIndicatorView;

import app.contacts.ui.CategoryClickListener;
import app.contacts.ui.CategoryListClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import app.sync.PublicContactsSync;
import app.sync.SyncTask;

import views.ViewBinder;
import views.ViewFinder;

import app.order.tabs.SelectListenerHub;

public final class PublicContactsCategoryActivity_ extends PublicContactsCategoryActivity
    implements ViewFinder, ViewBinder {

  /**
   * One hub per activity instance, used only to deliver this activity's own content-view
   * notifications.
   */
  public final SelectListenerHub viewInjector = new SelectListenerHub();

  @Override
  public final void setContentView(int id) {
    super.setContentView(id);
    viewInjector.notifyListeners(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    viewInjector.notifyListeners(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    viewInjector.notifyListeners(this);
  }

  public PublicContactsCategoryActivity_() {
    new HashMap<>();
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 carries a "city" extra that replaces the city button text.
    if (requestCode == 1) {
      if (resultCode == RESULT_OK) {
        String value = data.getStringExtra("city");
        cityButton.setText(value);
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Saving and restoring the static hub confines the addListener registration to this activity's
    // hub, and it stays in effect for the duration of the base onCreate.
    SelectListenerHub listenerHub = SelectListenerHub.instance;
    SelectListenerHub.instance = viewInjector;
    SelectListenerHub.addListener(this);
    super.onCreate(savedInstanceState);
    SelectListenerHub.instance = listenerHub;
    // Set last, so the database helper created in the base onCreate already exists when binding
    // runs loadCategories.
    setContentView(R.layout.activity_public_contacts_category);
  }

  @Override
  public final void bindViews(ViewFinder finder) {
    backButton = finder.findView(R.id.base_id_back);
    titleText = (TextView) finder.findView(R.id.base_id_title);
    rightButton = (ImageView) finder.findView(R.id.base_right_btn);
    TextView rightText = (TextView) finder.findView(R.id.base_right_txt);
    searchEdit = (IconCenterEditText) finder.findView(R.id.searchEdit);
    cityButton = (TextView) finder.findView(R.id.cityBtn);
    gridView = (GridView) finder.findView(R.id.gridView);
    contentLayout = finder.findView(R.id.contentLayout);
    loadingLayout = finder.findView(R.id.loadingLayout);
    loadingIndicator = (AVLoadingIndicatorView) finder.findView(R.id.indicator);
    progressText = (TextView) finder.findView(R.id.progress);
    View clickView = cityButton;
    if (clickView != null) {
      // One listener class serves both views; codes 0 and 1 tell the city button apart from the
      // search box.
      clickView.setOnClickListener(new CategoryListClickListener(this, 0));
    }
    clickView = searchEdit;
    if (clickView != null) {
      clickView.setOnClickListener(new CategoryListClickListener(this, 1));
    }
    clickView = gridView;
    if (clickView != null) {
      ((GridView)clickView).setOnItemClickListener(new ListRowClickListener(this, 7));
    }
    // 联系人目录界面-主界面
    categories = new ArrayList();
    // 初始化TitleBar
    backButton.setVisibility(View.VISIBLE); //back
    // Codes 0 and 1 tell the back button apart from the add button, which both use the same
    // listener class.
    backButton.setOnClickListener(new CategoryClickListener(this, 0));
    titleText.setText("司法通讯录");
    //右边添加按钮
    rightButton.setVisibility(View.VISIBLE);
    rightButton.setImageResource(R.mipmap.add_btn );
    rightButton.setOnClickListener(new CategoryClickListener(this, 1));
    // categories was just set to an empty list, so if this query throws, the grid gets an empty
    // list instead of null.
    loadCategories();

    adapter = new ViewTypeListAdapter(this, 4);
    gridView.setAdapter(adapter);

    SyncTask sync = PublicContactsSync.getInstance(this);
    // A pending count above zero means a sync is already under way, so the content is hidden until
    // a progress event of 1000 arrives.
    if (sync.pendingCount > 0) {
      loadingLayout.setVisibility(View.VISIBLE);
      contentLayout.setVisibility(View.GONE);

      // show the indicator after a 500 ms delay
      AVLoadingIndicatorView indicator = loadingIndicator;
      // A startTime of -1 marks the indicator as not yet shown; the 1000 progress branch checks
      // this to hide it at once.
      indicator.startTime = -1L;
      indicator.dismissed = false;
      indicator.removeCallbacks(indicator.delayedHide);
      if (!indicator.postedShow) {
        indicator.postDelayed(indicator.delayedShow, 500L);
        indicator.postedShow = true;
      }

      // Replays the sync's current progress so the text is correct immediately; if that progress
      // is already 1000, this call also hides the loading layout.
      onEvent(new PublicContactsProgressEvent(sync.progress));
    }
  }
}
