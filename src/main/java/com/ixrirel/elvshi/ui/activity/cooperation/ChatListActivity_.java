/*
 * Binds the message list screen. onCreate installs injector as the current SelectListenerHub
 * around the base onCreate and then sets the layout. bindViews wires the back button, title,
 * pull-to-refresh list and adapter before starting the first load. When a screen opened with
 * request code 1 returns RESULT_OK, onActivityResult zeroes that lawyer's unread count and hides
 * the count view in its visible row.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.app.Activity;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CooperationLawyer;

import java.util.HashMap;

public final class ChatListActivity_ extends ChatListActivity implements views.ViewFinder, views.ViewBinder
{
  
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
  
  public ChatListActivity_() {
    new HashMap<>();
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 1:
      if (resultCode == Activity.RESULT_OK) {
        {
          // parseInt throws on a missing or non-numeric lawyerId, so the returning intent must
          // carry it as digits.
          int lawyerId_ = Integer.parseInt(data.getStringExtra("lawyerId"));
          int position_ = 0;
          // Only the first lawyer whose Uid matches is updated, and its index in lawyers is taken
          // for the row lookup below.
          for (Object item_ : lawyers) {
            CooperationLawyer lawyer_ = (CooperationLawyer) item_;
            if (lawyerId_ == lawyer_.Uid) {
              lawyer_.WdCount = 0;
              position_ = lawyers.indexOf(lawyer_);
              break;
            }
          }
          try {
            // getChildAt counts only rows currently attached, so the data index is shifted by the
            // first visible position plus one. For example, index 5 with first visible position 3
            // reads child 3. Any failure, such as a null row off screen, is caught and ignored,
            // leaving WdCount as the only record of the change.
            android.view.View convertView_ = listView.getChildAt(position_ - listView.getFirstVisiblePosition() + 1);
            android.widget.TextView countView_ = ((android.widget.TextView) app.util.AppUtils.findViewCached(convertView_, R.id.messageCount));
            countView_.setVisibility(android.view.View.GONE);
          }
          catch (Exception e_) {}
        }
      }
      break;
    }
  }
  
  @Override
  public final void onCreate(android.os.Bundle savedInstanceState) {
    app.order.tabs.SelectListenerHub previousPopulatingListenerHub = app.order.tabs.SelectListenerHub.instance;
    app.order.tabs.SelectListenerHub.instance = injector;
    app.order.tabs.SelectListenerHub.addListener(this);
    super.onCreate(savedInstanceState);
app.order.tabs.SelectListenerHub.instance = previousPopulatingListenerHub;
    setContentView(R.layout.activity_cooperation_chat_list);
  }
  
  @Override
  public final void bindViews(final views.ViewFinder viewFinder) {
    backButton = viewFinder.findView(R.id.base_id_back);
    titleView = ((android.widget.TextView) viewFinder.findView(R.id.base_id_title));
    android.widget.ImageView rightBtn_ = ((android.widget.ImageView) viewFinder.findView(R.id.base_right_btn));
    android.widget.TextView rightTxt_ = ((android.widget.TextView) viewFinder.findView(R.id.base_right_txt));
    listView = ((com.ixrirel.elvshi.ui.view.pulltorefresh.XListView) viewFinder.findView(android.R.id.list));
    if (listView!= null) {listView.setOnItemClickListener(new androidx.appcompat.widget.ListRowClickListener(this, 9));
    }
    backButton.setVisibility(android.view.View.VISIBLE);
    backButton.setOnClickListener(new com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener(this, 13));
    titleView.setText("我的消息");
    // Pull-down refresh is on and load-more is off. Refresh events go to a
    // PagedListRefreshListener with code 4.
    listView.setPullRefreshEnable(true);
    listView.setPullLoadEnable(false);
    lawyers = com.ixrirel.elvshi.ui.activity.bill.BillHelper.setAutoLoadAndNewList(listView, false);
    adapter = new app.adapter2.ViewTypeListAdapter(this, 5);
    listView.setAdapter(adapter);
    listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 4));
    // The first load is sent only after the adapter is attached to the list.
    loadMessageUsers();
  }
}
