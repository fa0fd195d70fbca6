/*
 * Concrete basic-profile screen. onCreate reads the "isEdit" flag, then inflates
 * activity_auth_base_info, and the setContentView overrides notify the injector. bindViews wires
 * the views and a Saripaar validator and requests the profile from lawyer/Person/Detail.ashx.
 * onActivityResult runs the picture flow: a selected photo (request 101) goes to
 * ClipSquareActivity, and its cropped bytes (request 110) become the head picture. A RESULT_OK
 * from request 1 closes this screen with RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.glide.ResponseCallback;
import image.ImageLoader;
import app.order.tabs.SelectListenerHub;
import transform.CircleTransform;

import views.ViewBinder;
import views.ViewFinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpIForensicFuture;
import com.ixrirel.elvshi.pojo.event.UserInfoChangeEvent;
import com.ixrirel.elvshi.pojo.http.IForensicRequest;
import com.ixrirel.elvshi.ui.activity.ClipSquareActivity;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class AuthBaseInfoActivity_
		extends com.ixrirel.elvshi.ui.activity.auth.AuthBaseInfoActivity
		implements ViewFinder, ViewBinder
{

	public static final int INITIAL_VALUE = 0;

	public final SelectListenerHub injector = new SelectListenerHub();

	public AuthBaseInfoActivity_() {
		new HashMap<>();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		SelectListenerHub previousNotifier = SelectListenerHub.instance;
		SelectListenerHub.instance = injector;
		SelectListenerHub.addListener(this);
		// isEdit stays false unless the extra is present.
		BaseBundle extras_ = getIntent().getExtras();
		if (extras_!= null && extras_ .containsKey("isEdit")) {
			this.isEdit = extras_ .getBoolean("isEdit");
		}
		super.onCreate(savedInstanceState);
		// Restores the hub that was static before this activity's super.onCreate.
		SelectListenerHub.instance = previousNotifier;
		setContentView(R.layout.activity_auth_base_info);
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
		BaseBundle extras_ = getIntent().getExtras();
		// A new intent changes isEdit only when it carries the key.
		if (extras_!= null && extras_ .containsKey("isEdit")) {
			this.isEdit = extras_ .getBoolean("isEdit");
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cases other than 1, 101 and 110 are ignored after the super call.
		switch (requestCode) {
			case 1:
				if (resultCode == RESULT_OK) {
					setResult(RESULT_OK);
					// UserInfoChangeEvent is posted only in edit mode. Either way, RESULT_OK is
					// passed back and the screen closes.
					if (isEdit) {
						EventBus.getDefault().post(new UserInfoChangeEvent());
					}
					finish();
				}
				break;
			case 101:
				if ((resultCode == RESULT_OK)&&(data!= null)) {
					// Only the first selected path is sent on to the crop screen, under "photo".
					List<String> imagePaths = data.getStringArrayListExtra("extra_result_selection_path");
					Intent intent = new Intent(this, ClipSquareActivity.class);
					intent.putExtra("photo", imagePaths.get(0));
					startActivityForResult(intent, 110);
				}
				break;
			case 110:
				if ((resultCode == RESULT_OK)&&(data!= null)) {
					byte[] bitmapBuffer = data.getByteArrayExtra("bitmap");
					// Replaces any earlier path tag with the cropped bytes.
					headerImage.setTag(R.id.headerImageTag, bitmapBuffer);
					// Memory and disk caching are switched off so a new crop is always drawn from
					// these bytes, not from an earlier cached result.
					ImageLoader.with(this).load(bitmapBuffer).skipMemoryCache(true)
							.diskCacheStrategy(DiskCacheStrategy.NONE)
							.transforms(new CenterCrop(), new CircleTransform())
							.into(headerImage);
				}
				break;
		}
	}

	@Override
	public final void bindViews(ViewFinder finder_) {
		titleText = ((TextView) finder_ .findView(R.id.base_title));
		backText = ((TextView) finder_ .findView(R.id.base_back));
		backgroundView = finder_ .findView(R.id.span2Bg);
		headerImage = ((ImageView) finder_ .findView(R.id.headerImage));
		nameValue = ((EditText) finder_ .findView(R.id.nameValue));
		sexGroup = ((RadioGroup) finder_ .findView(R.id.sexValue));
		maleButton = ((RadioButton) finder_ .findView(R.id.male));
		femaleButton = ((RadioButton) finder_ .findView(R.id.female));
		View view_ = finder_ .findView(R.id.submitBtn);
		if (backgroundView!= null) {
			backgroundView.setOnClickListener(new AuthBaseInfoClickListener(this, 0));
		}
		if (view_!= null) {
			view_.setOnClickListener(new AuthBaseInfoClickListener(this, 1));
		}
		titleText.setText("基本资料");
		backText.setVisibility(View.VISIBLE);
		backText.setOnClickListener(new DispatchClickListener(this, 8));
		(validator = new Validator(this)).put(headerImage, new AuthFieldRule(this, 0));
		validator.setValidationMode(Validator.Mode.IMMEDIATE);
		validator.setValidationListener(new AuthBaseInfoValidationListener(this));
		IForensicRequest request = new IForensicRequest.Build("lawyer/Person/Detail.ashx").create();
		// The profile reply goes to ResponseCallback with type 13.
		new HttpIForensicFuture.Builder(this).setData(request).setListener(new ResponseCallback(this, 13)).execute();
	}

}
