/*
 * Deprecated enum of five regions: China, Global, Europe, Russia and India.
 */
package app.ui;

@Deprecated
public enum Region2
{
  China,
  Global,
  Europe,
  Russia,  India;
  private Region2() {}
}
