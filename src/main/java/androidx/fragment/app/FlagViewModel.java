package androidx.fragment.app;

import androidx.lifecycle.FactoryViewModel;

/**
 * The view model that app.util.misc.CalendarAccountManager.b makes; b is the flag it is built
 * with.
 */
public final class FlagViewModel extends FactoryViewModel {
    public final boolean b;

    public FlagViewModel(boolean flag) {
        this.b = flag;
    }
}
