/*
 * A RecyclerView adapter that finds each row's type by reflection and binds rows through a module.
 * getItemViewType asks the item for its type, onCreateViewHolder inflates the layout id registered
 * for that type in layouts, and onBindViewHolder hands the row view and item to module. Every type
 * the items can report needs a layout entry before its first row is created, and module has to be
 * assigned before the first bind.
 */
package listadapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import listmodule.AdapterModule;

/**
 * A list whose rows are drawn with the layout registered in layouts for each item's type (the
 * item's getItemType(), else 0); the module fills the rows and handles the taps.
 */
public abstract class MultiLayoutAdapter extends RecyclerView.Adapter<MultiLayoutAdapter.Holder> {

    /** The item type to layout map, made on first use. */
    public static final class Layouts {
        private SparseIntArray value;

        /**
         * The map is returned as Object, so callers cast it to SparseIntArray to register or read
         * layout ids.
         */
        public Object getValue() {
            if (value == null) {
                value = new SparseIntArray();
            }
            return value;
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public final Layouts layouts = new Layouts();
    public final List data;
    public AdapterModule module;

    public MultiLayoutAdapter(List list) {
        // A null list becomes an empty one, so getItemCount never sees null; a given list is kept
        // as the same object, not copied.
        data = list == null ? new ArrayList() : list;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        try {
            // getMethod finds only public methods; an int return comes back boxed as an Integer.
            // Any reflective failure, including an exception thrown inside getItemType, falls back
            // to type 0.
            Method m = item.getClass().getMethod("getItemType");
            return (Integer) m.invoke(item);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // SparseIntArray.get returns 0 for a type that was never registered.
        int layout = ((SparseIntArray) layouts.getValue()).get(viewType);
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = data.get(position);
        module.convert(holder.itemView, item);
        // The listener is set again on each bind because holders are recycled, so each tap reports
        // the item bound last.
        holder.itemView.setOnClickListener(v -> module.onItemClick(v, item));
    }
}
