/*
 * Glide target that shows a loaded drawable in OfficialViewActivity's imageView and then attaches
 * a PhotoViewAttacher to that view for zoom and pan gestures.
 */
package app.audit;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class OfficialImageTarget extends SimpleTarget<Drawable> {
    public final OfficialViewActivity activity;
    
    public OfficialImageTarget(OfficialViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResourceReady(Drawable resource, Transition transition) {
        this.activity.imageView.setImageDrawable(resource);
        // The attacher is created after the drawable is set, so it works on the loaded image; it
        // is not stored.
        new PhotoViewAttacher(this.activity.imageView);
    }
}
