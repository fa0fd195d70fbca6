/*
 * Holds the state of the form for adding or editing a ZhenCha record. It follows the layout of the
 * JianCha form, with extra fields for case date, evidence, location, report date, source unit,
 * approver and deadline. The handler, phone and related-case fields are validated in @Order
 * sequence. Region lists are narrowed from the province and city in the same way as the JianCha
 * form, and loadCaseDetail passes its response to a ZhenChaFutureListener with code 1.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.ZhenCha;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.validation.Phone;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import app.util.misc.AreaDataCallback;

public class ZhenChaAddActivity extends BaseActivity {
    public EditText province;
    public EditText capital;
    public EditText city;
    public EditText department;
    public EditText caseTitle;
    public EditText caseDate;

    public EditText evidence;
    public EditText location;
    public EditText scBegDate;
    public EditText scEndDate;
    public EditText remark;

    public EditText reportDate;
    public EditText sourceUnit;
    public EditText approver;
    public EditText deadline;
    public EditText principal;
    public EditText respondent;

    public EditText caseNumber;

    @NotEmpty(message = "承办人不能为空")
    @Order(2)
    EditText cbr;
    @Phone(message = "联系电话格式不正确")
    @Order(3)
    EditText lxdh;
    @NotEmpty(message = "相关案件不能为空")
    @Order(1)
    EditText xgaj;

    public View backButton;
    public TextView titleView;

    public ZhenCha zhenCha;

    public String caseId;

    public DiQu[] provinces, cities, districts;

    public Validator validator;

    /**
     * The selector lists three units; the index the dialog reports picks one of them, from 0 to 2.
     */
    public static final String[] unitNames = { "公安局", "反贪局", "看守所" };

    // Puts the chosen handling unit into the unit field
    public final DialogInterface.OnClickListener unitSelectListener = (dialog, which) -> caseTitle.setText(unitNames[which]);

    /**
     * Fills the region fields from the current location, asked for on a new record
     * (ActivityResultDispatcher 27), and points the pickers at that province's cities and districts.
     */
    public final AreaDataCallback lifecycleHelper = (provinceName, cityName, districtName) -> {
        province.setText(provinceName);
        capital.setText(cityName);
        city.setText(districtName);
        // Both lists are reset before searching, so an unmatched province leaves cities and
        // districts null instead of stale.
        cities = null;
        districts = null;
        for (DiQu item : provinces) {
            if (item.text.equals(provinceName)) {
                cities = item.children;
                break;
            }
        }
        // Districts are looked up only under a matched province. A city name missing from that
        // province leaves districts null.
        if (cities != null) {
            for (DiQu item : cities) {
                if (item.text.equals(cityName)) {
                    districts = item.children;
                    break;
                }
            }
        }
    };

    /**
     * Code 1 tells the shared ZhenChaFutureListener that the response belongs to this form, not to
     * the JianCha form (code 0).
     */
    public final void loadCaseDetail(String caseId) {
        AppRequest request = new AppRequest.Build("Case/GetCaseListDetail").addParam("CaseId", caseId).create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new ZhenChaFutureListener(this, 1)).execute();
    }
}
