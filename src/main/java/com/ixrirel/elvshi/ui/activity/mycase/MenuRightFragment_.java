/*
 * Provides the right-hand search drawer for the case list. When its view exists, it finds the form
 * fields by id, attaches click listeners, fills the year choices and the default search type, and
 * asks the server for the column list. onCreate registers this fragment with its own
 * SelectListenerHub, and onViewCreated notifies that hub with this fragment as the finder.
 * findView resolves ids against contentView, so lookups only succeed between onCreateView and
 * onDestroyView.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.casedetail2.ClearFormClickListener;
import app.casedetail2.MenuRightClickListener;
import casemenu.MenuRightFragment;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DrawerHost;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

public final class MenuRightFragment_
  extends MenuRightFragment
  implements ViewFinder, ViewBinder
{
  /**
   * Root of the inflated layout; findView returns null while this is null, which is before
   * onCreateView and after onDestroyView.
   */
  public View contentView;
  public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

  public MenuRightFragment_()
  {
    new HashMap();
  }

  @Override
  public final View findView(int id)
  {
    if (this.contentView == null)
      return null;
    return this.contentView.findViewById(id);
  }

  @Override
  public final void onCreate(Bundle bundle)
  {
    // register with this fragment's notifier while the superclass is created
    SelectListenerHub previousNotifier = SelectListenerHub.instance;
    // The static hub instance is swapped so addListener attaches this fragment to its own
    // notifier, and the old value is put back after super.onCreate so the swap stays local to this
    // call.
    SelectListenerHub.instance = this.onViewChangedNotifier_;
    SelectListenerHub.addListener(this);
    super.onCreate(bundle);
    SelectListenerHub.instance = previousNotifier;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    // A layout returned by the superclass takes priority; only when it returns null is the drawer
    // layout inflated here, with attachToRoot false because the fragment manager attaches the view
    // itself.
    this.contentView = super.onCreateView(inflater, container, bundle);
    if (this.contentView == null)
      this.contentView = inflater.inflate(R.layout.fragment_case_list_right_menu, container, false);
    return this.contentView;
  }

  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    // Dropping every view reference after the superclass keeps no destroyed view alive; later
    // findView calls return null.
    this.contentView = null;
    this.rootView = null;
    this.titleView = null;
    this.captionView = null;
    this.nameInput = null;
    this.typeInput = null;
    this.colsInput = null;
    this.auditInput = null;
    this.stateInput = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle)
  {
    super.onViewCreated(view, bundle);
    // Notifies after the superclass so listeners see the finished view; this fragment is passed as
    // the finder, so their lookups go through contentView.
    this.onViewChangedNotifier_.notifyListeners(this);
  }

  @Override
  public final void bindViews(ViewFinder finder)
  {
    // rootView, titleView, captionView and typeInput are used below without null checks, so the
    // layout must contain them or a NullPointerException is thrown.
    this.rootView = finder.findView(R.id.base_id_back);
    this.titleView = ((TextView)finder.findView(R.id.base_id_title));
    this.captionView = ((TextView)finder.findView(R.id.base_right_txt));
    this.nameInput = ((EditText)finder.findView(R.id.gjc));
    this.typeInput = ((EditText)finder.findView(R.id.jsfs));
    this.colsInput = ((EditText)finder.findView(R.id.ajnx));
    this.auditInput = ((EditText)finder.findView(R.id.nfjs));
    this.stateInput = ((EditText)finder.findView(R.id.sazt));
    // The confirm button and the four clickable fields each get their own MenuRightClickListener,
    // told apart by the second argument 0 to 4.
    View confirmButton = finder.findView(android.R.id.button1);
    if (confirmButton != null)
      confirmButton.setOnClickListener(new MenuRightClickListener(this, 0));
    if (this.typeInput != null)
      this.typeInput.setOnClickListener(new MenuRightClickListener(this, 1));
    if (this.colsInput != null)
      this.colsInput.setOnClickListener(new MenuRightClickListener(this, 2));
    if (this.auditInput != null)
      this.auditInput.setOnClickListener(new MenuRightClickListener(this, 3));
    if (this.stateInput != null)
      this.stateInput.setOnClickListener(new MenuRightClickListener(this, 4));
    // The host activity must be both an AaseActivity and a DrawerHost, otherwise these casts throw
    // ClassCastException.
    this.activity = ((AaseActivity)getActivity());
    this.hostHelper = ((DrawerHost)this.activity);
    this.rootView.setVisibility(View.VISIBLE);
    this.rootView.setOnClickListener(new ClearFormClickListener(this, 0));
    this.titleView.setText("案件检索");
    this.captionView.setVisibility(View.VISIBLE);
    this.captionView.setText(R.string.form_clear);
    this.captionView.setOnClickListener(new ClearFormClickListener(this, 1));
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    // Field 1 is Calendar.YEAR, so i starts at the current year.
    int i = calendar.get(1);
    // the current year and the nine before it
    for (int j = 0; j < 10; j++)
    {
      // Slot j gets year i minus j, labelled with 年: with year Y, slot 0 is Y and slot 9 is Y-9.
      // The static array is shared, is rewritten on each bind and needs at least ten slots.
      MenuRightFragment.choiceOptions[j] = new YesNo(i, i + "年");
      i--;
    }
    // The first search type is the default: its text is shown and the object itself is kept as the
    // tag.
    this.typeInput.setText(MenuRightFragment.searchTypes[0].toString());
    this.typeInput.setTag(MenuRightFragment.searchTypes[0]);
    // The column list is fetched asynchronously, and its reply is handled by a
    // ResultDispatchListener for this fragment with code 10.
    new HttpJsonFuture.Builder(this.activity).setData(new AppRequest.Build("Case/GetCaseColsList").create()).setListener(new ResultDispatchListener(this, 10)).execute();
  }
}
