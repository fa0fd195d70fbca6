package com.ixrirel.elvshi.ui.activity;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

/**
 * Kinds 0 and 1 drive the switch between login-mode cards: target must be the LoginActivity and
 * view the toggle TextView. Any other kind drives the spinner: target must be a
 * spinner.SpinnerAnimState and view a spinner.SpinnerRing. A mismatched pair throws
 * ClassCastException.
 */
public final class AnimatorStateListener implements Animator.AnimatorListener {

    public final int kind;
    public final Object target;
    public final Object view;

    public AnimatorStateListener(int kind, Object context, Object v) {
        super();
        this.kind = kind;
        this.target = context;
        this.view = v;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                // The progress-ring state of a library spinner merged into this class; no caller
                // passes this kind, and the ring's classes are not in the tree.
                /* ((spinner.SpinnerAnimState) target).rotationCount = 0.0f; */
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel hides the card opposite to the one hidden on end. Kind 1 hides typeCard1 here but
        // typeCard2 on end, and kind 0 does the reverse. Both re-enable the toggle.
        switch (kind) {
            case 1:
                ((LoginActivity) target).typeCard1.setVisibility(View.GONE);
                ((TextView) view).setEnabled(true);
                break;
            case 0:
                ((LoginActivity) target).typeCard2.setVisibility(View.GONE);
                ((TextView) view).setEnabled(true);
                break;
            default:
                ;
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 1:
                ((LoginActivity) target).typeCard2.setVisibility(View.GONE);
                ((TextView) view).setEnabled(true);
                ((TextView) view).setText("验证码登录");
                break;
            case 0:
                ((LoginActivity) target).typeCard1.setVisibility(View.GONE);
                ((TextView) view).setEnabled(true);
                ((TextView) view).setText("密码登录");
                break;
            default:
                ;
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        switch (kind) {
            case 1:
                break;
            case 0:
                break;
            default:
                // As in onAnimationStart: no caller passes this kind.
                /*
                final spinner.SpinnerAnimState state = (spinner.SpinnerAnimState) target;
                final spinner.SpinnerRing ring = (spinner.SpinnerRing) view;
                state.updateRing(1.0f, ring, true);
                // Store the current trim and rotation as the next cycle's starting values, then
                // advance the color with wraparound: with 4 colors, index 3 becomes 0.
                ring.startingStartTrim = ring.startTrim;
                ring.startingEndTrim = ring.endTrim;
                ring.startingRotation = ring.rotation;
                ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
                // After a finish request, the animation restarts for one 1332 ms cycle and the
                // arrow is hidden. Otherwise one more full cycle is counted in rotationCount,
                // which is reset to 0 on start.
                if (state.finishing) {
                    state.finishing = false;
                    animation.cancel();
                    animation.setDuration(1332L);
                    animation.start();
                    if (ring.showArrow) {
                        ring.showArrow = false;
                    }
                } else {
                    state.rotationCount += 1.0f;
                }
                */
                break;
        }
    }
}
