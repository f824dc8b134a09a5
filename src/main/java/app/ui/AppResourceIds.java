/*
 * Holds fixed int identifiers in nested classes named by kind (Attr, Color, Dimen, Drawable, Id,
 * Layout, Raw, Strings, Style, Styleable), with no methods and no per-instance state. Callers read
 * the constants directly. Styleable pairs int arrays with small index constants that pick
 * positions inside them. Several array elements repeat numbers also defined in Attr, which ties
 * those two classes together.
 */
package app.ui;

/**
 * Only namespaces the nested classes and declares no fields or methods of its own. Every scalar
 * int here is a compile-time constant, so Java copies its value into each class that reads it. A
 * changed number therefore takes effect in those classes only after they are recompiled.
 */
public final class AppResourceIds {
   /**
    * The suffix n does not follow numeric order: ATTR_1 (2130968626) is lower than ATTR_0
    * (2130969203). Several of these values reappear as elements of Styleable.ARRAY_0, ARRAY_1 and
    * ARRAY_2, so changing one here without the matching element leaves the two places holding
    * different numbers.
    */
   public static final class Attr {
      public static final int ATTR_0 = 2130969203;
      public static final int ATTR_1 = 2130968626;
      public static final int ATTR_2 = 2130969194;
      public static final int ATTR_3 = 2130969196;
      public static final int ATTR_4 = 2130969197;
      public static final int ATTR_5 = 2130969199;
      public static final int ATTR_6 = 2130969198;
      public static final int ATTR_7 = 2130969200;
      public static final int ATTR_8 = 2130969201;
      public static final int ATTR_9 = 2130969204;
      public static final int ATTR_10 = 2130969205;
      /**
       * ATTR_11 equals the last element of Styleable.ARRAY_2, which is reached there through S_21
       * (index 9).
       */
      public static final int ATTR_11 = 2130970156;
   }

   /**
    * Four colour identifiers: COLOR_0 and COLOR_1 are consecutive numbers, while COLOR_2 and
    * COLOR_3 lie further up and are not adjacent.
    */
   public static final class Color {
      public static final int COLOR_0 = 2131100527;
      public static final int COLOR_1 = 2131100528;
      public static final int COLOR_2 = 2131100603;
      public static final int COLOR_3 = 2131100606;
   }

   /**
    * Neighbouring suffixes need not mean neighbouring values. DIMEN_5 (2131165289) is one above
    * DIMEN_6 (2131165288), and DIMEN_0 sits between DIMEN_8 and DIMEN_9 rather than next to
    * DIMEN_1. Code must name each constant rather than derive one from another.
    */
   public static final class Dimen {
      public static final int DIMEN_0 = 2131166098;
      public static final int DIMEN_1 = 2131165284;
      public static final int DIMEN_2 = 2131165285;
      public static final int DIMEN_3 = 2131165286;
      public static final int DIMEN_4 = 2131165287;
      public static final int DIMEN_5 = 2131165289;
      public static final int DIMEN_6 = 2131165288;
      public static final int DIMEN_7 = 2131165290;
      public static final int DIMEN_8 = 2131166097;
      public static final int DIMEN_9 = 2131166099;
      public static final int DIMEN_10 = 2131166100;
      public static final int DIMEN_11 = 2131166101;
      public static final int DIMEN_12 = 2131166103;
      public static final int DIMEN_13 = 2131166102;
      public static final int DIMEN_14 = 2131166104;
      public static final int DIMEN_15 = 2131166105;
      public static final int DIMEN_16 = 2131166107;
      public static final int DIMEN_17 = 2131166106;
      public static final int DIMEN_18 = 2131166108;
      public static final int DIMEN_19 = 2131166110;
      public static final int DIMEN_20 = 2131166109;
      public static final int DIMEN_21 = 2131166111;
   }

