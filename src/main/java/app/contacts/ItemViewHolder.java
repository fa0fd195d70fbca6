/*
 * Holds the image, text and flag views of one grid cell so that binding needs no repeated lookups.
 */
package app.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView flagView;
    public final ImageView imageView;
    public final TextView textView;

    /**
     * Each id must exist in the item layout, or the matching field stays null.
     */
    public ItemViewHolder(View itemView) {
        super(itemView);
        this.imageView = (ImageView) itemView.findViewById(R.id.image);
        this.textView = (TextView) itemView.findViewById(R.id.text);
        this.flagView = (ImageView) itemView.findViewById(R.id.flag);
    }
}
