/*
 * Stand-in for the WheelView library's WheelAdapter (the library is not served by any registry):
 * the items a WheelView shows.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
