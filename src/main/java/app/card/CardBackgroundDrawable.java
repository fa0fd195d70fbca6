package app.card;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * A card's rounded background: cornerRadius rounds it, and shadowSize with the two flags says how
 * much padding the card keeps for its shadow.
 */
public class CardBackgroundDrawable extends GradientDrawable {
    public float shadowSize;
    public float cornerRadius;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;

    /** Applies cornerRadius, and takes the given bounds when there are any. */
    public void updateBounds(Rect bounds) {
        setCornerRadius(cornerRadius);
        if (bounds != null) {
            setBounds(bounds);
        }
    }
}
