/*
 * Decrypts Base64-encoded DES ciphertext with a key that is also Base64-encoded. The key text is
 * decoded into a DESKeySpec and turned into a secret key. The ciphertext is decoded and decrypted,
 * and the plaintext bytes become a trimmed string in the platform default charset.
 */
package app.ui;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesCrypto {

    public static String decrypt(String encryptedText, String key)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Plain "DES" leaves mode and padding to the provider's defaults, so the ciphertext must
        // have been made with those same defaults.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, createDesKey(key));
        byte[] plainText = cipher.doFinal(Base64.decode(encryptedText, 0));
        // trim strips leading and trailing characters up to U+0020, including any spaces or
        // control bytes left in the plaintext.
        return new String(plainText, Charset.defaultCharset()).trim();
    }

    public static Key createDesKey(String str)
            throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        // DESKeySpec uses the first 8 decoded bytes and throws InvalidKeyException if fewer than 8
        // are present.
        DESKeySpec keySpec = new DESKeySpec(Base64.decode(str, 0));
        return SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
    }
}
