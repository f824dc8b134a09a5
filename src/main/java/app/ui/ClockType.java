package app.ui;

/**
 * Requires API level 21 or later, as the annotation marks.
 */
@MinApi(21)
public enum ClockType
{
  UPTIME, 
  

  REALTIME;
  
  private ClockType() {}
}
