/*
 * Handles the two buttons of the square-crop screen. Action 0 closes it without calling setResult,
 * so the caller gets the default cancelled result. Any other action renders the crop view, cuts
 * out the clip rectangle and compresses it to JPEG. It then returns the bytes to the caller under
 * the "bitmap" extra with RESULT_OK and closes the screen.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.h3c.androidclipsquare.ClipSquareImageView;

import java.io.ByteArrayOutputStream;

import image.BitmapScaler;

public final class ClipSquareClickListener implements View.OnClickListener {
    public final int action;
    public final ClipSquareActivity activity;

    public ClipSquareClickListener(ClipSquareActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                // Crop the clip area, shrink it to at most 512 px and return it as JPEG bytes
                ClipSquareActivity clipActivity = this.activity;
                ClipSquareImageView clipSquareImageView = clipActivity.clipSquareView;
                // The whole view is drawn into a bitmap the size of the view, so the clip
                // rectangle, which is in view coordinates, can be cut straight out of it.
                Bitmap fullBitmap = Bitmap.createBitmap(clipSquareImageView.getWidth(), clipSquareImageView.getHeight(), Bitmap.Config.ARGB_8888);
                clipSquareImageView.draw(new Canvas(fullBitmap));
                Rect rect = clipSquareImageView.getClipRect();
                Bitmap clippedBitmap = Bitmap.createBitmap(fullBitmap, rect.left, rect.top, rect.width(), rect.height());
                // Only the width is checked, because ClipSquareTarget sets a 1:1 crop aspect. For
                // example, a 900 px clip goes through the scaler while a 400 px clip is kept as it
                // is.
                if (clippedBitmap.getWidth() > 512) {
                    Bitmap scaledBitmap = BitmapScaler.scale(clippedBitmap, 512.0f, 512.0f);
                    // The unscaled crop is recycled at once to free its pixel memory, and the
                    // scaled bitmap takes its place for the rest of the method.
                    clippedBitmap.recycle();
                    clippedBitmap = scaledBitmap;
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                clippedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                // toByteArray has already copied the JPEG bytes out, so the bitmap's pixels are no
                // longer needed once the array exists.
                clippedBitmap.recycle();
                Intent intent = new Intent();
                intent.putExtra("bitmap", byteArray);
                clipActivity.setResult(Activity.RESULT_OK, intent);
                clipActivity.finish();
                return;
        }
    }
}
