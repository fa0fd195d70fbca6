/*
 * Receives activity results for a two-step image flow. In mode 0 it takes the picked Uri, wraps it
 * in a UriHolder and starts the activity's second launcher with it. In any other mode it loads the
 * returned Uri into the view with id image.
 */
package app.glide;

import android.net.Uri;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;

import com.ixrirel.elvshi.MainTestActivity;
import com.ixrirel.elvshi.R;

import image.ImageLoader;
import app.uri.UriHolder;

public final class ImagePickResultCallback implements ActivityResultCallback {
    public final int mode;
    public final MainTestActivity activity;

    public ImagePickResultCallback(MainTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (mode) {
            case 0: {
                // The result is cast without a check, so this callback must be registered with a
                // contract whose output is a Uri, and a null result reaches UriHolder unchanged.
                Uri uri = (Uri) result;
                UriHolder imageRequest = new UriHolder(uri);
                activity.secondResultLauncher.launch(imageRequest);
                break;
            }

            default: {
                Uri uri = (Uri) result;
                // The view is looked up on every call rather than cached, so it must exist in the
                // activity's current layout.
                ImageView img = (ImageView) activity.findViewById(R.id.image);
                ImageLoader.with(activity).load(uri).into(img);
                break;
            }
        }
    }
}
