/*
 * Row holder for the editable Alipay account list; it works the same way as the address row. The
 * adapter stores the AlipayAccount as the row tag, and one click handler dispatches on the
 * button's ID. Delete shows progress and sends a Finance/Delete.ashx request built from the
 * account's ID and the key "ID". A CountdownListener built with the screen and the account
 * receives the reply. Edit opens the account edit screen with the account in the "item" extra.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.AlipayAccount;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;

public final class AlipayAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final AlipayListActivity activity;
    public final TextView nameView;

    public final TextView phoneView;

    public AlipayAccountViewHolder(AlipayListActivity alipayListActivity, View view) {
        super(view);
        this.activity = alipayListActivity;
        // The row is inflated with no parent, so it gets full-width, wrap-height layout params
        // here.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.phoneView = (TextView) view.findViewById(R.id.phone);
        TextView editBtn = view.findViewById(R.id.editBtn);
        TextView deleteBtn = view.findViewById(R.id.deleteBtn);
        editBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Object tag = this.itemView.getTag();
        if (tag == null) {
            return;
        }
        AlipayAccount alipayAccount = (AlipayAccount) tag;
        AlipayListActivity alipayListActivity = this.activity;
        // The clicked button's ID selects between delete and edit. Clicks from any other view are
        // ignored.
        int id = v.getId();
        if (id == R.id.deleteBtn) {
            alipayListActivity.showProgress();
            // 删除支付宝
            AppRequest.Build build = new AppRequest.Build("Finance/Delete.ashx");
            AppRequest appRequest = android.support.v4.media.SharedHelpers.e(new StringBuilder(), alipayAccount.ID, "", build, "ID");
            new HttpBaohanFuture.Builder(alipayListActivity).setData(appRequest).setListener(new CountdownListener(4, alipayListActivity, alipayAccount)).execute();
        } else if (id == R.id.editBtn) {
            Intent intent = new Intent(alipayListActivity, AlipayAddActivity_.class);
            intent.putExtra("item", alipayAccount);
            if (alipayListActivity instanceof Activity) {
                // Request code 2 tags the edit result when it comes back to the account list
                // screen.
                alipayListActivity.startActivityForResult(intent, 2, null);
            } else {
                alipayListActivity.startActivity(intent, null);
            }
        }
    }
}
