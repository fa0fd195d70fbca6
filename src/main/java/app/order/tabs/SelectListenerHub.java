/*
 * Holds a set of ViewBinder objects and calls bindViews on each of them, in the order the Set's
 * iterator gives. The static instance lets addListener register binders from anywhere, and
 * addListener does nothing while instance is null. As a Listener, apply reduces a list of Booleans
 * to one result.
 */
package app.order.tabs;

import views.ViewBinder;
import views.ViewFinder;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import listener.Listener;

/**
 * 分发Tab选中事件.
 */
public final class SelectListenerHub implements IndicatorSelectListener, Listener {
    /**
     * Cast to Set by notifyListeners and addListener; the no-argument constructor makes it a
     * LinkedHashSet.
     */
    public final Object listeners;

	public SelectListenerHub(Object listeners) {
		this.listeners = listeners;
	}

    public final void notifyListeners(final ViewFinder viewFinder) {
        Iterator iterator = ((Set) this.listeners).iterator();

        while (iterator.hasNext()) {
            ((ViewBinder)iterator.next()).bindViews(viewFinder);
        }

    }

    public static SelectListenerHub instance = null;

    public SelectListenerHub() {
        this.listeners = new LinkedHashSet();
    }

    /**
     * Adds to the shared instance only; a LinkedHashSet ignores a binder that is already present.
     */
    public static final void addListener(ViewBinder listener) {
        SelectListenerHub instance = SelectListenerHub.instance;
        if(instance != null) {
            ((Set) instance.listeners).add(listener);
        }
    }

    /**
     * 列表为空时返回空结果；全部通过返回TRUE，否则返回FALSE.
     */
    public final Object apply(Object a) {
        // Stops at the first false: [true, false] gives FALSE, [true, true] gives TRUE, and an
        // empty list gives null.
        List results = (List) a;
        if (results.isEmpty()) {
            return null;
        }
        for (Object result : results) {
            if (!((Boolean) result)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
