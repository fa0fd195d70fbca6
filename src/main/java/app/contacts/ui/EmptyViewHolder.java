package app.contacts.ui;

import androidx.recyclerview.widget.RecyclerView;

/** ViewHolder without a view. */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder() {
        // No item view is passed; itemView is null.
        super(null);
    }
}