   /**
    * DRAWABLE_0 (2131231733) lies between DRAWABLE_8 and DRAWABLE_9, and DRAWABLE_5 is one above
    * DRAWABLE_6. As in Dimen, the suffix gives no numeric order.
    */
   public static final class Drawable {
      public static final int DRAWABLE_0 = 2131231733;
      public static final int DRAWABLE_1 = 2131231725;
      public static final int DRAWABLE_2 = 2131231726;
      public static final int DRAWABLE_3 = 2131231727;
      public static final int DRAWABLE_4 = 2131231728;
      public static final int DRAWABLE_5 = 2131231730;
      public static final int DRAWABLE_6 = 2131231729;
      public static final int DRAWABLE_7 = 2131231731;
      public static final int DRAWABLE_8 = 2131231732;
      public static final int DRAWABLE_9 = 2131231734;
      public static final int DRAWABLE_10 = 2131231735;
      public static final int DRAWABLE_11 = 2131231736;
   }

   /**
    * The largest group, and its values do not follow n either: ID_31 is 2131362172 while ID_32 is
    * 2131361875. No id can be computed from another by adding to it.
    */
   public static final class Id {
      public static final int ID_0 = 2131361832;
      public static final int ID_1 = 2131361824;
      public static final int ID_2 = 2131361825;
      public static final int ID_3 = 2131361826;
      public static final int ID_4 = 2131361827;
      public static final int ID_5 = 2131361829;
      public static final int ID_6 = 2131361828;
      public static final int ID_7 = 2131361830;
      public static final int ID_8 = 2131361831;
      public static final int ID_9 = 2131361833;
      public static final int ID_10 = 2131361834;
      public static final int ID_11 = 2131361835;
      public static final int ID_12 = 2131361837;
      public static final int ID_13 = 2131361836;
      public static final int ID_14 = 2131361838;
      public static final int ID_15 = 2131361839;
      public static final int ID_16 = 2131361841;
      public static final int ID_17 = 2131361840;
      public static final int ID_18 = 2131361842;
      public static final int ID_19 = 2131361847;
      public static final int ID_20 = 2131361844;
      public static final int ID_21 = 2131361843;
      public static final int ID_22 = 2131361845;
      public static final int ID_23 = 2131361846;
      public static final int ID_24 = 2131361849;
      public static final int ID_25 = 2131361848;
      public static final int ID_26 = 2131361850;
      public static final int ID_27 = 2131361852;
      public static final int ID_28 = 2131361851;
      public static final int ID_29 = 2131361853;
      public static final int ID_30 = 2131361854;
      public static final int ID_31 = 2131362172;
      public static final int ID_32 = 2131361875;
      public static final int ID_33 = 2131361855;
      public static final int ID_34 = 2131361856;
      public static final int ID_35 = 2131361873;
      public static final int ID_36 = 2131361877;
      public static final int ID_37 = 2131361884;
      public static final int ID_38 = 2131361916;
      public static final int ID_39 = 2131361885;
      public static final int ID_40 = 2131361965;
      public static final int ID_41 = 2131362048;
      public static final int ID_42 = 2131362371;
      public static final int ID_43 = 2131362334;
      public static final int ID_44 = 2131362280;
      public static final int ID_45 = 2131362343;
      public static final int ID_46 = 2131362386;
      public static final int ID_47 = 2131362446;
      public static final int ID_48 = 2131362620;
      public static final int ID_49 = 2131362626;
      public static final int ID_50 = 2131362627;
      public static final int ID_51 = 2131362628;
      public static final int ID_52 = 2131362789;
      public static final int ID_53 = 2131362790;
      public static final int ID_54 = 2131362957;
      public static final int ID_55 = 2131362958;
      public static final int ID_56 = 2131362959;
      public static final int ID_57 = 2131362964;
      public static final int ID_58 = 2131362960;
      public static final int ID_59 = 2131362966;
      public static final int ID_60 = 2131362967;
      public static final int ID_61 = 2131362445;
      public static final int ID_62 = 2131362971;
      public static final int ID_63 = 2131362995;
      public static final int ID_64 = 2131362999;
      public static final int ID_65 = 2131362968;
      public static final int ID_66 = 2131362970;
   }

   /**
    * A single layout identifier.
    */
   public static final class Layout {
      public static final int LAYOUT_0 = 2131427396;
   }

   /**
    * RAW_4 (2131558765) is higher than RAW_5 (2131558761), so these values are not ascending by
    * suffix.
    */
   public static final class Raw {
      public static final int RAW_0 = 2131558576;
      public static final int RAW_1 = 2131558752;
      public static final int RAW_2 = 2131558753;
      public static final int RAW_3 = 2131558760;
      public static final int RAW_4 = 2131558765;
      public static final int RAW_5 = 2131558761;
      public static final int RAW_6 = 2131558766;
   }

