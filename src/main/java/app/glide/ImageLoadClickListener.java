/*
 * Click handler that either loads a fixed drawable into the held ImageView (mode 0) or clears it
 * (any other mode), using the activity as the ImageLoader context.
 */
package app.glide;

import android.view.View;
import android.widget.ImageView;

import com.ixrirel.elvshi.MainTestActivity;
import com.ixrirel.elvshi.R;

import image.ImageLoader;

public final class ImageLoadClickListener implements View.OnClickListener {
    public final int mode;
    public final MainTestActivity activity;
    public final ImageView imageView;

    public ImageLoadClickListener(MainTestActivity activity, ImageView imageView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                ImageLoader.with(activity).load(Integer.valueOf(R.mipmap.about_logo)).into(this.imageView);
                break;
            }

            default: {
                // Every mode other than 0 reaches this call, so two listeners built with modes 0
                // and 1 can load and reset the same view.
                ImageLoader.with(activity).clear(this.imageView);
                break;
            }
        }
    }
}
