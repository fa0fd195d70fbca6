/*
 * Runs the LZMA decoding loop into a PrineLin output window. Bits are read through a range decoder
 * with adaptive probabilities, and each pass writes either one literal byte or one match copy,
 * until writePos reaches limit. state.value, which stays between 0 and 11, selects the probability
 * set for each decision, and reps holds the four most recent match distances, newest first.
 * Literals use the coders in lenDecoder, chosen by the previous byte and the position. Matches
 * take a length from matchLenDecoder or repLenDecoder and a distance built from posSlot,
 * posDecoders and align. reset returns every probability and the state to initial values, and the
 * constructor calls it.
 */
package app.lzma;

import android.support.v4.media.session.TripleHolder;

import androidx.appcompat.widget.w_2;

import app.prinelin.PrineLin;
import app.state.State;

import java.io.IOException;

public final class LzmaDecoder extends LzmaState {
    public final w_2 matchLenDecoder;
    public final w_2 repLenDecoder;
    public final LenDecoder lenDecoder;
    public final PrineLin outWindow;
    public final LzmaRangeDecoderBase rangeDecoder;

    public final void decode() throws IOException {
        PrineLin win = this.outWindow;
        int rem = win.remainder;
        // A positive remainder is copied at lastDistance before any new symbol is decoded.
        if (rem > 0) {
            win.copyMatch(win.lastDistance, rem);
        }
        while (true) {
            int writePos = win.writePos;
            int limit = win.limit;
            int nextState = 0;
            int symbol = 1;
            LzmaRangeDecoderBase rc = this.rangeDecoder;
            // This is the only exit from the loop: it is reached once writePos reaches limit.
            if (writePos >= limit) {
                break;
            }
            // posState keeps the low position bits: with posMask 3, writePos 13 gives posState 1.
            int posState = writePos & this.posMask;
            State lz = this.state;
            int stateValue = lz.value;
            // These are the state defaults after a literal (9 for a short rep, 7 for a match) and
            // the largest posSlot table index (3); each is raised or replaced below when the state
            // or length calls for it.
            int shortRepState = 9;
            int lenToPosState = 3;
            int matchState = 7;
            if (rc.decodeBit(this.isMatch[stateValue], posState) == 0) {
                // Literal: the coder is chosen from the previous byte and the position
                LenDecoder lenDecoder = this.lenDecoder;
                PrineLin win3 = lenDecoder.decoder.outWindow;
                int pos = win3.writePos;
                int prevIndex = pos - 1;
                // At position 0 the previous byte is read from the end of the window, wrapping
                // around.
                if (pos <= 0) {
                    prevIndex += win3.windowSize;
                }
                int prevByte = win3.window[prevIndex] & 0xff;
                int lc = lenDecoder.range;
                // The index joins the top lc bits of the previous byte with the masked position
                // bits shifted above them: with lc 3 and lp 0, a previous byte of 0xE5 gives index
                // 7.
                TripleHolder literalDecoder = lenDecoder.literalDecoders[(prevByte >> 8 - lc) + ((pos & lenDecoder.code) << lc)];
                LzmaDecoder owner = ((LenDecoder) literalDecoder.d).decoder;
                // States below 7 follow a literal, so the byte is read as a plain 8-bit tree;
                // symbol starts at 1 and ends between 256 and 511, and the byte cast keeps its low
                // 8 bits.
                if (owner.state.value < 7) {
                    do {
                        symbol = symbol << 1 | ((LenDecoder) literalDecoder.d).decoder.rangeDecoder.decodeBit((short[]) literalDecoder.b, symbol);
                    } while (symbol < 256);
                } else {
                    // Matched literal: decoded against the byte at the last distance
                    int rep0 = owner.reps[0];
                    PrineLin ownerWindow = owner.outWindow;
                    int ownerPos = ownerWindow.writePos;
                    // The index wraps when rep0 is at least writePos: with windowSize 4096,
                    // writePos 2 and rep0 5, it becomes -4 + 4096 = 4092.
                    int matchIndex = ownerPos - rep0 - 1;
                    if (rep0 >= ownerPos) {
                        matchIndex += ownerWindow.windowSize;
                    }
                    int matchByte = ownerWindow.window[matchIndex] & 0xff;
                    symbol = 1;
                    int offset = 256;
                    do {
                        matchByte <<= 1;
                        // Each step uses the match byte's next bit to pick the probability slot;
                        // offset becomes 0 at the first decoded bit that differs, and from then on
                        // the plain literal slots are used.
                        int matchBit = matchByte & offset;
                        int bit = ((LenDecoder) literalDecoder.d).decoder.rangeDecoder.decodeBit((short[]) literalDecoder.b, offset + matchBit + symbol);
                        symbol = symbol << 1 | bit;
                        offset &= ~matchBit ^ (0 - bit);
                    } while (symbol < 256);
                }
                LzmaDecoder writer = ((LenDecoder) literalDecoder.d).decoder;
                PrineLin out = writer.outWindow;
                int outPos = out.writePos;
                int nextPos = outPos + 1;
                out.writePos = nextPos;
                out.window[outPos] = (byte) symbol;
                // filled records the furthest position written so far.
                if (out.filled < nextPos) {
                    out.filled = nextPos;
                }
                State literalState = writer.state;
                int literalStateValue = literalState.value;
                // Literal state update: states 0–3 go to 0, 4–9 drop by 3, and 10 and 11 drop by
                // 6, so 7 becomes 4.
                if (literalStateValue > 3) {
                    nextState = literalStateValue <= 9 ? literalStateValue - 3 : literalStateValue - 6;
                }
                literalState.value = nextState;
                continue;
            }
            int[] reps = this.reps;
            matchBlock:
            {
                if (rc.decodeBit(this.isRep, lz.value) == 0) {
                    // New match: length first, then the distance
                    if (lz.value >= 7) {
                        matchState = 10;
                    }
                    lz.value = matchState;
                    // Distances are shifted before the new one is decoded, so the oldest drops off
                    // and the last four are kept.
                    reps[3] = reps[2];
                    reps[2] = reps[1];
                    reps[1] = reps[0];
                    // symbol becomes the copy length used at the end of the pass; values 2 to 5
                    // select posSlot tables 0 to 3, and anything larger uses table 3.
                    symbol = this.matchLenDecoder.c(posState);
                    if (symbol < 6) {
                        lenToPosState = symbol - 2;
                    }
                    int slot = rc.bitTreeDecode(this.posSlot[lenToPosState]);
                    // Slots 0–3 are the distance itself. A larger slot gives footerBits = slot / 2
                    // - 1 extra bits over a base of 2 or 3 shifted by footerBits, so slot 9 gives
                    // footerBits 3 and base 24.
                    if (slot >= 4) {
                        int footerBits = (slot >> 1) - 1;
                        int base = (slot & 1 | 2) << footerBits;
                        reps[0] = base;
                        // Slots below 14 read all footer bits from posDecoders[slot - 4] with a
                        // reverse bit tree, lowest bit first, stopping when m reaches the table
                        // length.
                        if (slot < 14) {
                            short[] probs = this.posDecoders[slot - 4];
                            int bitIndex = 0;
                            int result = 0;
                            int m = 1;
                            while (true) {
                                int bit = rc.decodeBit(probs, m);
                                m = m << 1 | bit;
                                result |= bit << bitIndex;
                                if (m >= probs.length) {
                                    reps[0] = result | base;
                                    break matchBlock;
                                }
                                bitIndex++;
                            }
                        }
                        // Direct bits, then the reverse-coded align bits
                        int directBits = footerBits - 4;
                        int direct = 0;
                        do {
                            rc.normalize();
                            int range = rc.range >>> 1;
                            rc.range = range;
                            int code = rc.code;
                            // carry is 1 when code is below the halved range, which gives bit 0
                            // with code unchanged; otherwise range is taken from code and the bit
                            // is 1, each at a fixed even probability.
                            int carry = code - range >>> 31;
                            rc.code = code - (range & carry - 1);
                            direct = direct << 1 | 1 - carry;
                        } while (--directBits != 0);
                        // Shifting the direct bits left by 4 leaves room for the four align bits
                        // read next.
                        int distance = reps[0] = direct << 4 | base;
                        int alignIndex = 0;
                        int alignBits = 0;
                        int m2 = 1;
                        while (true) {
                            short[] align = this.align;
                            int bit = rc.decodeBit(align, m2);
                            m2 = m2 << 1 | bit;
                            alignBits |= bit << alignIndex;
                            if (m2 >= align.length) {
                                reps[0] = distance | alignBits;
                                break matchBlock;
                            }
                            alignIndex++;
                        }
                    }
                    // Slots 0–3 are stored directly as the distance.
                    reps[0] = slot;
                } else {
                    // Repeated match using one of the last four distances
                    int repLenState = 11;
                    repBlock:
                    {
                        // An isRepG0 bit of 0 keeps reps[0]; isRep0Long then separates a one-byte
                        // short rep from a rep that has a full length.
                        if (rc.decodeBit(this.isRepG0, lz.value) == 0) {
                            if (rc.decodeBit(this.isRep0Long[lz.value], posState) == 0) {
                                // Short rep: a single byte at the last distance
                                if (lz.value >= 7) {
                                    shortRepState = 11;
                                }
                                // symbol is still 1 on this path, so the copy at the end writes
                                // one byte.
                                lz.value = shortRepState;
                                break repBlock;
                            }
                        } else {
                            int distance;
                            // The chosen older distance moves to the front and the entries ahead
                            // of it shift down one place, keeping the newest first.
                            if (rc.decodeBit(this.isRepG1, lz.value) == 0) {
                                distance = reps[1];
                            } else {
                                if (rc.decodeBit(this.isRepG2, lz.value) == 0) {
                                    distance = reps[2];
                                } else {
                                    distance = reps[3];
                                    reps[3] = reps[2];
                                }
                                reps[2] = reps[1];
                            }
                            reps[1] = reps[0];
                            reps[0] = distance;
                        }
                        // The rep state is 8 after a literal and 11 otherwise.
                        if (lz.value < 7) {
                            repLenState = 8;
                        }
                        lz.value = repLenState;
                        symbol = this.repLenDecoder.c(posState);
                    }
                }
            }
            // Every match kind ends here, copying symbol bytes from distance reps[0].
            win.copyMatch(reps[0], symbol);
        }
        this.rangeDecoder.normalize();
    }
    
