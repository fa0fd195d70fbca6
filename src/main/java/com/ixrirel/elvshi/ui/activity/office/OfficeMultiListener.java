/*
 * One class plays three roles for several office screens, and each method reads kind in its own
 * way. As a pull-to-refresh listener it advances a page counter and loads more rows. As an area
 * callback it fills an empty province and city picker on one of three activities. As a Kotlin
 * Sequence it returns an iterator over the target. The target must be the type each kind expects,
 * since every branch casts it without checks.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.text.TextUtils;

import app.util.misc.AreaDataCallback;

import com.ixrirel.elvshi.pojo.DiQu;

import java.util.Iterator;

import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

public final class OfficeMultiListener implements XListView.IXListViewListener,
                                    AreaDataCallback, kotlin.sequences.Sequence {

    /**
     * 加载更多：0 表示 CustomerListFragment，其它表示 Office_searchCustomActivity
     * 省市回填：1 表示 Office41_3Activity，2 表示 Office41_4Activity，其它表示 Office_addCustomActivity
     * 迭代：0 表示 Iterable，其它表示以代码块构建的序列
     */
    public final int kind;
    public final Object target;

    public OfficeMultiListener(Object t, int type) {
        kind = type;
        target = t;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        switch (kind) {
            case 0:
                CustomerListFragment clf = (CustomerListFragment) target;
                // A load already in progress suppresses the request, so the page number is not
                // advanced twice for one fetch.
                if (!clf.activity.isProgressShowing()) {
                    clf.page++;
                    clf.loadCustomers();
                }
                break;
            default:
                // Unlike the fragment branch, this path increments and loads without checking for
                // a running request.
                Office_searchCustomActivity osc = (Office_searchCustomActivity) target;
                osc.page++;
                osc.loadData();
                break;
        }
    }

    @Override
    public void onAreaSelected(String province, String city, String district) {
        boolean eq;
        // Kind 0 falls into the default branch here, so it targets Office_addCustomActivity, not
        // the fragment used by onLoadMore.
        switch (kind) {
            case 2:
                final Office41_4Activity oaa = (Office41_4Activity) target;
                if (oaa.isFinishing()) {
                    return;
                }

                // 省份尚未选择时才回填省市
                if (TextUtils.isEmpty(oaa.provinceView.getText())) {
                    for (DiQu dq : oaa.provinces) {
                        if (dq.text.equals(province)) {
                            oaa.provinceView.setText(dq.text);
                            oaa.provinceView.setTag(dq);

                            // The matched province's children become the city list and the first
                            // city is preselected, so children must have at least one entry.
                            oaa.cities = dq.children;
                            oaa.cityView.setText(oaa.cities[0].toString());
                            oaa.cityView.setTag(oaa.cities[0]);
                            break;
                        }
                    }

                    // If no province text matched, cities keeps whatever it held before; only a
                    // list that is still null stops here, otherwise the city search runs over that
                    // older list.
                    if (oaa.cities == null) {
                        return;
                    }

                    // A city name found in the list replaces the preselected first city, and no
                    // match keeps the first city; the district argument is not used.
                    for (DiQu dq : oaa.cities) {
                        eq = dq.text.equals(city);
                        if (eq) {
                            oaa.cityView.setText(dq.text);
                            oaa.cityView.setTag(dq);
                            break;
                        }
                    }
                }
                break;
            case 1:
                // The same steps as kind 2, applied to Office41_3Activity's fields.
                final Office41_3Activity o41 = (Office41_3Activity) target;
                if (o41.isFinishing()) {
                    return;
                }

                // 省份尚未选择时才回填省市
                if (TextUtils.isEmpty(o41.provinceView.getText())) {
                    for (DiQu dq : o41.provinces) {
                        if (dq.text.equals(province)) {
                            o41.provinceView.setText(dq.text);
                            o41.provinceView.setTag(dq);

                            o41.cities = dq.children;
                            o41.cityView.setText(o41.cities[0].toString());
                            o41.cityView.setTag(o41.cities[0]);
                            break;
                        }
                    }

                    if (o41.cities == null) {
                        return;
                    }

                    for (DiQu dq : o41.cities) {
                        eq = dq.text.equals(city);
                        if (eq) {
                            o41.cityView.setText(dq.text);
                            o41.cityView.setTag(dq);
                            break;
                        }
                    }
                }
                break;
            default:
                // The same steps again, applied to Office_addCustomActivity.
                final Office_addCustomActivity oaca = (Office_addCustomActivity) target;
                if (oaca.isFinishing()) {
                    return;
                }

                // 省份尚未选择时才回填省市
                if (TextUtils.isEmpty(oaca.provinceView.getText())) {
                    for (DiQu dq : oaca.provinces) {
                        if (dq.text.equals(province)) {
                            oaca.provinceView.setText(dq.text);
                            oaca.provinceView.setTag(dq);

                            oaca.cities = dq.children;
                            oaca.cityView.setText(oaca.cities[0].toString());
                            oaca.cityView.setTag(oaca.cities[0]);
                            break;
                        }
                    }

                    if (oaca.cities == null) {
                        return;
                    }

                    for (DiQu dq : oaca.cities) {
                        eq = dq.text.equals(city);
                        if (eq) {
                            oaca.cityView.setText(dq.text);
                            oaca.cityView.setTag(dq);
                            break;
                        }
                    }
                }
                break;
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                // Kind 0 treats target as an Iterable and returns that Iterable's own iterator.
                return ((Iterable) target).iterator();
            default:
                // 以挂起代码块构建序列迭代器
                return kotlin.sequences.SequencesKt.iterator((kotlin.jvm.functions.Function2) target);
        }
    }

}
