/*
 * Binds one row of an account list and, when the row's select button is tapped, hands that row's
 * AlipayAccount back to AlipayListActivity as an OK result and closes the screen. The account is
 * read from the item view's tag, which must be set when the row is bound. A row without a tag
 * ignores the tap.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.AlipayAccount;

public final class AlipayAccountViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView nameView;
    public final TextView phoneView;
    public final AlipayListActivity activity;

    public AlipayAccountViewHolder2(AlipayListActivity activity, final View itemView) {
        super(itemView);
        this.activity = activity;

        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so each row spans the list and
        // sizes to its text.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));

        nameView = itemView.findViewById(R.id.name);
        phoneView = itemView.findViewById(R.id.phone);

        TextView selectButton = itemView.findViewById(R.id.selectBtn);
        selectButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        Object obj = itemView.getTag();
        if (obj == null) {
            return;
        }
        AlipayAccount item = (AlipayAccount) obj;
        Intent intent = new Intent();
        intent.putExtra("item", item);
        // The caller receives the account under the "item" extra, together with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
