/*
 * Runs one of several deferred actions, picked by the integer code fixed at construction, on
 * whichever thread executes it. Each branch casts the three stored objects to the types it needs.
 * Code 3 runs a Callable and posts a second instance with code 2 to a Handler, so the Consumer
 * receives the value on that handler's thread. Any code outside 0 to 5 completes a CompletionTask
 * from a Callable.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;

import com.google.android.material.badge.BadgeDrawable;

import java.util.concurrent.Callable;

import tasks.CompletionTask;

public final class CallableRunnable
implements Runnable {
	/**
	 * Code that selects the branch of run(). Values 0 to 5 have their own cases, and every other
	 * value takes the default branch.
	 */
	public final int b;
	public final Object e;
	public final Object c;
	public final Object d;

	public CallableRunnable(Object target, Object argument, Object extra, int type) {
		this.b = type;
		this.e = target;
		this.c = argument;
		this.d = extra;
	}

	@Override
	public final void run() {
		int type = this.b;
		Object target = this.e;
		Object argument = this.c;
		Object extra = this.d;
		switch (type) {
			default: {
				try {
					CompletionTask completionTask = (CompletionTask)argument;
					// The Callable runs on the current thread. An exception thrown by call() or by
					// setResult is passed to setException instead.
					extra = ((Callable)extra).call();
					completionTask.setResult(extra);
				}
				catch (Exception exception) {
					((CompletionTask)argument).setException(exception);
				}
				return;
			}
			case 5: {
				((View)argument).setLayoutParams((ViewGroup.LayoutParams)extra);
				return;
			}
			case 4: {
				((BadgeDrawable)target).updateBadgeCoordinates((View)argument, (FrameLayout)extra);
				return;
			}
			case 3: {
				Object result;
				try {
					// A failing Callable is not reported. The consumer gets null instead, so a
					// failure and a genuine null result look the same.
					result = ((Callable)argument).call();
				}
				catch (Exception exception) {
					result = null;
				}
				// The follow-up runnable carries the consumer as its argument and the result as
				// its extra, the layout that case 2 reads.
				Consumer resultCallback = (Consumer)extra;
				// delivers the result on the given handler's thread
				((Handler)target).post(new CallableRunnable(this, resultCallback, result, 2));
				return;
			}
			case 2: {
				((Consumer)argument).accept(extra);
				return;
			}
			case 1: {
				android.support.v4.media.session.ValueWithKind session = (android.support.v4.media.session.ValueWithKind)argument;
				Typeface typeface = (Typeface)extra;
				ResourcesCompat.FontCallback resolver = (ResourcesCompat.FontCallback)session.c;
				// With no font callback registered, the retrieved typeface is dropped.
				if (resolver == null) return;
				resolver.onFontRetrieved(typeface);
				return;
			}
			case 0: 
		}
		// Code 0 logs the component and binder only when MediaBrowserDebug.b is set. Both branches then end by
		// throwing.
		if (MediaBrowserDebug.b) {
			StringBuilder message = new StringBuilder("MediaServiceConnection.onServiceConnected name=");
			message.append((ComponentName)argument);
			message.append(" binder=");
			message.append((IBinder)extra);
			Log.d((String)"MediaBrowserCompat", (String)message.toString());
			SharedHelpers.v(target);
			throw null;
		}
		SharedHelpers.v(target);
		throw null;
	}
}
