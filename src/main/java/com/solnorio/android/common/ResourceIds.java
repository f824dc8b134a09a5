/*
 * Holds Android resource ids as int constants grouped by resource type, together with the
 * styleable table that DLLoadingView uses to read its XML attributes. Attr and the Styleable array
 * take their values from the app's R class, so they follow each build, while the other groups are
 * fixed int literals. The Styleable index constants are positions in its DLLoadingView array.
 * DLLoadingView's constructor passes that array to obtainStyledAttributes and then reads each
 * value back by index.
 */
package com.solnorio.android.common;

import com.ixviria.qixunda.R;

/**
 * Resource ids are held here as constants, so they must equal the ids in the built resource
 * table. The attribute ids are taken from R: Debian's aapt numbers attributes in the first
 * resource type (0x7f01....), so the 0x7f04.... literals first written here can't be kept.
 */
public final class ResourceIds {

    /**
     * Each constant equals the matching entry of Styleable.DLLoadingView; for example, GAP equals
     * the value at index 3 of that array.
     */
    public static final class Attr {
        public static final int COLOR1=R.attr.COLOR1;
        public static final int COLOR2=R.attr.COLOR2;
        public static final int DURATION=R.attr.DURATION;
        public static final int GAP=R.attr.GAP;
        public static final int LTR_SCALE=R.attr.LTR_SCALE;
        public static final int MIX_COLOR=R.attr.MIX_COLOR;
        public static final int PAUSE_DURATION=R.attr.PAUSE_DURATION;
        public static final int RADIUS1=R.attr.RADIUS1;
        public static final int RADIUS2=R.attr.RADIUS2;
        public static final int RTL_SCALE=R.attr.RTL_SCALE;
        public static final int SCALE_END=R.attr.SCALE_END;
        public static final int SCALE_START=R.attr.SCALE_START;
    }

    /**
     * Literal color resource ids whose numeric suffix carries no order. COLOR_2 holds a smaller id
     * than COLOR_1, so no constant can be derived from its neighbors.
     */
    public static final class Color2 {
        public static final int COLOR_1=2131100626;
        public static final int COLOR_10=2131100629;
        public static final int COLOR_11=2131100666;
        public static final int COLOR_2=2131100539;
        public static final int COLOR_3=2131100544;
        public static final int COLOR_4=2131100595;
        public static final int COLOR_5=2131100604;
        public static final int COLOR_6=2131100608;
        public static final int COLOR_7=2131100607;
        public static final int COLOR_8=2131100611;
        public static final int COLOR_9=2131100625;
    }

    /**
     * Literal dimension ids, also out of suffix order: DIMEN_13 holds a larger id than DIMEN_14.
     * Any edit here has to be checked value by value, because nothing ties these numbers to the
     * names.
     */
    public static final class Dimen {
        public static final int DIMEN_1=2131165807;
        public static final int DIMEN_10=2131165808;
        public static final int DIMEN_11=2131165809;
        public static final int DIMEN_12=2131165810;
        public static final int DIMEN_13=2131165812;
        public static final int DIMEN_14=2131165811;
        public static final int DIMEN_15=2131165813;
        public static final int DIMEN_16=2131165814;
        public static final int DIMEN_17=2131165816;
        public static final int DIMEN_18=2131165815;
        public static final int DIMEN_19=2131165817;
        public static final int DIMEN_2=2131165271;
        public static final int DIMEN_20=2131166096;
        public static final int DIMEN_21=2131165819;
        public static final int DIMEN_22=2131165818;
        public static final int DIMEN_23=2131165820;
        public static final int DIMEN_24=2131166095;
        public static final int DIMEN_25=2131166116;
        public static final int DIMEN_26=2131166115;
        public static final int DIMEN_27=2131166117;
        public static final int DIMEN_28=2131166119;
        public static final int DIMEN_29=2131166118;
        public static final int DIMEN_3=2131165400;
        public static final int DIMEN_30=2131166120;
        public static final int DIMEN_31=2131166121;
        public static final int DIMEN_32=2131166132;
        public static final int DIMEN_33=2131166125;
        public static final int DIMEN_34=2131166122;
        public static final int DIMEN_35=2131166123;
        public static final int DIMEN_36=2131166124;
        public static final int DIMEN_37=2131166126;
        public static final int DIMEN_38=2131166127;
        public static final int DIMEN_39=2131166129;
        public static final int DIMEN_4=2131165401;
        public static final int DIMEN_40=2131166128;
        public static final int DIMEN_41=2131166130;
        public static final int DIMEN_42=2131166131;
        public static final int DIMEN_43=2131166136;
        public static final int DIMEN_44=2131166134;
        public static final int DIMEN_45=2131166133;
        public static final int DIMEN_46=2131166135;
        public static final int DIMEN_47=2131166137;
        public static final int DIMEN_48=2131166139;
        public static final int DIMEN_49=2131166140;
        public static final int DIMEN_5=2131165802;
        public static final int DIMEN_50=2131166141;
        public static final int DIMEN_51=2131166142;
        public static final int DIMEN_52=2131166143;
        public static final int DIMEN_53=2131166144;
        public static final int DIMEN_54=2131166145;
        public static final int DIMEN_55=2131166146;
        public static final int DIMEN_56=2131166147;
        public static final int DIMEN_57=2131166148;
        public static final int DIMEN_58=2131166150;
        public static final int DIMEN_59=2131166149;
        public static final int DIMEN_6=2131165804;
        public static final int DIMEN_60=2131166151;
        public static final int DIMEN_61=2131166152;
        public static final int DIMEN_62=2131166138;
        public static final int DIMEN_63=2131166170;
        public static final int DIMEN_7=2131165803;
        public static final int DIMEN_8=2131165805;
        public static final int DIMEN_9=2131165806;
    }

