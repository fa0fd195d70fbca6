/*
 * Row holder for the editable address list, acting on the Address the adapter stored as the row's
 * tag. Delete shows progress on the list screen and sends an Adress/Delete.ashx request built from
 * the item's ID and the key "aid". A CountdownListener built with the screen and the item receives
 * the reply. Edit opens the address edit screen with the Address in the "item" extra. Unbound rows
 * ignore clicks.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.Address;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;

public final class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView addressView;

    public final AddressListActivity activity;
    public final TextView nameView;

    public final TextView phoneView;

    public AddressViewHolder(final AddressListActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        // Rows inflated with no parent carry no layout params, so these give the row full width
        // and a height that wraps its content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        this.nameView = (TextView) itemView.findViewById(R.id.name);
        this.phoneView = (TextView) itemView.findViewById(R.id.phone);
        this.addressView = (TextView) itemView.findViewById(R.id.address);
        TextView editBtn = itemView.findViewById(R.id.editBtn);
        TextView deleteBtn = itemView.findViewById(R.id.deleteBtn);
        editBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Object tag = this.itemView.getTag();
        if (tag == null) {
            return;
        }
        Address item = (Address) tag;
        AddressListActivity activity = this.activity;
        // Both buttons share this listener, so the clicked view's ID picks the action. A click
        // from any other view does nothing.
        int id = v.getId();
        if (id == R.id.deleteBtn) {
            activity.showProgress();
            AppRequest.Build build = new AppRequest.Build("Adress/Delete.ashx");
            AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), item.ID, "", build, "aid");
            new HttpBaohanFuture.Builder(activity).setData(request)
                    .setListener(new CountdownListener(3, activity, item)).execute();
        } else if (id == R.id.editBtn) {
            Intent intent = new Intent(activity, AddressAddActivity_.class);
            intent.putExtra("item", item);
            if (activity instanceof Activity) {
                // Request code 2 marks the edit screen's result when it returns to the address
                // list screen.
                activity.startActivityForResult(intent, 2, null);
            } else {
                activity.startActivity(intent, null);
            }
        }
    }
}
