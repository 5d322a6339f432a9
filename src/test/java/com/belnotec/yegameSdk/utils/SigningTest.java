/*
 * Checks that RsaUtil signatures verify only for the signed content and the matching public key.
 * Also checks that Base64Codec matches the JDK's Base64 for every prefix of a byte array and
 * rejects malformed text.
 */
package com.belnotec.yegameSdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Base64;
import java.util.Map;

import org.junit.Test;

public class SigningTest {
    @Test
    public void rsaSignatureVerifiesOnlyItsContentAndKey() throws Exception {
        Map<String, Object> keys = RsaUtil.generateKeyPair();
        String publicKey = RsaUtil.getPublicKey(keys);
        String sign = RsaUtil.sign("orderId=o1&amount=600", RsaUtil.getPrivateKey(keys), "UTF-8");
        assertTrue(RsaUtil.verify("orderId=o1&amount=600", sign, publicKey, "UTF-8"));
        // Changing one character of the content must make the same signature fail.
        assertFalse(RsaUtil.verify("orderId=o1&amount=601", sign, publicKey, "UTF-8"));
        String otherKey = RsaUtil.getPublicKey(RsaUtil.generateKeyPair());
        // A key from a second pair must reject a signature made with the first pair's private key.
        assertFalse(RsaUtil.verify("orderId=o1&amount=600", sign, otherKey, "UTF-8"));
    }

    @Test
    public void base64AgreesWithJavaAndRejectsMalformedInput() {
        // The bytes include zero, 0x80, 0xff and mixed bit patterns, so sign-bit handling is
        // exercised.
        byte[] data = {0, (byte) 0x80, (byte) 0xff, 0x7f, (byte) 0xc3, 0x3c, (byte) 0xa5, 1};
        // Lengths 0 to 8 cover every remainder modulo 3, so the padding cases are all compared.
        for (int length = 0; length <= data.length; length++) {
            byte[] input = java.util.Arrays.copyOf(data, length);
            String encoded = Base64.getEncoder().encodeToString(input);
            assertEquals(encoded, Base64Codec.encode(input));
            assertArrayEquals(input, Base64Codec.decode(encoded));
        }
        // Five characters is not a multiple of four, so decode must return null.
        assertNull(Base64Codec.decode("QUJD="));
        // Contains a character outside the Base64 alphabet, which must also yield null.
        assertNull(Base64Codec.decode("QU*D"));
    }
}
