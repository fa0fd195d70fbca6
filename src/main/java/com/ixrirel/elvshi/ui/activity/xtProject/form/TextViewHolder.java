/*
 * Holds the single text view of a list row, found once by id so that binding does not search the
 * row again.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);

        textView = (TextView)itemView.findViewById(R.id.text);
    }
}
