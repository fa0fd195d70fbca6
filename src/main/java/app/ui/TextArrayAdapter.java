/*
 * Filterable adapter that renders each HighlightedText's markup, via Html.fromHtml, into a single
 * TextView row. getView and getDropDownView share bindView, which reuses or inflates the row and
 * locates the text view. getFilter lazily creates one ItemFilter bound to this adapter. Rows
 * display only the highlighted field, so every entry needs it set, which the create factory
 * guarantees.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

import java.util.ArrayList;
import java.util.List;

import app.filter.ItemFilter;

/**
 * 提供适配，包装”单选列表框“
 */
public final class TextArrayAdapter extends BaseAdapter implements Filterable {
    /**
     * Both resources point to the same one-line layout, so drop-down rows and list rows look
     * alike.
     */
    public final int dropDownResource;         //提示框
    public final int itemResource;              //列表框
    /**
     * Read directly by getCount, getItem and bindView, so it must not be null.
     */
    public List<HighlightedText> items;
    /**
     * 0 means the whole inflated layout is the TextView; a nonzero id selects a child inside it.
     */
    public int textViewId = 0;
    public final LayoutInflater inflater;
    public ItemFilter filter;
    public final Object lock = new Object();
    public ArrayList<HighlightedText> allItems;

    public TextArrayAdapter(Context context, ArrayList<HighlightedText> items) {
        inflater = LayoutInflater.from(context);
        dropDownResource = R.layout.ay_dropdown_item_1line;//提示框
        itemResource = R.layout.ay_dropdown_item_1line;//列表框
        this.items = items;
    }

    /**
     * Entries are wrapped with an empty highlight prefix, as the filter does, so each row has
     * text to show.
     */
    public static TextArrayAdapter create(Context context, final String[] array) {
        ArrayList<HighlightedText> entryList = new ArrayList<>();
        for (final String entry : array) {
            entryList.add(new HighlightedText(entry, ""));
        }
        return new TextArrayAdapter(context, entryList);
    }

    public final View bindView(final LayoutInflater inflater, final int position, final View view, final ViewGroup viewGroup, final int itemResource) {
        View view2;
        if (view == null) {
            view2 = inflater.inflate(itemResource, viewGroup, false);//创建条目
        } else {
            view2 = view;
        }
        TextView text;
        // If the layout's root, or the chosen child, is not a TextView, the failure becomes an
        // IllegalStateException stating the requirement, with the cast failure kept as its cause.
        try {
            if (this.textViewId == 0) {
                text = (TextView) view2;
            } else {
                text = (TextView) view2.findViewById(this.textViewId);
            }
        } catch (ClassCastException ex) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", ex);
        }
        // highlighted holds HTML such as a font tag, so it is parsed into styled text rather than
        // set as plain text.
        text.setText(Html.fromHtml(this.items.get(position).highlighted));
        return view2;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getDropDownView(final int n, final View view, final ViewGroup viewGroup) {
        return this.bindView(this.inflater, n, view, viewGroup, this.dropDownResource);
    }

    @Override
    public final Filter getFilter() {
        // Created on the first request and reused afterwards, so every caller shares one filter.
        if (this.filter == null) {
            this.filter = new ItemFilter(this, 0);
        }
        return this.filter;
    }

    @Override
    public final Object getItem(final int n) {
        return this.items.get(n);
    }

    @Override
    public final long getItemId(final int n) {
        return n;
    }

    @Override
    public final View getView(final int n, final View view, final ViewGroup viewGroup) {
        return this.bindView(this.inflater, n, view, viewGroup, this.itemResource);
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
