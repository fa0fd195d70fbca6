/*
 * Concrete document viewer. onCreate reads the OfficialFile from the "officialItem" extra and then
 * inflates activity_official_view, and each setContentView override notifies this activity's
 * injector. bindViews looks up the header views, wires the back and download clicks, and previews
 * the file inside contentLayout according to its Cols type. A pdf is downloaded to a new cache
 * file, an image is loaded into an added ImageView, and html opens in a WebView. When no file was
 * passed, the activity shows a toast and finishes.
 */
package com.ixrirel.elvshi.ui.activity.auditing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import config.ServerConfig;
import image.ImageLoader;
import app.order.tabs.SelectListenerHub;
import app.audit.OfficialImageTarget;
import app.util.AppUtils;

import views.ViewBinder;
import views.ViewFinder;

import com.android.agnetty.future.download.DownloadFuture;
import com.android.agnetty.utils.StorageUtil;
import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.huawei.hms.maps.provider.copyright.DispatchLongClickListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.OfficialFile;
import com.ixrirel.elvshi.ui.activity.CountdownListener;

import java.util.HashMap;

public final class OfficialViewActivity_
		extends com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity
		implements ViewFinder, ViewBinder
{


	/**
	 * Each activity instance gets its own hub. onCreate installs it as the static instance only
	 * for the duration of super.onCreate.
	 */
	public final SelectListenerHub injector = new SelectListenerHub();

	public OfficialViewActivity_() {
		new HashMap<>();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Saves the static hub, puts this activity's injector in its place while the activity
		// registers and runs super.onCreate, then restores the previous hub. The extra is read
		// before super.onCreate, so the field is already set when the base onCreate runs.
		SelectListenerHub previousNotifier = SelectListenerHub.instance;
		SelectListenerHub.instance = injector;
		SelectListenerHub.addListener(this);
		Bundle extras_ = getIntent().getExtras();
		// When the extra is missing, officialFile stays null, and bindViews then shows a toast and
		// finishes.
		if (extras_!= null && extras_ .containsKey("officialItem")) {
			this.officialFile = ((OfficialFile) extras_ .getSerializable("officialItem"));
		}
		super.onCreate(savedInstanceState);
		SelectListenerHub.instance = previousNotifier;
		// Runs after the hub is restored, and goes through the override below, which notifies the
		// injector once the layout exists.
		setContentView(R.layout.activity_official_view);
	}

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

	@Override
	public final void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A new intent replaces the file only when it carries the key; otherwise the earlier file
		// stays.
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null && extras_ .containsKey("officialItem")) {
			this.officialFile = ((OfficialFile) extras_ .getSerializable("officialItem"));
		}
	}

	@Override
	public final void bindViews(ViewFinder finder_) {
		finder_ .findView(R.id.rootLayout);
		backButton = finder_ .findView(R.id.base_id_back);
		titleText = ((TextView) finder_ .findView(R.id.base_id_title));
		ImageView rightButton = ((ImageView) finder_ .findView(R.id.base_right_btn));
		rightTextView = ((TextView) finder_ .findView(R.id.base_right_txt));
		contentLayout = ((FrameLayout) finder_ .findView(R.id.contentLayout));
		if (rightTextView!= null) {
			rightTextView.setOnClickListener(new ViewClickListener(this, 15));
		}
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new DispatchClickListener(this, 7));
		titleText.setText("文书详情");
		rightTextView.setText("下载");
		rightTextView.setVisibility(View.VISIBLE);
		// With no file, only the toast and finish happen. No view is added and no request is sent.
		if (officialFile == null) {
			AppUtils.showToast(this, "不存在该业务");
			finish();
		} else {
			int serverType = ServerConfig.serverType;
			// The format matches downloadFile, so the preview and the download fetch the same
			// resource.
			String url = String.format(ServerConfig.fileServer + "ashx/RFile.ashx?ObjID=%d&Uid=%d&Wid=%d&SingKey=%s",
					officialFile.ID, AppGlobal.mUser.WUid, AppGlobal.mUser.Wid, AppGlobal.mUser.SignKey);
			// Cols is compared case-insensitively, so "PDF" and "Pdf" also take this branch. A
			// null Cols matches none of the branches and reaches the final toast.
			if ("pdf".equalsIgnoreCase(officialFile.Cols)) {
				// Current milliseconds plus ".pdf" give each preview its own cache file name. The
				// same path is handed to the listener.
				String path = StorageUtil.getCacheFilePath(this, System.currentTimeMillis() + ".pdf");
				new DownloadFuture.Builder(this).setUrl(url).setPath(path)
						.setListener(new CountdownListener(1, this, path)).execute();
			} else if ("image".equalsIgnoreCase(officialFile.Cols)) {
				imageView = new ImageView(this);
				// With CENTER the image is shown at its own size, centred and not scaled.
				imageView.setScaleType(ImageView.ScaleType.CENTER);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				contentLayout.addView(imageView, layoutParams);
				// The placeholder shows while loading and the error icon on failure. The result
				// goes to an OfficialImageTarget built with this activity rather than straight
				// into imageView.
				ImageLoader.with(this).load(url)
						.placeholder(R.drawable.app_loading_icon)
						.error(R.drawable.app_null_icon)
						.into(new OfficialImageTarget(this));
			} else if ("html".equalsIgnoreCase(officialFile.Cols)) {
				WebView webView = new WebView(this);
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				contentLayout.addView(webView, layoutParams);
				// JavaScript is enabled before loadUrl, so it applies to the first page.
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setOnLongClickListener(new DispatchLongClickListener(1));
				webView.loadUrl(url);
			} else {
				// Any other type leaves contentLayout empty, and the activity stays open.
				AppUtils.showToast(this, "无法认别的文件类型");
			}
		}
	}

}
