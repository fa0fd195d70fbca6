/*
 * Holds the row's TextView with id itemTvTitle, looked up once in the constructor. The field is
 * null if the row layout has no view with that id.
 */
package app.ui.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.itemTvTitle);
    }
}
