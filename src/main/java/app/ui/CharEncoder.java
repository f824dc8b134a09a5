package app.ui;

public final class CharEncoder extends CharEncoderBase {

    @Override
    public int getCharWidth() {
        return 2;
    }

    /**
     * Appends the codes for one character and returns how many it added: 1 for space, digits and
     * a–z, 2 for the rest of ASCII.
     */
    @Override
    public int encodeChar(char original, StringBuilder returnBuffer) {
        int index = original;
        if (' ' == index) {
            // space
            returnBuffer.append((char) 3);
            return 1;
        }
        if (index >= 48 && index <= 57) {
            // numeric character
            returnBuffer.append((char) (index - 48 + 4));
            return 1;
        }
        if (index >= 97 && index <= 122) {
            // lower alpha character
            returnBuffer.append((char) (index - 97 + 14));
            return 1;
        }
        if (index < 32) {
            // ctrl character, 2 bytes required
            returnBuffer.append((char) 0).append(original);
            return 2;
        }
        if (index >= 33 && index <= 47) {
            // punctuation 1, 2 bytes required
            returnBuffer.append((char) 1).append((char) (index - 33));
            return 2;
        }
        if (index >= 58 && index <= 64) {
            // punctuation 2, 2 bytes required
            returnBuffer.append((char) 1).append((char) (index - 43));
            return 2;
        }
        if (index >= 91 && index <= 95) {
            // punctuation 3, 2 bytes required
            returnBuffer.append((char) 1).append((char) (index - 69));
            return 2;
        }
        if ('`' == index) {
            // punctuation 4, 2 bytes required
            returnBuffer.append((char) 2).append((char) (index - 96));
            return 2;
        }
        if (index >= 65 && index <= 90) {
            // upper case character, 2 bytes required
            returnBuffer.append((char) 2).append((char) (index - 64));
            return 2;
        }
        if (index >= 123 && index <= 127) {
            // punctuation 5, 2 bytes required
            returnBuffer.append((char) 2).append((char) (index - 37 - 59));
            return 2;
        }

        // above 127: emit a prefix and encode the character shifted down by 128
        returnBuffer.append((char) 1).append((char) 30);
        // Each further 128 adds another prefix pair; e.g. 200 gives 1, 30, then 'H' (72) as 2, 8,
        // returning 4.
        return 2 + encodeChar((char) (index - 128), returnBuffer);
    }
}
