package app.ui;

/**
 * 指定编码模式
 */
public enum EncodingMode {
   /**
    * Ordinals follow this order, so reordering changes any saved ordinal.
    */
   AUTO,       //自动调整模式
   TEXT,      //文本模式
   BYTE,       //字节模式
   NUMERIC;    //数字模式
}
