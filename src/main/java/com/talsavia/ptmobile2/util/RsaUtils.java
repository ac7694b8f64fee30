package com.talsavia.ptmobile2.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA signatures (SHA1withRSA, the "rsa" sign type) with Base64 keys and signatures.
 */
public class RsaUtils {

    /**
     * Both sides must use this same algorithm; changing it breaks every signature already
     * exchanged.
     */
    private static final String SIGN_ALGORITHM = "SHA1withRSA";

    /**
     * Signs data with a PKCS#8 private key; gives the Base64 signature.
     */
    public static String sign(byte[] data, String privateKey) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance(SIGN_ALGORITHM);
        signature.initSign(key);
        signature.update(data);
        // NO_WRAP keeps the signature on one line. DEFAULT would insert a line break every 76
        // characters and add one at the end.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    /**
     * Checks a Base64 signature of data against an X.509 public key.
     */
    public static boolean verify(byte[] data, String publicKey, String sign) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance(SIGN_ALGORITHM);
        signature.initVerify(key);
        signature.update(data);
        // A mismatch gives false. An unreadable key or signature throws instead.
        return signature.verify(Base64.decode(sign, Base64.DEFAULT));
    }
}
