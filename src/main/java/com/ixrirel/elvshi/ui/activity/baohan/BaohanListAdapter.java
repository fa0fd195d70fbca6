/*
 * One RecyclerView adapter serves three list screens, chosen by listType. Type 0 reads
 * AddressListActivity.addresses, type 1 reads AlipayListActivity.accounts, and any other value
 * reads JifenOutRecordListActivity.items, casting the held activity to match. A null or empty list
 * shows as a single placeholder row. Address and Alipay rows switch between an editable holder and
 * a select holder using the screen's selectMode flag, while record rows have one form. Binding
 * stores each row's model in the row view's tag, which the holders' click handlers read back.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.Address;
import com.ixrirel.elvshi.pojo.baohan.AlipayAccount;
import com.ixrirel.elvshi.pojo.baohan.JifenOutRecord;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import java.util.ArrayList;

import com.ixrirel.elvshi.ui.activity.xtProject.XtFileFooterViewHolder;

public final class BaohanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host screen for the list. Every method casts it to the type implied by listType, so a
     * mismatch throws ClassCastException.
     */
    public final BaseActivity activity;

    /**
     * 0 means addresses, 1 means Alipay accounts, and any other value means JifenOutRecord items.
     */
    public final int listType;

    public BaohanListAdapter(BaseActivity baseActivity, int type) {
        listType = type;
        activity = baseActivity;
    }

    /**
     * Returns the chosen list's size with no null check. Call it only after isListEmpty has
     * returned false, as getItemCount does.
     */
    public final int getListSize() {
        int type = listType;
        BaseActivity baseActivity = activity;
        switch (type) {
            case 0:
                return ((AddressListActivity) baseActivity).addresses.size();
            case 1:
                return ((AlipayListActivity) baseActivity).accounts.size();
            default:
                return ((JifenOutRecordListActivity) baseActivity).items.size();
        }
    }

    /**
     * A null list counts as empty, so a screen whose list has not been created yet still gets the
     * placeholder row.
     */
    public final boolean isListEmpty() {
        int type = listType;
        BaseActivity baseActivity = activity;
        switch (type) {
            case 0:
                ArrayList addresses = ((AddressListActivity) baseActivity).addresses;
                return addresses == null || addresses.isEmpty();
            case 1:
                ArrayList accounts = ((AlipayListActivity) baseActivity).accounts;
                return accounts == null || accounts.isEmpty();
            default:
                ArrayList records = ((JifenOutRecordListActivity) baseActivity).items;
                return records == null || records.isEmpty();
        }
    }

    /**
     * True only for position 0 of an empty list, which is the one row getItemCount reports in that
     * state. All three branches give the same answer.
     */
    public final boolean isEmptyPlaceholder(int position) {
        int type = listType;
        switch (type) {
            case 0:
                return isListEmpty() && position == 0;
            case 1:
                return isListEmpty() && position == 0;
            default:
                return isListEmpty() && position == 0;
        }
    }

    @Override
    public final int getItemCount() {
        int type = listType;
        int count = 1;
        switch (type) {
            case 0:
                if (!isListEmpty()) {
                    count = 0 + getListSize() + 0;
                }
                return count;
            case 1:
                if (!isListEmpty()) {
                    count = 0 + getListSize() + 0;
                }
                return count;
            default:
                if (!isListEmpty()) {
                    count = 0 + getListSize() + 0;
                }
                return count;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int type = listType;
        int viewType = 4;
        BaseActivity baseActivity = activity;
        switch (type) {
            case 0:
                if (isEmptyPlaceholder(position)) {
                    return 3;
                }
                if (!((AddressListActivity) baseActivity).selectMode) {
                    return 1;
                }
                break;
            case 1:
                if (isEmptyPlaceholder(position)) {
                    return 3;
                }
                AlipayListActivity alipayListActivity = (AlipayListActivity) baseActivity;
                if (!alipayListActivity.selectMode) {
                    return 1;
                }
                break;
            default:
                if (isEmptyPlaceholder(position)) {
                    return 3;
                }
                return 1;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = listType;
        BaseActivity baseActivity = activity;
        switch (type) {
            case 0:
                if (!(holder instanceof XtFileFooterViewHolder)) {
                    Address address = (Address) ((AddressListActivity) baseActivity).addresses.get(position + 0);
                    if (holder instanceof AddressViewHolder) {
                        AddressViewHolder addressHolder = (AddressViewHolder) holder;
                        String contact = address.Lxr;
                        // The three TextViews are chained: the builder returned for nameView is
                        // appended with the phone, and its text goes into the next call with
                        // phoneView. That builder is appended with province, city and street, and
                        // the result is set on addressView.
                        String phoneText = BillHelper.setTextAndNewBuilder(addressHolder.nameView, contact, "联系电话：").append(address.Phone).toString();
                        String addressText = BillHelper.setTextAndNewBuilder(addressHolder.phoneView, phoneText, "收货地址：").append(address.ProvinceName).append(address.CityName).append(address.Adress).toString();
                        addressHolder.addressView.setText(addressText);
                    } else if (holder instanceof AddressSelectViewHolder) {
                        AddressSelectViewHolder selectHolder = (AddressSelectViewHolder) holder;
                        String contact = address.Lxr;
                        String phoneText = BillHelper.setTextAndNewBuilder(selectHolder.nameView, contact, "联系电话：").append(address.Phone).toString();
                        String addressText = BillHelper.setTextAndNewBuilder(selectHolder.phoneView, phoneText, "收货地址：").append(address.ProvinceName).append(address.CityName).append(address.Adress).toString();
                        selectHolder.addressView.setText(addressText);
                    }
                    // AddressViewHolder and AddressSelectViewHolder read this tag on click, so it
                    // is set for either holder type.
                    holder.itemView.setTag(address);
                    return;
                }
                return;
            case 1:
                // Both Alipay holder types are bound the same way: the People and BankNumber text
                // is chained into phoneView and the account becomes the row tag.
                if (holder instanceof AlipayAccountViewHolder) {
                    AlipayAccountViewHolder accountHolder = (AlipayAccountViewHolder) holder;
                    AlipayAccount alipayAccount = (AlipayAccount) ((AlipayListActivity) baseActivity).accounts.get(position + 0);
                    String people = alipayAccount.People;
                    String accountText = BillHelper.setTextAndNewBuilder(accountHolder.nameView, people, "支付宝：").append(alipayAccount.BankNumber).toString();
                    accountHolder.phoneView.setText(accountText);
                    accountHolder.itemView.setTag(alipayAccount);
                    return;
                } else if (holder instanceof AlipayAccountViewHolder2) {
                    AlipayAccountViewHolder2 accountHolder = (AlipayAccountViewHolder2) holder;
                    AlipayAccount alipayAccount = (AlipayAccount) ((AlipayListActivity) baseActivity).accounts.get(position + 0);
                    String people = alipayAccount.People;
                    String accountText = BillHelper.setTextAndNewBuilder(accountHolder.nameView, people, "支付宝：").append(alipayAccount.BankNumber).toString();
                    accountHolder.phoneView.setText(accountText);
                    accountHolder.itemView.setTag(alipayAccount);
                    return;
                } else {
                    return;
                }
            default:
                if (holder instanceof JifenOutRecordHolder) {
                    JifenOutRecordHolder recordHolder = (JifenOutRecordHolder) holder;
                    Object[] formatArgs = new Object[1];
                    JifenOutRecordListActivity recordListActivity = (JifenOutRecordListActivity) baseActivity;
                    JifenOutRecord record = (JifenOutRecord) recordListActivity.items.get(position + 0);
                    formatArgs[0] = record.Money;
                    // Money is formatted to two decimals in the default locale; for example, 12.5
                    // becomes "12.50 元".
                    recordHolder.moneyView.setText(String.format("%.2f 元", formatArgs));
                    recordHolder.dateView.setText(record.Times);
                    String statName = record.StatName;
                    TextView textView = recordHolder.statusView;
                    textView.setText(statName);
                    recordHolder.itemView.setTag(record);
                    // Stat 1 shows the status in blue29, and every other value uses the common
                    // text color. The color is set on both paths because rows are recycled and
                    // would otherwise keep an earlier row's color.
                    if (record.Stat != 1) {
                        textView.setTextColor(ContextCompat.getColor(recordListActivity.getBaseContext(), R.color.common_text_color));
                        return;
                    } else {
                        textView.setTextColor(ContextCompat.getColor(recordListActivity.getBaseContext(), R.color.common_color_blue29));
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int type = listType;
        BaseActivity baseActivity = activity;
        switch (type) {
            case 0:
                if (viewType == 0 || viewType == 2) {
                    return null;
                }
                if (viewType == 1) {
                    AddressListActivity addressListActivity = (AddressListActivity) baseActivity;
                    // The row is inflated without a parent; the holder's constructor then gives it
                    // full-width, wrap-height params.
                    View itemView = View.inflate(addressListActivity.getBaseContext(), R.layout.address_list_item, null);
                    return new AddressViewHolder(addressListActivity, itemView);
                } else if (viewType == 4) {
                    AddressListActivity addressListActivity = (AddressListActivity) baseActivity;
                    View itemView = View.inflate(addressListActivity.getBaseContext(), R.layout.address_list_select_item, null);
                    return new AddressSelectViewHolder(addressListActivity, itemView);
                } else if (viewType != 3) {
                    return null;
                } else {
                    // The placeholder uses XtFileFooterViewHolder with the shared list_item_empty
                    // layout, and onBindViewHolder leaves it untouched.
                    View itemView = View.inflate(((AddressListActivity) baseActivity).getBaseContext(), R.layout.list_item_empty, null);
                    return new XtFileFooterViewHolder(itemView);
                }
            case 1:
                if (viewType == 0 || viewType == 2) {
                    return null;
                }
                if (viewType == 1) {
                    AlipayListActivity alipayListActivity = (AlipayListActivity) baseActivity;
                    View itemView = View.inflate(alipayListActivity.getBaseContext(), R.layout.alipay_list_item, null);
                    return new AlipayAccountViewHolder(alipayListActivity, itemView);
                } else if (viewType == 4) {
                    AlipayListActivity alipayListActivity = (AlipayListActivity) baseActivity;
                    View itemView = View.inflate(alipayListActivity.getBaseContext(), R.layout.alipay_list_select_item, null);
                    return new AlipayAccountViewHolder2(alipayListActivity, itemView);
                } else if (viewType != 3) {
                    return null;
                } else {
                    View itemView = View.inflate(((AlipayListActivity) baseActivity).getBaseContext(), R.layout.list_item_empty, null);
                    return new XtFileFooterViewHolder(itemView);
                }
            default:
                if (viewType == 0 || viewType == 2) {
                    return null;
                }
                if (viewType == 1) {
                    JifenOutRecordListActivity jifenOutRecordListActivity = (JifenOutRecordListActivity) baseActivity;
                    View itemView = View.inflate(jifenOutRecordListActivity.getBaseContext(), R.layout.jifen_out_record_list_item, null);
                    return new JifenOutRecordHolder(jifenOutRecordListActivity, itemView);
                } else if (viewType != 3) {
                    return null;
                } else {
                    View itemView = View.inflate(((JifenOutRecordListActivity) baseActivity).getBaseContext(), R.layout.list_item_empty, null);
                    return new XtFileFooterViewHolder(itemView);
                }
        }
    }
}
