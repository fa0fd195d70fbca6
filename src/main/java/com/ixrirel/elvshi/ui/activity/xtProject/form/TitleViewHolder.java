/*
 * Holds the section title TextView, whose text LawyerListAdapter2 chooses from the row's position.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);

        this.titleView = itemView.findViewById(R.id.text);
    }
}
