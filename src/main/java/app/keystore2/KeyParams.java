/*
 * Bundles an untyped value, an int code, an untyped extra and a final enabled flag; one
 * constructor takes a String and KeyPurpose, the other a Drawable and RecyclerView view holder,
 * both filling the same fields.
 */
package app.keystore2;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public final class KeyParams {
    public Object value;
    public int code;
    public Object extra;

    /**
     * Only this field is final; value, code and extra may change after construction.
     */
    public final boolean enabled;

    public KeyParams(String value, int code,
                     KeyPurpose extra,
                     boolean enabled) {
        this.value = value;
        this.code = code;
        this.extra = extra;
        this.enabled = enabled;
    }

    public KeyParams(int code, Drawable value,
                     boolean enabled,
                     RecyclerView.ViewHolder extra) {
        this.code = code;
        this.value = value;
        this.enabled = enabled;
        this.extra = extra;
    }
}
