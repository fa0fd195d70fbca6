/*
 * Shows the contacts under one public contacts entry, category, which arrives in the
 * publicContacterItem extra. The list has a header row for the entry itself, then its members read
 * through ORMLite ordered by pinyin. onCreate reads the extra, runs the base onCreate with
 * injector installed as the current SelectListenerHub and this activity registered, then applies
 * the layout, and each setContentView override notifies injector afterwards. bindViews wires the
 * title bar, runs the member query, builds the header and attaches the adapter. onActivityResult
 * marks category or contact as bought when a child screen returns RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.PublicContacts;

import java.util.HashMap;

public final class PublicContactsListActivity_ extends PublicContactsListActivity implements views.ViewFinder, views.ViewBinder
{
  
  /**
   * One hub per activity. onCreate makes it the static current hub while registering this
   * activity, and every setContentView override notifies it after the base call, when the new view
   * tree is already in place.
   */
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
  
  public PublicContactsListActivity_() {
    new HashMap<>();
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both cases read the returned contact from the publicContacterItem extra and compare only
    // dbId, so a different object with the same id still matches. A non-OK result or any other
    // request code changes nothing.
    switch (requestCode) {
      case 1:
      if (resultCode == Activity.RESULT_OK) {
        {
          final com.ixrirel.elvshi.dao.table.PublicContacts contact = ((com.ixrirel.elvshi.dao.table.PublicContacts) data.getSerializableExtra("publicContacterItem"));
          // Request 1 checks the returned id against category, the entry this screen lists. bought
          // is set to 1 on that object in place and the adapter is told to redraw.
          if (category.dbId == contact.dbId) {
            category.bought = 1;
            adapter.notifyDataSetChanged();
          }
        }
      }
      break;
      case 2:
      if (resultCode == Activity.RESULT_OK) {
        {
          final com.ixrirel.elvshi.dao.table.PublicContacts contact = ((com.ixrirel.elvshi.dao.table.PublicContacts) data.getSerializableExtra("publicContacterItem"));
          // Request 2 refers to this.contact, which can still be null, so it is checked before
          // the id comparison.
          if (this.contact != null && this.contact.dbId == contact.dbId) {
            this.contact.bought = 1;
            adapter.notifyDataSetChanged();
          }
        }
      }
      break;
    }
  }
  
  @Override
  public final void onCreate(android.os.Bundle savedInstanceState) {
    // injector is the current hub only while super.onCreate runs, and the previous hub is restored
    // afterwards. The extra is read first, so category is already set when the layout is
    // applied on the last line.
    app.order.tabs.SelectListenerHub previousPopulatingListenerHub = app.order.tabs.SelectListenerHub.instance;
    app.order.tabs.SelectListenerHub.instance = injector;
    app.order.tabs.SelectListenerHub.addListener(this);
    android.os.Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("publicContacterItem")) {
        category = ((com.ixrirel.elvshi.dao.table.PublicContacts) extras_.getSerializable("publicContacterItem"));
      }
    }
    super.onCreate(savedInstanceState);