    /**
     * Like the other literal groups, these values change only when edited by hand, not when the
     * resources are rebuilt.
     */
    public static final class Id {
        public static final int ID_1=2131362472;
        public static final int ID_2=2131363120;
    }

    /**
     * LAYOUT_1 is a plain int, not a reference to R.layout, so the compiler cannot check it
     * against any layout that exists.
     */
    public static final class Layout {
        public static final int LAYOUT_1=2131558783;
    }

    /**
     * Inside ResourceIds this nested class shadows java.lang.String. Code added anywhere in this
     * class must write java.lang.String to mean the library type.
     */
    public static final class String {
        public static final int STRING_1=2131952332;
        public static final int STRING_2=2131952333;
        public static final int STRING_3=2131953211;
        public static final int STRING_4=2131953212;
    }

    /**
     * A single literal style id, edited by hand like the other literal groups.
     */
    public static final class Style {
        public static final int STYLE_1=2132017163;
    }

    /**
     * Each index names a position in the DLLoadingView array below, and TypedArray values come
     * back at those positions, so COLOR1 = 0 reads the attribute R.attr.COLOR1. Reordering
     * the array means renumbering every index.
     */
    public static final class Styleable {
        /**
         * DLLoadingView passes these indices to its TypedArray reads. RADIUS1 is 7, so
         * a.getDimension(RADIUS1, ...) reads the value for the eighth entry, R.attr.RADIUS1.
         */
        public static final int COLOR1=0;
        public static final int COLOR2=1;
        public static final int DURATION=2;
        public static final int GAP=3;
        public static final int LTR_SCALE=4;
        public static final int MIX_COLOR=5;
        public static final int PAUSE_DURATION=6;
        public static final int RADIUS1=7;
        public static final int RADIUS2=8;
        public static final int RTL_SCALE=9;
        public static final int SCALE_END=10;
        public static final int SCALE_START=11;
        /**
         * Twelve entries, one for each index constant from 0 to 11. A new attribute added here
         * needs an index constant equal to its position and a matching read in DLLoadingView's
         * constructor. The trailing comma is allowed in Java array initializers.
         */
        public static final int[] DLLoadingView={
            R.attr.COLOR1,
            R.attr.COLOR2,
            R.attr.DURATION,
            R.attr.GAP,
            R.attr.LTR_SCALE,
            R.attr.MIX_COLOR,
            R.attr.PAUSE_DURATION,
            R.attr.RADIUS1,
            R.attr.RADIUS2,
            R.attr.RTL_SCALE,
            R.attr.SCALE_END,
            R.attr.SCALE_START,
        };
    }

}
