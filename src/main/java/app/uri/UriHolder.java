package app.uri;

import android.net.Uri;

/**
 * Holds a <code>Uri</code> together with its int settings.
 */
public final class UriHolder {
    public final Uri uri;
    public int mode = 0;
    public int flags = 0;
    public int offset = 0;
    public int count = 0;

	/**
	 * Constructor sets mode and flags to 1, not the field defaults of 0.
	 */
	public UriHolder(Uri uri) {
		this.uri = uri;
        this.mode = 1;
        this.flags = 1;
        this.offset = 0;
        this.count = 0;
	}
}
