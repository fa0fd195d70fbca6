/*
 * Feeds an ExpandableListView from group and child lists held by the owning activity, so the
 * adapter keeps no data of its own and shows whatever those lists hold when the list view asks.
 * The type field, set once, decides which activity class the BaseActivity is cast to. It also
 * decides which fields are read: groupKeys and groupChildren, or groupTitles and groupContacts.
 * Group index i in the titles list lines up with index i of the children list. Each child row that
 * has a phone number gets a call button, whose clicks come back to onClick, which requests
 * CALL_PHONE and passes the contact to PermissionResultConsumer.
 */
package app.contacts.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryListActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import avatar.AvatarModel;
import callbacks.RequestCode;
import image.ImageLoader;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;

// type 0 serves ContactsSearchActivity, any other type PublicContactsCategoryListActivity
public final class ContactsExpandableAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    public final BaseActivity activity;
    public final int type;

    /**
     * The activity must be a ContactsSearchActivity when type is 0 and a
     * PublicContactsCategoryListActivity otherwise, or every data method fails with a
     * ClassCastException.
     */
    public ContactsExpandableAdapter(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object getChild(int i, int i2) {
        ArrayList arrayList;
        int i3 = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i3) {
            case 0:
                ContactsSearchActivity contactsSearchActivity = (ContactsSearchActivity) baseActivity;
                // A null or empty children list gives null instead of an exception; a non-empty
                // list with an out-of-range index still throws.
                if (contactsSearchActivity.groupChildren != null && !contactsSearchActivity.groupChildren.isEmpty()) {
                    return ((List) contactsSearchActivity.groupChildren.get(i)).get(i2);
                }
                return null;
            default:
                // This branch reads groupContacts, which pairs index by index with groupTitles for
                // the headings.
                PublicContactsCategoryListActivity publicContactsCategoryListActivity = (PublicContactsCategoryListActivity) baseActivity;
                arrayList = publicContactsCategoryListActivity.groupContacts;
                if (arrayList != null && !arrayList.isEmpty()) {
                    return ((List) publicContactsCategoryListActivity.groupContacts.get(i)).get(i2);
                }
                return null;
        }
    }

    @Override
    public final long getChildId(int i, int i2) {
        int i3 = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i3) {
            case 0:
                // The child's uuid serves as its id, which backs the hasStableIds promise; unlike
                // getChild there is no null check here, so the list must already be filled.
                return (long) ((PublicContacts) ((List) ((ContactsSearchActivity) baseActivity).groupChildren.get(i)).get(i2)).uuid;
            default:
                return (long) ((PublicContacts) ((List) ((PublicContactsCategoryListActivity) baseActivity).groupContacts.get(i)).get(i2)).uuid;
        }
    }

    @Override
    public final View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        int i3 = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i3) {
            case 0: {
                // getChild can return null, and every later line reads fields of child, so this
                // path needs populated lists.
                PublicContacts child = (PublicContacts) getChild(i, i2);
                if (view == null) {
                    // A recycled row is reused as it is; a fresh one is inflated with no parent,
                    // so it takes no layout params from viewGroup.
                    view = View.inflate((ContactsSearchActivity) baseActivity, R.layout.item_public_contacts_list, null);
                }
                ImageView imageView = (ImageView) AppUtils.findViewCached(view, R.id.image);
                TextView nameView = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView phoneView = (TextView) AppUtils.findViewCached(view, R.id.text2);
                ImageView callButton = (ImageView) AppUtils.findViewCached(view, R.id.callPhoneBtn);
                // The company suffix is added only when comId is non-zero and comName is
                // non-empty; for fullName "A" and comName "B" the HTML renders as A followed by a
                // smaller grey (B).
                if (child.comId != 0 && !TextUtils.isEmpty(child.comName)) {
                    nameView.setText(Html.fromHtml(child.fullName + " <small><font color='#666666'>(" + child.comName
                            + ")</font></small>"));
                } else {
                    nameView.setText(child.fullName);
                }
                // With no image URL, a new AvatarModel drawable is built from the name on every
                // bind; with a URL, ImageLoader fetches the picture instead.
                if (TextUtils.isEmpty(child.imageUrl)) {
                    ImageLoader.with(imageView).load(new AvatarModel(child.fullName)).into(imageView);
                } else {
                    ImageLoader.getInstance();
                    ImageLoader.display(imageView, child.imageUrl);
                }
                // The number and the call button hide and show together, so a row without a phone
                // offers no call; visibility is set in both branches because a recycled row may
                // carry the previous row's state.
                if (TextUtils.isEmpty(child.phone)) {
                    phoneView.setVisibility(View.GONE);
                    callButton.setVisibility(View.GONE);
                } else {
                    phoneView.setVisibility(View.VISIBLE);
                    callButton.setVisibility(View.VISIBLE);
                    phoneView.setText(child.phone);
                    // The tag carries the contact to onClick, which reads it back from the clicked
                    // button.
                    callButton.setTag(child);
                    callButton.setOnClickListener(this);
                }
                return view;
            }
            default: {
                // Uses the same row layout as type 0; only the name suffix and the avatar handling
                // differ.
                PublicContacts child = (PublicContacts) getChild(i, i2);
                if (view == null) {
                    view = View.inflate((PublicContactsCategoryListActivity) baseActivity, R.layout.item_public_contacts_list,
                            null);
                }
                ImageView imageView = (ImageView) AppUtils.findViewCached(view, R.id.image);
                TextView nameView = (TextView) AppUtils.findViewCached(view, R.id.text1);
                TextView phoneView = (TextView) AppUtils.findViewCached(view, R.id.text2);
                ImageView callButton = (ImageView) AppUtils.findViewCached(view, R.id.callPhoneBtn);
                // This type appends jobName rather than the company name, with the same small grey
                // markup.
                if (TextUtils.isEmpty(child.jobName)) {
                    nameView.setText(child.fullName);
                } else {
                    nameView.setText(Html.fromHtml(child.fullName + " <small><font color='#666666'>(" + child.jobName
                            + ")</font></small>"));
                }
                if (TextUtils.isEmpty(child.imageUrl)) {
                    // Reuse the existing avatar drawable when the view is recycled
                    Drawable drawable = imageView.getDrawable();
                    if (drawable instanceof AvatarModel) {
                        ((AvatarModel) drawable).setName(child.fullName);
                    } else {
                        drawable = new AvatarModel(child.fullName);
                    }
                    imageView.setImageDrawable(drawable);
                } else {
                    ImageLoader.getInstance();
                    ImageLoader.display(imageView, child.imageUrl);
                }
                if (TextUtils.isEmpty(child.phone)) {
                    phoneView.setVisibility(View.GONE);
                    callButton.setVisibility(View.GONE);
                } else {
                    phoneView.setVisibility(View.VISIBLE);
                    callButton.setVisibility(View.VISIBLE);
                    phoneView.setText(child.phone);
                    callButton.setTag(child);
                    callButton.setOnClickListener(this);
                }
                return view;
            }
        }
    }

    @Override
    public final int getChildrenCount(int i) {
        int i2 = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i2) {
            case 0:
                // Counts come straight from the activity's lists with no null check, so the lists
                // must be set before the list view queries the adapter.
                return ((List) ((ContactsSearchActivity) baseActivity).groupChildren.get(i)).size();
            default:
                return ((List) ((PublicContactsCategoryListActivity) baseActivity).groupContacts.get(i)).size();
        }
    }

    @Override
    public final Object getGroup(int i) {
        int i3 = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i3) {
            case 0:
                ContactsSearchActivity contactsSearchActivity = (ContactsSearchActivity) baseActivity;
                ArrayList arrayList = contactsSearchActivity.groupKeys;
                if (arrayList != null && !arrayList.isEmpty()) {
                    // Returns the section key at index i; a null or empty list gives null, which
                    // getGroupView then passes to setText.
                    return contactsSearchActivity.groupKeys.get(i);
                }
                return null;
            default:
                ArrayList arrayList2 = ((PublicContactsCategoryListActivity) baseActivity).groupTitles;
                if (arrayList2 == null || arrayList2.isEmpty()) {
                    return null;
                }
                return ((PublicContactsCategoryListActivity) baseActivity).groupTitles.get(i);
        }
    }

    @Override
    public final int getGroupCount() {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                return ((ContactsSearchActivity) baseActivity).groupKeys.size();
            default:
                return ((PublicContactsCategoryListActivity) baseActivity).groupTitles.size();
        }
    }

    @Override
    public final long getGroupId(int i) {
        switch (this.type) {
            case 0:
                // Group ids are the positions themselves in both branches, so they stay stable
                // only while the group order does.
                return (long) i;
            default:
                return (long) i;
        }
    }

    @Override
    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        int i2 = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i2) {
            // The group layout's root must be a TextView, because the whole row view is cast to
            // one in both branches.
            case 0:
                if (view == null) {
                    view = View.inflate((ContactsSearchActivity) baseActivity, R.layout.group_contacts_list, null);
                }
                ((TextView) view).setText((String) getGroup(i));
                return view;
            default:
                if (view == null) {
                    view = View.inflate((PublicContactsCategoryListActivity) baseActivity, R.layout.group_contacts_list, null);
                }
                ((TextView) view).setText((String) getGroup(i));
                return view;
        }
    }

    /**
     * Declares ids stable; child ids come from contact uuids and group ids from positions.
     */
    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int i, int i2) {
        return true;
    }

    /**
     * Only call buttons register this adapter as their listener, so the clicked view's tag is the
     * PublicContacts set in getChildView.
     */
    @Override
    public final void onClick(View view) {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                PublicContacts publicContacts = (PublicContacts) view.getTag();
                ContactsSearchActivity contactsSearchActivity = (ContactsSearchActivity) baseActivity;
                // The contact is looked up again by uuid through dbHelper, so the permission
                // callback receives the stored record rather than the row's tag object.
                PublicContacts findByUuid = contactsSearchActivity.dbHelper.findByUuid(publicContacts.uuid);
                // Dialling waits for the CALL_PHONE permission result; this type passes 19 to PermissionResultConsumer
                // and to RequestCode.
                new PermissionBuilder(contactsSearchActivity).request("android.permission.CALL_PHONE").subscribe(new PermissionResultHandler(new PermissionResultConsumer(19, contactsSearchActivity, findByUuid), new RequestCode(19)));
                return;
            default:
                PublicContacts publicContacts2 = (PublicContacts) view.getTag();
                PublicContactsCategoryListActivity publicContactsCategoryListActivity = (PublicContactsCategoryListActivity) baseActivity;
                PublicContacts findByUuid2 = publicContactsCategoryListActivity.dbHelper.findByUuid(publicContacts2.uuid);
                // This type passes 20 to PermissionResultConsumer and handles errors with ErrorPrintConsumer.
                new PermissionBuilder(publicContactsCategoryListActivity).request("android.permission.CALL_PHONE").subscribe(new PermissionResultHandler(new PermissionResultConsumer(20, publicContactsCategoryListActivity, findByUuid2), new ErrorPrintConsumer(0)));
                return;
        }
    }
}
