/*
 * Declares the contract for applying transition state, typeface and spacing, resetting, and
 * starting a transition between start and end values on a scene root, which returns a long.
 */
package app.transition;

import android.graphics.Typeface;
import android.view.ViewGroup;

import androidx.transition.Transition;

import transitions.TransitionValues;

public abstract class TransitionController {
    public static final int DEFAULT_MODE = 0;

    public abstract void applyState(TransitionValues values);

    public abstract void applyTypeface(Typeface typeface, boolean italic);

    public abstract void reset();

    public abstract void setSpacing(int spacing);

    public abstract long startTransition(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);
}
