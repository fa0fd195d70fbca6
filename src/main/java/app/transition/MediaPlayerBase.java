/*
 * Declares an abstract base whose subclasses supply playback, curve evaluation, key handling and
 * titling, and which also acts as a TranslationSource. The static create factory picks a curve
 * subclass from a type code and the sample arrays. setLayoutSuppressed turns layout suppression on
 * a ViewGroup on or off across platform levels. Both constructors ignore their arguments, and the
 * non-abstract hooks default to inactive, unfocused, non-seekable and unhandled.
 */
package app.transition;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;


import java.io.IOException;
import java.lang.reflect.Method;

import curves.FunctionCurve;
import curves.LinearCurve;
import curves.SingleCurve;

import actionmode.SupportActionModeHandle;

import transitions.TranslationSource;

public abstract class MediaPlayerBase implements TranslationSource
{
	public MediaPlayerBase(int i)
	{
	}

	public MediaPlayerBase(Object obj)
	{
	}

	public abstract boolean isSupported();

	public abstract int getCurrentIndex();

	public abstract int getCount();

	public abstract boolean isOpen();

	public abstract void setOpen(boolean b);

	public abstract void setAutoHide(boolean b);

	public abstract double interpolate(double x);

	public abstract void fillValues(double x, double[] ret);

	public abstract void fillFloats(double x, float[] ret);

	public abstract double getValue(double x);

	public abstract double[] getValues();

	public abstract void fillDerivatives(double x, double[] y);

	public boolean isActive()
	{
		return false;
	}

	public abstract Context getContext();

	public abstract int read(byte[] buffer, int offset, int size) throws IOException;

	public abstract int readInt() throws IOException;

	public abstract void stop();

	public abstract void setLooping(boolean bool);

	public abstract void setMuted(boolean b);

	public void onEnd()
	{
	}

	public void release()
	{
	}

	public abstract void setTitle(CharSequence title);

	/**
	 * No action mode is created by default, so callers get null unless a subclass overrides this.
	 */
	public SupportActionModeHandle createSupportActionMode(androidx.appcompat.view.ActionMode.Callback listener)
	{
		return null;
	}

	public abstract boolean onKey(int keyCode, KeyEvent event);

	public boolean handleKeyEvent(KeyEvent event)
	{
		return false;
	}

	public boolean isFocused()
	{
		return false;
	}

	/**
	 * Type 2 gives SingleCurve from the first point, type 0 gives LinearCurve, and any other type
	 * gives FunctionCurve. For example, type 0 with d = {0.0, 1.0} gives LinearCurve, but with d =
	 * {0.5} it becomes SingleCurve(0.5, e[0]). An empty d keeps the given type, and type 2 then
	 * fails on d[0].
	 */
	public static MediaPlayerBase create(int type, double[] d, double[][] e)
	{
		// a single time point always uses the single-value curve
		if(d.length == 1)
			type = 2;
		switch(type)
		{
			case 2:
				return new SingleCurve(d[0], e[0]);
			case 0:
				return new LinearCurve(d, e);
			default:
				return new FunctionCurve(d, e);
		}
	}

	public boolean isSeekable()
	{
		return false;
	}

	public static Method suppressLayoutMethod;

	public static boolean layoutSuppressed;
	public static boolean suppressLayoutAvailable = true;

	public static void setLayoutSuppressed(ViewGroup viewGroup, boolean deep)
	{
		// From API 29 suppressLayout is public, so it is called directly.
		if(Build.VERSION.SDK_INT >= 29)
		{
			viewGroup.suppressLayout(deep);
			return;
		}
		// older platforms may lack the method; stop trying after the first failure
		if(suppressLayoutAvailable)
			try
			{
				viewGroup.suppressLayout(deep);
				return;
			}
			catch(NoSuchMethodError e)
			{
				// The flag is static, so one failure turns off the attempt for every ViewGroup for
				// the rest of the process.
				suppressLayoutAvailable = false;
			}
	}

	@Override
	public float getTranslationX(ViewGroup sceneRoot, View view)
	{
		// sceneRoot is ignored, and the value returned is the view's own current translationX.
		return view.getTranslationX();
	}
}
