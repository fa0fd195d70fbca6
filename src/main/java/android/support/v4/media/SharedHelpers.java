/*
 * Static helpers shared by other classes. Most of them concatenate strings or append exception
 * text to a caller's StringBuilder and send it to one of several loggers. The others handle
 * fragment special-effects states. D names the same 1-based codes that a applies to a view, and b
 * and c turn a view's current visibility into one of those codes.
 */
package android.support.v4.media;

import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.hms.support.api.location.common.HMSLocationLog;
import com.huawei.hms.support.log.HMSLog;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.vivo.push.util.ErrorLog;

import logging.AppLogger;

public abstract class SharedHelpers {
	/**
	 * StringBuilder.append(Object) uses String.valueOf, so a null fragment appears as the text
	 * "null".
	 */
	public static String i(String prefix, Fragment fragment, String suffix) {
		return new StringBuilder(prefix).append(fragment).append(suffix).toString();
	}

	public static String f(String prefix, int value) {
		return new StringBuilder(prefix).append(value).toString();
	}

	public static String g(String prefix, long value) {
		return new StringBuilder(prefix).append(value).toString();
	}

	public static String k(String first, String second, String third) {
		return new StringBuilder(first).append(second).append(third).toString();
	}

	public static String j(String prefix, Class type) {
		return new StringBuilder(prefix).append(type).toString();
	}

	public static String h(String prefix, Uri uri) {
		return new StringBuilder(prefix).append((Object)uri).toString();
	}

	/**
	 * Names a lifecycle-impact code: 1 is NONE, 2 ADDING and 3 REMOVING. Any other value, 0
	 * included, gives the text "null".
	 */
	public static String C(int lifecycleImpact) {
		String name = lifecycleImpact != 1 ? (lifecycleImpact != 2 ? (lifecycleImpact != 3 ? "null" : "REMOVING") : "ADDING") : "NONE";
		return name;
	}

	/**
	 * Uses the numbering that a applies: 1 REMOVED, 2 VISIBLE, 3 GONE and 4 INVISIBLE. Other
	 * values give "null".
	 */
	public static String D(int state) {
		String name = state != 1 ? (state != 2 ? (state != 3 ? (state != 4 ? "null" : "INVISIBLE") : "GONE") : "VISIBLE") : "REMOVED";
		return name;
	}

	/**
	 * The caller's builder holds the message prefix and is changed in place. A null exception
	 * message is appended as the text "null".
	 */
	public static void A(Exception exception, StringBuilder builder, String tag) {
		builder.append(exception.getMessage());
		HMSLog.e(tag, builder.toString());
	}

	public static void B(Exception exception, StringBuilder builder, String tag) {
		builder.append(exception.toString());
		LogM.d(tag, builder.toString());
	}

	/**
	 * Appends to and then returns the caller's builder text. For example, "w=" with 12 and 'x'
	 * gives "w=12x".
	 */
	public static String l(StringBuilder builder, int value, char suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}

	public static String m(StringBuilder builder, String first, String second) {
		builder.append(first);
		builder.append(second);
		return builder.toString();
	}

	/**
	 * The caller is only touched by getClass(), so a null caller throws NullPointerException
	 * before any transaction begins.
	 */
	public static FragmentTransaction d(FragmentManager caller, FragmentManager manager) {
		caller.getClass();
		return manager.beginTransaction();
	}

	public static StringBuilder r(String first, String second, String third, String fourth, String fifth) {
		return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
	}

	public static StringBuilder n(String prefix, int value, String suffix) {
		StringBuilder builder = new StringBuilder(prefix).append(value);
		return builder.append(suffix);
	}

	public static StringBuilder o(String prefix, int first, String separator, int second, String suffix) {
		return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
	}

	public static StringBuilder p(String prefix, long value, String suffix) {
		StringBuilder builder = new StringBuilder(prefix).append(value);
		return builder.append(suffix);
	}

	public static StringBuilder q(String first, String second, String third) {
		return new StringBuilder(first).append(second).append(third);
	}

