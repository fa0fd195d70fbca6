/*
 * Stand-in for MagicIndicator's IPagerNavigator (the library is not served by any registry): what
 * a MagicIndicator shows. A navigator that is a View is added to the indicator.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void notifyDataSetChanged();
}
