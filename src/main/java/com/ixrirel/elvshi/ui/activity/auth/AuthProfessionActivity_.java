/*
 * Concrete screen behind AuthProfessionActivity that reads its extras, binds its views and wires
 * them. onCreate makes its own SelectListenerHub the static instance while the base class is
 * created, then sets the layout. Every setContentView overload notifies that hub with this
 * activity as the view finder. bindViews looks up the fields, attaches click listeners, pre-fills
 * selectors and file names from the passed profile, and builds the Saripaar validator.
 * onActivityResult closes the screen when the next step succeeds and routes picked file paths into
 * the slot chosen by pickFile.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.ProfessionItem;
import com.ixrirel.elvshi.pojo.UserProfile;
import com.ixrirel.elvshi.ui.activity.office.FieldRequiredRule;
import com.mobsandgeeks.saripaar.Validator;
import files.FileUtils;
import views.ViewBinder;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

public final class AuthProfessionActivity_ extends AuthProfessionActivity
        implements ViewBinder, ViewFinder {

    /**
     * Hub for this activity; onCreate registers the activity with it, and each setContentView
     * overload notifies it.
     */
    public final SelectListenerHub viewBinder = new SelectListenerHub();

    public AuthProfessionActivity_() {
        new HashMap<>();
    }

    @Override
    public final void setContentView(int resLayoutId) {
        super.setContentView(resLayoutId);
        // Notified only after the layout is set, so view lookups made by the listeners see the new
        // view tree.
        viewBinder.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewBinder.notifyListeners(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so formData and userProfile follow the new intent; keys missing from
        // it leave the current values in place.
        readExtras();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        // The title, back button, selector and file fields are used below without null checks, so
        // the layout must contain them; only the click targets are checked.
        super.titleText = (TextView) viewFinder.findView(R.id.base_title);
        super.backButton = (TextView) viewFinder.findView(R.id.base_back);
        super.xlValue = (TextView) viewFinder.findView(R.id.xlValue);
        super.xlFileValue = (TextView) viewFinder.findView(R.id.xlFileValue);
        super.xwValue = (TextView) viewFinder.findView(R.id.xwValue);
        super.xwFileValue = (TextView) viewFinder.findView(R.id.xwFileValue);
        super.zyzValue = (EditText) viewFinder.findView(R.id.zyzValue);
        super.zyzFileValue = (TextView) viewFinder.findView(R.id.zyzFileValue);
        super.zyzcValue = (TextView) viewFinder.findView(R.id.zyzcValue);
        super.djzsFileValue = (TextView) viewFinder.findView(R.id.djzsFileValue);
        super.xlFileLabel = viewFinder.findView(R.id.xlFileLabel);
        super.xwFileLabel = viewFinder.findView(R.id.xwFileLabel);
        super.djzsFileLabel = viewFinder.findView(R.id.djzsFileLabel);
        super.uploadLabel = viewFinder.findView(R.id.uploadLabel);
        super.upload2Label = viewFinder.findView(R.id.upload2Label);
        super.djzsUploadButton = viewFinder.findView(R.id.djzsUpload);
        View viewById = viewFinder.findView(R.id.xlLabel);
        View viewById2 = viewFinder.findView(R.id.xwLabel);
        View viewById3 = viewFinder.findView(R.id.zyzcLabel);
        View viewById6 = viewFinder.findView(R.id.zyzFileLabel);
        View viewById8 = viewFinder.findView(R.id.submitBtn);

        // The number given to each ProfessionClickListener identifies the clicked view (0 to 2 the
        // selectors, 3 to 6 the file rows, 7 submit), so these numbers must match the cases
        // handled there.
        if (viewById != null) {
            viewById.setOnClickListener(new ProfessionClickListener(this, 0));
        }
        if (viewById2 != null) {
            viewById2.setOnClickListener(new ProfessionClickListener(this, 1));
        }
        if (viewById3 != null) {
            viewById3.setOnClickListener(new ProfessionClickListener(this, 2));
        }
        if (xlFileLabel != null) {
            xlFileLabel.setOnClickListener(new ProfessionClickListener(this, 3));
        }
        if (xwFileLabel != null) {
            xwFileLabel.setOnClickListener(new ProfessionClickListener(this, 4));
        }
        if (viewById6 != null) {
            viewById6.setOnClickListener(new ProfessionClickListener(this, 5));
        }
        if (djzsFileLabel != null) {
            djzsFileLabel.setOnClickListener(new ProfessionClickListener(this, 6));
        }
        if (viewById8 != null) {
            viewById8.setOnClickListener(new ProfessionClickListener(this, 7));
        }

        titleText.setText("执业认证");
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(this, 11));

        // Without a profile, each selector shows its first entry, the Tid 0 item, and keeps that
        // item as its tag for later reading; the file rows keep their layout visibility.
        if (userProfile == null) {
            xlValue.setText(educationItems[0].Title);
            xlValue.setTag(educationItems[0]);
            xwValue.setText(degreeItems[0].Title);
            xwValue.setTag(degreeItems[0]);
            zyzcValue.setText(leverItems[0].Title);
            zyzcValue.setTag(leverItems[0]);
        } else {
            // Each stored code is mapped back to an item, and a Tid above 0 reveals that item's
            // file row. For example, XueLi 3 gives the "本科" entry and shows the education file
            // views, while an unknown code such as 9 falls back to Tid 0 and reveals nothing.
            ProfessionItem item = findItem(educationItems, userProfile.XueLi);
            xlValue.setText(item.Title);
            xlValue.setTag(item);
            if (item.Tid > 0) {
                xlFileLabel.setVisibility(View.VISIBLE);
                uploadLabel.setVisibility(View.VISIBLE);
                xlFileValue.setVisibility(View.VISIBLE);
            }

            item = findItem(degreeItems, userProfile.XueWei);
            xwValue.setText(item.Title);
            xwValue.setTag(item);
            if (item.Tid > 0) {
                xwFileLabel.setVisibility(View.VISIBLE);
                upload2Label.setVisibility(View.VISIBLE);
                xwFileValue.setVisibility(View.VISIBLE);
            }

            item = findItem(leverItems, userProfile.Lever);
            zyzcValue.setText(item.Title);
            zyzcValue.setTag(item);
            if (item.Tid > 0) {
                djzsFileLabel.setVisibility(View.VISIBLE);
                djzsUploadButton.setVisibility(View.VISIBLE);
                djzsFileValue.setVisibility(View.VISIBLE);
            }

            // The text shows only the file name while the tag keeps the full path; an empty path
            // leaves the field as laid out.
            if (!TextUtils.isEmpty(userProfile.XueLiFile)) {
                xlFileValue.setText(FileUtils.getFileName(userProfile.XueLiFile));
                xlFileValue.setTag(userProfile.XueLiFile);
            }
            if (!TextUtils.isEmpty(userProfile.XueWeiFile)) {
                xwFileValue.setText(FileUtils.getFileName(userProfile.XueWeiFile));
                xwFileValue.setTag(userProfile.XueWeiFile);
            }
            if (!TextUtils.isEmpty(userProfile.LeverFile)) {
                djzsFileValue.setText(FileUtils.getFileName(userProfile.LeverFile));
                djzsFileValue.setTag(userProfile.LeverFile);
            }
            // The cursor moves to the end of the restored number so typing continues after it.
            zyzValue.setText(userProfile.ZyNums);
            zyzValue.setSelection(zyzValue.getText().length());
            // The license file is applied without the empty check used for the three files above.
            zyzFileValue.setText(FileUtils.getFileName(userProfile.ZyFile));
            zyzFileValue.setTag(userProfile.ZyFile);
        }

        // The three file fields get a FieldRequiredRule paired with their selector view and
        // message, and the license number gets LicenseOrDeadlineRule type 0. zyzFileValue keeps
        // its @NotEmpty annotation.
        validator = new Validator(this);
        validator.put(xlFileValue, new FieldRequiredRule(xlValue, "请上传学历证书"));
        validator.put(xwFileValue, new FieldRequiredRule(xwValue, "请上传学位证书"));
        validator.put(djzsFileValue, new FieldRequiredRule(zyzcValue, "请上传等级证书"));
        validator.put(zyzValue, new LicenseOrDeadlineRule(this, 0));
        // IMMEDIATE mode stops at the first failing view in @Order sequence, so only that view's
        // failure reaches the listener.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(new AuthProfessionValidationListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Success from the started screen is passed up, and this
                // screen closes.
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                }
                break;
            // Picker result: only the first returned path is used. It goes into the field for the
            // slot pickFile stored, and slot values other than 1 to 4 drop it.
            case 101:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("extra_result_selection_path");
                    String path = stringArrayListExtra.get(0);
                    switch (fileType) {
                        case 1:
                            super.xlFileValue.setText(FileUtils.getFileName(path));
                            super.xlFileValue.setTag(path);
                            // Clears any error left on the field by an earlier failed validation.
                            super.xlFileValue.setError(null);
                            break;
                        case 2:
                            super.xwFileValue.setText(FileUtils.getFileName(path));
                            super.xwFileValue.setTag(path);
                            super.xwFileValue.setError(null);
                            break;
                        case 3:
                            super.zyzFileValue.setText(FileUtils.getFileName(path));
                            super.zyzFileValue.setTag(path);
                            super.zyzFileValue.setError(null);
                            break;
                        case 4:
                            super.djzsFileValue.setText(FileUtils.getFileName(path));
                            super.djzsFileValue.setTag(path);
                            super.djzsFileValue.setError(null);
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // this activity's hub is current only while the base class is created
        SelectListenerHub beforeListener = SelectListenerHub.instance;
        SelectListenerHub.instance = viewBinder;
        SelectListenerHub.addListener(this);
        // Extras are read before the base class is created and the layout is set, so formData and
        // userProfile are in place when the fields are bound and pre-filled.
        readExtras();
        super.onCreate(bundle);
        SelectListenerHub.instance = beforeListener;
        // The layout is set last, after the previous hub is back in place, and this triggers the
        // hub notification.
        setContentView(R.layout.activity_auth_profession);
    }


    /**
     * Missing extras or keys leave the fields unchanged; the stored values are cast to HashMap and
     * UserProfile.
     */
    public final void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("data")) {
                super.formData = (HashMap) extras.getSerializable("data");
            }
            if (extras.containsKey("mUserProfile")) {
                super.userProfile = (UserProfile) extras.getSerializable("mUserProfile");
            }
        }

    }

}
