/*
 * Splits, slices, joins and maps the characters of strings without regular expressions. The
 * slicing methods reduce to splitInTwo, which always yields two parts, and combine those parts
 * through prepend and concat. getOrEmpty keeps a missing part from causing an index error. Null
 * input or out-of-range positions give empty strings or the input unchanged instead of an
 * exception.
 */
package app.ui;

/**
 * static utilities to manipulate strings
 */
public class StringTools {

    /**
     * Positions index the original string and should ascend, because each recursion cuts at the
     * first position and shifts the rest by it. For "abcdef" with 2 and 4, the cut gives "ab" and
     * "cdef", then 4-2=2 cuts "cdef" into "cd" and "ef", giving [ab, cd, ef].
     */
    public static String[] splitAtPositions(String input, int... pos) {
        if (input == null) return new String[]{""};
        if (input.length() <= 1 || pos.length <= 0) return new String[]{input};
        if (pos.length <= 1) return splitInTwo(input, pos[0]);
        int firstPos = pos[0];
        int[] reducedArray = new int[pos.length - 1];
        for (int i = 0; i < reducedArray.length; i++)
            reducedArray[i] = pos[i + 1] - firstPos;
        String[] parts = splitInTwo(input, firstPos);
        return prepend(getOrEmpty(parts, 0), splitAtPositions(getOrEmpty(parts, 1), reducedArray));
    }

    /**
     * Counts matches of c from the end and returns the index of the oc-th one, or -1 when there
     * are fewer; an oc of 1 or less stops at the last match. For "a.b.c", '.', 2 the result is 1.
     */
    public static int lastIndexOfNth(String input, char c, int oc) {
        int i = input.length() - 1;
        for (; i >= 0; i--)
            if (input.charAt(i) == c)
                if (--oc <= 0) break;
        return i;
    }

    public static String repeatChar(String input, char c) {
        if (input == null || input.length() <= 0) return "";
        int numChars = input.length();
        char[] chars = new char[numChars];
        for (int i = 0; i < numChars; i++)
            chars[i] = c;
        return new String(chars);
    }

    /**
     * Each char maps by its last index in translateFrom to the same index in translateTo. Indexes
     * past the end of translateTo take its last char, so translate("abc", "abc", "x") gives "xxx".
     */
    public static String translate(String input, String translateFrom, String translateTo) {
        if (input == null || input.length() <= 0 || translateFrom.length() <= 0 || translateTo.length() <= 0)
            return input;
        char[] inChars = input.toCharArray();
        char[] outChars = new char[input.length()];
        char overflow = translateTo.charAt(translateTo.length() - 1);
        for (int i = 0; i < inChars.length; i++) {
            char c = inChars[i];
            int idx = translateFrom.lastIndexOf(c);
            if (idx < 0) outChars[i] = c;
            else
                outChars[i] = idx >= translateTo.length() ? overflow : translateTo.charAt(idx);
        }
        return new String(outChars);
    }

    /**
     * Null entries after the first are skipped along with their separator, so join(",", "a", null,
     * "b") gives "a,b".
     */
    public static String join(String separator, String... input) {
        if (input == null || input.length <= 0) return "";
        StringBuilder sb = new StringBuilder(input[0]);
        for (int i = 1; i < input.length; i++) {
            if (input[i] == null) continue;
            sb.append(separator).append(input[i]);
        }
        return sb.toString();
    }

    public static String[] splitInTwo(String input, int pos) {
        if (input == null) return new String[]{"", ""};
        // An out-of-range cut keeps the whole input as the first part.
        if (pos < 0 || pos > input.length()) return new String[]{input, ""};
        return new String[]{input.substring(0, pos), input.substring(pos)};
    }

    public static String getOrEmpty(String[] parts, int pos) {
        if (parts == null || parts.length <= 0 || pos < 0 || pos >= parts.length) return "";
        return parts[pos];
    }

    public static String[] sliceRange(String input, int start, int end) {
        String[] parts = splitInTwo(input, start);
        // Returns three parts: before start, start to end, and after end; "abcdef", 1, 3 gives [a,
        // bc, def].
        return prepend(getOrEmpty(parts, 0), splitInTwo(getOrEmpty(parts, 1), end - start));
    }

    public static String[] sliceNested(String input, int outerStart, int start, int end) {
        String[] parts = splitInTwo(input, outerStart);
        // start and end are absolute, so they are shifted by outerStart; "abcdefg", 1, 3, 5 gives
        // [a, bc, de, fg].
        return prepend(getOrEmpty(parts, 0), sliceRange(getOrEmpty(parts, 1), start - outerStart, end - outerStart));
    }

    public static String[] append(String[] input, String sliced) {
        return concat(input, new String[]{sliced});
    }

    public static String[] concat(String[] header, String[] rest) {
        if (header.length <= 0) {
            if (rest.length <= 0) return new String[0];
            // When one side is empty, the other array itself is returned, not a copy.
            return rest;
        } else if (rest.length <= 0) return header;

        String[] output = new String[header.length + rest.length];
        System.arraycopy(header, 0, output, 0, header.length);
        System.arraycopy(rest, 0, output, header.length, rest.length);
        return output;
    }

    public static String[] split(String input, char delim) {
        if (input == null) return new String[0];
        if (input.length() <= 0) return new String[]{input};
        // count is the number of delimiters plus one, which sizes the array exactly; "a,,b," gives
        // [a, , b, ] with the empty parts kept.
        int count = 1;
        for (int i = 0; i < input.length(); i++)
            if (input.charAt(i) == delim) count++;
        if (count <= 1) return new String[]{input};
        String[] output = new String[count];
        StringBuilder sb = new StringBuilder(input.length());
        int oIndex = 0;
        for (int i = 0; i < input.length() && oIndex < output.length; i++) {
            char ch = input.charAt(i);
            if (ch == delim) {
                output[oIndex] = sb.toString();
                sb.setLength(0);
                oIndex++;
            } else sb.append(ch);
        }
        // Stores the text after the last delimiter, which is empty if the input ends with one.
        output[oIndex] = sb.toString();
        return output;
    }

    public static String[] prepend(String header, String[] rest) {
        return concat(new String[]{header}, rest);
    }
}