	/**
	 * Applies a special-effects state to the view: 1 removes it from its parent,
	 * 2 makes it visible, 3 gone and 4 invisible.
	 */
	public static final void a(int state, View view) {
		if (state == 0) throw null;
		// The state becomes a 0-based index. For example, state 3 gives index 2 and sets GONE,
		// while states above 4 return without changing anything.
		int index = state - 1;
		if (index != 0) {
			if (index != 1) {
				if (index != 2) {
					if (index != 3) return;
					// Verbose logging happens only when level 2 is enabled for the tag. The
					// visibility change itself never depends on it.
					if (Log.isLoggable("FragmentManager", 2)) {
						Log.v((String)"FragmentManager", (String)("SpecialEffectsController: Setting view " + (Object)view + " to INVISIBLE"));
					}
					view.setVisibility(View.INVISIBLE);
					return;
				}
				if (Log.isLoggable("FragmentManager", 2)) {
					Log.v((String)"FragmentManager", (String)("SpecialEffectsController: Setting view " + (Object)view + " to GONE"));
				}
				view.setVisibility(View.GONE);
				return;
			}
			if (Log.isLoggable("FragmentManager", 2)) {
				Log.v((String)"FragmentManager", (String)("SpecialEffectsController: Setting view " + (Object)view + " to VISIBLE"));
			}
			view.setVisibility(View.VISIBLE);
			return;
		}
		ViewGroup parent = (ViewGroup)view.getParent();
		// A view that has no parent is already detached, so state 1 does nothing.
		if (parent == null) return;
		if (Log.isLoggable("FragmentManager", 2)) {
			Log.v((String)"FragmentManager", (String)("SpecialEffectsController: Removing view " + (Object)view + " from container " + (Object)parent));
		}
		parent.removeView(view);
	}

	/**
	 * Maps View visibility constants to the codes of a: 0 (VISIBLE) gives 2, 4 (INVISIBLE) gives 4
	 * and 8 (GONE) gives 3, so a(b(v), view) reapplies v. Any other value throws, with a message
	 * such as "Unknown visibility 5".
	 */
	public static int b(int visibility) {
		if (visibility == 0) return 2;
		if (visibility == 4) return 4;
		if (visibility == 8) return 3;
		throw new IllegalArgumentException(f("Unknown visibility ", visibility));
	}

	/** A fully transparent but visible view counts as invisible. */
	public static int c(View view) {
		// Only an alpha of exactly 0 counts here. A visible view at alpha 0.01 still gives state
		// 2.
		if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
			return 4;
		}
		return b(view.getVisibility());
	}

	/**
	 * Finishes the builder's text into a parameter value, adds it under key and creates the
	 * request. For example, an empty builder with 3 and "px" adds "3px". x does the same without
	 * calling create().
	 */
	public static AppRequest e(StringBuilder builder, int value, String suffix, AppRequest.Build build, String key) {
		builder.append(value);
		builder.append(suffix);
		return build.addParam(key, builder.toString()).create();
	}

	public static void x(StringBuilder builder, int value, String suffix, AppRequest.Build build, String key) {
		builder.append(value);
		builder.append(suffix);
		build.addParam(key, builder.toString());
	}

	/**
	 * Like A, but the log call also carries the method name.
	 */
	public static void t(ApiException apiException, StringBuilder builder, String tag, String method) {
		builder.append(apiException.getMessage());
		HMSLocationLog.e(tag, method, builder.toString());
	}

	public static void u(Exception exception, StringBuilder builder, String tag) {
		builder.append(exception.getMessage());
		ErrorLog.a(tag, builder.toString());
	}

	public static void w(String prefix, int value, String tag) {
		StringBuilder builder = new StringBuilder(prefix).append(value);
		HMSLog.i(tag, builder.toString());
	}

	public static void z(RemoteException remoteException, StringBuilder builder, String tag) {
		builder.append(remoteException.toString());
		LogM.d(tag, builder.toString());
	}

	public static void s(RemoteException remoteException, StringBuilder builder, String tag) {
		builder.append(remoteException.toString());
		LogM.e(tag, builder.toString());
	}

	/**
	 * A null message is appended as "null" before the text goes to AppLogger.
	 */
	public static void y(Throwable throwable, StringBuilder builder, String tag) {
		builder.append(throwable.getMessage());
		AppLogger.log(tag, builder.toString());
	}

	/** Fails with a ClassCastException for any non-null value. */
	public static void v(Object value) {
		// A null value returns normally, so the caller carries on.
		if (value == null) return;
		throw new ClassCastException();
	}
}
