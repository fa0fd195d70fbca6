/*
 * Handles the buttons of PublicContacterEditGsActivity_ by action code. Codes 0 and 1 open a
 * ChoiceDialog over regionData or cityData, and the choice returns through
 * PublicContacterEditGsDialogListener with the same code. Code 2 opens SelectLocationActivity_
 * with request code 2. Any other value sends a PhoneBook/AddPhoneBookErrorCorrection request built
 * from the form fields, whose answer goes to ActivityResponseListener with code 4.
 */
package app.contacts.ui;

import android.content.Intent;
import android.view.View;

import com.android.agnetty.utils.LogUtil;
import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.SelectLocationActivity_;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.contacts.ActivityResponseListener;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditGsActivity_;

import dialog.ChoiceDialog;

/**
 * Click handlers of the public contacter edit page: province and city choice,
 * location picking and committing the correction, selected by action.
 */
public final class ContactsActionClickListener implements View.OnClickListener {
    public final PublicContacterEditGsActivity_ activity;
    public final int action;

    public ContactsActionClickListener(PublicContacterEditGsActivity_ activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        int action = this.action;
        PublicContacterEditGsActivity_ activity = this.activity;
        switch (action) {
            case 0:
                // While regionData is null the click does nothing; no dialog or message appears.
                if (activity.regionData != null)
                    new ChoiceDialog(activity, "请选择省/直辖市", activity.regionData, new PublicContacterEditGsDialogListener(activity, 0)).show();
                break;

            case 1:
                // Same rule as the province list: a null cityData makes the click a no-op.
                if (activity.cityData != null)
                    new ChoiceDialog(activity, "请选择地级市", activity.cityData, new PublicContacterEditGsDialogListener(activity, 1)).show();
                break;

            case 2:
                // With a contact present, the picker starts from the typed city, the typed address
                // and a coordinate; without one it opens with no extras.
                if (activity.contact != null) {
                    String str1 = activity.cityEdit.getText().toString();
                    String str2 = activity.addressEdit.getText().toString();
                    // A LatLng stored as the address field's tag takes priority; only when that
                    // tag is null is the contact's own coordinate used.
                    LatLng latLng = (LatLng) activity.addressEdit.getTag();
                    if (latLng == null) latLng = activity.contact.getLatLng();
                    Intent intent1 = new Intent(activity, SelectLocationActivity_.class);
                    intent1.putExtra("targetCity", str1);
                    intent1.putExtra("targetAddress", str2);
                    intent1.putExtra("targetLatLng", latLng);
                    // Request code 2 is non-negative, so the picked location returns to the
                    // activity's onActivityResult under code 2.
                    activity.startActivityForResult(intent1, 2, null);
                } else {
                    Intent intent2 = new Intent(activity, SelectLocationActivity_.class);
                    activity.startActivityForResult(intent2, 2, null);
                }
                break;

            default:
                activity.getClass();
                LogUtil.d("+++++++++++doCommit+++");
                AppRequest.Build localBuild = new AppRequest.Build("PhoneBook/AddPhoneBookErrorCorrection");
                // Eid comes from the contact's dbId, passed through addParamWithSuffix with an
                // empty suffix. Each helper call returns the builder that the next call extends,
                // so the chain of reassignments carries every parameter forward.
                localBuild = BillHelper.addParamWithSuffix(new StringBuilder(), activity.contact.dbId, "", localBuild, "Eid");
                localBuild = BillHelper.addTextParam(activity.compNameEdit, localBuild, "ComName");
                localBuild = BillHelper.addTextParam(activity.provinceEdit, localBuild, "Province");
                localBuild = BillHelper.addTextParam(activity.cityEdit, localBuild, "City");
                localBuild = BillHelper.addTextParam(activity.addressEdit, localBuild, "Address");
                // Make is copied straight from makeEdit's text and not through BillHelper.
                // create() then builds the request that HttpJsonFuture sends.
                AppRequest localAppRequest = BillHelper.addTextParam(activity.phoneEdit, localBuild, "Phone").addParam("Make", activity.makeEdit.getText().toString()).create();
                new HttpJsonFuture.Builder(activity).setData(localAppRequest).setListener(new ActivityResponseListener(activity, 4)).execute();
                break;

        }
    }
}
