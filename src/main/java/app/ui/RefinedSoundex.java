/*
 * Turns a word into a phonetic code: after SoundexUtils.clean, the first character is kept as is,
 * then each character is mapped through a letter-indexed code table. A code is appended only when
 * it differs from the previous one, and a zero code is never appended.
 */
package app.ui;

public class RefinedSoundex implements Encoder {
    public static final String MAPPING_STRING = "01360240043788015936020505";
    public static final char[] MAPPING_CHARS = MAPPING_STRING.toCharArray();
    public static final RefinedSoundex DEFAULT_INSTANCE = new RefinedSoundex();
    public final char[] mapping;

    public RefinedSoundex() {
        // Shares the static table without copying it, unlike the char[] constructor, which copies
        // its argument.
        this.mapping = MAPPING_CHARS;
    }

    public RefinedSoundex(char[] mapping) {
        this.mapping = new char[mapping.length];
        System.arraycopy(mapping, 0, this.mapping, 0, mapping.length);
    }

    public RefinedSoundex(String mapping) {
        this.mapping = mapping.toCharArray();
    }

    @Override
    public Object encode(Object object) throws EncoderException {
        if (!(object instanceof String)) {
            throw new EncoderException("Parameter supplied to RefinedSoundex encode is not of type java.lang.String");
        } else {
            return this.soundex((String) object);
        }
    }

    @Override
    public String encodeString(String str) {
        return this.soundex(str);
    }

    public int difference(String s1, String s2) throws EncoderException {
        return SoundexUtils.difference(this, s1, s2);
    }

    public char getMappingCode(char c) {
        if (!Character.isLetter(c)) {
            return 0;
        } else {
            // The index is the uppercase letter minus 'A' (65), so the table needs one entry per
            // letter from A to Z, in order.
            return this.mapping[Character.toUpperCase(c) - 65];
        }
    }

    public String soundex(String str) {
        if (str == null) {
            return null;
        } else {
            str = SoundexUtils.clean(str);
            if (str.length() == 0) {
                return str;
            } else {
                StringBuilder sBuffer = new StringBuilder();
                sBuffer.append(str.charAt(0));
                // Starting from '*' means the first character's code is normally appended too,
                // right after the first character itself.
                char last = '*';

                for (int i = 0; i < str.length(); ++i) {
                    char c = this.getMappingCode(str.charAt(i));
                    // Equal neighbouring codes collapse to one; a zero code is not written but
                    // still resets last, so equal codes on both sides of it both appear.
                    if (c != last) {
                        if (c != 0) {
                            sBuffer.append(c);
                        }

                        last = c;
                    }
                }

                return sBuffer.toString();
            }
        }
    }
}
