/*
 * ViewHolder that finds the view with id text once, when it is built, and keeps it in textView so
 * binding needs no further lookup.
 */
package app.contacts.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

/** ViewHolder holding a single text view. */
public final class SearchTextViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public SearchTextViewHolder(View paramView) {
        super(paramView);
        textView = (TextView) paramView.findViewById(R.id.text);
    }
}
