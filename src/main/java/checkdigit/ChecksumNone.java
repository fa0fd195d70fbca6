package checkdigit;

/**
 * The scheme for codes without a check digit: every character counts 1, so every non-empty code
 * passes.
 */
public final class ChecksumNone extends Checksum {
    public static final ChecksumNone INSTANCE = new ChecksumNone();

    private ChecksumNone() {
        super(1);
    }

    @Override
    public int multiply(int digit, int rightPos) {
        return digit;
    }

    @Override
    public int toDigit(int leftPos, int rightPos, char character) {
        return 1;
    }
}
