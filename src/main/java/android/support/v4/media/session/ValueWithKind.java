package android.support.v4.media.session;

/**
 * A value with a kind: c is the value, b its kind. CallableRunnable (code 1) reads c as the typeface
 * resolver waiting for a loaded typeface; CountdownListener wraps the downloaded PDF file (kind
 * 22) in one for the viewer.
 */
public final class ValueWithKind {
    public final int b;
    public final Object c;

    public ValueWithKind(Object value, int kind) {
        this.c = value;
        this.b = kind;
    }
}
