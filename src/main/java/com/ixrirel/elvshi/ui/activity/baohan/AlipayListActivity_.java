/*
 * Runs the account list screen. onCreate reads whether the screen was opened to pick an account
 * and sets the layout. bindViews sets up the title bar and a vertical list with its adapter, shows
 * progress and sends a parameterless request. onActivityResult handles the form's return: in
 * selectMode a new account goes straight back to this screen's caller. Otherwise request code 1
 * adds the account at the top, and request code 2 redraws an edited row.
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
import com.ixrirel.elvshi.pojo.baohan.AlipayAccount;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import app.order.tabs.SelectListenerHub;
import app.glide.ResponseCallback;
import image.ImageLoader;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class AlipayListActivity_ extends AlipayListActivity implements ViewFinder, ViewBinder {
  public static final int DEFAULT_FLAG4 = 0;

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

  public AlipayListActivity_() {
    new HashMap<>();
  }

  @Override
  public final void setIntent(Intent newIntent) {

    super.setIntent(newIntent);
    // Without "getResult" in the new intent, selectMode keeps its previous value.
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
        // In selectMode the form's result code and data go back to this list's caller whatever
        // they are, so a cancelled form also closes the list.
        if (selectMode) {
          // Pass the new account straight back to the caller
          setResult(resultCode, data);
          finish();
        } else if (resultCode == RESULT_OK) {
          // Outside selectMode, data is read only on RESULT_OK. The account is put first. If it is
          // now the only entry, row 0 (the placeholder) is reported as changed; otherwise an
          // insertion at 0 is reported.
          AlipayAccount account =(AlipayAccount) data.getSerializableExtra("item");
          accounts.add(0, account);
          if (accounts.size() == 1) {
            adapter.notifyItemChanged(0);
          } else {
            adapter.notifyItemInserted(0);
          }
        }
        break;
      case 2:
        if (resultCode == RESULT_OK) {
          AlipayAccount account =(AlipayAccount) data.getSerializableExtra("item");
          // The accounts list itself is not changed; only the row at the index findIndex gives for
          // the returned account is redrawn.
          int index = ImageLoader.findIndex(accounts, account);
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
      // selectMode must be known before any result arrives, since onActivityResult branches on it
      // first.
      BaseBundle extras_ = getIntent().getExtras();
      if (extras_ != null) {
        if (extras_.containsKey("getResult")) {
          selectMode = extras_.getBoolean("getResult");
        }
      }
    }
    super.onCreate(bundle);
    SelectListenerHub.instance = oldHelper;
    setContentView(R.layout.activity_alipay_list);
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
      // The right text gets click code 24, and the back button below gets code 16.
      view_base_right_txt.setOnClickListener(new ViewClickListener(this, 24));
    }

    backView.setVisibility(View.VISIBLE);
    backView.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(this, 16));

    // Unlike the address list, this title does not change with selectMode.
    String title = "管理收款账号";
    titleView.setText(title);

    rightTextView.setVisibility(View.VISIBLE);
    rightTextView.setText("添加");

    LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

    listView.setHasFixedSize(true);
    listView.setLayoutManager(manager);

    // Same adapter class as the address list, created here with 1 instead of 0.
    adapter = new BaohanListAdapter(this, 1);
    listView.setAdapter(adapter);

    // This request carries no parameters, unlike the address list's page parameter; the reply goes
    // to the callback created with code 17.
    showProgress();
    AppRequest request = new AppRequest.Build("Finance/AdressList.ashx")
            .create();

    new HttpBaohanFuture.Builder(this)
            .setData(request)
            .setListener(new ResponseCallback(this, 17))
            .execute();
  }

}
