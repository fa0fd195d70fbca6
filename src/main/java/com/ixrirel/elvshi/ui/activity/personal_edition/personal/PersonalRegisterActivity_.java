/*
 * Concrete registration screen that fills the view fields of PersonalRegisterActivity and wires
 * its actions. Each setContentView overload notifies this activity's own SelectListenerHub once
 * the views exist, and bindViews attaches RegisterClickListener modes 0, 1 and 2 to the submit,
 * extra and agreement views. It also builds the Validator whose RegisterValidationListener sends
 * the registration request when all rules pass.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;

public final class PersonalRegisterActivity_ extends PersonalRegisterActivity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

	@Override
	public final void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		injector.notifyListeners(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		injector.notifyListeners(this);
	}

	@Override
	public void setContentView(View view)
	{
		super.setContentView(view);
		injector.notifyListeners(this);
	}

	public PersonalRegisterActivity_()
	{
		new HashMap();
	}

	@Override
	public final void onCreate(Bundle bundle)
	{
		// The static hub instance is swapped to this activity's injector only around
		// super.onCreate, so addListener and anything registered during the parent's onCreate land
		// in this injector; the previous instance is restored afterwards.
		SelectListenerHub previous = SelectListenerHub.instance;
		SelectListenerHub.instance = injector;
		SelectListenerHub.addListener(this);
		super.onCreate(bundle);
		SelectListenerHub.instance = previous;
		// The layout is set after the hub is restored; the overridden setContentView then notifies
		// the injector, which now holds this activity.
		setContentView(R.layout.activity_personal_register);
	}

	@Override
	public final void bindViews(ViewFinder finder)
	{
		backView = ((View)finder.findView(R.id.base_id_back));
		titleView = (TextView)finder.findView(R.id.base_id_title);
		ImageView rightButton = (ImageView)finder.findView(R.id.base_right_btn);
		TextView rightText = (TextView)finder.findView(R.id.base_right_txt);
		text1 = (EditText)finder.findView(R.id.text1);
		text2 = (EditText)finder.findView(R.id.text2);
		text3 = (EditText)finder.findView(R.id.text3);
		text4 = (EditText)finder.findView(R.id.text4);
		rightButtonText = (TextView)finder.findView(R.id.button1);
		extraText = (TextView)finder.findView(R.id.button2);
		View view = finder.findView(R.id.yhxy);
		// The three action views are null-checked before listeners are attached, but backView and
		// titleView are used directly, so the layout must contain base_id_back and base_id_title.
		if(rightButtonText != null)
			rightButtonText.setOnClickListener(new RegisterClickListener(this, 0));
		if(extraText != null)
			extraText.setOnClickListener(new RegisterClickListener(this, 1));
		if(view != null)
			view.setOnClickListener(new RegisterClickListener(this, 2));
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new ActivityClickListener(this, 10));
		titleView.setText("注册");

		formValidator = new Validator(this);
		// IMMEDIATE mode stops validation at the first failing rule, so the failure listener
		// normally receives a single error.
		formValidator.setValidationMode(Validator.Mode.IMMEDIATE);
		formValidator.setValidationListener(new RegisterValidationListener(this));
	}
}
