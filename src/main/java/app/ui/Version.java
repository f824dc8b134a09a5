package app.ui;

/**
 * 一些常量标识
 */
public final class Version {
  // 版本号
  public static final String VERSION = "2.10.1";
}
