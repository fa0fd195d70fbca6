package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CusTomCols;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.util.List;

import app.util.misc.AreaDataCallback;

/**
 * 新增/编辑客户: the customer type and its classification levels, name, phone, region, the id
 * number (persons, type 1) or the credit code (other types), and in the more section contacts,
 * address, files and note. The save answers through CountdownListener 13 with the new customer.
 */
public class Office_addCustomActivity extends BaseActivity implements Validator.ValidationListener {

    public static final int DEFAULT_VALUE = 0;

    public View backButton;
    public TextView titleView;

    @NotEmpty(message = "请选择客户类型")
    @Order(1)
    public EditText khnx;

    public EditText level1View;
    public EditText level2View;
    public EditText level3View;
    public EditText level4View;
    /** The rows of level1View to level4View. */
    public View[] levelLayouts;

    @NotEmpty(message = "客户名称不能为空")
    @Order(2)
    public EditText titleEdit;

    public EditText phoneEdit;
    public EditText provinceView;
    public EditText cityView;
    @Order(11)
    public EditText idCardEdit;
    @Order(12)
    public EditText unumsEdit;
    public EditText ywRenEdit;
    public EditText ywRenZhiWuEdit;
    public EditText fzRenEdit;
    public EditText yingXiangLiEdit;
    public EditText phone2Edit;
    public EditText emailEdit;
    public EditText addressEdit;
    public EditText makeEdit;
    public TextView filesView;
    public View moreLayout;

    /** The type tree by level: 0 the customer types, 1 to 4 the options of each level. */
    public final CusTomCols[][] customCols = new CusTomCols[5][];
    public int colsDepth;
    public DiQu[] provinces;
    public DiQu[] cities;

    /** The customer being edited ("customItem"); null for a new one. */
    public Custom customer;
    /** The name typed in the customer search ("customName"). */
    public String customName;
    /** The file store key of this customer's files. */
    public String mid;

    public boolean validateFirstType;
    public boolean validateOtherType;
    public Validator validator;
    public AreaDataCallback locationListener;

    /**
     * Shows the options under the picked item at the next level, or hides that level when there
     * are none. The types' children are the first level; deeper levels come from Item.
     */
    public final void loadChildCols(CusTomCols col, int level) {
        if (level >= levelLayouts.length) {
            return;
        }
        CusTomCols[] options = level == 0 ? col.Children : col.Item;
        EditText[] views = {level1View, level2View, level3View, level4View};
        customCols[level + 1] = options;
        views[level].setText("");
        views[level].setTag(null);
        levelLayouts[level].setVisibility(options != null && options.length > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The id number and credit code are checked only on submit (true); editing the type turns the
     * checks off again and clears their errors.
     */
    public final void updateRequiredRules(boolean enabled) {
        validateFirstType = enabled;
        validateOtherType = enabled;
        if (!enabled) {
            idCardEdit.setError(null);
            unumsEdit.setError(null);
        }
    }

    /** The picked classification of each level, comma-joined ids. */
    public final String levelIds() {
        StringBuilder ids = new StringBuilder();
        for (EditText view : new EditText[]{level1View, level2View, level3View, level4View}) {
            if (view.getTag() instanceof CusTomCols) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(((CusTomCols) view.getTag()).ID);
            }
        }
        return ids.toString();
    }

    @Override
    public void onValidationSucceeded() {
        CusTomCols type = (CusTomCols) khnx.getTag();
        Custom item = customer != null ? customer : new Custom();
        item.CustColsName = khnx.getText().toString();
        item.Title = titleEdit.getText().toString();
        item.Phone = phoneEdit.getText().toString();
        item.Province = provinceView.getText().toString();
        item.City = cityView.getText().toString();
        item.IdCard = idCardEdit.getText().toString();
        item.UNums = unumsEdit.getText().toString();
        item.YwRen = ywRenEdit.getText().toString();
        item.YwRenZhiWu = ywRenZhiWuEdit.getText().toString();
        item.FzRen = fzRenEdit.getText().toString();
        item.YingXiangLi = yingXiangLiEdit.getText().toString();
        item.Phone2 = phone2Edit.getText().toString();
        item.Email = emailEdit.getText().toString();
        item.Address = addressEdit.getText().toString();
        item.Make = makeEdit.getText().toString();
        AppRequest.Build build = new AppRequest.Build("Customer/EditCustomer")
                .addParam("CustCols", type == null ? "" : String.valueOf(type.ID))
                .addParam("CustColsItem", levelIds())
                .addParam("Title", item.Title)
                .addParam("Phone", item.Phone)
                .addParam("Province", item.Province)
                .addParam("City", item.City)
                .addParam("IdCard", item.IdCard)
                .addParam("UNums", item.UNums)
                .addParam("YwRen", item.YwRen)
                .addParam("YwRenZhiWu", item.YwRenZhiWu)
                .addParam("FzRen", item.FzRen)
                .addParam("YingXiangLi", item.YingXiangLi)
                .addParam("Phone2", item.Phone2)
                .addParam("Email", item.Email)
                .addParam("Address", item.Address)
                .addParam("Make", item.Make)
                .addParam("Mid", mid);
        if (customer != null) {
            build.addParam("ID", String.valueOf(customer.ID));
        }
        new HttpJsonFuture.Builder(this).setData(build.create()).setListener(new CountdownListener(13, this, item)).execute();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Office41_5ValidationListener.showFirstError(this, errors);
    }
}
