/*
 * Plain holder for a page's object, position, offset, width factor and scrolling flag.
 */
package app.pager;

public final class ItemInfo {
    public Object value;
    public float offset;
    public boolean scrolling;
    public int position;
    public float widthFactor;
}
