package com.ixrirel.elvshi.ui.activity.office;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.GetWebColName;

import app.contacts.ui.ErrorPrintConsumer;
import app.util.misc.DateUtil;
import files.FileUtils;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;

/**
 * What the four case filing forms (Office41_1 to Office41_4) share: the region list, the
 * location permission, the picked values kept in view tags, and the more-section toggle.
 */
public final class Office41Forms {

    private Office41Forms() {
    }

    /** Provinces with their cities, from R.raw.diqu. */
    public static DiQu[] loadProvinces(Context context) {
        return DateUtil.parseArray(DiQu.class, FileUtils.readRawText(context.getResources(), R.raw.diqu));
    }

    /** Asks for the location; granted or not, the answer (a Boolean) goes to onAnswer. */
    public static void requestLocation(Activity activity, functions.Consumer onAnswer) {
        new PermissionBuilder(activity).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new PermissionResultHandler(onAnswer, new ErrorPrintConsumer(0)));
    }

    /**
     * Shows a stored case's province and city, tagged with the matching regions, and returns the
     * cities of that province (null when the province is not in the list).
     */
    public static DiQu[] showRegion(DiQu[] provinces, String province, String city, TextView provinceView, TextView cityView) {
        provinceView.setText(province);
        cityView.setText(city);
        if (provinces == null || TextUtils.isEmpty(province)) {
            return null;
        }
        for (DiQu p : provinces) {
            if (p.text.equals(province)) {
                provinceView.setTag(p);
                if (p.children != null) {
                    for (DiQu c : p.children) {
                        if (c.text.equals(city)) {
                            cityView.setTag(c);
                        }
                    }
                }
                return p.children;
            }
        }
        return null;
    }

    /** The four case number parts joined with commas, as the server hands them out. */
    public static String caseNumber(TextView... parts) {
        String[] values = new String[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = parts[i].getText().toString().trim();
        }
        return DateUtil.join(",", values);
    }

    /** The customer id kept in the client field's tag, or "" when none was picked. */
    public static String customId(TextView view) {
        Object tag = view.getTag();
        return tag instanceof Custom ? String.valueOf(((Custom) tag).ID) : "";
    }

    /** Shows the picked customer and keeps it as the field's tag. */
    public static void showCustom(TextView view, Custom custom) {
        view.setText(custom.Title);
        view.setTag(custom);
    }

    /** The id of one web column kept as a tag, or of several (comma-joined). */
    public static String columnIds(TextView view) {
        Object tag = view.getTag();
        if (tag instanceof GetWebColName) {
            return String.valueOf(((GetWebColName) tag).ID);
        }
        if (tag instanceof GetWebColName[]) {
            GetWebColName[] cols = (GetWebColName[]) tag;
            String[] ids = new String[cols.length];
            for (int i = 0; i < cols.length; i++) {
                ids[i] = String.valueOf(cols[i].ID);
            }
            return DateUtil.join(",", ids);
        }
        return "";
    }

    /** Opens or closes the more section and labels the toggle to match. */
    public static void toggle(View layout, TextView toggle) {
        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
            toggle.setText("收起");
        } else {
            layout.setVisibility(View.GONE);
            toggle.setText("展开");
        }
    }
}
