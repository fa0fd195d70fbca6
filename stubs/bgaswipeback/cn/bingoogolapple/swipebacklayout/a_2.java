/*
 * Stand-in for BGASwipeBackLayout's delegate interface (the library is not served by any
 * registry), under the name the app's activities implement. BGASwipeBackLayout reports a swipe to
 * it: y() when a swipe starts, l() when it is let go short of the threshold (the screen slides
 * back), r() when it is let go past the threshold, j() when the screen has slid out (the activity
 * should finish now).
 */
package cn.bingoogolapple.swipebacklayout;

public interface a_2 {
    void y();

    void l();

    void r();

    void j();
}
