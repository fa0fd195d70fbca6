package app.lzma;

import android.support.v4.media.session.j_2;

/**
 * Holds 1 << (args + lc) literal tables, one per context; 3 and 0 give 8. range keeps args and
 * code keeps the mask.
 */
public final class LenDecoder extends LzmaRangeDecoderBase {
    
    public final LzmaDecoder decoder;
    public final j_2[] literalDecoders;
    
    public LenDecoder(LzmaDecoder decoder, int args, int lc) {
        super(args, lc);
        this.decoder = decoder;
        this.literalDecoders = new j_2[(1 << (args + lc))];
        for (int i = 0; i < this.literalDecoders.length; i++) {
            this.literalDecoders[i] = new j_2(this);
        }
    }

    // Only holds the literal context shift and position mask; reads no input.
    @Override
    public void normalize() {
    }
}
