/*
 * Holds int constants split into a Styleable class, with position constants and four attribute
 * arrays, and an Attr class whose values are entries of those arrays. The item constants form four
 * runs, each naming every position of an array exactly once. The int constants are inlined into
 * their readers at compile time, while the arrays are shared objects read at run time.
 */
package app.ui;

public final class StyleableAttrs {

    /**
     * item1 to item13, item14 to item26 and item27 to item39 each use every value from 0 to 12
     * exactly once, and item40 to item53 use every value from 0 to 13, matching the lengths 13,
     * 13, 13 and 14 of array1 to array4; only item52 is 13, a position that exists only in array4.
     */
    public static final class Styleable {

        public static final int item1 = 7;
        public static final int item2 = 0;
        public static final int item3 = 1;
        public static final int item4 = 2;
        public static final int item5 = 4;
        public static final int item6 = 3;
        public static final int item7 = 5;
        public static final int item8 = 6;
        public static final int item9 = 8;
        public static final int item10 = 9;
        public static final int item11 = 10;
        public static final int item12 = 12;
        public static final int item13 = 11;
        public static final int item14 = 0;
        public static final int item15 = 2;
        public static final int item16 = 1;
        public static final int item17 = 3;
        public static final int item18 = 8;
        public static final int item19 = 5;
        public static final int item20 = 4;
        public static final int item21 = 6;
        public static final int item22 = 7;
        public static final int item23 = 10;
        public static final int item24 = 9;
        public static final int item25 = 11;
        public static final int item26 = 12;
        public static final int item27 = 0;
        public static final int item28 = 1;
        public static final int item29 = 12;
        public static final int item30 = 5;
        public static final int item31 = 2;
        public static final int item32 = 3;
        public static final int item33 = 4;
        public static final int item34 = 6;
        public static final int item35 = 7;
        public static final int item36 = 9;
        public static final int item37 = 8;
        public static final int item38 = 10;
        public static final int item39 = 11;
        public static final int item40 = 2;
        public static final int item41 = 0;
        public static final int item42 = 1;
        public static final int item43 = 3;
        public static final int item44 = 5;
        public static final int item45 = 6;
        public static final int item46 = 7;
        public static final int item47 = 8;
        public static final int item48 = 9;
        public static final int item49 = 10;
        public static final int item50 = 11;
        public static final int item51 = 12;
        public static final int item52 = 13;
        public static final int item53 = 4;
        /**
         * array1, array2 and array3 hold the same thirteen consecutive values, 2130969775 to
         * 2130969787, but are separate objects, so writing an element of one leaves the others
         * unchanged.
         */
        public static final int[] array1 = new int[]{2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787};
        public static final int[] array2 = new int[]{2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787};
        public static final int[] array3 = new int[]{2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787};
        /**
         * Holds the same run as the others plus 2130969788 at position 13, which is the value of
         * Attr.attr13.
         */
        public static final int[] array4 = new int[]{2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788};
    }

    /**
     * Each value is an entry of the arrays above, for example attr2 (2130969775) at position 0 and
     * attr1 (2130969783) at position 8; attr6 and attr7, and likewise attr13 and attr14, are
     * numbered against their name order.
     */
    public static final class Attr {
        public static final int attr1 = 2130969783;
        public static final int attr2 = 2130969775;
        public static final int attr3 = 2130969776;
        public static final int attr4 = 2130969777;
        public static final int attr5 = 2130969778;
        public static final int attr6 = 2130969780;
        public static final int attr7 = 2130969779;
        public static final int attr8 = 2130969781;
        public static final int attr9 = 2130969782;
        public static final int attr10 = 2130969784;
        public static final int attr11 = 2130969785;
        public static final int attr12 = 2130969786;
        public static final int attr13 = 2130969788;
        public static final int attr14 = 2130969787;
    }
}
