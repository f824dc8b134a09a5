/*
 * Attribute constants plus a styleable group whose ten index fields take each value from 0 to 9
 * once, matching the ten-entry array.
 */
package app.ui;

public final class ResourceIds17 {

    public static final class Attr {
        /**
         * attr0 is 0x7f04053b, the ninth entry of styleableIds.
         */
        public static final int attr0 = 0x7f04053b;
        public static final int attr1 = 0x7f0403e5;
        public static final int attr2 = 0x7f0403e6;
        public static final int attr3 = 0x7f0403e7;
        public static final int attr4 = 0x7f0403e8;
        public static final int attr5 = 0x7f040537;
        public static final int attr6 = 0x7f0403e9;
        public static final int attr7 = 0x7f040539;
        public static final int attr8 = 0x7f04053a;
        public static final int attr9 = 0x7f04053c;
    }

    public static final class Styleable {
        /**
         * Example: styleable1 = 0 selects 0x7f0403e5, which equals Attr.attr1, and styleable4 = 4
         * selects 0x7f0403e9, which equals Attr.attr6.
         */
        public static final int styleable0 = 0x00000007;
        public static final int styleable1 = 0x00000000;
        public static final int styleable2 = 0x00000001;
        public static final int styleable3 = 0x00000002;
        public static final int styleable4 = 0x00000004;
        public static final int styleable5 = 0x00000003;
        public static final int styleable6 = 0x00000005;
        public static final int styleable7 = 0x00000006;
        public static final int styleable8 = 0x00000008;
        public static final int styleable9 = 0x00000009;
        /**
         * Ascending, and holding exactly the ten Attr values.
         */
        public static final int[] styleableIds = {0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9, 0x7f040537, 0x7f040539, 0x7f04053a, 0x7f04053b, 0x7f04053c};
    }
}
