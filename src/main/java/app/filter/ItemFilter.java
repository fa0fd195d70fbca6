package app.filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.ui.HighlightedText;
import app.ui.TextArrayAdapter;

/**
 * Filter of a TextArrayAdapter (type 0): keeps the entries whose text contains what was typed and
 * marks the typed part in red. The full list is kept in allItems the first time it filters, so a
 * shorter input finds the dropped entries again; an empty input gives every entry back.
 */
public final class ItemFilter extends Filter {

    public final TextArrayAdapter adapter;
    public final int type;

    public ItemFilter(TextArrayAdapter adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<HighlightedText> all;
        synchronized (adapter.lock) {
            if (adapter.allItems == null) {
                adapter.allItems = new ArrayList<>(adapter.items);
            }
            all = new ArrayList<>(adapter.allItems);
        }
        String prefix = constraint == null ? "" : constraint.toString();
        ArrayList<HighlightedText> values = new ArrayList<>();
        for (HighlightedText item : all) {
            if (prefix.isEmpty()) {
                values.add(item.highlighted == null ? new HighlightedText(item.original, "") : item);
            } else if (item.original.contains(prefix)) {
                values.add(new HighlightedText(item.original, prefix));
            }
        }
        FilterResults results = new FilterResults();
        results.values = values;
        results.count = values.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (List<HighlightedText>) results.values;
        if (results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((HighlightedText) resultValue).original;
    }
}
