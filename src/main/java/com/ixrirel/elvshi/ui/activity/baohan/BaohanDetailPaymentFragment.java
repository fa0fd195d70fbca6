/*
 * Payment tab base that inflates fragment_baohan_detail_tab5 once. Through bindPaymentInfo it
 * shows, from one OrderDetail, the receiving bank details, fee and payment time rows, a payment
 * proof image and a finance flag view. The view fields, orderDetail and activity are set outside
 * this class before bindPaymentInfo runs, and onDestroy clears activity and contentView.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fragment.BaseFragment;
import app.glide.ResponseCallback;
import image.ImageLoader;

import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

public class BaohanDetailPaymentFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;

    public View bankInfoLayout;
    public TextView bankAddressView;
    public TextView bankNameView;
    public TextView bankNumberView;
    public TextView bankPersonView;
    public LinearLayout containerLayout;
    public ImageView payFileImage;
    public View fileFinanceView;
    public OrderDetail orderDetail;
    public BaohanDetailActivity activity;
    public final ResponseCallback refreshListener = new ResponseCallback(this, 21);

    public final View createFieldRow(String label, String value) {
        // Uses activity as the inflation context and returns a detached row for the caller to add.
        View layout = View.inflate(activity, R.layout.baohan_detail_field, null);
        TextView tvLabel = ((TextView)layout.findViewById(R.id.label));
        TextView tvValue = ((TextView)layout.findViewById(R.id.value));
        tvLabel.setText(label);
        tvValue.setText(value);
        return layout;
    }

    public final void bindPaymentInfo() {
        // The whole bank block is shown only when ComBankNum is non-empty; otherwise it is GONE
        // and the other bank fields are not written.
        if (StringUtil.isNotEmpty(orderDetail.ComBankNum)) {
            bankInfoLayout.setVisibility(View.VISIBLE);
            bankAddressView.setText(orderDetail.ComBanAdress);
            bankNameView.setText(orderDetail.ComBank);
            bankNumberView.setText(orderDetail.ComBankNum);
            bankPersonView.setText(orderDetail.ComBanPeople);
        } else {
            bankInfoLayout.setVisibility(View.GONE);
        }

        // Clearing first makes the method repeatable: calling it again after a refresh replaces
        // the two rows instead of appending copies.
        containerLayout.removeAllViews();
        containerLayout.addView(createFieldRow("保险费用", orderDetail.Pirce + " 元"));
        containerLayout.addView(createFieldRow("到款时间", orderDetail.PayTimes));

        // With no PayFile the image view is removed from layout and nothing is loaded.
        if (StringUtil.isEmpty(orderDetail.PayFile)) {
            payFileImage.setVisibility(View.GONE);
        } else {
            payFileImage.setVisibility(View.VISIBLE);
            BillHelper.loadImage(ImageLoader.with(activity), orderDetail.PayFile, R.mipmap.img_loading, R.mipmap.img_loading).into(payFileImage);
        }

        // Only the value 1 shows the view; 0 or any other value hides it.
        if (orderDetail.IsFileFinance == 1) {
            fileFinanceView.setVisibility(View.VISIBLE);
        } else {
            fileFinanceView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (contentView == null)
            contentView = inflater.inflate(R.layout.fragment_baohan_detail_tab5, container, false);
        // if the view is already attached, remove it
        ViewGroup p = (ViewGroup) contentView.getParent();
        // Detaches a reused contentView from an earlier parent before it is returned.
        if (p != null) p.removeView(contentView);
        return contentView;
    }

    @Override
    public final void onDestroy()
    {
        activity = null;
        contentView = null;
        super.onDestroy();
    }

}
