package app.contacts.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** ViewHolder of an empty row. */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        // The item view is a bare View with nothing to bind.
        super(itemView);
    }
}
