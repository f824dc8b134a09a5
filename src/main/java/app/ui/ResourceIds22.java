/*
 * Holds fixed int identifiers in nested classes named Dimen, Drawable, Id, Strings, Attr, Layout
 * and Raw, with no methods or other state. Each value is a compile-time constant, so classes that
 * read it embed the number and must be recompiled when it changes.
 */
package app.ui;

public final class ResourceIds22 {
   /**
    * DIMEN_4 (2131166164) is one above DIMEN_5 (2131166163), so suffix order and numeric order
    * differ.
    */
   public static final class Dimen {
      public static final int DIMEN_0 = 2131166159;
      public static final int DIMEN_1 = 2131166160;
      public static final int DIMEN_2 = 2131166161;
      public static final int DIMEN_3 = 2131166162;
      public static final int DIMEN_4 = 2131166164;
      public static final int DIMEN_5 = 2131166163;
      public static final int DIMEN_6 = 2131166165;
   }

   public static final class Drawable {
      public static final int DRAWABLE_0 = 2131231462;
      public static final int DRAWABLE_1 = 2131231463;
      public static final int DRAWABLE_2 = 2131231640;
   }

   public static final class Id {
      public static final int ID_0 = 2131362895;
   }

   /**
    * STRING_0 sits between STRING_8 and STRING_9 near 2132017843, while STRING_1 to STRING_3 lie
    * much lower. Values cannot be derived from their suffixes.
    */
   public static final class Strings {
      public static final int STRING_0 = 2132017843;
      public static final int STRING_1 = 2132017283;
      public static final int STRING_2 = 2132017284;
      public static final int STRING_3 = 2132017285;
      public static final int STRING_4 = 2132017453;
      public static final int STRING_5 = 2132017455;
      public static final int STRING_6 = 2132017454;
      public static final int STRING_7 = 2132017456;
      public static final int STRING_8 = 2132017842;
      public static final int STRING_9 = 2132017844;
   }

   /**
    * ATTR_4 and ATTR_5 likewise swap numeric order: 2130970228 and 2130970227.
    */
   public static final class Attr {
      public static final int ATTR_0 = 2130969708;
      public static final int ATTR_1 = 2130969860;
      public static final int ATTR_2 = 2130970225;
      public static final int ATTR_3 = 2130970226;
      public static final int ATTR_4 = 2130970228;
      public static final int ATTR_5 = 2130970227;
   }

   public static final class Layout {
      public static final int LAYOUT_0 = 2131427334;
   }

   public static final class Raw {
      public static final int RAW_0 = 2131558836;
   }
}
