/*
 * Runs the address list screen. onCreate reads whether the screen was opened to pick an address
 * and sets the layout. bindViews sets up the title bar and a vertical list with its adapter, shows
 * progress and sends a request for page 1. onActivityResult keeps the addresses list and the
 * adapter in step when the form returns: request code 1 adds a new entry at the top, and request
 * code 2 redraws an edited one. The SelectListenerHub swap around super.onCreate follows the same
 * order as the form screens.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.Address;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import app.order.tabs.SelectListenerHub;
import app.glide.ResponseCallback;
import image.ImageLoader;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class AddressListActivity_ extends AddressListActivity implements ViewFinder, ViewBinder {
  public static final int DEFAULT_FLAG2 = 0;

  @Override
  public final void setContentView(int layoutResID) {

    super.setContentView(layoutResID);
    injector.notifyListeners(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params) {

    super.setContentView(view, params);
    injector.notifyListeners(this);
  }

  @Override
  public void setContentView(View view) {

    super.setContentView(view);
    injector.notifyListeners(this);
  }

  public AddressListActivity_() {
    new HashMap<>();
  }

  @Override
  public final void setIntent(Intent newIntent) {

    // A new intent without "getResult" keeps the previous selectMode, and the title already set by
    // bindViews is not changed here.
    super.setIntent(newIntent);
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      if (extras_.containsKey("getResult")) {
        selectMode = extras_.getBoolean("getResult");
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case 1:
        // Data is read only on RESULT_OK, so a cancelled form leaves the list as it was.
        if (resultCode == RESULT_OK) {
          Address address =(Address) data.getSerializableExtra("item");
          addresses.add(0, address);
          // Size 1 means the list was empty before the add, and row 0 is reported as changed
          // rather than inserted; with 3 entries after the add, an insertion at 0 is reported.
          if (addresses.size() == 1) {
            adapter.notifyItemChanged(0);
          } else {
            adapter.notifyItemInserted(0);
          }
        }
        break;
      case 2:
        if (resultCode == RESULT_OK) {
          Address address =(Address) data.getSerializableExtra("item");
          // The list itself is not modified; only the row at the index findIndex returns for the
          // returned address is redrawn.
          int index = ImageLoader.findIndex(addresses, address);
          adapter.notifyItemChanged(index);
        }
        break;
      default:
        break;
    }
  }

  public final SelectListenerHub injector = new SelectListenerHub();

  @Override
  public final void onCreate(Bundle bundle) {
    // The shared hub points at this activity's injector only until super.onCreate returns, then
    // the earlier one is put back.
    SelectListenerHub oldHelper = SelectListenerHub.instance;
    SelectListenerHub.instance = injector;
    SelectListenerHub.addListener(this);
    {
      // Read before setContentView, because bindViews picks the title from selectMode.
      BaseBundle extras_ = getIntent().getExtras();
      if (extras_ != null) {
        if (extras_.containsKey("getResult")) {
          selectMode = extras_.getBoolean("getResult");
        }
      }
    }
    super.onCreate(bundle);
    SelectListenerHub.instance = oldHelper;
    setContentView(R.layout.activity_address_list);
  }

  @Override
  public final void bindViews(ViewFinder viewFinder) {

    backView = (View) viewFinder.findView(R.id.base_id_back);
    titleView = (TextView) viewFinder.findView(R.id.base_id_title);
    ImageView rightImageView = (ImageView) viewFinder.findView(R.id.base_right_btn);
    rightTextView = (TextView) viewFinder.findView(R.id.base_right_txt);
    listView = (RecyclerView) viewFinder.findView(R.id.listView);
    View view_base_right_txt = rightTextView;
    if (view_base_right_txt != null) {
      // The right text gets click code 22, and the back button below gets code 14.
      view_base_right_txt.setOnClickListener(new ViewClickListener(this, 22));
    }

    backView.setVisibility(View.VISIBLE);
    backView.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(this, 14));

    String title = selectMode ? "选择收件地址" : "管理收件地址";
    titleView.setText(title);

    rightTextView.setVisibility(View.VISIBLE);
    rightTextView.setText("添加");

    LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

    listView.setHasFixedSize(true);
    listView.setLayoutManager(manager);

    // The same adapter class serves the account list, created with 0 here and 1 there.
    adapter = new BaohanListAdapter(this, 0);
    listView.setAdapter(adapter);

    // Progress is shown before the request is sent, and only page 1 is asked for; the reply goes
    // to the callback created with code 15.
    showProgress();
    AppRequest request = new AppRequest.Build("Adress/List.ashx")
            .addParam("Page", "1")
            .create();

    new HttpBaohanFuture.Builder(this)
            .setData(request)
            .setListener(new ResponseCallback(this, 15))
            .execute();
  }

}
