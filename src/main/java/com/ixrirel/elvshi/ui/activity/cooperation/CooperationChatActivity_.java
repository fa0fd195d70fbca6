/*
 * Binds the chat screen. loadArguments copies lawyerId and lawyerName from the extras before the
 * base onCreate and again on setIntent, and the layout is applied after injector has served as the
 * current SelectListenerHub. bindViews wires the send, back and detail controls, creates messages
 * and the adapter, prepares resultIntent with lawyerId, and registers the activity for scroll,
 * pull and global layout callbacks. With no name passed the title stays blank and a
 * Join/PersonDetail request goes out, its reply handled by ChatFutureListener code 2.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;

import com.ixrirel.elvshi.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class CooperationChatActivity_ extends CooperationChatActivity implements views.ViewFinder, views.ViewBinder
{
  public static final int defaultValue2 = 0;
  
  public final app.order.tabs.SelectListenerHub injector = new app.order.tabs.SelectListenerHub();
  
  @Override
  public final void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    injector.notifyListeners(this);
  }
  
  @Override
  public final void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.notifyListeners(this);
  }
  
  @Override
  public void setContentView(android.view.View view) {
    super.setContentView(view);
    injector.notifyListeners(this);
  }
  
  public CooperationChatActivity_() {
    new HashMap<>();
  }
  
  public final void loadArguments() {
    android.os.Bundle bundle_ = getIntent().getExtras();
    if (bundle_!= null) {
      if (bundle_.containsKey("lawyerId")) {
        // Absent keys leave the fields unchanged, so a setIntent without them keeps the earlier
        // lawyer.
        this.lawyerId = bundle_.getString("lawyerId");
      }
      if (bundle_.containsKey("lawyerName")) {
        this.lawyerName = bundle_.getString("lawyerName");
      }
    }
  }
  
  @Override
  public final void onCreate(android.os.Bundle savedInstanceState) {
    app.order.tabs.SelectListenerHub previousPopulatingListenerHub = app.order.tabs.SelectListenerHub.instance;
    app.order.tabs.SelectListenerHub.instance = injector;
    app.order.tabs.SelectListenerHub.addListener(this);
    // Arguments are loaded before super.onCreate, so they are already present when the base setup
    // and the later binding read them.
    loadArguments();
    super.onCreate(savedInstanceState);
app.order.tabs.SelectListenerHub.instance = previousPopulatingListenerHub;
    setContentView(R.layout.activity_cooperation_chat);
  }
  
  @Override
  public final void bindViews(final views.ViewFinder viewFinder) {
    backButton = viewFinder.findView(R.id.base_id_back);
    titleView = ((android.widget.TextView) viewFinder.findView(R.id.base_id_title));
    android.widget.ImageView rightBtn_ = ((android.widget.ImageView) viewFinder.findView(R.id.base_right_btn));
    rightTextView = ((android.widget.TextView) viewFinder.findView(R.id.base_right_txt));
    listView = ((com.ixrirel.elvshi.ui.view.pulltoload.YListView) viewFinder.findView(android.R.id.list));
    inputEdit = ((android.widget.EditText) viewFinder.findView(R.id.text));
    android.view.View buttonSendBtn_ = viewFinder.findView(R.id.button1);
    if (buttonSendBtn_!= null) {buttonSendBtn_.setOnClickListener(new app.contacts.ui.ActionClickListener(this, 3));
    }
    backButton.setVisibility(android.view.View.VISIBLE);
    backButton.setOnClickListener(new ChatActionClickListener(this, 0));
    // When lawyerName is empty the title is cleared and the name is requested by PersonID instead.
    if (com.android.agnetty.utils.StringUtil.isEmpty(lawyerName)) {
      titleView.setText("");
      com.ixrirel.elvshi.pojo.http.AppRequest request_ = new com.ixrirel.elvshi.pojo.http.AppRequest.Build("Join/PersonDetail").addParam("PersonID", lawyerId).create();
      new com.ixrirel.elvshi.future.HttpJsonFuture.Builder(CooperationChatActivity_.this).setData(request_).setListener(new ChatFutureListener(CooperationChatActivity_.this, 2)).execute();
    }
    else {
      titleView.setText(lawyerName);
    }
    rightTextView.setVisibility(android.view.View.VISIBLE);
    rightTextView.setText("律师详情");
    rightTextView.setOnClickListener(new ChatActionClickListener(this, 1));
    // Load-more is off, so older messages arrive only through pull-down, which reaches this
    // activity's onRefresh.
    listView.setPullLoadEnable(false);
    // onResume calls messages.clear, so this assignment has to run before the first onResume.
    messages = new ArrayList<>();
    adapter = new app.adapter2.ViewTypeListAdapter(this, 6);
    listView.setAdapter(adapter);
    listView.setOnScrollListener(new ChatScrollListener(this));
    listView.setYListViewListener(this);
    // The lawyerId extra is put as a String, which is what ChatListActivity_ parses with parseInt
    // on request code 1, so lawyerId must be numeric there.
    resultIntent = new Intent();
    resultIntent.putExtra("lawyerId", lawyerId);
    // Global layout callbacks fire on every relayout, so the frame check in onGlobalLayout runs
    // repeatedly, not once.
    listView.getViewTreeObserver().addOnGlobalLayoutListener(this);
  }
  
  @Override
  public final void setIntent(android.content.Intent intent) {
    super.setIntent(intent);
    loadArguments();
  }
}
