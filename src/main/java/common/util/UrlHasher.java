package common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The file key of a downloaded picture: the lowercase hex MD5 of its URL. */
public class UrlHasher {

    public static String hash(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            StringBuilder hex = new StringBuilder();
            // The charset is fixed to UTF-8 so the key doesn't depend on the platform default.
            for (byte b : digest.digest(url.getBytes(Charset.forName("UTF-8")))) {
                // b & 0xff stops negative bytes from sign-extending; %02x pads, so the key is
                // always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
