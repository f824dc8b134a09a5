/*
 * Mutable record of one item's grid span layout: span index and size, group, row and column
 * position, offsets, child items and parent span.
 */
package app.ui;

import androidx.annotation.ColorRes;
import java.util.ArrayList;
import java.util.List;

public class SpanInfo {
  public static final int SPAN_UNSET = -1;

  public static final int SPAN_NONE = 0;
  public int spanIndex = SPAN_NONE;
  public int spanSize = SPAN_NONE;
  public final List<SpanItem> children = new ArrayList<>();
  public int groupIndex;
  public int rowIndex;
  public int columnIndex;

  /**
   * Starts at SPAN_UNSET (-1), distinct from SPAN_NONE (0), so an unassigned span can be told
   * apart from an assigned zero.
   */
  public int assignedSpan = SPAN_UNSET;
  public boolean lastInRow;
  public int startOffset;
  public int endOffset;
  public SpanItem parentSpan;
  @ColorRes public int measuredSize;


  @ColorRes public int[] offsets = null;

  public int getRowIndex() {
    return rowIndex;
  }

  public int getSpanSize() {
    return spanSize;
  }

  public int getSpanIndex() {
    return spanIndex;
  }

  public int getColumnIndex() {return columnIndex;}
}
