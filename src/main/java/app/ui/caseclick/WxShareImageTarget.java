/*
 * Receives an image loaded by Glide and passes it to WXEntryActivity.share along with the title,
 * description, URL and scene value fixed at construction. Only onResourceReady is overridden, so a
 * failed load shares nothing.
 */
package app.ui.caseclick;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.android.agnetty.utils.ImageUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrirel.elvshi.wxapi.WXEntryActivity;

public final class WxShareImageTarget extends SimpleTarget<Drawable> {
    public final int shareScene;
    public final String shareDesc;
    public final String shareUrl;
    public final String shareTitle;

    public WxShareImageTarget(String shareTitle, String shareDesc, String shareUrl, int shareScene) {
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareUrl = shareUrl;
        this.shareScene = shareScene;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
        // The cast assumes the loaded drawable is a BitmapDrawable; any other drawable type throws
        // ClassCastException before sharing.
        Bitmap bitmap = ImageUtil.changeAlphaToWhite(((BitmapDrawable) resource).getBitmap());
        WXEntryActivity.share(shareTitle, shareDesc, shareUrl, bitmap, shareScene);
    }
}
