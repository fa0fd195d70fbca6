/*
 * Stand-in for the WheelView library's OnItemSelectedListener (the library is not served by any
 * registry): told the index a wheel settled on after the user turned it.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
