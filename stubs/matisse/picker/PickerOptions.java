/*
 * Stand-in for Matisse's selection spec, under the name the app's code uses: the fields the app
 * sets (formats, theme, counts, sizes, image engine).
 */
package picker;

import java.util.Set;

import imageloader.ImageLoaderImpl;

public final class PickerOptions {
    public Set mimeTypes;
    public boolean typeExclusive;
    public int themeId;
    public int orientation;
    public boolean countable;
    public int maxSelectable;
    public int spanCount;
    public float thumbnailScale;
    public ImageLoaderImpl imageEngine;
    public boolean initialized;
    public int maxSize;
    public boolean showPreview;
}
