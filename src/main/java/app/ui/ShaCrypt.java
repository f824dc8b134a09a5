/*
 * Computes SHA-crypt style password hashes with SHA-256 or SHA-512 and formats them as a prefix,
 * an optional rounds count, the salt and an encoded digest. The public wrappers choose the prefix,
 * digest length and algorithm, make an 8-character random salt with that prefix when none is
 * given, and all delegate to computeCrypt. computeCrypt parses the salt, builds intermediate
 * digests from the password and salt, runs the mixing rounds, then writes the final digest in a
 * fixed byte order through Base64Utils. The password array passed in is zeroed before returning.
 */
package app.ui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShaCrypt {
    public static final int MIN_ROUNDS = 1000;
    public static final int MAX_ROUNDS = 999999999;
    public static final int DEFAULT_ROUNDS = 5000;
    public static final String SHA256_PREFIX = "$5$";
    public static final String SHA512_PREFIX = "$6$";
    /**
     * Group 1 is the digit 5 or 6, group 3 the optional rounds count, and group 4 the salt of 1 to
     * 16 characters; anything after the salt is ignored. For example, "$5$rounds=8000$abc$xyz"
     * gives 8000 rounds and salt abc, and a longer salt is cut to 16 characters.
     */
    public static final Pattern SALT_PATTERN = Pattern.compile("^\\$([56])\\$(" + "rounds=(\\d+)\\$)?([\\.\\/a-zA-Z0-9]{1,16}).*");
    public static final int SHA256_LENGTH = 32;
    public static final int SHA512_LENGTH = 64;
    public static final String ROUNDS_PREFIX = "rounds=";

    /**
     * The output prefix comes from the prefix argument, not from the digit matched in the salt.
     */
    public static String computeCrypt(byte[] bytes, String salt, String prefix, int digestLength, String algorithm) {
        int keyLength = bytes.length;

        if (salt == null) {
            throw new IllegalArgumentException("Salt must not be null");
        }

        Matcher m = SALT_PATTERN.matcher(salt);
        if (!m.find()) {
            throw new IllegalArgumentException("Invalid salt value: " + salt);
        }

        // Retrieve the actual number of iterations
        int rounds = DEFAULT_ROUNDS;
        boolean roundsCustom = false;
        if (m.group(3) != null) {
            // A requested count is clamped into MIN_ROUNDS to MAX_ROUNDS, so rounds=10 becomes
            // 1000, and the output then shows 1000. A count too large for an int makes parseInt
            // throw NumberFormatException.
            rounds = Math.max(MIN_ROUNDS, Math.min(MAX_ROUNDS, Integer.parseInt(m.group(3))));
            roundsCustom = true;
        }

        String saltString = m.group(4);
        byte[] saltBytes = saltString.getBytes(StandardCharsets.UTF_8);
        int saltLength = saltBytes.length;

        MessageDigest ctx = DigestFactory.getInstance(algorithm);
        ctx.update(bytes);
        ctx.update(saltBytes);

        // The alternate digest hashes password, salt and password, and supplies filler bytes
        // below.
        MessageDigest altCtx = DigestFactory.getInstance(algorithm);
        altCtx.update(bytes);
        altCtx.update(saltBytes);
        altCtx.update(bytes);
        byte[] altResult = altCtx.digest();

        // Adds one full alternate digest per digestLength of password and then the remainder; a
        // 40-byte password with SHA-256 adds 32 bytes and then 8.
        int currentCount = bytes.length;
        while (currentCount > digestLength) {
            ctx.update(altResult, 0, digestLength);
            currentCount = currentCount - digestLength;
        }

        ctx.update(altResult, 0, currentCount);
        // Walks the password length bit by bit from the lowest bit: a 1 adds the alternate digest,
        // a 0 adds the password. A length of 5 (binary 101) adds digest, password, digest; an
        // empty password adds nothing.
        int cnt = bytes.length;
        while (cnt > 0) {
            if ((cnt & 1) != 0) {
                ctx.update(altResult, 0, digestLength);
            } else {
                ctx.update(bytes);
            }
            cnt >>= 1;
        }

        altResult = ctx.digest();

        // Compute Dp
        MessageDigest pContext = DigestFactory.getInstance(algorithm);
        // Hashes the password once per byte of its length. The loops below repeat that digest to
        // fill a sequence exactly as long as the password, so 40 bytes with SHA-256 copies 32
        // bytes and then 8.
        for (int i = 1; i <= keyLength; i++) {
            pContext.update(bytes);
        }

        byte[] pDigest = pContext.digest();
        byte[] pSequence = new byte[keyLength];
        int lCnt = keyLength;
        int pIndex = 0;
        while (lCnt - pIndex >= digestLength) {
            System.arraycopy(pDigest, 0, pSequence, pIndex, digestLength);
            pIndex += digestLength;
        }

        System.arraycopy(pDigest, 0, pSequence, pIndex, keyLength - pIndex);

        // Compute Ds
        MessageDigest sContext = DigestFactory.getInstance(algorithm);
        // Hashes the salt 16 times plus the unsigned first byte of the previous digest, that is
        // between 16 and 271 times. The digest then fills a sequence as long as the salt.
        for (int i = 1; i <= 16 + (altResult[0] & 0xff); i++) {
            sContext.update(saltBytes);
        }

        byte[] sDigest = sContext.digest();
        byte[] sSequence = new byte[saltLength];
        lCnt = saltLength;
        pIndex = 0;
        while (lCnt - pIndex >= digestLength) {
            System.arraycopy(sDigest, 0, sSequence, pIndex, digestLength);
            pIndex += digestLength;
        }

        System.arraycopy(sDigest, 0, sSequence, pIndex, saltLength - pIndex);

        // Iterate
        for (int i = 0; i <= rounds - 1; i++) {
            ctx = DigestFactory.getInstance(algorithm);

            if ((i & 1) != 0) {
                ctx.update(pSequence, 0, keyLength);
            } else {
                ctx.update(altResult, 0, digestLength);
            }

            if (i % 3 != 0) {
                ctx.update(sSequence, 0, saltLength);
            }

            if (i % 7 != 0) {
                ctx.update(pSequence, 0, keyLength);
            }

            if ((i & 1) != 0) {
                ctx.update(altResult, 0, digestLength);
            } else {
                ctx.update(pSequence, 0, keyLength);
            }

            altResult = ctx.digest();
        }

        // Output is the prefix, then rounds=N$ only when the salt named a count, then the salt and
        // $.
        StringBuilder buffer = new StringBuilder(prefix);
        if (roundsCustom) {
            buffer.append(ROUNDS_PREFIX).append(rounds).append("$");
        }
        buffer.append(saltString).append("$");

        // The digest bytes go out in a fixed interleaved order, three per call with a fourth
        // argument of 4. SHA-256 has 32 bytes, which is 10 groups plus 2 left over, so the last
        // call passes 3; SHA-512 has 64 bytes, which is 21 groups plus 1, so the last call passes
        // 2.
        if (digestLength == SHA256_LENGTH) {
            Base64Utils.encode3Bytes(altResult[0], altResult[10], altResult[20], 4, buffer);
            Base64Utils.encode3Bytes(altResult[21], altResult[1], altResult[11], 4, buffer);
            Base64Utils.encode3Bytes(altResult[12], altResult[22], altResult[2], 4, buffer);
            Base64Utils.encode3Bytes(altResult[3], altResult[13], altResult[23], 4, buffer);
            Base64Utils.encode3Bytes(altResult[24], altResult[4], altResult[14], 4, buffer);
            Base64Utils.encode3Bytes(altResult[15], altResult[25], altResult[5], 4, buffer);
            Base64Utils.encode3Bytes(altResult[6], altResult[16], altResult[26], 4, buffer);
            Base64Utils.encode3Bytes(altResult[27], altResult[7], altResult[17], 4, buffer);
            Base64Utils.encode3Bytes(altResult[18], altResult[28], altResult[8], 4, buffer);
            Base64Utils.encode3Bytes(altResult[9], altResult[19], altResult[29], 4, buffer);
            Base64Utils.encode3Bytes((byte) 0, altResult[31], altResult[30], 3, buffer);
        } else {
            Base64Utils.encode3Bytes(altResult[0], altResult[21], altResult[42], 4, buffer);
            Base64Utils.encode3Bytes(altResult[22], altResult[43], altResult[1], 4, buffer);
            Base64Utils.encode3Bytes(altResult[44], altResult[2], altResult[23], 4, buffer);
            Base64Utils.encode3Bytes(altResult[3], altResult[24], altResult[45], 4, buffer);
            Base64Utils.encode3Bytes(altResult[25], altResult[46], altResult[4], 4, buffer);
            Base64Utils.encode3Bytes(altResult[47], altResult[5], altResult[26], 4, buffer);
            Base64Utils.encode3Bytes(altResult[6], altResult[27], altResult[48], 4, buffer);
            Base64Utils.encode3Bytes(altResult[28], altResult[49], altResult[7], 4, buffer);
            Base64Utils.encode3Bytes(altResult[50], altResult[8], altResult[29], 4, buffer);
            Base64Utils.encode3Bytes(altResult[9], altResult[30], altResult[51], 4, buffer);
            Base64Utils.encode3Bytes(altResult[31], altResult[52], altResult[10], 4, buffer);
            Base64Utils.encode3Bytes(altResult[53], altResult[11], altResult[32], 4, buffer);
            Base64Utils.encode3Bytes(altResult[12], altResult[33], altResult[54], 4, buffer);
            Base64Utils.encode3Bytes(altResult[34], altResult[55], altResult[13], 4, buffer);
            Base64Utils.encode3Bytes(altResult[56], altResult[14], altResult[35], 4, buffer);
            Base64Utils.encode3Bytes(altResult[15], altResult[36], altResult[57], 4, buffer);
            Base64Utils.encode3Bytes(altResult[37], altResult[58], altResult[16], 4, buffer);
            Base64Utils.encode3Bytes(altResult[59], altResult[17], altResult[38], 4, buffer);
            Base64Utils.encode3Bytes(altResult[18], altResult[39], altResult[60], 4, buffer);
            Base64Utils.encode3Bytes(altResult[40], altResult[61], altResult[19], 4, buffer);
            Base64Utils.encode3Bytes(altResult[62], altResult[20], altResult[41], 4, buffer);
            Base64Utils.encode3Bytes((byte) 0, (byte) 0, altResult[63], 2, buffer);
        }

        // Clear sensitive data
        Arrays.fill(sDigest, (byte) 0);
        Arrays.fill(pSequence, (byte) 0);
        Arrays.fill(sSequence, (byte) 0);

        ctx.reset();
        sContext.reset();
        // Zeroing this array changes the caller's password buffer, so a caller that still needs
        // the password must pass a copy.
        Arrays.fill(bytes, (byte) 0);
        Arrays.fill(saltBytes, (byte) 0);

        return buffer.toString();
    }

    public static String sha256Crypt(byte[] pw) {
        // Passes no salt, so a random one is generated.
        return sha256CryptWithSalt(pw, null);
    }

    public static String sha256CryptWithSalt(byte[] pw, String salt) {
        // A null salt becomes the $5$ prefix plus 8 random characters. A supplied salt must itself
        // begin with $5$ or $6$, or computeCrypt rejects it.
        if (salt == null) {
            salt = SHA256_PREFIX + Base64Utils.randomString(8);
        }

        return computeCrypt(pw, salt, SHA256_PREFIX, SHA256_LENGTH, "SHA-256");
    }

    public static String sha256CryptWithRandom(byte[] pw, String salt, Random random) {
        if (salt == null) {
            // Same as above, except the random characters come from the caller's Random.
            salt = SHA256_PREFIX + Base64Utils.randomString(8, random);
        }

        return computeCrypt(pw, salt, SHA256_PREFIX, SHA256_LENGTH, "SHA-256");
    }

    public static String sha512Crypt(byte[] pw, String salt) {
        if (salt == null) {
            salt = SHA512_PREFIX + Base64Utils.randomString(8);
        }

        return computeCrypt(pw, salt, SHA512_PREFIX, SHA512_LENGTH, "SHA-512");
    }

    public static String sha512CryptWithSalt(byte[] pw) {
        // Passes no salt, so a random salt with the $6$ prefix is always generated.
        return sha512Crypt(pw, null);
    }

    public static String sha512CryptWithRandom(byte[] pw, String salt, Random random) {
        if (salt == null) {
            salt = SHA512_PREFIX + Base64Utils.randomString(8, random);
        }

        return computeCrypt(pw, salt, SHA512_PREFIX, SHA512_LENGTH, "SHA-512");
    }
}
