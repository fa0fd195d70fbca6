/*
 * Works like the other deferred dispatch task, but carries a second payload, data, which is passed
 * with target to a static helper chosen by mode. Any failure from the casts or the helpers goes to
 * the default uncaught-exception handler on the current thread.
 */
package app.glide;

import com.ixrirel.elvshi.MainActivity_;
import com.ixrirel.elvshi.pojo.BannerInfo;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryListActivity_;

import app.task.DeferredTask;

import app.sync.CalendarSync;

import java.util.List;

public final class BannerDataTask extends DeferredTask {
    public final int mode;
    public final Object target;
    /**
     * Payload whose expected type depends on mode: a BannerInfo for 0, a List for 1 and a String
     * for any other value.
     */
    public final Object data;

    public BannerDataTask(Object target, Object data, int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    /**
     * The raw List cast in mode 1 needs the unchecked-warning suppression, and no element types
     * are checked here.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void execute() {
        switch (mode) {
            case 0: {
                try {
                    MainActivity_.superCacheBannerFile((MainActivity_) target, (BannerInfo) data);
                } catch (Throwable ex) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                }

                break;
            }

            case 1: {
                try {
                    CalendarSync.syncCalendarEvents((CalendarSync) target, (List) data);
                } catch (Throwable ex) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                }

                break;
            }

            // Every mode other than 0 or 1 lands here, so target must then be a
            // PublicContactsCategoryListActivity_ and data a String.
            default: {
                try {
                    PublicContactsCategoryListActivity_.runBackgroundTask((PublicContactsCategoryListActivity_) target, (String) data);
                } catch (Throwable ex) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                }

                break;
            }
        }
    }
}
