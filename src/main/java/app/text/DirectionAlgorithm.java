package app.text;

/** Finds the direction of the first strong character among the first count characters of a text. */
public interface DirectionAlgorithm {
    int resolveDirection(CharSequence text, int count);
}
