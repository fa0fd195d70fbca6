/*
 * Handles the four clickable parts of the public contact edit screen, chosen by the action number:
 * a province picker, a city picker, a map location picker, and submission of the whole form. Both
 * pickers open a ChoiceDialog over the screen's region arrays with a RegionPickerListener, and the
 * location picker returns through request code 2. Submission reads every input field into one
 * correction request and sends the reply to ActivityResponseListener with code 2.
 */
package app.contacts.ui;

import android.content.Intent;
import android.view.View;

import com.android.agnetty.utils.LogUtil;
import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.contacts.ActivityResponseListener;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditActivity_;
import dialog.ChoiceDialog;

public final class PublicContacterEditClickListener implements View.OnClickListener {

    /**
     * 0 means province picker, 1 city picker, 2 location picker, and any other value submits the
     * form.
     */
    public final int action;
    public final PublicContacterEditActivity_ activity;

    public PublicContacterEditClickListener(PublicContacterEditActivity_ activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                if (activity.provinces != null) {
                    // No dialog opens while provinces is still null; the choice goes to
                    // RegionPickerListener with code 1, while the city picker below uses code 0.
                    ChoiceDialog dialog = new ChoiceDialog(activity, "请选择省/直辖市", activity.provinces, new RegionPickerListener(activity, 1));
                    dialog.show();
                }
                break;
            case 1:
                if (activity.cities != null) {
                    ChoiceDialog dialog = new ChoiceDialog(activity, "请选择地级市", activity.cities, new RegionPickerListener(activity, 0));
                    dialog.show();
                }
                break;
            case 2:
                if (activity.contact != null) {
                    // 获得当前输入的地址信息
                    String targetCity = activity.cityEdit.getText().toString();
                    String targetAddress = activity.addressEdit.getText().toString();
                    // A location picked earlier in this session is kept as the address field's tag
                    // and wins over the contact's saved coordinates, which are used only when no
                    // tag is set.
                    LatLng latLng = (LatLng) activity.addressEdit.getTag();
                    if (latLng == null) {
                        latLng = activity.contact.getLatLng();
                    }
                    Intent intent = new Intent(activity, com.ixrirel.elvshi.ui.activity.SelectLocationActivity_.class);
                    intent.putExtra("targetCity", targetCity);
                    intent.putExtra("targetAddress", targetAddress);
                    intent.putExtra("targetLatLng", latLng);
                    // Request code 2 lets the screen's result handling tell the location pick
                    // apart from other results.
                    activity.startActivityForResult(intent, 2, null);
                } else {
                    // Without a loaded contact the picker opens with no city, address or
                    // coordinates to start from.
                    Intent intent = new Intent(activity, com.ixrirel.elvshi.ui.activity.SelectLocationActivity_.class);
                    activity.startActivityForResult(intent, 2, null);
                }
                break;
            default: {
                LogUtil.d("+++++++++++doCommit+++");
                AppRequest.Build requestBuilder = new AppRequest.Build("PhoneBook/AddPhoneBookErrorCorrection");
                // Eid comes from contact.dbId, so this branch needs a loaded contact; each
                // BillHelper call adds one field's text under the given key and returns the
                // builder used for the next call.
                requestBuilder = BillHelper.addParamWithSuffix(new StringBuilder(), activity.contact.dbId, "", requestBuilder, "Eid");
                requestBuilder = BillHelper.addTextParam(activity.compNameEdit, requestBuilder, "ComName");
                requestBuilder = BillHelper.addTextParam(activity.provinceEdit, requestBuilder, "Province");
                requestBuilder = BillHelper.addTextParam(activity.cityEdit, requestBuilder, "City");
                requestBuilder = BillHelper.addTextParam(activity.addressEdit, requestBuilder, "Address");
                requestBuilder = BillHelper.addTextParam(activity.departmentEdit, requestBuilder, "BuMen");
                requestBuilder = BillHelper.addTextParam(activity.officeEdit, requestBuilder, "Office");
                requestBuilder = BillHelper.addTextParam(activity.jobNameEdit, requestBuilder, "ZhiWei");
                requestBuilder = BillHelper.addTextParam(activity.fullNameEdit, requestBuilder, "FullName");
                requestBuilder = BillHelper.addTextParam(activity.mobileEdit, requestBuilder, "Mobile");
                requestBuilder = BillHelper.addTextParam(activity.phoneEdit, requestBuilder, "Phone");
                requestBuilder = BillHelper.addTextParam(activity.fenjiEdit, requestBuilder, "PhoneFen");
                requestBuilder = BillHelper.addTextParam(activity.faxEdit, requestBuilder, "Fax");
                // Make is added straight from the field's text, unlike the fields above, which go
                // through BillHelper.
                AppRequest request = BillHelper.addTextParam(activity.emailEdit, requestBuilder, "Email")
                        .addParam("Make", activity.makeEdit.getText().toString())
                        .create();
                new HttpJsonFuture.Builder(activity)
                        .setData(request)
                        .setListener(new ActivityResponseListener(activity, 2))
                        .execute();
            }
        }
    }

}