   /**
    * STRING_4 and STRING_6 sit far above the other five values and are consecutive with each
    * other, while STRING_5 falls between STRING_3 and STRING_4.
    */
   public static final class Strings {
      public static final int STRING_0 = 2132017662;
      public static final int STRING_1 = 2132017663;
      public static final int STRING_2 = 2132017665;
      public static final int STRING_3 = 2132017668;
      public static final int STRING_4 = 2132018034;
      public static final int STRING_5 = 2132017670;
      public static final int STRING_6 = 2132018035;
   }

   /**
    * A single style identifier.
    */
   public static final class Style {
      public static final int STYLE_0 = 2131953025;
   }

   /**
    * Each int array is followed by index constants whose values stay within that array's length,
    * so ARRAY_k[S_n] selects one element. For example, ARRAY_2[S_17] is ARRAY_2[5], which is
    * 2130969194, the same number as Attr.ATTR_2. Reordering an array without renumbering its
    * indexes makes every index select a different element.
    */
   public static final class Styleable {
      /**
       * ARRAY_0 has five elements. Its indexes S_0 to S_5 cover positions 0 to 4, with S_0 and S_2
       * both equal to 1. Element 3, reached by S_5, is the same number as Attr.ATTR_1.
       */
      public static final int[] ARRAY_0 = new int[] { 16843173, 16843551, 16844359, 2130968626, 2130969315 };
      public static final int S_0 = 1;
      public static final int S_1 = 0;
      public static final int S_2 = 1;
      public static final int S_3 = 2;
      public static final int S_4 = 4;
      public static final int S_5 = 3;
      /**
       * ARRAY_1 has seven elements, and its indexes S_6 to S_11 take 0, 2, 3, 4, 6 and 5, so
       * position 1 has no index. Its first six elements equal ATTR_3, ATTR_4, ATTR_6, ATTR_5,
       * ATTR_7 and ATTR_8 in that order. For example, S_11 is 5 and selects 2130969201, which is
       * ATTR_8.
       */
      public static final int[] ARRAY_1 = new int[]{2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202};
      public static final int S_6 = 0;
      public static final int S_7 = 2;
      public static final int S_8 = 3;
      public static final int S_9 = 4;
      public static final int S_10 = 6;
      public static final int S_11 = 5;
      /**
       * ARRAY_2 has ten elements, and S_12 to S_21 name each position 0 to 9 exactly once, though
       * not in order (S_13 is 2, S_14 is 1). Its last five elements equal ATTR_2, ATTR_0, ATTR_9,
       * ATTR_10 and ATTR_11.
       */
      public static final int[] ARRAY_2 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969194, 2130969203, 2130969204, 2130969205, 2130970156};
      public static final int S_12 = 0;
      public static final int S_13 = 2;
      public static final int S_14 = 1;
      public static final int S_15 = 3;
      public static final int S_16 = 8;
      public static final int S_17 = 5;
      public static final int S_18 = 4;
      public static final int S_19 = 6;
      public static final int S_20 = 7;
      public static final int S_21 = 9;
      /**
       * ARRAY_3 has twelve elements, and S_22 to S_33 give each position 0 to 11 once. For
       * example, S_27 is 8, so it picks 16844048.
       */
      public static final int[] ARRAY_3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
      public static final int S_22 = 0;
      public static final int S_23 = 2;
      public static final int S_24 = 1;
      public static final int S_25 = 3;
      public static final int S_26 = 4;
      public static final int S_27 = 8;
      public static final int S_28 = 5;
      public static final int S_29 = 6;
      public static final int S_30 = 7;
      public static final int S_31 = 9;
      public static final int S_32 = 10;
      public static final int S_33 = 11;
      /**
       * ARRAY_4 has two elements, indexed in order by S_34 and S_35. Its first element is the same
       * number as the first element of ARRAY_0.
       */
      public static final int[] ARRAY_4 = new int[]{16843173, 16844052};
      public static final int S_34 = 0;
      public static final int S_35 = 1;
   }
}
