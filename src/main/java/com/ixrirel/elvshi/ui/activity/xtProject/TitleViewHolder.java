/*
 * Holds a header row whose single TextView is found by id in the inflated layout.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder
{
    public final TextView titleText;

    // Never usable: always throws.
    public TitleViewHolder() {
        super(null);
        throw null;
    }

    /**
     * UserListAdapter uses this form for its only title row and sets that row's text once, at
     * creation.
     */
    public TitleViewHolder(final View view) {
        super(view);
        this.titleText = (TextView)view.findViewById(R.id.text);
    }

    // Variant whose title is the R.id.message view.
    public TitleViewHolder(final View view, final int i) {
        super(view);
        this.titleText = (TextView)view.findViewById(R.id.message);
    }
}
