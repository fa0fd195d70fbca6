/*
 * Concrete request form activity that reads an optional serialized OrderInfo from the "item"
 * extra, binds the form's views, and fills every field from that order or from the first entry of
 * each option list. Binding runs through SelectListenerHub: onCreate registers the activity while
 * the hub's static instance is swapped, and each setContentView override passes the activity to
 * notifyListeners. Clicks go to RequestFormClickListener by action code, validation results go to
 * FormValidationListener, and chosen addresses come back through onActivityResult. Binding ends by
 * requesting the saved address list.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import address.AddressPickerHelper;
import com.android.agnetty.utils.RefUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.baohan.Address;
import com.ixrirel.elvshi.pojo.baohan.BaohanCols;
import com.ixrirel.elvshi.pojo.baohan.OrderInfo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.mobsandgeeks.saripaar.Validator;
import views.ViewBinder;
import views.ViewFinder;
import app.util.misc.DateUtil;
import app.glide.ResponseCallback;
import files.FileUtils;
import app.order.tabs.SelectListenerHub;

import java.util.HashMap;

public final class RequestFormActivity_
        extends RequestFormActivity
        implements ViewFinder, ViewBinder {

    /**
     * Action code for the address select button; RequestFormClickListener treats 0 as choosing or
     * adding an address.
     */
    public static final int DEFAULT_ACTION = 0;
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    /**
     * All three setContentView overloads notify the hub after the layout is set, so the views
     * exist when they are looked up.
     */
    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View v, ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View v) {
        super.setContentView(v);
        viewInjector.notifyListeners(this);
    }

    public RequestFormActivity_() {
        new HashMap<>();
    }

    private void init_(Bundle savedInstanceState) {
        // The order is optional; without an "item" extra, orderInfo is left untouched and
        // bindViews fills the form with defaults.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("item")) {
                this.orderInfo = (OrderInfo) extras_.getSerializable("item");
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 answers the add-address screen and code 101 the address list; both return the
        // chosen Address in the "item" extra, and any result other than RESULT_OK is ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Address addressInfo = (Address) data.getSerializableExtra("item");
                setAddress(addressInfo);
            }
        } else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                Address addressInfo = (Address) data.getSerializableExtra("item");
                address_value.setTag(addressInfo);
                // For example, an address with Lxr "A" and Phone "123" is shown as "A (123)".
                address_value.setText(String.format("%s (%s)", addressInfo.Lxr, addressInfo.Phone));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // init_ runs before super.onCreate so that orderInfo is set during base setup;
        // setContentView runs last, after the static instance is restored, and notifies this
        // activity's own hub.
        SelectListenerHub previousHelper = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        this.init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousHelper;
        setContentView(R.layout.activity_baohan_request_form);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backView = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        ImageView rightButton = (ImageView) finder.findView(R.id.base_right_btn);
        TextView rightTextView = (TextView) finder.findView(R.id.base_right_txt);
        containerLayout = (ViewGroup) finder.findView(R.id.container_layout);
        cols_value = (EditText) finder.findView(R.id.cols_value);
        area_value = (EditText) finder.findView(R.id.area_value);
        sbbl_value = (EditText) finder.findView(R.id.sbbl_value);
        jine_value = (EditText) finder.findView(R.id.jine_value);
        sqr_value = (EditText) finder.findView(R.id.sqr_value);
        jd_value = (EditText) finder.findView(R.id.jd_value);
        speedValue = (EditText) finder.findView(R.id.sudu_value);
        payTypeValue = (EditText) finder.findView(R.id.paytype_value);
        billTypeValue = (EditText) finder.findView(R.id.billtype_value);
        wlValue = (EditText) finder.findView(R.id.wl_value);
        type_value = (EditText) finder.findView(R.id.type_value);
        address_value = (TextView) finder.findView(R.id.address_value);
        selectButton = (Button) finder.findView(R.id.selectBtn);
        View submitBtn = finder.findView(R.id.submitBtn);
        // Each field gets a listener keyed by its action code, and the null checks let the layout
        // leave out any of these fields.
        if (cols_value != null) {
            cols_value.setOnClickListener(new RequestFormClickListener(this, 2));
        }
        if (area_value != null) {
            area_value.setOnClickListener(new RequestFormClickListener(this, 3));
        }
        if (sbbl_value != null) {
            sbbl_value.setOnClickListener(new RequestFormClickListener(this, 4));
        }
        if (jd_value != null) {
            jd_value.setOnClickListener(new RequestFormClickListener(this, 5));
        }
        if (speedValue != null) {
            speedValue.setOnClickListener(new RequestFormClickListener(this, 6));
        }
        if (payTypeValue != null) {
            payTypeValue.setOnClickListener(new RequestFormClickListener(this, 7));
        }
        if (billTypeValue != null) {
            billTypeValue.setOnClickListener(new RequestFormClickListener(this, 8));
        }
        if (wlValue != null) {
            wlValue.setOnClickListener(new RequestFormClickListener(this, 9));
        }
        if (type_value != null) {
            type_value.setOnClickListener(new RequestFormClickListener(this, 10));
        }
        if (selectButton != null) {
            selectButton.setOnClickListener(new RequestFormClickListener(this, DEFAULT_ACTION));
        }
        if (submitBtn != null) {
            submitBtn.setOnClickListener(new RequestFormClickListener(this, 1));
        }
        final RequestFormActivity activity = RequestFormActivity_.this;
        // backView and titleView are used without a null check, so the layout must contain both.
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(this, 24));
        titleView.setText("申请保函");
        ForegroundColorSpan spanRed = new ForegroundColorSpan(Color.RED);
        // mark the leading "*" of required labels in red
        for (int i = 0, len = containerLayout.getChildCount(); i < len; i++) {
            View child = containerLayout.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                String text = textView.getText().toString();
                if (text.startsWith("*")) {
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
                    spanBuilder.setSpan(spanRed, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    textView.setText(spanBuilder);
                }
            }
        }
        activity.validator = new Validator(activity);
        // In the validation library's IMMEDIATE mode, checking stops at the first failing rule, so
        // FormValidationListener receives one error at a time.
        activity.validator.setValidationMode(Validator.Mode.IMMEDIATE);
        activity.validator.setValidationListener(new FormValidationListener(activity));
        // Product options are parsed from the raw baohan resource into BaohanCols; later code
        // indexes entry 0, so the resource must hold at least one entry.
        activity.colsOptions = (BaohanCols[]) DateUtil.parseArray(BaohanCols.class,
                FileUtils.readRawText(getResources(), R.raw.baohan));
        if (activity.orderInfo != null) {
            Integer colsId = activity.orderInfo.Cols;
            BaohanCols selectedCols = null;
            // find the cols
            for (BaohanCols cols : activity.colsOptions) {
                // The cols value is read by reflection, and an exception for one entry just skips
                // it. Matching accepts the same object or an equal value, so an order whose Cols
                // is null matches an entry whose field is null.
                try {
                    Object field = RefUtil.getField(cols, "cols");
                    if (field == colsId || (field != null && field.equals(colsId))) {
                        selectedCols = cols;
                        break;
                    }
                } catch (Exception e) {
                }
            }
            if (selectedCols == null) {
                // default use the first one
                selectedCols = activity.colsOptions[0];
            }
            // Each choice field keeps its selected object in the tag and its display name in the
            // text.
            activity.cols_value.setTag(selectedCols);
            activity.cols_value.setText(selectedCols.name);
            // The order's address is known by its ID until the saved addresses arrive.
            activity.selectedAddress = new Address();
            activity.selectedAddress.ID = activity.orderInfo.AdressID;
            // The ratio choices come from the selected product, so ratioOptions must be set before
            // the ratio field below reads it.
            activity.ratioOptions = selectedCols.fl;
            // province and city
            DiQu[] areaLevels = new DiQu[]{
                    new DiQu(),
                    new DiQu(),
                    new DiQu()
            };
            areaLevels[0].id = activity.orderInfo.Province;
            areaLevels[1].id = activity.orderInfo.City;
            AddressPickerHelper.getInstance(activity).fillNames(areaLevels);
            activity.area_value.setTag(areaLevels);
            // The area field shows the text of the first two levels joined with no separator; the
            // third level is never given an ID here.
            activity.area_value.setText(areaLevels[0].text
                    + areaLevels[1].text);
            // ratio
            KpType ratioSelected;
            // A positive SbBl builds a ratio entry from the order: 1.0F becomes "1.0" and then
            // "1", while 1.5F stays "1.5". Zero or a negative value falls back to the first ratio
            // option.
            if (activity.orderInfo.SbBl > 0) {
                String bl = Float.toString(activity.orderInfo.SbBl);
                if (bl.endsWith(".0")) {
                    bl = bl.replace(".0", "");
                }
                ratioSelected = new KpType(activity.orderInfo.SbBlMark, bl);
            } else {
                ratioSelected = activity.ratioOptions[0];
            }
            activity.sbbl_value.setTag(ratioSelected);
            activity.sbbl_value.setText(ratioSelected.Title);
            activity.jine_value.setText(activity.orderInfo.SsBd + "");
            activity.sqr_value.setText(activity.orderInfo.Wtr);
            // stage
            activity.jd_value.setText(activity.orderInfo.SsJd);
            // speed
            YesNo chsdYesNo = new YesNo(activity.orderInfo.Chsd, activity.orderInfo.ChsdMark);
            // Speed and pay type are built as YesNo values from the order's value and its mark
            // field.
            activity.speedValue.setTag(chsdYesNo);
            activity.speedValue.setText(chsdYesNo.text);
            // pay type
            YesNo payTypeYesNo = new YesNo(activity.orderInfo.PayType,
                    activity.orderInfo.PayTypeMark);
            activity.payTypeValue.setTag(payTypeYesNo);
            activity.payTypeValue.setText(payTypeYesNo.text);
            // invoice type
            activity.billTypeValue.setText(activity.orderInfo.BillType);
            // delivery
            activity.wlValue.setText(activity.orderInfo.UserWL);
            // case type
            activity.type_value.setText(activity.orderInfo.BdType);
        } else {
            // Without an order, every field starts at the first entry of its option list, so each
            // list must be non-empty.
            BaohanCols selectedCols = activity.colsOptions[0];
            activity.ratioOptions = selectedCols.fl;
            activity.cols_value.setTag(selectedCols);
            activity.cols_value.setText(activity.colsOptions[0].name);
            activity.sbbl_value.setTag(activity.ratioOptions[0]);
            activity.sbbl_value.setText(activity.ratioOptions[0].Title);
            activity.jd_value.setText(activity.stageOptions[0]);
            activity.speedValue.setTag(activity.speedOptions[0]);
            activity.speedValue.setText(activity.speedOptions[0].text);
            activity.payTypeValue.setTag(activity.payTypeOptions[0]);
            activity.payTypeValue.setText(activity.payTypeOptions[0].text);
            activity.billTypeValue.setText(activity.invoiceTypeOptions[0]);
            activity.wlValue.setText(activity.deliveryOptions[0]);
            activity.type_value.setText(activity.caseTypeOptions[0].text);
        }
        // The saved address list is requested whether or not an order was passed.
        // ResponseCallback (action 24) handles the reply.
        AppRequest request = BillHelper.createRequest("Adress/List.ashx");
        new HttpBaohanFuture.Builder(activity)
                .setData(request)
                .setListener(new ResponseCallback(activity, 24))
                .execute();
    }

    /**
     * setIntent re-reads the "item" extra so a new intent can replace orderInfo; the form fields
     * are filled only in bindViews, not here.
     */
    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("item")) {
                this.orderInfo = (OrderInfo) extras_.getSerializable("item");
            }
        }
    }
}
