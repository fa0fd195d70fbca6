/*
 * Glide target for the crop view. Once Glide sets the loaded drawable, it fixes the crop frame to
 * a 1:1 aspect, resets the image so the frame fits the new picture, and redraws the view.
 */
package com.ixrirel.elvshi.ui.activity;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.h3c.androidclipsquare.ClipSquareImageView;

public final class ClipSquareTarget extends DrawableImageViewTarget {
    public final ClipSquareActivity activity;

    public ClipSquareTarget(ClipSquareActivity clipSquareActivity, ClipSquareImageView clipSquareImageView) {
        super(clipSquareImageView);
        this.activity = clipSquareActivity;
    }

    public final void setResource(Drawable drawable) {
        super.setResource(drawable);
        ClipSquareImageView clipSquareImageView = this.activity.clipSquareView;
        clipSquareImageView.setAspectWidth(1);
        clipSquareImageView.setAspectHeight(1);
        clipSquareImageView.resetImage();
        clipSquareImageView.invalidate();
    }
}
