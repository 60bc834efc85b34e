/*
 * Decrypts Base64 text with AES in CBC mode and PKCS5 padding, using a key and IV built from fixed
 * embedded strings. decrypt gets its key from buildKey, which falls back to a fresh random 128-bit
 * key only when keyBytes is null.
 */
package os.sdk.ad.med.util;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    private static byte[] keyBytes = "zLi2U83B5iow66mp".getBytes();
    private static String algorithm = "AES";
    private static String transformation = "AES/CBC/PKCS5Padding";
    private static byte[] ivBytes = "gu3rypjNasd3nLhZ".getBytes();

    /**
     * Replaces keyBytes with a random 128-bit key, so text encrypted under the earlier key no
     * longer decrypts with it.
     */
    private static void generateKey() throws NoSuchAlgorithmException {
        final KeyGenerator generator = KeyGenerator.getInstance(algorithm);
        generator.init(128);
        final SecretKey key = generator.generateKey();
        keyBytes = (key == null ? null : key.getEncoded());
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public static String decrypt(String value) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException {
        final Key key = buildKey();
        final Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
        // Input must be Base64 of whole 16-byte blocks. A wrong key, IV or padding shows up as
        // BadPaddingException, and the plaintext bytes are decoded with the platform default
        // charset.
        byte[] decrypt = cipher.doFinal(Base64.decode(value, Base64.DEFAULT));
        return new String(decrypt);
    }

    private static Key buildKey() throws NoSuchAlgorithmException {
        if (keyBytes == null) {
            generateKey();
        }
        return new SecretKeySpec(keyBytes, algorithm);
    }
}
