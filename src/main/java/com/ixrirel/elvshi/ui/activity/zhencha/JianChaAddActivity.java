/*
 * Holds the state of the form for adding or editing a JianCha record: region fields, the handling
 * unit, the check dates, the handler and phone fields, and the linked case's number, principal and
 * respondent. The region arrays form a tree in which each province's children are its cities and
 * each city's children are its districts. Whenever a province or city is known, cities and
 * districts are narrowed to that branch. loadCaseDetail fetches the linked case and passes the
 * response to a ZhenChaFutureListener with code 0.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.JianCha;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.validation.Phone;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import app.util.misc.AreaDataCallback;

public class JianChaAddActivity extends BaseActivity {
    public EditText province;
    public EditText capital;
    public EditText city;
    public EditText department;
    public EditText caseTitle;
    public EditText scBegDate;
    public EditText scEndDate;
    @NotEmpty(message = "相关案件不能为空")
    @Order(1)
    EditText xgaj;
    @NotEmpty(message = "承办人不能为空")
    @Order(2)
    EditText cbr;
    @Phone(message = "联系电话格式不正确")
    @Order(3)
    EditText lxdh;
    public EditText remark;

    public EditText caseNumber;
    public EditText principal;
    public EditText respondent;

    public View backButton;
    public TextView titleView;

    public JianCha jianCha;

    public String caseId;

    /**
     * provinces holds the whole region tree. cities and districts are the children of the chosen
     * province and city, and stay null until a match is found.
     */
    public DiQu[] provinces, cities, districts;

    public Validator validator;

    /**
     * There is only one unit, so the selector offers a single choice and index 0 is the default.
     */
    public static final String[] unitNames = { "检察院" };

    // Puts the chosen handling unit into the unit field
    public final DialogInterface.OnClickListener unitSelectListener = (dialog, which) -> caseTitle.setText(unitNames[which]);

    /**
     * Fills the region fields from the current location, asked for on a new record
     * (ActivityResultDispatcher 26), and points the pickers at that province's cities and districts.
     */
    public final AreaDataCallback lifecycleHelper = (provinceName, cityName, districtName) -> {
        province.setText(provinceName);
        capital.setText(cityName);
        city.setText(districtName);
        // Both lists are cleared first, so a location whose province is not in the data leaves no
        // stale lists from an earlier choice; in that case both stay null.
        cities = null;
        districts = null;
        // Matching uses exact text equality. provinces must already be non-null here, or the loop
        // throws.
        for (DiQu item : provinces) {
            if (item.text.equals(provinceName)) {
                cities = item.children;
                break;
            }
        }
        // Districts are searched only when the province matched. A matched province with an
        // unknown city name leaves districts null.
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
     * The response goes to the shared ZhenChaFutureListener with code 0; ZhenChaAddActivity uses
     * code 1 to tell the two forms apart.
     */
    public final void loadCaseDetail(String caseId) {
        AppRequest request = new AppRequest.Build("Case/GetCaseListDetail").addParam("CaseId", caseId).create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new ZhenChaFutureListener(this, 0)).execute();
    }
}
