/*
 * Keeps the title TextView of a list row, found once by id itemTvTitle when the holder is built,
 * so binding does not repeat the lookup.
 */
package app.ui.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

public final class TitleItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleItemViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.itemTvTitle);
    }
}
