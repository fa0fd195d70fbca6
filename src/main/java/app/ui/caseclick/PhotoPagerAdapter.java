/*
 * Pages through PhotoActivity's photoUrls, building one zoomable PhotoView per URL as it is needed
 * and loading it through ImageLoader.display. Taps are reported to the activity as the photo tap
 * listener, and the page count is 0 while photoUrls is null.
 */
package app.ui.caseclick;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import image.ImageLoader;
import com.ixrirel.elvshi.ui.activity.other.PhotoActivity;

import uk.co.senab.photoview.PhotoView;

public final class PhotoPagerAdapter extends PagerAdapter {
    public final PhotoActivity activity;

    public PhotoPagerAdapter(PhotoActivity
                                     activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        String[] photoUrls = activity.photoUrls;
        return photoUrls == null ? 0 : photoUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoActivity activity = this.activity;
        String url = activity.photoUrls[position];
        PhotoView photoView = new PhotoView(activity, null);
        photoView.setOnPhotoTapListener(activity);
        ImageLoader.display(photoView, url);
        // Each page's view is also its key object, so isViewFromObject compares identity and
        // destroyItem removes the object as a view.
        container.addView(photoView, 0);
        return photoView;
    }
}
