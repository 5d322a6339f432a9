/*
 * Converts between byte arrays and standard Base64 text, using the A–Z, a–z, 0–9, '+', '/'
 * alphabet with '=' padding. A static initializer fills a 128-entry decode table and a 64-entry
 * encode table once, when the class loads; encode and decode only read them. Encoding walks the
 * input three bytes at a time and pads the final group. Decoding strips spaces, tabs, CR and LF in
 * place and requires a multiple of four characters. It converts every quartet but the last in a
 * loop, then handles padding in the last one, returning null when it rejects the input.
 */
package com.belnotec.yegameSdk.utils;

public final class Base64Codec {
    private static final int ASCII_LIMIT = 128;
    private static final int ENCODE_ALPHABET_SIZE = 64;
    private static final int BITS_PER_TRIPLET = 24;
    private static final int BITS_PER_BYTE = 8;
    private static final int SIXTEEN_BITS = 16;
    private static final int QUARTET_SIZE = 4;
    /**
     * As a byte, -128 is 0x80, so (b & SIGN_BIT_MASK) == 0 tests whether the byte's top bit is
     * clear.
     */
    private static final int SIGN_BIT_MASK = -128;
    private static final char PAD_CHAR = '=';
    private static final boolean CHUNK_ENABLED = false;
    /**
     * Indexed by character code below 128; each entry holds the 6-bit value of that character, or
     * -1 when the character is outside the alphabet.
     */
    private static final byte[] DECODE_TABLE;
    private static final char[] ENCODE_TABLE;

