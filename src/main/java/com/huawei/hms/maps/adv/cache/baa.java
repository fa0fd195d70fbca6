/*
 * Starts a background query whose result reaches the main thread, and runs a start-up sequence of
 * foundation init, then cache j(), then the auth cache step. a() keeps the query's subscription in
 * a, so a repeat call first disposes the earlier one, and calls to a() are serialized on the lock
 * c. The auth step in d() runs once until b() clears the flag, so the next g() repeats it.
 */
package com.huawei.hms.maps.adv.cache;

import com.huawei.hms.maps.foundation.cache.bac;
import com.huawei.hms.maps.utils.LogM;

import callbacks.RequestCode;
import common.ValidationRuleHolder;

import disposable.EditorActionListener;

import handler.ResolverImplYE;

import mainthread.UiSchedulers;

import observers.PermissionResultHandler;

import scheduler.IndicatorSelectListener;

import source.FilterClickListener;

public class baa {
    /**
     * The lock taken by a(); an empty array is enough to serve as a unique monitor.
     */
    private static final byte[] c = new byte[0];

    // Subscription of the running system parameter query.
    private static EditorActionListener a;

    /**
     * True once d() has run the auth cache step; b() resets it so that step runs again on the next
     * g().
     */
    private static boolean b;

    public static void b() {
        b = false;
    }

    public static void a() {
        synchronized (c) {
            LogM.d("InitCache", "Grs is not init, start init.");
            // The previous query is disposed before a new one starts, so at most one subscription
            // is held in a at a time.
            e();
            PermissionResultHandler handler = new PermissionResultHandler(new RequestCode(0), ResolverImplYE.errorConsumer);
            new FilterClickListener(new ValidationRuleHolder(0))
                    .subscribeOn(IndicatorSelectListener.backgroundScheduler)
                    .unsubscribeOn(IndicatorSelectListener.backgroundScheduler)
                    .observeOn(UiSchedulers.main())
                    .subscribe(handler);
            // Stored after subscribe so that the next a() call can dispose it through e().
            a = handler;
        }
    }

    public static boolean f() {
        // Always returns true after bac.a() has run.
        return c();
    }

    private static boolean c() {
        bac.a();
        return true;
    }

    public static void g(boolean z) {
        a(z);
    }

    // The flag is not used; authentication always runs at once.
    private static void a(boolean z) {
        // Any Throwable from the three steps is logged and swallowed, so a failure in an earlier
        // step skips the later ones, including d(), and leaves b false.
        try {
            com.huawei.hms.maps.foundation.baa.a();
            com.huawei.hms.maps.foundation.cache.baa.j();
            d();
        } catch (Throwable e) {
            LogM.e("InitCache", "startAuth error!");
        }
    }

    private static void d() {
        if (b) {
            return;
        }
        com.huawei.hms.maps.auth.cache.baa.a();
        b = true;
    }

    private static void e() {
        if (a != null && !a.isDisposed()) {
            a.dispose();
            a = null;
            LogM.d("InitCache", "disposable SysParamQuery");
        }
    }
}
