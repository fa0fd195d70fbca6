/*
 * Receives the results of BillDetailActivity's network tasks. In mode 0 it parses the loaded Bill,
 * adds one row per configured detail field to formLayout, and shows the more-actions button when
 * canEdit holds and KpPower is 1. Any other mode treats the response as an operation result.
 * Progress shows in onStart and every callback dismisses it.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.view.View;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Bill;
import com.ixrirel.elvshi.pojo.DynamicDetailField;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import app.credential.CityFileHelper;
import app.glide.ItemClickHandler;
import app.views.BillDetailViewFactory;
import action.ActionFieldView;
import fields.PlainFieldView;
import app.util.AppUtils;

public final class BillDetailListener extends AgnettyFutureListener {

    private final int mode;

    private final BillDetailActivity activity;

    public BillDetailListener(BillDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart(AgnettyResult result) {
        activity.showProgress();
    }

    @Override
    public void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0:
                activity.dismissProgress();
                AppResponse response = (AppResponse)result.getAttach();
                // bill must be set before the field loop, which reads each value from it, and
                // before later menu taps read its Stat and CaseId.
                activity.bill = response.resultsToObject(Bill.class);

                DynamicDetailField[] fields = activity.detailFields;
                // Declared outside the loop so that an unrecognised Type can reuse the previous
                // field's factory.
                BillDetailViewFactory viewFactory = null;
                for (DynamicDetailField field : fields) {
                    String value = field.getColumnValue(activity.bill);
                    try {
                        // A Type 4 field becomes a link row, and tapping it opens the related case
                        // through click mode 1.
                        if (field.Type == 4) {
                            ActionFieldView linkView = new ActionFieldView(field.Name, value);
                            viewFactory = linkView;
                            linkView.clickListener = new BillDetailClickListener(activity, 1);
                        } else if (field.Type == 1) {
                            viewFactory = new CityFileHelper(field.Name, value, 11);
                        } else if (field.Type == 2 || field.Type == 5) {
                            String actionName;
                            // Types 2 and 5 get a view button only when a value exists, labelled
                            // for a certificate (2) or a file (5), and the value goes to the click
                            // handler; an empty value gives a row with a blank action.
                            if (StringUtil.isNotEmpty(value)) {
                                // 按钮文字
                                actionName = field.Type == 2 ? "查看证件" : "查看文件";
                                ActionFieldView fileView = new ActionFieldView(field.Name, actionName);
                                viewFactory = fileView;
                                fileView.clickListener = new ItemClickHandler(1, activity, value);
                            } else {
                                viewFactory = new ActionFieldView(field.Name, "");
                            }
                        } else if (field.Type == 3) {
                            viewFactory = new PlainFieldView(field.Name, value);
                        }
                        // 其他类型沿用上一字段的视图工厂
                        activity.formLayout.addView(viewFactory.createView(activity));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (activity.canEdit && activity.bill.KpPower == 1) {
                    activity.rightButton.setVisibility(View.VISIBLE);
                    activity.rightButton.setImageResource(R.drawable.ic_menu_more);
                    activity.rightButton.setOnClickListener(new BillDetailClickListener(activity, 2));
                }

                break;

            default:
                activity.dismissProgress();
                response = (AppResponse)result.getAttach();
                // Status 0 finishes the screen with result code 101; otherwise the server message
                // is toasted and the screen stays open.
                if (response.Status == 0) {
                    activity.setResult(101);
                    activity.finish();
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
                break;

        }
    }

    @Override
    public void onException(AgnettyResult result) {
        switch (mode) {
            case 0:
                activity.dismissProgress();
                AppUtils.showToastRes(activity, R.string.network_exception_message);
                // Without a loaded bill the screen has nothing to show, so a failed load closes it
                // after the toast.
                activity.finish();
                break;

            default:
                activity.dismissProgress();
                break;

        }
    }
}
