/*
 * Creates RSA key pairs and signs or verifies text with MD5withRSA, passing keys and signatures as
 * Base64 strings through Base64Codec. generateKeyPair returns a map keyed by two private id
 * strings, and getPublicKey and getPrivateKey read that map back and encode each key's standard
 * encoding. sign expects a Base64 PKCS#8 private key and verify expects a Base64 X.509 public key,
 * which is what those getters produce for JCA RSA keys. Both convert the content to bytes with the
 * caller's charset, so signer and verifier must use the same one.
 */
package com.belnotec.yegameSdk.utils;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

public class RsaUtil {
    public static final String ALGORITHM_RSA = "RSA";
    public static final String SIGNATURE_ALGORITHM_MD5 = "MD5withRSA";
    private static final String PUBLIC_KEY_ID = "RSAPublicKey";
    private static final String PRIVATE_KEY_ID = "RSAPrivateKey";

    /**
     * A missing private entry makes getEncoded throw NullPointerException, and a non-Key entry
     * throws ClassCastException.
     */
    public static String getPrivateKey(Map<String, Object> keyMap) throws Exception {
        Key key = (Key)keyMap.get(PRIVATE_KEY_ID);
        return Base64Codec.encode(key.getEncoded());
    }

    public static Map<String, Object> generateKeyPair() throws Exception {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(ALGORITHM_RSA);
        keyPairGen.initialize(1024);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey)keyPair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey)keyPair.getPrivate();
        // Holds exactly two entries, the public and private key under their id strings.
        Map<String, Object> keyMap = new HashMap<>(2);
        keyMap.put(PUBLIC_KEY_ID, publicKey);
        keyMap.put(PRIVATE_KEY_ID, privateKey);
        return keyMap;
    }

    /**
     * Every failure is printed and reported as false, whether it is a bad key, an unknown charset,
     * a null argument or Base64 that decodes to null, so false does not tell a bad signature apart
     * from bad input.
     */
    public static boolean verify(String content, String sign, String publicKey, String input_charset) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM_RSA);
            byte[] encodedKey = Base64Codec.decode(publicKey);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM_MD5);
            signature.initVerify(pubKey);
            signature.update(content.getBytes(input_charset));
            return signature.verify(Base64Codec.decode(sign));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getPublicKey(Map<String, Object> keyMap) throws Exception {
        Key key = (Key)keyMap.get(PUBLIC_KEY_ID);
        return Base64Codec.encode(key.getEncoded());
    }

    /**
     * Returns null instead of throwing on any failure, such as malformed Base64, a non-PKCS#8 key
     * or an unknown charset, so callers must check for null.
     */
    public static String sign(String content, String privateKey, String input_charset) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance(ALGORITHM_RSA);
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM_MD5);
            signature.initSign(priKey);
            signature.update(content.getBytes(input_charset));
            byte[] signed = signature.sign();
            return Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
