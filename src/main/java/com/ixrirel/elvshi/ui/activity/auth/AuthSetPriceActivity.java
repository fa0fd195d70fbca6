package com.ixrirel.elvshi.ui.activity.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.future.HttpIForensicFuture;
import com.ixrirel.elvshi.pojo.JProduct;
import com.ixrirel.elvshi.pojo.http.IForensicRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

/**
 * isEdit defaults to false, so the back button is only shown and wired when the intent asks for
 * edit mode.
 */
public class AuthSetPriceActivity extends BaseActivity {

    public static final int NONE = 0;

    public boolean isEdit = false;
    public JProduct[] prices;
    public ProductPriceAdapter adapter;

    public TextView titleText;
    public TextView backButton;
    public RecyclerView listView;

    /**
     * Saves the prices: every service switched on (IsHave 1) needs an amount; an empty or
     * non-numeric one is marked on its row (priceError, shown by ProductPriceViewHolder) and
     * nothing is sent. Otherwise the services offered go as "ID" and their amounts as "Price",
     * both joined by commas in the same order, with the Type the list was loaded with. The reply
     * goes to AuthSetPriceFutureListener mode 1.
     */
    public final void submitBtnOnClick(View view) {
        if (prices == null) {
            return;
        }
        StringBuilder ids = new StringBuilder();
        StringBuilder amounts = new StringBuilder();
        boolean valid = true;
        for (JProduct group : prices) {
            for (JProduct item : group.ChirldrenProject) {
                if (item.IsHave != 1) {
                    continue;
                }
                String amount = item.inputPrice == null ? "" : item.inputPrice.trim();
                boolean number = !TextUtils.isEmpty(amount);
                if (number) {
                    try {
                        Double.parseDouble(amount);
                    } catch (NumberFormatException e) {
                        number = false;
                    }
                }
                if (!number) {
                    item.priceError = "请输入正确的金额";
                    valid = false;
                    continue;
                }
                if (ids.length() > 0) {
                    ids.append(',');
                    amounts.append(',');
                }
                ids.append(item.ID);
                amounts.append(amount);
            }
        }
        if (!valid) {
            adapter.notifyDataSetChanged();
            return;
        }
        IForensicRequest request = new IForensicRequest.Build("lawyer/Person/SetPrice.ashx")
                .addParam("Type", "0").addParam("ID", ids.toString()).addParam("Price", amounts.toString())
                .create();
        new HttpIForensicFuture.Builder(this).setData(request)
                .setListener(new AuthSetPriceFutureListener(this, 1)).execute();
    }
}
