package hashing;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Utilities for computing MurmurHash3 hashes in a non-streaming fashion.
 */
public abstract class MurmurHash3 {

    /**
     * The switch below falls through on purpose and has no default, which these two warnings flag.
     */
    @SuppressFBWarnings(justification = "deliberate", value = {"SF_SWITCH_FALLTHROUGH", "SF_SWITCH_NO_DEFAULT"})
    public static int murmurhash3_x86_32(byte[] data, int offset,
                                         int length, int seed) {
        final int c1 = 0xcc9e2d51;
        final int c2 = 0x1b873593;

        int h1 = seed;
        // Clearing the low two bits of length drops the 0 to 3 tail bytes; e.g. offset 2, length
        // 11 gives roundedEnd 10, leaving bytes 10..12 for the tail.
        int roundedEnd = offset + (length & 0xfffffffc);  // round down to 4 byte block

        for (int i = offset; i < roundedEnd; i += 4) {
            // little endian load order
            int k1 = (data[i] & 0xff) | ((data[i + 1] & 0xff) << 8) | ((data[i + 2] & 0xff) << 16) | (data[i + 3] << 24);
            k1 *= c1;
            k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15);
            k1 *= c2;

            h1 ^= k1;
            h1 = (h1 << 13) | (h1 >>> 19);  // ROTL32(h1,13);
            h1 = h1 * 5 + 0xe6546b64;
        }

        // tail
        int k1 = 0;

        // The cases fall through, so case 3 gathers all three tail bytes; with no tail k1 stays 0
        // and nothing is mixed.
        switch (length & 0x03) {
            case 3:
                k1 = (data[roundedEnd + 2] & 0xff) << 16;
            // fallthrough
            case 2:
                k1 |= (data[roundedEnd + 1] & 0xff) << 8;
            // fallthrough
            case 1:
                k1 |= (data[roundedEnd] & 0xff);
                k1 *= c1;
                k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15);
                k1 *= c2;
                h1 ^= k1;
        }

        // finalization
        h1 ^= length;

        // fmix(h1);
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;

        return h1;
    }

    /**
     * Returns the MurmurHash3_x86_32 hash of the UTF8-encoded bytes of the String without actually encoding
     * the string to a temporary buffer.
     */
    public static int murmurhash3_x86_32(CharSequence data, int offset,
                                         int length, int seed) {
        final int c1 = 0xcc9e2d51;
        final int c2 = 0x1b873593;

        int h1 = seed;

        int pos = offset;
        final int end = offset + length;
        int k1 = 0;
        int k1ByteCount = 0;  // number of bits buffered in k1

        int byteCount = 0;  // number of bytes we have hashed
        while (pos < end) {
            // encode the next character (or surrogate pair) as UTF-8 bytes
            int k = data.charAt(pos++);
            int b;
            int bits;
            if (k < 0x80) {
                b = k;
                bits = 8;
            } else if (k < 0x800) {
                b = (0xC0 | ((k >> 6))) | ((0x80 | (k & 0x3f)) << 8);
                bits = 16;
            } else if (k < 0xD800 || k > 0xDFFF || pos >= end) {
                b = (0xE0 | ((k >> 12))) | ((0x80 | ((k >> 6) & 0x3f)) << 8) | ((0x80 | (k & 0x3f)) << 16);
                bits = 24;
            } else {
                // surrogate pair
                k = ((k - (0xD800 - (0x01 << 6))) << 10) + ((int) data.charAt(pos++) & 0x03FF);
                // k is now the code point; e.g. 0xD83D,0xDE00 gives (0x7D << 10) + 0x200 =
                // 0x1F600.
                b = ((0xF0 | (k >> 18)) & 0xff)
                        | ((0x80 | ((k >> 12) & 0x3F)) << 8)
                        | ((0x80 | ((k >> 6) & 0x3F)) << 16)
                        | ((0x80 | (k & 0x3f)) << 24);
                bits = 32;
            }
            // Bytes are packed little endian after those already buffered; bits shifted past 32
            // are lost here and recovered after the block is mixed.
            k1 |= b << k1ByteCount;
            k1ByteCount += bits;
            if (k1ByteCount < 32) continue;

            // mix the current block into the hash
            k1 *= c1;
            k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15);
            k1 *= c2;

            h1 ^= k1;
            h1 = (h1 << 13) | (h1 >>> 19);  // ROTL32(h1,13);
            h1 = h1 * 5 + 0xe6546b64;

            k1ByteCount -= 32;
            // keep the bytes of the current character that did not fit into the block
            if (k1ByteCount != 0) {
                // e.g. 24 bits buffered plus a 3-byte char makes 48, minus 32 leaves 16; b >>> 8
                // keeps that char's last two bytes.
                k1 = b >>> (bits - k1ByteCount);
            } else {
                k1 = 0;
            }
            byteCount += 4;
        }

        if (k1ByteCount > 0) {
            // byteCount so far covers whole blocks only; adding the tail's bytes makes length the
            // UTF-8 byte count, as the byte[] version uses.
            byteCount += k1ByteCount >> 3;
            k1 *= c1;
            k1 = (k1 << 15) | (k1 >>> 17);  // ROTL32(k1,15);
            k1 *= c2;
            h1 ^= k1;
        }

        // finalization
        h1 ^= byteCount;

        // fmix(h1);
        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;

        return h1;
    }

}
