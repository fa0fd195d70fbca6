package o1;

import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * The three wheels of the linked picker: a, b and c show the lists d (first level), e (the
 * children of each first-level item) and f (the children of each second-level item); g is the
 * listener linking the second wheel to the third.
 */
public class LinkedWheels {
    public final WheelView a;
    public final WheelView b;
    public final WheelView c;
    public List d;
    public List e;
    public List f;
    public WheelLinkListener g;

    public LinkedWheels(WheelView a, WheelView b, WheelView c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
