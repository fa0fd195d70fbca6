/*
 * Form for publishing or editing a cooperation task. Saripaar annotations mark the required fields
 * and their validation order, while the chosen work type and pay mode decide which fields are
 * shown. The area and department choices depend on the work type. loadCascade reads cached lists
 * from AppGlobal and fills the two fields through populateCascade; when the department list is not
 * cached, it starts a single tagged request for it instead. When editTask is set, the first fill
 * uses the task's stored area and department ids; after that, and for new tasks, the first list
 * entries are used.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyManager;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.pojo.JdDwCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

public class CooperationPublishActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public View backView;
    public TextView titleView;
    @NotEmpty(message = "不能为空")
    @Order(1)
    TitleEditText title;
    @NotEmpty(message = "截止日期不能为空")
    @Order(2)
    EditText endTime;
    public EditText joinBeginTimeEdit;
    @NotEmpty(message = "工作类型不能为空")
    @Order(3)
    TitleEditText colsTitle;
    @NotEmpty(message = "酬金分配模式不能为空")
    @Order(4)
    TitleEditText priceType;
    @NotEmpty(message = "不能为空")
    @Order(5)
    TitleEditText price;
    @Order(6)
    TitleEditText bili;
    @Order(7)
    TitleEditText fixPrice;
    public TitleEditText caseEdit;
    public TitleEditText deptEdit;
    public TitleEditText areaEdit;
    public TitleEditText causeEdit;
    public TitleEditText feeEdit;
    public TitleEditText courtEdit;
    public View addressView;
    public TextView provinceView;
    public TextView cityView;
    public TextView districtView;

    public EditText contentEdit;
    public EditText makeEdit;
    public EditText fileEdit;

    /**
     * Non-null when an existing task is being edited; null for a new one.
     */
    public CooperationTask editTask;

    public JdDwCols[] areaList;
    public JdDwCols[] deptList;

    /**
     * Work types with their codes: 1 civil and commercial litigation, 2 criminal litigation, 3
     * investigation, 4 enforcement, 5 non-litigation. updateCategoryVisibility switches on these
     * codes.
     */
    public final YesNo[] typeOptions = new YesNo[]{
            new YesNo(1, "民商诉讼"), new YesNo(2, "刑事诉讼"), new YesNo(3, "调查"), new YesNo(4, "执行"), new YesNo(5, "非诉讼")
    };
    /**
     * Pay modes: 0 cooperative split, 1 fixed amount, 2 negotiated offline. These match the cases
     * in updatePriceVisibility.
     */
    public final YesNo[] priceTypeOptions = new YesNo[]{
            new YesNo(0, "协作分配"), new YesNo(1, "固定金额"), new YesNo(2, "线下协商")
    };

    public Validator validator;

    /**
     * Becomes true once the edited task's stored area and department have been applied, so later
     * fills fall back to the first entries.
     */
    public boolean cascadeLoaded = false;

    public final CooperationPublishAreaListener areaListener = new CooperationPublishAreaListener(this);

    // When editing, the task's stored values are selected once; otherwise the first entries are used
    public final void populateCascade() {
        // Both arrays must be non-null and non-empty in this branch, since index 0 is read
        // directly.
        if (editTask == null || cascadeLoaded) {
            areaEdit.setValueStr(areaList[0].Title);
            areaEdit.setTag(areaList[0]);
            deptEdit.setValueStr(deptList[0].Title);
            deptEdit.setTag(deptList[0]);
        } else {
            // SsJd and SsDw are stored as strings, and Integer.parseInt throws on non-numeric
            // text. For example, SsJd "12" selects the area entry whose ID is 12. If no entry
            // matches, the field keeps whatever it showed before.
            int para1 = Integer.parseInt(editTask.SsJd);
            for (JdDwCols obj : areaList) {
                if (obj.ID == para1) {
                    areaEdit.setValueStr(obj.Title);
                    areaEdit.setTag(obj);
                    break;
                }
            }
            int para2 = Integer.parseInt(editTask.SsDw);
            for (JdDwCols obj : deptList) {
                if (obj.ID == para2) {
                    deptEdit.setValueStr(obj.Title);
                    deptEdit.setTag(obj);
                    break;
                }
            }
            // Set even when no id matched, so the stored ids are tried only once.
            cascadeLoaded = true;
        }
    }

    public final void loadCascade(String cols) {
        // Both lists are looked up with the same cols key, which is the work type code as text.
        // Only deptList decides whether the cached data is used.
        areaList = (JdDwCols[]) AppGlobal.getSSJD(cols);
        deptList = (JdDwCols[]) AppGlobal.getSSDW(cols);
        if (deptList != null) {
            populateCascade();
        } else if (AgnettyManager.getInstance(this).getFutureByTag("Join/GetSsDwAndJd") == null) {
            AppRequest request = new AppRequest.Build("Join/GetSsDwAndJd")
                    .addParam("Cols", cols)
                    .create();
            new HttpJsonFuture.Builder(this)
                    .setData(request)
                    .setTag("Join/GetSsDwAndJd")
                    .setListener(new CountdownListener(9, this, cols))
                    .execute();
        }
    }

    public final void updateCategoryVisibility(int type) {
        // The cascade is reloaded before the visibility switch for every type, including codes
        // outside 1 to 5, which change no visibility.
        loadCascade("" + type);
        switch (type) {
            // Types 1 and 2 show the area, department, cause, fee and court fields and hide the
            // panel holding contentEdit. Type 3 shows only that panel. Type 4 shows department,
            // cause and court. Type 5 hides all six.
            case 1:
            case 2:
                deptEdit.setVisibility(View.VISIBLE);
                areaEdit.setVisibility(View.VISIBLE);
                ((View) contentEdit.getParent()).setVisibility(View.GONE);
                causeEdit.setVisibility(View.VISIBLE);
                feeEdit.setVisibility(View.VISIBLE);
                courtEdit.setVisibility(View.VISIBLE);
                break;
            case 3:
                deptEdit.setVisibility(View.GONE);
                areaEdit.setVisibility(View.GONE);
                ((View) contentEdit.getParent()).setVisibility(View.VISIBLE);
                causeEdit.setVisibility(View.GONE);
                feeEdit.setVisibility(View.GONE);
                courtEdit.setVisibility(View.GONE);
                break;
            case 4:
                deptEdit.setVisibility(View.VISIBLE);
                areaEdit.setVisibility(View.GONE);
                ((View) contentEdit.getParent()).setVisibility(View.GONE);
                causeEdit.setVisibility(View.VISIBLE);
                feeEdit.setVisibility(View.GONE);
                courtEdit.setVisibility(View.VISIBLE);
                break;
            case 5:
                deptEdit.setVisibility(View.GONE);
                areaEdit.setVisibility(View.GONE);
                ((View) contentEdit.getParent()).setVisibility(View.GONE);
                causeEdit.setVisibility(View.GONE);
                feeEdit.setVisibility(View.GONE);
                courtEdit.setVisibility(View.GONE);
                break;
        }
    }

    public final void updatePriceVisibility(int type) {
        // Mode 0 shows price and bili, mode 1 shows only fixPrice, and mode 2 hides all three. Any
        // other value leaves them unchanged.
        switch (type) {
            case 0:
                price.setVisibility(View.VISIBLE);
                bili.setVisibility(View.VISIBLE);
                fixPrice.setVisibility(View.GONE);
                break;
            case 1:
                price.setVisibility(View.GONE);
                bili.setVisibility(View.GONE);
                fixPrice.setVisibility(View.VISIBLE);
                break;
            case 2:
                price.setVisibility(View.GONE);
                bili.setVisibility(View.GONE);
                fixPrice.setVisibility(View.GONE);
                break;
        }
    }
}
