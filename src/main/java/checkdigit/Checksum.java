package checkdigit;

import java.io.Serializable;

/**
 * A weighted modulus check digit scheme: each character becomes a digit, is weighted by its
 * position from the right, and the weighted sum of a valid code is a multiple of modulus.
 */
public abstract class Checksum implements Serializable {
    public final int modulus;

    protected Checksum(int modulus) {
        this.modulus = modulus;
    }

    /** The weighted value of digit at rightPos (1 for the last character). */
    public abstract int multiply(int digit, int rightPos);

    /** The digit value of character, at leftPos (1 for the first) and rightPos. */
    public int toDigit(int leftPos, int rightPos, char character) throws ValidationException {
        int digit = Character.getNumericValue(character);
        if (digit < 0 || digit > 9) {
            throw new ValidationException("Invalid character at position " + leftPos + ": " + character);
        }
        return digit;
    }
}
