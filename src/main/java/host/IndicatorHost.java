package host;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Marks a screen that shows a page indicator over its pager of zoomable photos; the screen is
 * told of a tap on a photo (each page's PhotoView reports to it).
 */
public interface IndicatorHost extends PhotoViewAttacher.OnPhotoTapListener {
}