    static {
        int i;
        DECODE_TABLE = new byte[ASCII_LIMIT];
        // Every slot starts at -1, so any character not set below is rejected by isBase64Char.
        for (i = 0; i < ASCII_LIMIT; i++) {
            DECODE_TABLE[i] = (byte) -1;
        }
        // Uppercase codes 90..65 map to 0..25, so 'C' (67) becomes 2; lowercase follows at 26..51
        // and digits at 52..61.
        for (i = 90; i >= 65; i--) {
            DECODE_TABLE[i] = (byte) (i - 65);
        }
        for (i = 122; i >= 97; i--) {
            DECODE_TABLE[i] = (byte) ((i - 97) + 26);
        }
        for (i = 57; i >= 48; i--) {
            DECODE_TABLE[i] = (byte) ((i - 48) + 52);
        }
        // '+' (43) and '/' (47) take the last two values, 62 and 63.
        DECODE_TABLE[43] = (byte) 62;
        DECODE_TABLE[47] = (byte) 63;
        ENCODE_TABLE = new char[ENCODE_ALPHABET_SIZE];
        for (i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) (i + 65);
        }
        int lowerCaseOffset = 0;
        for (i = 26; i <= 51; i++) {
            ENCODE_TABLE[i] = (char) (lowerCaseOffset + 97);
            lowerCaseOffset++;
        }
        int digitOffset = 0;
        for (i = 52; i <= 61; i++) {
            ENCODE_TABLE[i] = (char) (digitOffset + 48);
            digitOffset++;
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Compacts the array in place by shifting each non-whitespace char left and returns the new
     * logical length; chars past that length are stale and must be ignored. A null array gives 0.
     */
    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }
        int newSize = 0;
        int len = data.length;
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize] = data[i];
                newSize++;
            }
        }
        return newSize;
    }

    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        // The bit count drives the grouping: 5 bytes = 40 bits gives 1 full triplet and 16
        // leftover bits, so the output has 2 quartets, or 8 chars.
        int lengthDataBits = binaryData.length * BITS_PER_BYTE;
        if (lengthDataBits == 0) {
            return "";
        }
        int fewerThan24bits = lengthDataBits % BITS_PER_TRIPLET;
        int numberTriplets = lengthDataBits / BITS_PER_TRIPLET;
        // The output length is always a multiple of 4, with room for one padded quartet when bytes
        // are left over.
        char[] encodedData = new char[(fewerThan24bits != 0 ? numberTriplets + 1 : numberTriplets) * QUARTET_SIZE];
        byte k;
        byte l;
        byte b1;
        byte b2;
        byte b3;
        int dataIndex = 0;
        int encodedIndex = 0;
        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex++];
            b2 = binaryData[dataIndex++];
            b3 = binaryData[dataIndex++];
            // l keeps the low 4 bits of b2 and k the low 2 bits of b1; they become the high bits
            // of the third and second output characters.
            l = (byte) (b2 & 15);
            k = (byte) (b1 & 3);
            // shift without sign extension
            byte val1 = (byte) ((b1 & SIGN_BIT_MASK) == 0 ? b1 >> 2 : (b1 >> 2) ^ 192);
            // For a negative byte, >> fills the top with ones, and the XOR clears them: b1 = -1
            // gives -1 >> 2 = -1, and ^192 leaves 63 after the byte cast; b3 = -64 gives -1, and
            // ^252 leaves 3.
            byte val2 = (byte) ((b2 & SIGN_BIT_MASK) == 0 ? b2 >> 4 : (b2 >> 4) ^ 240);
            byte val3 = (byte) ((b3 & SIGN_BIT_MASK) == 0 ? b3 >> 6 : (b3 >> 6) ^ 252);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[(k << 4) | val2];
            encodedData[encodedIndex++] = ENCODE_TABLE[(l << 2) | val3];
            // The low 6 bits of b3 form the fourth character, and masking with 63 also drops any
            // sign bits.
            encodedData[encodedIndex++] = ENCODE_TABLE[b3 & 63];
        }
        // One leftover byte: its 8 bits give two characters plus two '=' pads, so byte 0x4D gives
        // 19 ('T'), then its low bits 01 shifted to 16 ('Q'), producing "TQ==".
        if (fewerThan24bits == BITS_PER_BYTE) {
            b1 = binaryData[dataIndex];
            k = (byte) (b1 & 3);
            byte val1 = (byte) ((b1 & SIGN_BIT_MASK) == 0 ? b1 >> 2 : (b1 >> 2) ^ 192);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[k << 4];
            encodedData[encodedIndex++] = PAD_CHAR;
            encodedData[encodedIndex] = PAD_CHAR;
        } else if (fewerThan24bits == SIXTEEN_BITS) {
            b1 = binaryData[dataIndex];
            b2 = binaryData[dataIndex + 1];
            l = (byte) (b2 & 15);
            k = (byte) (b1 & 3);
            byte val1 = (byte) ((b1 & SIGN_BIT_MASK) == 0 ? b1 >> 2 : (b1 >> 2) ^ 192);
            byte val2 = (byte) ((b2 & SIGN_BIT_MASK) == 0 ? b2 >> 4 : (b2 >> 4) ^ 240);
            encodedData[encodedIndex++] = ENCODE_TABLE[val1];
            encodedData[encodedIndex++] = ENCODE_TABLE[val2 | (k << 4)];
            encodedData[encodedIndex++] = ENCODE_TABLE[l << 2];
            encodedData[encodedIndex] = PAD_CHAR;
        }
        return new String(encodedData);
    }

    /**
     * Codes at or above 128 are rejected before the table lookup, which keeps the index in bounds;
     * '=' has no table entry, so it counts as invalid here.
     */
    private static boolean isBase64Char(char octect) {
        return octect < ASCII_LIMIT && DECODE_TABLE[octect] != (byte) -1;
    }

    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        char[] base64Data = encoded.toCharArray();
        int len = removeWhitespace(base64Data);
        // After whitespace removal the length must be a multiple of 4, or the result is null; an
        // empty or all-whitespace string gives an empty array.
        if (len % QUARTET_SIZE != 0) {
            return null;
        }
        int numberQuadruple = len / QUARTET_SIZE;
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        // Sized for full triplets; when the last quartet is padded, the bytes are copied into a
        // shorter array below.
        byte[] decodedData = new byte[numberQuadruple * 3];
        byte b1;
        byte b2;
        byte b3;
        byte b4;
        char d1;
        char d2;
        char d3;
        char d4;
        int i = 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        // Every quartet except the last is decoded here, and none of them may contain '='; only
        // the final quartet may carry padding.
        for (; i < numberQuadruple - 1; i++) {
            d1 = base64Data[dataIndex++];
            if (!isBase64Char(d1)) {
                return null;
            }
            d2 = base64Data[dataIndex++];
            if (!isBase64Char(d2)) {
                return null;
            }
            d3 = base64Data[dataIndex++];
            if (!isBase64Char(d3)) {
                return null;
            }
            d4 = base64Data[dataIndex++];
            if (!isBase64Char(d4)) {
                return null;
            }
            b1 = DECODE_TABLE[d1];
            b2 = DECODE_TABLE[d2];
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            // Rebuilds 3 bytes from four 6-bit values as 6+2, 4+4 and 2+6 bits; the byte casts
            // drop the bits shifted above 8.
            decodedData[encodedIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[encodedIndex++] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
            decodedData[encodedIndex++] = (byte) ((b3 << 6) | b4);
        }
        d1 = base64Data[dataIndex++];
        if (!isBase64Char(d1)) {
            return null;
        }
        d2 = base64Data[dataIndex++];
        if (!isBase64Char(d2)) {
            return null;
        }
        b1 = DECODE_TABLE[d1];
        b2 = DECODE_TABLE[d2];
        d3 = base64Data[dataIndex];
        d4 = base64Data[dataIndex + 1];
        // No padding, so the final triplet fills the array exactly.
        if (isBase64Char(d3) && isBase64Char(d4)) {
            b3 = DECODE_TABLE[d3];
            b4 = DECODE_TABLE[d4];
            decodedData[encodedIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[encodedIndex++] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
            decodedData[encodedIndex] = (byte) (b4 | (b3 << 6));
            return decodedData;
        }
        // A "xx==" quartet carries one byte, and the low 4 bits of the second value must be zero:
        // "TQ==" gives 'Q' = 16, 16 & 15 = 0, and 19 << 2 | 16 >> 4 = 77 (0x4D).
        if (isPadding(d3) && isPadding(d4)) {
            if ((b2 & 15) != 0) {
                return null;
            }
            // i equals numberQuadruple - 1 here, so i * 3 is the number of bytes the loop already
            // wrote.
            byte[] tmp = new byte[i * 3 + 1];
            System.arraycopy(decodedData, 0, tmp, 0, i * 3);
            tmp[encodedIndex] = (byte) ((b1 << 2) | (b2 >> 4));
            return tmp;
        }
        // A "xxx=" quartet carries two bytes, and the low 2 bits of the third value must be zero.
        if (!isPadding(d3) && isPadding(d4)) {
            b3 = DECODE_TABLE[d3];
            if ((b3 & 3) != 0) {
                return null;
            }
            byte[] tmp = new byte[i * 3 + 2];
            System.arraycopy(decodedData, 0, tmp, 0, i * 3);
            tmp[encodedIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
            tmp[encodedIndex] = (byte) (((b3 >> 2) & 15) | ((b2 & 15) << 4));
            return tmp;
        }
        // Any other mix, such as '=' followed by an alphabet character, is rejected.
        return null;
    }

    private static boolean isPadding(char octect) {
        return octect == PAD_CHAR;
    }

    private static boolean isWhitespace(char octect) {
        return octect == ' ' || octect == '\r' || octect == '\n' || octect == '\t';
    }
}
