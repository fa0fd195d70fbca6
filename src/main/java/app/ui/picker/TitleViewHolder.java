package app.ui.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.r1;

import com.ixrirel.elvshi.R;

public final class TitleViewHolder extends r1 {
    public final TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        // titleView is null if the item layout has no itemTvTitle view.
        this.titleView = itemView.findViewById(R.id.itemTvTitle);
    }
}
