package touch;

import androidx.drawerlayout.widget.DrawerLayout;

/** A screen whose side drawer a TouchLinearLayout may open with a swipe. */
public interface DrawerContainer {
    DrawerLayout getDrawerLayout();
}
