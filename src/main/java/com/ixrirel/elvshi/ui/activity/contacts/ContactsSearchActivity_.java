/*
 * Search screen for contacts. It reads the selected category and region from the launching intent,
 * then installs its own SelectListenerHub as the static instance while the base onCreate runs, and
 * then inflates the layout; every setContentView call notifies that hub. bindViews wires three
 * views: a keyword history list with a grid header and a footer, a RecyclerView of suggestions,
 * and a pinned-header grouped list with a letter sidebar. It then requests the top search list
 * from the server. The extras are read again whenever setIntent replaces the intent.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SuggestionListScrollListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.view.IconCenterEditText;
import com.ixrirel.elvshi.ui.view.SideBar;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderExpandableListView;

import app.task.ActivityResultDispatcher;

import app.contacts.ui.ContactsExpandableAdapter;
import app.contacts.ui.ContactsSearchAdapter;
import app.contacts.ui.ContactsSearchClickListener;
import app.contacts.ui.ContactsSearchFutureListener;
import app.contacts.ui.ListItemClickListener;
import app.contacts.ui.SearchDividerDecoration;
import app.contacts.ui.SearchFocusListener;
import app.contacts.ui.SearchItemClickListener;
import app.contacts.ui.SearchListAdapter;

import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class ContactsSearchActivity_ extends ContactsSearchActivity implements ViewFinder, ViewBinder {
  /**
   * Per-instance hub. onCreate installs it as SelectListenerHub.instance around super.onCreate,
   * and every setContentView overload calls notifyListeners on it after the base inflation has
   * run.
   */
  public final SelectListenerHub injector = new SelectListenerHub();

  @Override
  public final void setContentView(int i) {
    super.setContentView(i);
    injector.notifyListeners(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
    super.setContentView(view, layoutparams);
    injector.notifyListeners(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.notifyListeners(this);
  }

  public ContactsSearchActivity_() {
    new HashMap<>();
  }

  /**
   * Each field is overwritten only when its key is present, so a missing key keeps the earlier
   * value, and null extras change nothing. The publicContacterItem extra must hold a
   * PublicContacts or the cast throws.
   */
  public final void loadIntentExtras() {
    if (getIntent().getExtras() != null) {
      Bundle bundle = getIntent().getExtras();
      if (bundle.containsKey("publicContacterItem")) {
        super.selectedCategory = (PublicContacts) bundle.getSerializable("publicContacterItem");
      }
      if (bundle.containsKey("city")) {
        super.regionFilter = bundle.getString("city");
      }
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    // The previous static hub is saved and restored after super.onCreate, so addListener and the
    // base onCreate run with this activity's injector as the current instance. loadIntentExtras
    // runs first so the base already sees selectedCategory and regionFilter. setContentView comes
    // only after the restore.
    SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
    SelectListenerHub.instance = injector;
    SelectListenerHub.addListener(this);
    loadIntentExtras();
    super.onCreate(bundle);
    SelectListenerHub.instance = selectlistenerhub;
    setContentView(R.layout.activity_contacts_search);
  }

  @Override
  public final void bindViews(ViewFinder viewfinder) {
    viewfinder.findView(R.id.rootLayout);
    searchEdit = (IconCenterEditText) viewfinder.findView(R.id.searchEdit);
    searchButton = viewfinder.findView(R.id.searchBtn);
    searchList = (ListView) viewfinder.findView(R.id.search_keyword_listview);
    resultList = (RecyclerView) viewfinder.findView(R.id.link_keyword_listview);
    emptyView = viewfinder.findView(R.id.search_result_layout);
    loadingView = viewfinder.findView(R.id.empty_result_layout);
    pinnedList = (PinnedHeaderExpandableListView) viewfinder.findView(0x1020004);
    hintText = (TextView) viewfinder.findView(R.id.friend_dialog);
    sideBar = (SideBar) viewfinder.findView(R.id.friend_sidebar);
    View view = viewfinder.findView(R.id.base_id_back);
    if (view != null) {
      view.setOnClickListener(new ContactsSearchClickListener(this, 0));
    }
    if (searchButton != null) {
      searchButton.setOnClickListener(new ContactsSearchClickListener(this, 1));
    }
    pendingList = new ArrayList<Object>();
    // The stored search history decides below whether the history header title and the footer are
    // shown.
    searchResults = dbHelper.getSearchHistory();
    searchAdapter = new SearchListAdapter(this, 1);
    View view1 = View.inflate(this, R.layout.view_search_keyword_list_header, null);
    gridView = (GridView) view1.findViewById(R.id.gridView);
    listAdapter = new SearchListAdapter(this, 0);
    gridView.setAdapter(listAdapter);
    gridView.setOnItemClickListener(new SearchItemClickListener(this, 0));
    // Header and footer are added before setAdapter, which ListView on older platform versions
    // requires.
    searchList.addHeaderView(view1);
    headerTitle = (TextView) view1.findViewById(R.id.secondHeaderView);
    View view2 = View.inflate(this, R.layout.view_search_keyword_list_footer, null);
    headerDivider = view2;
    // With no history, the header title and footer are hidden and the header divider is switched
    // off, while the grid in the header stays.
    if (searchResults == null || searchResults.isEmpty()) {
      headerTitle.setVisibility(View.GONE);
      headerDivider.setVisibility(View.GONE);
      searchList.setHeaderDividersEnabled(false);
    }
    searchList.addFooterView(headerDivider);
    searchList.setAdapter(searchAdapter);
    searchList.setOnItemClickListener(new SearchItemClickListener(this, 1));
    suggestions = new ArrayList<Object>();
    suggestionAdapter = new ContactsSearchAdapter(this, this);
    LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this, 1, false);
    ((LinearLayoutManager) (linearlayoutmanager)).setOrientation(1);
    resultList.setLayoutManager(linearlayoutmanager);
    resultList.addItemDecoration(new SearchDividerDecoration(this, this));
    resultList.setAdapter(suggestionAdapter);
    // Inflating with resultList as parent but attachToRoot false gives rootView the list's layout
    // params without adding it to the list.
    rootView = LayoutInflater.from(this).inflate(R.layout.view_link_keyword_list_footer, resultList, false);
    resultList.addOnScrollListener(new SuggestionListScrollListener(this, 1));
    rootView.setOnClickListener(new ActivityFinishClickListener(this, 3));
    groupKeys = new ArrayList<Object>();
    groupChildren = new ArrayList<Object>();
    groupAdapter = new ContactsExpandableAdapter(this, 0);
    pinnedList.setAdapter(groupAdapter);
    pinnedList.setOnHeaderUpdateListener(this);
    pinnedList.setOnChildClickListener(this);
    pinnedList.setOnItemClickListener(new ListItemClickListener(0));
    pinnedList.setGroupClickListener(this);
    sideBar.setTextView(hintText);
    sideBar.setOnTouchingLetterChangedListener(this);
    searchEdit.addTextChangedListener(this);
    searchEdit.setOnSearchClickListener(new ActivityResultDispatcher(this, 11));
    searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
    // Asks for the top searches. When a category was passed, its dbId goes in Cols as a string, so
    // dbId 12 becomes "12". The response is handled by ContactsSearchFutureListener kind 0.
    AppRequest.Build build = new AppRequest.Build("PhoneBook/GetTopSearchList");
    if (selectedCategory != null) {
      build.addParam("Cols", (new StringBuilder()).append(selectedCategory.dbId).append("").toString());
    }
    AppRequest apprequest = build.create();
    (new com.ixrirel.elvshi.future.HttpJsonFuture.Builder(this)).setData(apprequest).setListener(new ContactsSearchFutureListener(this, 0)).execute();
  }

  @Override
  public final void setIntent(Intent intent) {
    super.setIntent(intent);
    loadIntentExtras();
  }

}
