package app.card;

/**
 * A card's shadow padding: the shadow size at the sides, 1.5 times it above and below, plus
 * (1 - cos 45 degrees) of the corner radius when corners must not overlap the content.
 */
public final class CardShadowPadding {
    private static final double CORNER = 1 - Math.cos(Math.toRadians(45));

    private CardShadowPadding() {
    }

    public static float horizontal(float shadowSize, float cornerRadius, boolean forCorners) {
        return forCorners ? (float) (shadowSize + CORNER * cornerRadius) : shadowSize;
    }

    public static float vertical(float shadowSize, float cornerRadius, boolean forCorners) {
        return forCorners ? (float) (shadowSize * 1.5f + CORNER * cornerRadius) : shadowSize * 1.5f;
    }
}
