package app.contacts.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** ViewHolder for the suggestion list's footer row, an already inflated view. */
public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
