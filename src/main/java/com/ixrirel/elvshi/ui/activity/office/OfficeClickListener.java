/*
 * Shared click handler in which mode decides both what target is and what a tap does. Mode 0 asks
 * a ChooseFilesActivity to check its files and exit. Mode 1 opens a choice dialog over a dynamic
 * form field's values. Mode 2 sends all lawyer price items in one batch request, whose reply goes
 * to LawyerPriceFutureListener. Mode 3 and every other mode turn two taps within 400 ms into a
 * scroll to the top of a search list. The double-tap timing is kept in the tapped view's tag, so
 * each view tracks its own taps.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CaseLawyerPrice;
import com.ixrirel.elvshi.pojo.DynamicFieldValue;
import com.ixrirel.elvshi.pojo.DynamicFormField;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DialogClickListener;

import app.util.misc.DateUtil;
import dialog.ChoiceDialog;

public final class OfficeClickListener implements View.OnClickListener {
        public final int mode;
        /**
         * Its runtime type depends on mode: ChooseFilesActivity_, BaseDynamicFormFragment,
         * Office_lawyerPrice_, Office_searchCustomActivity_ or Office_searchLawyerActivity_. A
         * mismatched pairing throws ClassCastException on the tap.
         */
        public final Object target;

        public OfficeClickListener(Object target, int mode) {
            this.mode = mode;
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            switch (mode) {
                case 0:
                    final ChooseFilesActivity activity = (ChooseFilesActivity_) target;
                    activity.checkFilesAndExit();
                    break;
                case 1:
                    final TextView tv = (TextView) v;
                    // The field is stored on the tapped view under the R.id.object key. If there
                    // is no field or it has no values, the tap does nothing. DialogClickListener
                    // mode 4 receives the text view so it can show the chosen value.
                    final DynamicFormField field = (DynamicFormField) v.getTag(R.id.object);
                    if (field != null) {
                        DynamicFieldValue[] values = field.Values;
                        if (values != null && values.length != 0) {
                            new ChoiceDialog(((BaseDynamicFormFragment) target).activity, "请选择" + field.Name, field.Values, new DialogClickListener(4, tv, field)).show();
                        }
                    }
                    break;
                case 2:
                    final Office_lawyerPrice price = (Office_lawyerPrice_) target;
                    // The items are copied into an array so that Gson writes them as a JSON array
                    // for the Data parameter. The CaseId parameter is filled from price.priceText.
                    final CaseLawyerPrice[] prices = price.priceItems.toArray(new CaseLawyerPrice[0]);
                    AppRequest request = new AppRequest.Build("Case/UpdateLawyerPriceBatch")
                            .addParam("CaseId", price.priceText)
                            .addParam("Data", DateUtil.gson.toJson(prices))
                            .create();
                    // The Office_lawyerPrice_ instance serves both as the builder's argument and
                    // as the listener's owner, with listener mode 1.
                    new HttpJsonFuture.Builder(price)
                            .setData(request)
                            .setListener(new LawyerPriceFutureListener(price, 1)).execute();
                    break;
                case 3: {
                    // a second tap within 400 ms scrolls the list back to the top
                    Office_searchCustomActivity customActivity = (Office_searchCustomActivity_) target;
                    Long time = System.currentTimeMillis();
                    // The tag holds the time of the previous unpaired tap, or null if there is
                    // none.
                    Object timeObject = v.getTag();
                    if (timeObject == null) {
                        v.setTag(time);
                    } else {
                        Long oldTime = (Long) timeObject;
                        // For example, taps at 1000 ms and 1300 ms are 300 apart, so the list
                        // scrolls. Taps 500 ms apart only store the newer time as the start of a
                        // new pair.
                        if (time - oldTime < 400) {
                            if (customActivity.adapter.getCount() > 10) {
                                // On lists longer than ten rows, the selection first jumps to row
                                // 10 so that the smooth scroll covers at most ten rows.
                                customActivity.listView.setSelection(10);
                            }
                            customActivity.listView.smoothScrollToPosition(0);
                            // Clearing the tag makes a third quick tap start a new pair instead of
                            // scrolling again.
                            v.setTag(null);
                        } else {
                            v.setTag(time);
                        }
                    }
                }
                break;
                default: {
                    // Applies the same double-tap logic as mode 3, but to the lawyer search list.
                    Office_searchLawyerActivity lawyerActivity = (Office_searchLawyerActivity_) target;
                    Long time = System.currentTimeMillis();
                    Object timeObject = v.getTag();
                    if (timeObject == null) {
                        v.setTag(time);
                    } else {
                        Long oldTime = (Long) timeObject;
                        if (time - oldTime < 400) {
                            if (lawyerActivity.adapter.getCount() > 10) {
                                lawyerActivity.listView.setSelection(10);
                            }
                            lawyerActivity.listView.smoothScrollToPosition(0);
                            v.setTag(null);
                        } else {
                            v.setTag(time);
                        }
                    }
                }
                break;
            }
        }
    }
