/*
 * Table of literal coders for LzmaDecoder, with one TripleHolder per combination of previous-byte
 * bits and position bits, each linked back to this table.
 */
package app.lzma;

import android.support.v4.media.session.TripleHolder;

public final class LenDecoder extends LzmaRangeDecoderBase {
    
    public final LzmaDecoder decoder;
    public final TripleHolder[] literalDecoders;
    
    public LenDecoder(LzmaDecoder decoder, int args, int lc) {
        // The base constructor stores args in range and (1 << lc) - 1 in code, and decode reads
        // these as the literal context bit count and the position mask.
        super(args, lc);
        this.decoder = decoder;
        // One coder for each context: args 3 and lc 0 give 1 << 3 = 8 coders.
        this.literalDecoders = new TripleHolder[(1 << (args + lc))];
        for (int i = 0; i < this.literalDecoders.length; i++) {
            this.literalDecoders[i] = new TripleHolder(this);
        }
    }

    // Only holds the literal context shift and position mask; reads no input.
    @Override
    public void normalize() {
    }
}
