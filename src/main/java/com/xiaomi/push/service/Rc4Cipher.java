/*
 * Implements the RC4 stream cipher: a key schedule builds a 256-entry permutation in state, then
 * nextKeystreamByte yields one byte at a time, which is XORed into the data. The static helpers
 * each build a fresh instance, so every call restarts the keystream from the key, and applying the
 * same key twice returns the input. Each instance must run initKey and then resetIndices before it
 * draws bytes.
 */
package com.xiaomi.push.service;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.ValueEncryptor;

public class Rc4Cipher {
    private static int defaultKeyLength = 8;
    private int outputIndex = -666;
    /**
     * Permutation of 0..255 stored as signed bytes; every read goes through toUnsigned.
     */
    private byte[] state = new byte[256];

    private int indexI = 0;

    private int indexJ = 0;

    private void initKey(byte[] key) {
        runKeySchedule(256, key, false);
    }

    private void resetIndices() {
        this.indexI = 0;
        this.indexJ = 0;
    }

    private void runKeySchedule(int rounds, byte[] key, boolean debug) {
        int length = key.length;
        for (int i2 = 0; i2 < 256; i2++) {
            this.state[i2] = (byte) i2;
        }
        this.indexJ = 0;
        this.indexI = 0;
        while (this.indexI < rounds) {
            byte[] stateBytes = this.state;
            int i3 = this.indexI;
            // Key scheduling step: j = (j + S[i] + key[i mod key length]) mod 256, then S[i] and
            // S[j] are swapped; an empty key fails with ArithmeticException from the modulo.
            this.indexJ = (this.indexJ + toUnsigned(stateBytes[i3]) + toUnsigned(key[this.indexI % length])) % 256;
            swap(this.state, this.indexI, this.indexJ);
            this.indexI++;
        }
        if (rounds != 256) {
            this.outputIndex = (this.indexJ + toUnsigned(this.state[rounds]) + toUnsigned(key[rounds % length])) % 256;
        }
        if (debug) {
            StringBuilder sb = new StringBuilder();
            sb.append("S_");
            sb.append(rounds - 1);
            sb.append(":");
            for (int i4 = 0; i4 <= rounds; i4++) {
                sb.append(" ");
                sb.append(toUnsigned(this.state[i4]));
            }
            sb.append("   j_");
            sb.append(rounds - 1);
            sb.append("=");
            sb.append(this.indexJ);
            sb.append("   j_");
            sb.append(rounds);
            sb.append("=");
            sb.append(this.outputIndex);
            sb.append("   S_");
            sb.append(rounds - 1);
            sb.append("[j_");
            sb.append(rounds - 1);
            sb.append("]=");
            sb.append(toUnsigned(this.state[this.indexJ]));
            sb.append("   S_");
            sb.append(rounds - 1);
            sb.append("[j_");
            sb.append(rounds);
            sb.append("]=");
            sb.append(toUnsigned(this.state[this.outputIndex]));
            if (this.state[1] != 0) {
                sb.append("   S[1]!=0");
            }
            Logger.verbose(sb.toString());
        }
    }

    private static void swap(byte[] bytes, int i, int i2) {
        byte b = bytes[i];
        bytes[i] = bytes[i2];
        bytes[i2] = b;
    }

    public static byte[] encrypt(byte[] key, byte[] data) {
        byte[] result = new byte[data.length];
        Rc4Cipher rc4Cipher = new Rc4Cipher();
        rc4Cipher.initKey(key);
        // Needed because the key schedule leaves indexI at 256 and indexJ at its last value;
        // without it the keystream would start from the wrong position.
        rc4Cipher.resetIndices();
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ rc4Cipher.nextKeystreamByte());
        }
        return result;
    }

    /**
     * Concatenates the bytes from ValueEncryptor.decode(str), one byte 95 (ASCII '_'), and str2 in
     * the platform default charset; e.g. a 3-byte prefix and "ab" give 6 bytes with '_' at index
     * 3.
     */
    public static byte[] buildPayload(String str, String str2) {
        byte[] prefix = ValueEncryptor.decode(str);
        byte[] bytes = str2.getBytes();
        byte[] result = new byte[prefix.length + 1 + bytes.length];
        for (int i = 0; i < prefix.length; i++) {
            result[i] = prefix[i];
        }
        result[prefix.length] = 95;
        for (int i2 = 0; i2 < bytes.length; i2++) {
            result[prefix.length + 1 + i2] = bytes[i2];
        }
        return result;
    }

    public static byte[] encryptByString(byte[] key, String str) {
        return encrypt(key, ValueEncryptor.decode(str));
    }

    public static int toUnsigned(byte b) {
        // Maps a signed byte to 0..255: -1 becomes 255, while 127 stays 127.
        return b >= 0 ? b : b + 256;
    }

    public static byte[] cryptRange(byte[] key, byte[] data, boolean inPlace, int start, int len) {
        int i3 = 0;
        // Rejects a start outside 0..data.length or a range that runs past the end of data.
        if (start < 0 || start > data.length || start + len > data.length) {
            throw new IllegalArgumentException("start = " + start + " len = " + len);
        }
        // inPlace overwrites data[start..start+len) and returns data itself; otherwise a new
        // len-byte array holds the result from index 0. E.g. start 2, len 3, not in place:
        // result[0..2] = data[2..4] XOR the first three keystream bytes.
        byte[] result = inPlace ? data : new byte[len];
        int offset = inPlace ? start : 0;
        Rc4Cipher rc4Cipher = new Rc4Cipher();
        rc4Cipher.initKey(key);
        rc4Cipher.resetIndices();
        while (i3 < len) {
            result[offset + i3] = (byte) (data[start + i3] ^ rc4Cipher.nextKeystreamByte());
            i3++;
        }
        return result;
    }

    byte nextKeystreamByte() {
        // One generation step: i = (i+1) mod 256, j = (j + S[i]) mod 256, swap, then output
        // S[(S[i] + S[j]) mod 256]; each call advances the shared indices and permutes state.
        int i = this.indexI + 1;
        this.indexI = i;
        this.indexI = i % 256;
        int unsigned = this.indexJ + toUnsigned(this.state[this.indexI]);
        this.indexJ = unsigned;
        this.indexJ = unsigned % 256;
        swap(this.state, this.indexI, this.indexJ);
        byte[] stateBytes = this.state;
        return stateBytes[((toUnsigned(stateBytes[this.indexI]) + toUnsigned(this.state[this.indexJ])) + 0) % 256];
    }
}
