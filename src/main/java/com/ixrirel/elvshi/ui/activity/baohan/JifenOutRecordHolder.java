/*
 * Holds one row of a JifenOutRecord list and opens that record's detail screen when the row is
 * tapped. The constructor sizes the row and finds its three text views. Binding code must put the
 * JifenOutRecord in itemView's tag; onClick reads it back and passes it on as the item extra.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.JifenOutRecord;
import image.ImageLoader;

public final class JifenOutRecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView dateView;
    public final JifenOutRecordListActivity activity;
    public final TextView moneyView;
    public final TextView statusView;


    public JifenOutRecordHolder(JifenOutRecordListActivity activity, View itemView) {
        super(itemView);

        this.activity = activity;
        // Width -1 is MATCH_PARENT, and the height is a fixed 92 dp converted to pixels.
        this.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, ImageLoader.dpToPx(92.0F)));

        moneyView = (TextView) itemView.findViewById(R.id.money);
        dateView = (TextView) itemView.findViewById(R.id.date);
        statusView = (TextView) itemView.findViewById(R.id.status);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Object objTag = itemView.getTag();
        // A row without a tag does nothing when tapped.
        if (objTag == null) {
            return;
        }

        JifenOutRecord item = (JifenOutRecord) objTag;

        Intent intent = new Intent(activity, JifenOutRecordDetailActivity_.class);
        intent.putExtra("item", item);
        if (activity instanceof Activity) {
            // Request code -1 is negative, so no result comes back to the list.
            activity.startActivityForResult(intent, -1, null);
        } else {
            activity.startActivity(intent, null);
        }
    }
}
