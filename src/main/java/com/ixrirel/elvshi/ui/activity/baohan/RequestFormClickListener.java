/*
 * Single click handler for the request form, where the action code selects the behavior. Code 0
 * chooses or adds an address, 1 validates the form, 3 opens the area picker, and the other codes
 * open a ChoiceDialog over one of the activity's option lists with a RequestFormChoiceListener.
 * Click codes and choice-listener codes differ: for example, click code 2 opens products with
 * choice code 2, but click code 4 opens ratios with choice code 5.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.view.View;

import callback.AreaSelectListener;
import com.ixrirel.elvshi.pojo.DiQu;
import dialog.AreaPickerDialog;
import dialog.ChoiceDialog;

public final class RequestFormClickListener
        implements View.OnClickListener {

    public final int action;
    public final RequestFormActivity_ activity;

    public RequestFormClickListener(RequestFormActivity_ activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // An empty tag means no address is known yet, so the add screen opens with request
                // code 1; otherwise the list opens with getResult set and request code 101, and
                // both are handled in onActivityResult.
                if (activity.address_value.getTag() == null) {
                    Intent intent0 = new Intent(activity, AddressAddActivity_.class);
                    activity.startActivityForResult(intent0, 1, null);
                } else {
                    Intent intent0 = new Intent(activity, AddressListActivity_.class);
                    intent0.putExtra("getResult", true);
                    activity.startActivityForResult(intent0, 101, null);
                }
                break;
            case 1:
                activity.validator.validate();
                break;
            case 2:
                ChoiceDialog colsArrayPickerBuilder =
                        new ChoiceDialog(activity, "保险产品", activity.colsOptions,
                                new RequestFormChoiceListener(activity, 2));
                colsArrayPickerBuilder.show();
                break;
            case 3:
                DiQu[] qus = (DiQu[]) activity.area_value.getTag();
                AreaPickerDialog areaPickerBuilder = new AreaPickerDialog(activity, qus);
                // The picker starts from the areas currently in the field's tag, and its result
                // goes to AreaSelectListener with code 9.
                areaPickerBuilder.areaSelectListener = new AreaSelectListener(activity, 9);
                areaPickerBuilder.show();
                break;
            case 4:
                ChoiceDialog ratioArrayPickerBuilder =
                        new ChoiceDialog(activity, "保费比例", activity.ratioOptions,
                                new RequestFormChoiceListener(activity, 5));
                ratioArrayPickerBuilder.show();
                break;
            case 5:
                new ChoiceDialog(activity, "案件阶段", activity.stageOptions,
                        new RequestFormChoiceListener(activity, 3)).show();
                break;
            case 6:
                new ChoiceDialog(activity, "出函速度", activity.speedOptions,
                        new RequestFormChoiceListener(activity, 1)).show();
                break;
            case 7:
                new ChoiceDialog(activity, "保费支付方式", activity.payTypeOptions,
                        new RequestFormChoiceListener(activity, 7)).show();
                break;
            case 8:
                new ChoiceDialog(activity, "发票类型", activity.invoiceTypeOptions,
                        new RequestFormChoiceListener(activity, 4)).show();
                break;
            case 9:
                new ChoiceDialog(activity, "快递类型", activity.deliveryOptions,
                        new RequestFormChoiceListener(activity, 6)).show();
                break;
            // Code 10, and any code not listed above, opens the case type choices.
            default:
                new ChoiceDialog(activity, "案件类型", activity.caseTypeOptions,
                        new RequestFormChoiceListener(activity, 0)).show();
                break;
        }
    }
}