    /**
     * Zeroes the distances and the state, sets every probability, literal tables included, to 1024
     * (the midpoint of decodeBit's 11-bit scale) and then calls g on both length decoders.
     */
    public final void reset() {
        this.reps[0] = 0;
        this.reps[1] = 0;
        this.reps[2] = 0;
        this.reps[3] = 0;
        State lz = this.state;
        int index = 0;
        lz.value = 0;
        int i = 0;
        while (i < this.isMatch.length) {
            LzmaRangeDecoderBase.initProbs(this.isMatch[i]);
            i++;
        }
        LzmaRangeDecoderBase.initProbs(this.isRep);
        LzmaRangeDecoderBase.initProbs(this.isRepG0);
        LzmaRangeDecoderBase.initProbs(this.isRepG1);
        LzmaRangeDecoderBase.initProbs(this.isRepG2);
        i = 0;
        while (i < this.isRep0Long.length) {
            LzmaRangeDecoderBase.initProbs(this.isRep0Long[i]);
            i++;
        }
        i = 0;
        while (i < this.posSlot.length) {
            LzmaRangeDecoderBase.initProbs(this.posSlot[i]);
            i++;
        }
        i = 0;
        while (i < this.posDecoders.length) {
            LzmaRangeDecoderBase.initProbs(this.posDecoders[i]);
            i++;
        }
        LzmaRangeDecoderBase.initProbs(this.align);
        while (true) {
            TripleHolder[] literalDecoders = this.lenDecoder.literalDecoders;
            if (index < literalDecoders.length) {
                LzmaRangeDecoderBase.initProbs((short[]) literalDecoders[index].b);
                index++;
            } else {
                this.matchLenDecoder.g();
                this.repLenDecoder.g();
                return;
            }
        }
    }
    
    /**
     * lc and lp go to the literal table and pb to the base class; the window and range decoder are
     * passed in, not created here.
     */
    public LzmaDecoder(PrineLin window, LzmaRangeDecoderBase rc, int lc, int lp, int pb) {
        super(pb);
        matchLenDecoder = new w_2(this);
        repLenDecoder = new w_2(this);
        this.outWindow = window;
        this.rangeDecoder = rc;
        this.lenDecoder = new LenDecoder(this, lc, lp);
        reset();
    }
}
