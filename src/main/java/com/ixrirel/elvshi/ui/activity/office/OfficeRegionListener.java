/*
 * Listens on Office41_2Activity for two kinds of pick. In the multi-choice dialog, the chosen
 * items become ssjd's tag and its space-joined text. The area lookup fills an empty province and
 * city picker. Cancel and dismiss do nothing.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.text.TextUtils;

import androidx.appcompat.widget.MultiChoiceDialog;

import app.util.misc.AreaDataCallback;
import app.util.misc.DateUtil;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.GetWebColName;

public final class OfficeRegionListener implements dialog.ChoiceCallback, AreaDataCallback {

    public final Office41_2Activity activity;

    public OfficeRegionListener(Office41_2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoose(MultiChoiceDialog result) {
        // The dialog's result is cast to GetWebColName[], so the dialog must have been built with
        // that element type.
        GetWebColName[] selectSsjd = (GetWebColName[]) result.a();
        activity.ssjd.setTag(selectSsjd);

        // Labels come from each item's toString, in the array's order.
        String[] selectStrings = new String[selectSsjd.length];
        for (int i = 0; i < selectSsjd.length; i++) {
            selectStrings[i] = selectSsjd[i].toString();
        }
        activity.ssjd.setText(DateUtil.join(" ", selectStrings));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onAreaSelected(String province, String city, String district) {
        if (activity.isFinishing()) {
            return;
        }

        // 省份尚未选择时才回填省市
        if (TextUtils.isEmpty(activity.provinceView.getText())) {
            for (DiQu dq : activity.provinces) {
                if (dq.text.equals(province)) {
                    activity.provinceView.setText(dq.text);
                    activity.provinceView.setTag(dq);

                    activity.cities = dq.children;
                    // The first city of the matched province is preselected, so its children must
                    // not be empty.
                    activity.cityView.setText(activity.cities[0].toString());
                    activity.cityView.setTag(activity.cities[0]);
                    break;
                }
            }

            // Without a province match cities keeps any earlier list, and only null ends the
            // method here.
            if (activity.cities == null) {
                return;
            }

            for (DiQu dq : activity.cities) {
                if (dq.text.equals(city)) {
                    activity.cityView.setText(dq.text);
                    activity.cityView.setTag(dq);
                    break;
                }
            }
        }
    }

    @Override
    public void onDismiss() {
    }

}
