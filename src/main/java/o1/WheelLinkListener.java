package o1;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

/**
 * Links the wheels of a LinkedWheels: when the first wheel (wheel 0) settles, the second wheel shows that
 * item's children (and the third their first child's); when the second wheel (wheel 1) settles,
 * the third shows the chosen child's children.
 */
public class WheelLinkListener implements OnItemSelectedListener {
    public final LinkedWheels wheels;
    public final int wheel;

    public WheelLinkListener(LinkedWheels wheels, int wheel) {
        this.wheels = wheels;
        this.wheel = wheel;
    }

    @Override
    public void onItemSelected(int index) {
        LinkedWheels w = wheels;
        if (wheel == 0) {
            if (w.e == null) {
                return;
            }
            w.b.setAdapter(new m1.ListWheelAdapter((List) w.e.get(index)));
            w.b.setCurrentItem(0);
            if (w.f != null) {
                w.c.setAdapter(new m1.ListWheelAdapter((List) ((List) w.f.get(index)).get(0)));
                w.c.setCurrentItem(0);
            }
        } else {
            if (w.f == null) {
                return;
            }
            int first = w.a.getCurrentItem();
            w.c.setAdapter(new m1.ListWheelAdapter((List) ((List) w.f.get(first)).get(index)));
            w.c.setCurrentItem(0);
        }
    }
}
