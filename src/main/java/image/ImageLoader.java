package image;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.List;

import app.glide.GlideRequests;

/**
 * The app's entry to image loading and to the display metrics it needs:
 * <ul>
 * <li>{@code with(...)} gives the app's Glide request manager (GlideRequests) for a context,
 * activity, fragment or view;</li>
 * <li>{@code display(view, url)} loads a picture URL into an ImageView;</li>
 * <li>the screen metrics are stored once at start (AppApplication) and dpToPx converts with
 * them.</li>
 * </ul>
 * It also keeps two small helpers its callers use: findIndex (replaces an edited element) and
 * toByteArray (hex).
 */
public final class ImageLoader {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    public static float scaledDensity;
    public static float xdpi;
    public static float ydpi;
    public static int densityDpi;

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }

    /** Loads a picture URL into the view; an empty URL only clears it. */
    public static void display(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            with(view).clear(view);
            return;
        }
        with(view).load(url).into(view);
    }

    /** Converts dp to pixels, rounding to the nearest pixel. */
    public static int dpToPx(float dp) {
        float d = density > 0 ? density : Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * d + 0.5f);
    }

    /** The same conversion under the name some callers use. */
    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * Puts item in place of the first element equal to it (the edited record replaces the listed
     * one) and returns that index, or -1 when none is equal.
     */
    public static int findIndex(List list, Object item) {
        int index = list == null ? -1 : list.indexOf(item);
        if (index >= 0) {
            list.set(index, item);
        }
        return index;
    }

    /** Decodes a hexadecimal string ("0a1b...") into bytes; an odd length or bad digit gives an empty array. */
    public static byte[] toByteArray(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return new byte[0];
            }
            bytes[i] = (byte) ((hi << 4) | lo);
        }
        return bytes;
    }
}
