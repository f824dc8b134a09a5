/*
 * Reduces a word to a short phonetic key. Words that sound alike often get the same key. metaphone
 * first uppercases the word and rewrites its opening letters into a working buffer. It then walks
 * that buffer one letter at a time and applies a rule to each letter, looking one or two letters
 * ahead or behind with the small helpers. It stops once the key reaches maxLength. Both encode
 * overloads and isMetaphoneEqual call metaphone and share only the maxLength setting.
 */
package app.ui;

import java.util.Locale;

public class Metaphone implements Encoder{
    /**
     * Vowels are kept in the key only when they open the word. isVowelAt tests membership in this
     * set.
     */
    public static final String VOWELS = "AEIOU";
    /**
     * Front vowels: after C they give S and after G they give J, and after SC they make the C
     * silent.
     */
    public static final String FRONTV = "EIY";
    /**
     * An H that follows any of these letters adds nothing, so CH, SH, PH, TH and GH never emit an
     * H.
     */
    public static final String VARSON = "CSPTG";

    /**
     * Upper bound on the key length. It is public and unchecked, so zero or a negative value makes
     * metaphone return an empty key for any input of two or more characters.
     */
    public int maxLength = 4;

    public Metaphone() { }

    /**
     * Returns false instead of throwing when the pattern would run past the end. For example,
     * index 3 and "SIO" in a 5-character buffer gives 3+3-1=5, which is >= 5, so the result is
     * false.
     */
    public final boolean matchesAt(StringBuilder secondary, int index, String string) {
        if (index < 0 || string.length() + index - 1 >= secondary.length()) {
            return false;
        }
        String val = secondary.substring(index, string.length() + index);
        return val.equals(string);
    }

    /**
     * Anything other than a String is rejected with EncoderException before metaphone is reached.
     */
    @Override
    public Object encode(Object obj)
            throws EncoderException {
        if (!(obj instanceof String)) {
            throw new EncoderException("Parameter supplied to Metaphone " + "encode is not of type java.lang.String");
        }
        return metaphone((String) obj);
    }

