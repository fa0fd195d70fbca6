/*
 * Stand-in for Matisse's MimeType, under the name the app's code uses: the image formats it picks.
 */
package mediatype;

public enum MediaMimeType {
    JPEG, PNG, GIF, BMP, WEBP
}
