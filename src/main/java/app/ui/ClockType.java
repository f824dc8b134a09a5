/*
 * Lists two clock kinds, uptime and realtime, for API level 21 and up.
 */
package app.ui;


import androidx.annotation.RequiresApi;
@RequiresApi(21)
public enum ClockType
{
  UPTIME, 
  

  REALTIME;
  
  private ClockType() {}
}