    @Override
    public String encode(String str) {
        return metaphone(str);
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * True when index is the last position of length. Callers pass i+1 to ask whether i is second
     * to last.
     */
    public final boolean isAdjacent(int length, int index) {
        return index + 1 == length;
    }

    /**
     * Both sides go through metaphone, so two null or empty strings compare as equal.
     */
    public boolean isMetaphoneEqual(String str1, String str2) {
        return metaphone(str1).equals(metaphone(str2));
    }

    /**
     * Bounds-checked look at the previous character, always false at index 0.
     */
    public final boolean isPrevChar(StringBuilder secondary, int index, char ch) {
        return index > 0 && index < secondary.length() && secondary.charAt(index - 1) == ch;
    }

    /**
     * Bounds-checked look at the next character, always false at the last index.
     */
    public final boolean isNextChar(StringBuilder secondary, int index, char ch) {
        return index >= 0 && index < (secondary.length() - 1) && secondary.charAt(index + 1) == ch;
    }

    /**
     * No bounds check here, so callers test position or length before calling.
     */
    public final boolean isVowelAt(StringBuilder secondary, int index) {
        return VOWELS.indexOf(secondary.charAt(index)) >= 0;
    }

    public String metaphone(String txt) {

        if (txt == null || txt.length() == 0) {
            return "";
        }
        // A single character comes back uppercased with no mapping, even if it is not a letter and
        // even if maxLength is below 1.
        if (txt.length() == 1) {
            return txt.toUpperCase(Locale.ENGLISH);
        }
        char[] inwd = txt.toUpperCase(Locale.ENGLISH).toCharArray();

        StringBuilder secondary = new StringBuilder(40);
        StringBuilder metaphone = new StringBuilder(10);
        char curr;
        int i = 0;
        int inwdLength;

        // Opening rules: AE, GN, KN, PN and WR drop their first letter, WH becomes W, and a
        // leading X becomes S.
        curr = inwd[0];
        switch (curr) {
            case 'A':
                if (inwd[1] == 'E') {
                    secondary.append(inwd, 1, inwd.length - 1);
                } else {
                    secondary.append(inwd);
                }
                break;
            case 'G':
            case 'K':
            case 'P':
                if (inwd[1] == 'N') {
                    secondary.append(inwd, 1, inwd.length - 1);
                } else {
                    secondary.append(inwd);
                }
                break;
            case 'W':
                if (inwd[1] == 'R') {
                    secondary.append(inwd, 1, inwd.length - 1);
                } else if (inwd[1] == 'H') {
                    secondary.append(inwd, 1, inwd.length - 1);
                    // The copy starts at the H, so overwriting index 0 turns WHAT into WAT.
                    secondary.setCharAt(0, 'W');
                }
                else {
                    secondary.append(inwd);
                }
                break;
            case 'X':
                inwd[0] = 'S';
                secondary.append(inwd);
                break;
            default:
                secondary.append(inwd);
        }
        inwdLength = secondary.length();
        while ((metaphone.length() < getMaxLength()) && (i < inwdLength)) {
            curr = secondary.charAt(i);
            // Doubled letters collapse by skipping a repeat of the previous letter. C is exempt,
            // so the second C of CC still goes through its own rules.
            if (curr != 'C' && isPrevChar(secondary, i, curr)) {
                i++;
                continue;
            }
            switch (curr) {
                case 'A':
                case 'E':
                case 'I':
                case 'O':
                case 'U':
                    if (i == 0) {
                        metaphone.append(curr);
                    }
                    break;
                case 'B':
                    // MB at the very end leaves the B silent.
                    if (isPrevChar(secondary, i, 'M') && isAdjacent(inwdLength, i)) {
                        break;
                    }
                    metaphone.append(curr);
                    break;
                case 'C':
                    // C is silent in SC before a front vowel, as in SCE.
                    if (isPrevChar(secondary, i, 'S') && !isAdjacent(inwdLength, i)
                            && FRONTV.indexOf(secondary.charAt(i + 1)) >= 0) {
                        break;
                    }
                    if (matchesAt(secondary, i, "CIA")) {
                        metaphone.append('X');
                    } else if (!isAdjacent(inwdLength, i) && FRONTV.indexOf(secondary.charAt(i + 1)) >= 0) {
                        metaphone.append('S');
                    } else if (isPrevChar(secondary, i, 'S') && isNextChar(secondary, i, 'H')) {
                        metaphone.append('K');
                    } else if (isNextChar(secondary, i, 'H')) {
                        // CH at the start with a vowel in third place gives K, so CHAT gives K.
                        // Any other CH gives X.
                        if (i == 0 && inwdLength >= 3 && isVowelAt(secondary, 2)) {
                            metaphone.append('K');
                        } else {
                            metaphone.append('X');
                        }
                    } else {
                        metaphone.append('K');
                    }
                    break;
                case 'D':
                    // DG before a front vowel gives J and jumps past the G. For example, EDGE
                    // keeps E at 0, then D at 1 sees G and E, giving EJ with i moving to 4. The
                    // isAdjacent guard keeps charAt(i+2) in range.
                    if (!isAdjacent(inwdLength, i + 1) && isNextChar(secondary, i, 'G') && FRONTV.indexOf(secondary.charAt(i + 2)) >= 0) {
                        metaphone.append('J');
                        i += 2;
                    } else {
                        metaphone.append('T');
                    }
                    break;
                case 'G':
                    // G is silent when GH ends the word, when GH is followed by a non-vowel, or
                    // when it starts GN or GNED anywhere after the first position.
                    if ((isAdjacent(inwdLength, i + 1) && isNextChar(secondary, i, 'H'))
                            || (!isAdjacent(inwdLength, i + 1) && isNextChar(secondary, i, 'H') && !isVowelAt(secondary, i + 2))
                            || (i > 0 && (matchesAt(secondary, i, "GN") || matchesAt(secondary, i, "GNED")))) {
                        break;
                    }
                    // A G directly after another G gives K, never J.
                    boolean foundG = isPrevChar(secondary, i, 'G');
                    if (!isAdjacent(inwdLength, i) && FRONTV.indexOf(secondary.charAt(i + 1)) >= 0 && !foundG) {
                        metaphone.append('J');
                    } else {
                        metaphone.append('K');
                    }
                    break;
                case 'H':
                    // H is silent at the end or after a letter in VARSON, and otherwise counts
                    // only when a vowel follows.
                    if (isAdjacent(inwdLength, i)
                            || (i > 0 && VARSON.indexOf(secondary.charAt(i - 1)) >= 0)) {
                        break;
                    }
                    if (isVowelAt(secondary, i + 1)) {
                        metaphone.append('H');
                    }
                    break;
                case 'K':
                    if (i > 0) {
                        // K after C adds nothing, so CK yields a single K.
                        if (!isPrevChar(secondary, i, 'C')) {
                            metaphone.append(curr);
                        }
                    } else {
                        metaphone.append(curr);
                    }
                    break;
                case 'P':
                    if (isNextChar(secondary, i, 'H')) {
                        metaphone.append('F');
                    } else {
                        metaphone.append(curr);
                    }
                    break;
                case 'Q':
                    metaphone.append('K');
                    break;
                case 'S':
                    if (matchesAt(secondary, i, "SH") || matchesAt(secondary, i, "SIO") || matchesAt(secondary, i, "SIA")) {
                        metaphone.append('X');
                    } else {
                        metaphone.append('S');
                    }
                    break;
                case 'T':
                    if (matchesAt(secondary, i, "TIA") || matchesAt(secondary, i, "TIO")) {
                        metaphone.append('X');
                        break;
                    }
                    if (matchesAt(secondary, i, "TCH")) {
                        /* Silent if in "TCH" */
                        break;
                    } else if (matchesAt(secondary, i, "TH")) {
                        // TH is written as the digit zero.
                        metaphone.append('0');
                    } else {
                        metaphone.append('T');
                    }
                    break;
                case 'V':
                    metaphone.append('F');
                    break;
                case 'W':
                case 'Y':
                    // W and Y count only when a vowel follows them.
                    if (!isAdjacent(inwdLength, i)
                            && isVowelAt(secondary, i + 1)) {
                        metaphone.append(curr);
                    }
                    break;
                case 'X':
                    // X adds two letters, which is why the key is trimmed after every step.
                    metaphone.append('K');
                    metaphone.append('S');
                    break;
                case 'Z':
                    metaphone.append('S');
                    break;
                case 'F':
                case 'J':
                case 'L':
                case 'M':
                case 'N':
                case 'R':
                    metaphone.append(curr);
                    break;
            }
            i++;
            // Only X can push the key past the limit. With maxLength 4 and three letters already
            // present, X makes five, and the key is cut back to four so that only the K is kept.
            if (metaphone.length() > getMaxLength()) {
                metaphone.setLength(getMaxLength());
            }
        }
        return metaphone.toString();
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

}
