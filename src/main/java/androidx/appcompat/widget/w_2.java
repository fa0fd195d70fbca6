package androidx.appcompat.widget;

import app.lzma.LzmaDecoder;
import app.lzma.LzmaRangeDecoderBase;

import java.io.IOException;

/**
 * LZMA match-length decoder of LzmaDecoder (one for matches, one for repeated matches). c(posState)
 * decodes a length of 2..273: a first choice bit selects the low table of the position state
 * (2..9), a second one its mid table (10..17), else the shared high table (18..273). g() sets
 * every probability back to even odds.
 * <p>
 * a and b are the two values android.support.v4.media.d_2 hands over when a w_2 is its browser
 * connection callback: a the platform callback, b the connection.
 */
public final class w_2 {
    public Object a;
    public Object b;
    public final LzmaDecoder decoder;
    public final short[] choice = new short[2];
    public final short[][] low = new short[16][8];
    public final short[][] mid = new short[16][8];
    public final short[] high = new short[256];

    public w_2(LzmaDecoder decoder) {
        this.decoder = decoder;
        g();
    }

    public final int c(int posState) throws IOException {
        LzmaRangeDecoderBase rc = this.decoder.rangeDecoder;
        if (rc.decodeBit(this.choice, 0) == 0) {
            return rc.bitTreeDecode(this.low[posState]) + 2;
        }
        if (rc.decodeBit(this.choice, 1) == 0) {
            return rc.bitTreeDecode(this.mid[posState]) + 2 + 8;
        }
        return rc.bitTreeDecode(this.high) + 2 + 8 + 8;
    }

    public final void g() {
        LzmaRangeDecoderBase.initProbs(this.choice);
        for (short[] probs : this.low) {
            LzmaRangeDecoderBase.initProbs(probs);
        }
        for (short[] probs : this.mid) {
            LzmaRangeDecoderBase.initProbs(probs);
        }
        LzmaRangeDecoderBase.initProbs(this.high);
    }
}
