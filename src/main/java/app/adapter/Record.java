package app.adapter;

/** One entry of a popup menu list: its title and whether it is shown. */
public class Record {
    public CharSequence title;
    public boolean visible = true;
}