app.order.tabs.SelectListenerHub.instance = previousPopulatingListenerHub;
    setContentView(R.layout.activity_public_contacts_list);
  }
  
  @Override
  public final void bindViews(final views.ViewFinder viewFinder) {
    viewFinder.findView(R.id.rootLayout);
    backButton = viewFinder.findView(R.id.base_id_back);
    titleText = ((android.widget.TextView) viewFinder.findView(R.id.base_id_title));
    rightButton = ((android.widget.ImageView) viewFinder.findView(R.id.base_right_btn));
    android.widget.TextView rightTxt_ = ((android.widget.TextView) viewFinder.findView(R.id.base_right_txt));
    rightText = ((android.widget.TextView) viewFinder.findView(R.id.compName));
    listView = ((android.widget.ListView) viewFinder.findView(android.R.id.list));
    // Header rows count as list positions. Clicks on the category header, added below as
    // selectable, reach this listener at position 0, and member rows are shifted by one.
    if (listView!= null) {listView.setOnItemClickListener(new androidx.appcompat.widget.ListRowClickListener(this, 8));
    }
    backButton.setVisibility(android.view.View.VISIBLE);
    // The same listener class serves back (code 0), add (1) and the call button (2), told apart
    // only by the code.
    backButton.setOnClickListener(new app.contacts.ui.ContactsListClickListener(this, 0));
    // bind dereferences category throughout, so the activity must be started with the
    // publicContacterItem extra.
    titleText.setText(category.fullName);
    rightButton.setVisibility(android.view.View.VISIBLE);
    rightButton.setImageResource(R.mipmap.add_btn);
    rightButton.setOnClickListener(new app.contacts.ui.ContactsListClickListener(this, 1));
    // TextUtils.isEmpty treats null and "" alike, so a null address hides the line too.
    if (android.text.TextUtils.isEmpty(category.address))     {this.rightText.setVisibility(View.GONE);
    }else     {TextView textView_ = this.rightText;
    com.ixrirel.elvshi.ui.activity.bill.BillHelper.appendAndSetText(new StringBuilder("地址："), category.address, textView_);}
    // If neither branch below matches, or the query throws, contacts is not assigned here and
    // keeps its previous value, while the header and adapter are still built.
    com.j256.ormlite.stmt.QueryBuilder query_ = dbHelper.publicContactsDao.queryBuilder();
    query_.orderBy("pinyin", true);
    com.j256.ormlite.stmt.Where where_ = query_.where();
    try {
      {
        final PublicContacts contact_ = category;
        // The category kind decides the rows. With groupId > 0 nothing is queried. With comId > 0
        // the rows are those whose group_id equals category.dbId. Otherwise, with categoryId > 0,
        // the rows are ungrouped ones (group_id 0) whose com_id equals category.dbId. Both
        // branches exclude rows with is_delete other than 0. For example, groupId 0, comId 7 and
        // dbId 12 lists rows with group_id 12 and is_delete 0.
        if (contact_.groupId <= 0) {
          if (contact_.comId > 0) {
            com.j256.ormlite.stmt.Where groupidWhere_ = where_.eq("group_id", category.dbId);
            com.j256.ormlite.stmt.Where deleteWhere_ = where_.eq("is_delete", 0);
            // In ORMLite each eq call pushes a clause onto the same Where and and(...) joins the
            // clauses just pushed, so no other clause may be added between them.
            where_.and(groupidWhere_, deleteWhere_);
            contacts = query_.query();
          }
          else if (contact_.categoryId > 0) {
            com.j256.ormlite.stmt.Where groupidWhere_ = where_.eq("group_id", 0);
            com.j256.ormlite.stmt.Where comidWhere_ = where_.eq("com_id", category.dbId);
            com.j256.ormlite.stmt.Where deleteWhere_ = where_.eq("is_delete", 0);
            where_.and(comidWhere_, deleteWhere_, groupidWhere_);
            contacts = query_.query();
          }
        }
      }
    }
    catch (java.sql.SQLException e_)  {}
    com.ixrirel.elvshi.dao.table.PublicContacts contact_ = category;
    // The header reuses the member row layout and is filled from category, so the entry itself
    // appears as the first row.
    android.view.View view_ = android.view.View.inflate(this, R.layout.item_public_contacts_list, null);
    android.widget.ImageView image_ = ((android.widget.ImageView) view_.findViewById(R.id.image));
    android.widget.TextView text1_ = ((android.widget.TextView) view_.findViewById(R.id.text1));
    android.widget.TextView text2_ = ((android.widget.TextView) view_.findViewById(R.id.text2));
    android.widget.ImageView callPhoneBtn_ = ((android.widget.ImageView) view_.findViewById(R.id.callPhoneBtn));
    // With a jobName the title is rendered from HTML: the full name, then the job name in
    // parentheses in small coloured text.
    if (android.text.TextUtils.isEmpty(contact_.jobName)) {
      text1_.setText(contact_.fullName);
    }
    else {
      text1_.setText(android.text.Html.fromHtml(((contact_.fullName) + " <small><font color='#666666'>(") + (contact_.jobName) + ")</font></small>"));
    }
    // Without an imageUrl, an AvatarModel built from the full name is loaded in place of a remote
    // image.
    if (android.text.TextUtils.isEmpty(contact_.imageUrl)) {
      image.ImageLoader.with(image_).load(new avatar.AvatarModel(contact_.fullName)).into(image_);
    }
    else {
      image.ImageLoader.display(image_, contact_.imageUrl);
    }
    // With no phone, both the number and the call button are hidden. Otherwise the button stores
    // the contact in its tag.
    if (android.text.TextUtils.isEmpty(contact_.phone)) {
      text2_.setVisibility(View.GONE);
      callPhoneBtn_.setVisibility(View.GONE);
    }
    else {
      text2_.setVisibility(View.VISIBLE);
      callPhoneBtn_.setVisibility(View.VISIBLE);
      text2_.setText(contact_.phone);
      callPhoneBtn_.setTag(contact_);
      callPhoneBtn_.setOnClickListener(new app.contacts.ui.ContactsListClickListener(this, 2));
    }
    adapter = new app.adapter2.MultiTypeListAdapter(this, 5);
    // The header is added before setAdapter, because older ListView versions reject headers added
    // after an adapter is set. The header carries category as its item and stays
    // selectable.
    listView.addHeaderView(view_, category, true);
    listView.setHeaderDividersEnabled(true);
    listView.setAdapter(adapter);
  }
  
  @Override
  public final void setIntent(android.content.Intent intent) {
    // Replacing the intent re-reads the extra into category, but the title, address and header
    // already bound keep showing the earlier entry.
    super.setIntent(intent);
    android.os.Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("publicContacterItem")) {
        category = ((com.ixrirel.elvshi.dao.table.PublicContacts) extras_.getSerializable("publicContacterItem"));
      }
    }
  }
}
