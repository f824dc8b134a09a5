/*
 * Turns text into upper-case pinyin without tones, one character at a time, joining the readings
 * with no separators. A character that pinyin4j gives no reading for, such as a Latin letter or
 * digit, is kept and upper-cased.
 */
package app.ui;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * A name in upper-case pinyin, for searching members by the sound of their names (pinyin4j).
 */
public class PinyinUtils {
    public static String toPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder pinyin = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // If the format combination is rejected, readings stays null and the character
                // falls back to its upper-cased self.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // Only the first reading of a character with several is used. For example, "a1" yields
            // "A1", because neither character has a reading.
            pinyin.append(readings == null || readings.length == 0 ? String.valueOf(Character.toUpperCase(c)) : readings[0]);
        }
        return pinyin.toString();
    }
}
