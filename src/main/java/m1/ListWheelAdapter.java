/*
 * Gives a WheelView the shown text of each list item rather than the item itself. getItem and
 * indexOf both go through textOf, so a wheel's position can be looked up from either the item or
 * its shown text.
 */
package m1;

import com.contrarywind.adapter.WheelAdapter;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Wheel adapter over a list. A wheel shows the text of each item: its getPickerViewText() when it
 * has one (the option pojos do), else toString().
 */
public class ListWheelAdapter implements WheelAdapter<Object> {
    public final List items;

    public ListWheelAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            // An out-of-range index, e.g. 3 in a list of three, gives "" rather than throwing.
            return "";
        }
        return textOf(items.get(index));
    }

    @Override
    public int indexOf(Object item) {
        for (int i = 0; i < getItemsCount(); i++) {
            Object it = items.get(i);
            // A match by identity, equals or shown text all count; with duplicate texts the first
            // index wins.
            if (it == item || (it != null && (it.equals(item) || textOf(it).equals(item)))) {
                return i;
            }
        }
        return -1;
    }

    public static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Only a public getPickerViewText is found; a null result shows as "".
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return text == null ? "" : text.toString();
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }
}
