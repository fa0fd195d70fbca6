package android.support.v4.media;

/**
 * The browser connection kind that d_2 is; it declares nothing of its own.
 */
public interface MediaBrowserConnection {
}
