/*
 * Keeps a byte window for back-reference copying. copyMatch repeats earlier bytes at totalPos and
 * stops at limit. It stores the uncopied rest in unpackedSize and the distance in offset.
 */
package app.prinelin;

import qb.c_2;

public final class PrineLin {

    public final int windowSize;

    public final byte[] window;

    public PrineLin(int ws) {
        this.windowSize = ws;
        this.window = new byte[ws];
    }

    public int limit;
    public int length;

    public int offset;

    public int unpackedSize;

    public int totalPos;

    public int flushPos;

    // Repeats bytes found distance + 1 bytes back; what does not fit below limit stays pending.
    public void copyMatch(int distance, int length) throws c_2 {
        if (distance < 0 || distance >= this.length)
            throw new c_2();

        int left = Math.min(this.limit - this.totalPos, length);
        this.unpackedSize = length - left;
        this.offset = distance;
        int pos = this.totalPos - distance - 1;
        // A negative pos wraps to the window's tail. For example, windowSize 8, totalPos 2 and
        // distance 3 give pos -2 and size 6, so up to 2 bytes come from indexes 6 and 7.
        if (pos < 0) {
            int size = this.windowSize + pos;
            int copyLength = Math.min(this.windowSize - size, left);
            System.arraycopy(this.window, size, this.window, this.totalPos, copyLength);
            this.totalPos += copyLength;
            if ((left -= copyLength) == 0)
                return;
            pos = 0;
        }

        int delta;
        do {
            // No chunk goes past totalPos, so a match that overlaps its own output repeats its
            // pattern.
            int count = Math.min(left, this.totalPos - pos);
            System.arraycopy(this.window, pos, this.window, this.totalPos, count);
            this.totalPos += count;
            delta = left - count;
        } while ((left = delta) > 0);

        if (this.length < this.totalPos)
            this.length = this.totalPos;
    }
}
