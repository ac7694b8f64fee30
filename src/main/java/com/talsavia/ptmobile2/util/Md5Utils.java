package com.talsavia.ptmobile2.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * Lowercase hex MD5 of the file's content, the form the server sends as filesign; "" when the
     * file can't be read.
     */
    public static String getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reading in 8 KB blocks keeps large files out of memory.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // "& 0xff" turns a negative byte into 0..255, so -1 gives "ff". "%02x" keeps the
                // leading zero, so the result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An empty string never equals a 32-character digest, so comparisons against it fail.
            return "";
        }
    }
}
