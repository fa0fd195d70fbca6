package listener;

import com.ixrirel.elvshi.ui.activity.schedule.pojo.Day;

/** Told which day of a FixedGridView calendar was picked. */
public interface EditorActionListener {
    void showDayEvents(Day day);
}
