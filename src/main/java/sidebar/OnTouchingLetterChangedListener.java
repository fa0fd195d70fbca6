package sidebar;

/** Told which index letter of a SideBar is under the finger whenever it changes. */
public interface OnTouchingLetterChangedListener {
    void onTouchingLetterChanged(String letter);
}
