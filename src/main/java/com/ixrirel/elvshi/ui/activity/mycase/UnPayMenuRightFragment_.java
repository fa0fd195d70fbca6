/*
 * Provides the search drawer for the awaiting-payment list. onCreateView inflates its layout
 * unless the superclass supplies one, and onViewCreated notifies this fragment's SelectListenerHub
 * with the fragment as finder. bindViews finds the keyword, search type, year, payment and invoice
 * fields, attaches listeners, fills six year choices and sets the default search type. Unlike the
 * case list drawer, it sends no request when bound.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.casedetail2.ActivityClickListener;
import app.casedetail2.UnPayMenuRightFragmentBase;
import app.casedetail2.UnPayMenuSearchClickListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.YesNo;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

public final class UnPayMenuRightFragment_
  extends UnPayMenuRightFragmentBase
  implements ViewFinder, ViewBinder
{
  /**
   * Root of the inflated layout; findView returns null while this is null.
   */
  public View contentView;
  public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

  public UnPayMenuRightFragment_()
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
    // The static hub instance is swapped so addListener registers this fragment on its own
    // notifier, then restored after super.onCreate.
    SelectListenerHub.instance = this.onViewChangedNotifier_;
    SelectListenerHub.addListener(this);
    super.onCreate(bundle);
    SelectListenerHub.instance = previousNotifier;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
  {
    this.contentView = super.onCreateView(inflater, container, bundle);
    // The superclass's view wins; this layout is inflated only when it returns null, with
    // attachToRoot false since the fragment manager attaches it.
    if (this.contentView == null)
      this.contentView = inflater.inflate(R.layout.fragment_unpay_caselist_right_menu, container, false);
    return this.contentView;
  }

  @Override
  public final void onDestroyView()
  {
    super.onDestroyView();
    // Clearing each reference after the superclass keeps no destroyed view alive; later findView
    // calls return null.
    this.contentView = null;
    this.rootView = null;
    this.titleView = null;
    this.keywordField = null;
    this.searchTypeField = null;
    this.yearField = null;
    this.paymentField = null;
    this.invoiceField = null;
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle)
  {
    super.onViewCreated(view, bundle);
    // Notifies after the superclass with this fragment as finder, so lookups resolve in
    // contentView.
    this.onViewChangedNotifier_.notifyListeners(this);
  }

  @Override
  public final void bindViews(ViewFinder finder)
  {
    // rootView, titleView and searchTypeField are used below without null checks, so the layout
    // must contain them.
    this.rootView = finder.findView(R.id.base_id_back);
    this.titleView = ((TextView)finder.findView(R.id.base_id_title));
    this.keywordField = ((EditText)finder.findView(R.id.gjc));
    this.searchTypeField = ((EditText)finder.findView(R.id.jsfs));
    this.yearField = ((EditText)finder.findView(R.id.nfjs));
    this.paymentField = ((EditText)finder.findView(R.id.fkzt));
    this.invoiceField = ((EditText)finder.findView(R.id.kpzt));
    View confirmButton = finder.findView(android.R.id.button1);
    // The confirm button and four fields each get an UnPayMenuSearchClickListener, told apart by 0
    // to 4.
    if (confirmButton != null)
      confirmButton.setOnClickListener(new UnPayMenuSearchClickListener(this, 0));
    if (this.searchTypeField != null)
      this.searchTypeField.setOnClickListener(new UnPayMenuSearchClickListener(this, 1));
    if (this.yearField != null)
      this.yearField.setOnClickListener(new UnPayMenuSearchClickListener(this, 2));
    if (this.paymentField != null)
      this.paymentField.setOnClickListener(new UnPayMenuSearchClickListener(this, 3));
    if (this.invoiceField != null)
      this.invoiceField.setOnClickListener(new UnPayMenuSearchClickListener(this, 4));
    // The host must be an UnPayCaseListActivity, otherwise this cast throws ClassCastException.
    this.activity = ((UnPayCaseListActivity)getActivity());
    this.rootView.setVisibility(View.VISIBLE);
    // The back area gets an ActivityClickListener with code 5.
    this.rootView.setOnClickListener(new ActivityClickListener(this, 5));
    this.titleView.setText("案件检索");
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    // Field 1 is Calendar.YEAR, so i starts at the current year.
    int i = calendar.get(1);
    // the current year and the five before it
    for (int j = 0; j < 6; j++)
    {
      // Slot j gets year i minus j: with year Y, slots 0 to 5 hold Y down to Y-5. The static array
      // is shared, rewritten on each bind and needs at least six slots.
      UnPayMenuRightFragmentBase.years[j] = new YesNo(i, i + "年");
      i--;
    }
    // The first search type is the default: its text is shown and the object is kept as the tag.
    this.searchTypeField.setText(UnPayMenuRightFragmentBase.searchTypes[0].toString());
    this.searchTypeField.setTag(UnPayMenuRightFragmentBase.searchTypes[0]);
  }
}
