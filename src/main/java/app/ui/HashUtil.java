/*
 * Gives a null-tolerant hash: the object's hashCode, or 0 for null.
 */
package app.ui;


import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
public final class HashUtil
{
  @SinceKotlin(version="1.3")
  @InlineOnly
  public static final int hashOrZero(Object $this$hashOrZero)
  {
    return $this$hashOrZero != null ? $this$hashOrZero.hashCode() : 0;
  }
}
