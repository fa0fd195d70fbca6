/*
 * Core of the range decoder: range and code hold the interval and value. decodeBit reads one bit
 * against an adaptive 11-bit probability and updates that probability. bitTreeDecode reads a value
 * most significant bit first through a probability tree. Subclasses supply normalize, which
 * decodeBit calls before every bit.
 */
package app.lzma;

import java.io.IOException;
import java.util.Arrays;

public abstract class LzmaRangeDecoderBase {
    public int code = 0;
    public int range = 0;

    public LzmaRangeDecoderBase() {
        this.range = 0;
        this.code = 0;
    }

    public LzmaRangeDecoderBase(int range, int pb) {
        this.range = range;
        this.code = (1 << pb) - 1;
    }
    
    public static final void initProbs(short[] ps) {
        Arrays.fill(ps, (short)1024);
    }
    
    public int decodeBit(short[] probs, int index) throws IOException {
        this.normalize();
        int prob = probs[index];
        int newBound = (this.range >>> 11) * prob;
        int bit;
        // XOR with Integer.MIN_VALUE turns the signed comparison into an unsigned one, because
        // code and newBound use all 32 bits.
        if ((this.code ^ Integer.MIN_VALUE) < (newBound ^ Integer.MIN_VALUE)) {
            this.range = newBound;
            // The probability moves 1/32 of the way toward 2048 after a 0 and toward 0 after a 1,
            // so 1024 becomes 1056 after a 0.
            probs[index] = (short)(prob + (2048 - prob >>> 5));
            bit = 0;
        } else {
            this.range -= newBound;
            this.code -= newBound;
            probs[index] = (short)(prob - (prob >>> 5));
            bit = 1;
        }
        return bit;
    }
    
    public int bitTreeDecode(short[] probs) throws IOException {
        int m = 1;
        do {
            m = m << 1 | decodeBit(probs, m);
        } while (m < probs.length);
        // With a 64-entry table this reads 6 bits and returns m - 64, a value from 0 to 63.
        return m - probs.length;
    }
    
    public abstract void normalize() throws IOException;
}
