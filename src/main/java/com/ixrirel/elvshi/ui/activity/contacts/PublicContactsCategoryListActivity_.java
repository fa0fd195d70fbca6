/*
 * Concrete category-list screen that reads the category from the intent, binds the views and
 * listeners, and queues the first query on a background runner. onCreate uses the same temporary
 * swap of the static hub as the category grid screen, reads the category before running the base
 * onCreate, and sets the layout last so that binding can read the category's name.
 * runBackgroundTask records the keyword and runs the query while holding the database helper's
 * monitor. A city result from request code 1 updates the city text and queues a new query with the
 * current search text.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;
import com.ixrirel.elvshi.ui.view.SideBar;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderExpandableListView;

import app.task.BackgroundTaskRunner;

import app.contacts.ui.CategoryListAddClickListener;
import app.contacts.ui.CategoryListBackClickListener;
import app.contacts.ui.ContactsExpandableAdapter;
import app.contacts.ui.ListItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import app.glide.BannerDataTask;

import views.ViewBinder;
import views.ViewFinder;

import app.order.tabs.SelectListenerHub;

public final class PublicContactsCategoryListActivity_ extends PublicContactsCategoryListActivity
    implements ViewFinder, ViewBinder {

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

  public PublicContactsCategoryListActivity_() {
    new HashMap<>();
  }

  /**
   * The keyword is stored before the lock is taken, so a paged load already running sees the
   * mismatch and stops; the lock on dbHelper keeps this activity's queries from running at the
   * same time.
   */
  public static void runBackgroundTask(PublicContactsCategoryListActivity_ activity, String keyword) {
    activity.searchKeyword = keyword;
    synchronized (activity.dbHelper) {
      activity.queryContacts(keyword);
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      if (resultCode == RESULT_OK) {
        String cityName = data.getStringExtra("city");
        // The city text is updated before the query is queued because queryContacts reads the city
        // from this button.
        cityButton.setText(cityName);
        String keyword = AaseActivity.getTextString(searchEdit);
        BackgroundTaskRunner.execute(new BannerDataTask(this, keyword, 2));
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    SelectListenerHub listenerHub = SelectListenerHub.instance;
    SelectListenerHub.instance = viewInjector;
    SelectListenerHub.addListener(this);
    // Without the extra, category stays null, and bindViews reads category.fullName.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null && bundle.containsKey("publicContacterItem")) {
      category = (PublicContacts) bundle.getSerializable("publicContacterItem");
    }
    super.onCreate(savedInstanceState);
    SelectListenerHub.instance = listenerHub;
    setContentView(R.layout.activity_public_contacts_category_list);
  }

  @Override
  public final void bindViews(ViewFinder finder) {
    finder.findView(R.id.rootLayout);
    backButton = finder.findView(R.id.base_id_back);
    titleText = (TextView) finder.findView(R.id.base_id_title);
    rightButton = (ImageView) finder.findView(R.id.base_right_btn);
    TextView rightText = (TextView) finder.findView(R.id.base_right_txt);
    searchEdit = (IconCenterEditText) finder.findView(R.id.searchEdit);
    cityButton = (TextView) finder.findView(R.id.cityBtn);
    listView = (PinnedHeaderExpandableListView) finder.findView(android.R.id.list);
    dialogText = (TextView) finder.findView(R.id.friend_dialog);
    sideBar = (SideBar) finder.findView(R.id.friend_sidebar);
    View clickView = cityButton;
    if (clickView != null) {
      clickView.setOnClickListener(new CategoryListAddClickListener(this, 0));
    }
    clickView = searchEdit;
    if (clickView != null) {
      clickView.setOnClickListener(new CategoryListAddClickListener(this, 1));
    }
    //标题
    backButton.setVisibility(View.VISIBLE);
    backButton.setOnClickListener(new CategoryListBackClickListener(this, 0));
    titleText.setText(category.fullName);
    //右边添加按钮
    rightButton.setVisibility(View.VISIBLE);
    rightButton.setImageResource(R.mipmap.add_btn);
    rightButton.setOnClickListener(new CategoryListBackClickListener(this, 1));
    // The lists exist before the adapter is attached and before the first query posts results into
    // them.
    groupTitles = new ArrayList();
    groupContacts = new ArrayList();
    adapter = new ContactsExpandableAdapter(this,1);
    listView.setAdapter(adapter);
    listView.setOnHeaderUpdateListener(this);
    listView.setOnChildClickListener(this);
    listView.setOnItemClickListener(new ListItemClickListener(3));
    listView.setOnHeaderUpdateListener(this);

    sideBar.setTextView(dialogText);
    sideBar.setOnTouchingLetterChangedListener(this);
    // A null keyword selects the no-keyword query, limited to rows with com_id 0 and group_id 0.
    BackgroundTaskRunner.execute(new BannerDataTask(this, null, 2));
  }

  @Override
  public final void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads the category whenever a new intent is set, so later queries filter by the new
    // category.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null && bundle.containsKey("publicContacterItem")) {
      category = (PublicContacts) bundle.getSerializable("publicContacterItem");
    }
  }
}
