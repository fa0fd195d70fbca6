package app.contacts.ui;

import androidx.recyclerview.widget.RecyclerView;

/** ViewHolder without a view. */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    protected PlaceholderViewHolder() {
        // No item view is passed; itemView is null.
        super(null);
    }
}
