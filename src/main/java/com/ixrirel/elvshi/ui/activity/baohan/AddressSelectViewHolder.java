/*
 * Row holder for choosing an address. The adapter stores the bound Address as the row view's tag.
 * Tapping the select button hands that Address back to the screen that started the list, then
 * closes the list screen.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.Address;

public final class AddressSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView addressView;

    public final AddressListActivity activity;
    public final TextView nameView;

    public final TextView phoneView;

    public AddressSelectViewHolder(AddressListActivity activity, View view) {
        super(view);
        this.activity = activity;
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The row is inflated without a
        // parent, so it has no layout params until they are set here.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.phoneView = (TextView) view.findViewById(R.id.phone);
        this.addressView = (TextView) view.findViewById(R.id.address);
        ((TextView) view.findViewById(R.id.selectBtn)).setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Object tag = this.itemView.getTag();
        // The adapter sets the tag while binding. A row that has not been bound yet has no tag, so
        // the click is ignored.
        if (tag == null) {
            return;
        }
        Address item = (Address) tag;
        Intent intent = new Intent();
        intent.putExtra("item", item);
        AddressListActivity addressListActivity = this.activity;
        // The caller receives the chosen Address under the "item" extra.
        addressListActivity.setResult(Activity.RESULT_OK, intent);
        addressListActivity.finish();
    }
}
