/*
 * Declares a comparable, indexed range of DateTimeField items. It supports lookup by index or
 * item, iteration, a size, and extracting a sub-range by interval.
 */
package app.ui;

public interface ValueRange extends Comparable<ValueRange> {

     DateTimeField getItem(int index);

     BindingCallback iterator();

     int indexOf(int index);

     boolean containsItem(DateTimeField item) ;

     int indexOfItem(DateTimeField item);

     TimeFieldBase getEntry(int index);

     @Override
     boolean equals(Object obj) ;

     @Override
     int hashCode();

     CalendarDate subRange(ReadableInterval durationMillis);

     int size();

     @Override
     String toString();

}
