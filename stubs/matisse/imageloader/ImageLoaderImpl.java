/*
 * Stand-in for Matisse's image engine, under the name the app's code uses. The MatisseActivity
 * stand-in shows no thumbnails, so the engine loads nothing.
 */
package imageloader;

public final class ImageLoaderImpl {
    public ImageLoaderImpl(int kind) {
    }
}
