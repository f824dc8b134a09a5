/*
 * A period that holds exactly one duration field, whose type each subclass supplies, and an int
 * amount of that field. The per-index accessors accept only index 0, and equality, hashing and
 * ordering are all based on that amount. Three static helpers turn two instants, two partials or a
 * whole period into a single count for subclasses to use.
 */
package app.ui;

import java.io.Serializable;

public abstract class SingleFieldSpan implements ReadablePeriod, Comparable<SingleFieldSpan>, Serializable {
   /**
    * Every read goes through getValueInt, and setValue is the only writer after construction.
    */
   public volatile int value;

   public SingleFieldSpan(int value) {
      super();
      this.value = value;
   }

   public abstract DurationFieldType getSingleFieldType();

   @Override
   public abstract PeriodZeroRule getChronology();

   /**
    * getDifference is given end first and start second, so the result counts units from start to
    * end in start's chronology and is negative when end comes earlier.
    */
   public static int calculateDifference(ReadableInterval start, ReadableInterval end, DurationFieldType fieldType) {
      if (start != null && end != null) {
         return fieldType.getField(InstantUtils.getInstantChronology(start)).getDifference(end.getMillis(), start.getMillis());
      } else {
         throw new IllegalArgumentException("ReadableInstant objects must not be null");
      }
   }

   public static int calculatePartialDifference(ValueRange start, ValueRange end, ReadablePeriod period) {
      if (start != null && end != null) {
         // Both partials must have the same number of fields and the same field type at every
         // index, or an exception is thrown.
         if (start.size() != end.size()) {
            throw new IllegalArgumentException("ReadablePartial objects must have the same set of fields");
         } else {
            int size = start.size();

            for(int i = 0; i < size; ++i) {
               if (start.getItem(i) != end.getItem(i)) {
                  throw new IllegalArgumentException("ReadablePartial objects must have the same set of fields");
               }
            }

            if (!InstantUtils.isContiguous(start)) {
               throw new IllegalArgumentException("ReadablePartial objects must be contiguous");
            } else {
               // Both partials are set onto the same base instant, equal to TWO_YEARS_MILLIS, with
               // one chronology, so their millis differ only by the fields they hold.
               BindingCallback chronology = InstantUtils.getChronology(start.getChronology()).withUtc();
               long startMillis = chronology.set(start, 63072000000L);
               long endMillis = chronology.set(end, 63072000000L);
               int[] values = chronology.get(period, startMillis, endMillis);
               // Only the first value of the computed period is returned.
               return values[0];
            }
         }
      } else {
         throw new IllegalArgumentException("ReadablePartial objects must not be null");
      }
   }

   /**
    * A null period gives 0.
    */
   public static int periodToMillis(ReadablePeriod period, long millisPerUnit) {
      if (period == null) {
         return 0;
      } else {
         DefaultChronology chronology = DefaultChronology.getInstance();
         long total = 0L;

         for(int i = 0; i < period.size(); ++i) {
            int fieldValue = period.getFieldValue(i);
            // Fields with a zero value are skipped, so their precision is never checked.
            if (fieldValue != 0) {
               DurationFieldType fieldType = period.getFieldType(i);
               DurationField field = fieldType.getField(chronology);
               // A field whose unit length varies cannot be turned into a fixed number of millis,
               // so it throws instead.
               if (!field.isPrecise()) {
                  throw new IllegalArgumentException("Cannot convert period to duration as " + field.getName() + " is not precise in the period " + period);
               }

               total = FieldUtils.safeAdd(total, FieldUtils.safeMultiply(field.getUnitMillis(), fieldValue));
            }
         }

         // The division truncates toward zero, so a total of 90000 with millisPerUnit 60000 gives
         // 1, and a millisPerUnit of 0 throws ArithmeticException.
         return FieldUtils.safeToInt(total / millisPerUnit);
      }
   }

   @Override
   public int size() {
      return 1;
   }

   @Override
   public DurationFieldType getFieldType(int index) {
      // Index 0 is the only valid index, which matches size returning 1.
      if (index == 0) {
         return this.getSingleFieldType();
      } else {
         throw new IndexOutOfBoundsException(String.valueOf(index));
      }
   }

   @Override
   public Period getPeriodType() {
       return Period.ZERO.withFields(this);
   }

   @Override
   public int getFieldValue(int index) {
      if (index == 0) {
         return this.getValueInt();
      } else {
         throw new IndexOutOfBoundsException(String.valueOf(index));
      }
   }

   @Override
   public boolean isSupported(DurationFieldType fieldType) {
      return fieldType == this.getSingleFieldType();
   }

   @Override
   public int getValueFor(DurationFieldType fieldType) {
      // Any field type other than this span's own reads as 0 and does not throw.
      return fieldType == this.getSingleFieldType() ? this.getValueInt() : 0;
   }

   @Override
   public MutablePeriod toMutablePeriod() {
      // Returns a new mutable copy holding this single field and amount.
      MutablePeriod period = new MutablePeriod();
      period.add(this);
      return period;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadablePeriod)) {
         return false;
      } else {
         ReadablePeriod period = (ReadablePeriod)other;
         // Any ReadablePeriod can be equal to this one: its chronology must be the same object,
         // and its value at index 0 must match.
         return period.getChronology() == this.getChronology() && period.getFieldValue(0) == this.getValueInt();
      }
   }

   @Override
   public int hashCode() {
      // The hash mixes the amount with the field type, so a value of 2 gives 12447 plus the type's
      // hash.
      return (459 + this.getValueInt()) * 27 + this.getSingleFieldType().hashCode();
   }

   public void setValue(int value) {
      this.value = value;
   }

   @Override
   public int compareTo(SingleFieldSpan other) {
      // Only spans of exactly the same runtime class can be compared, and any other class throws
      // ClassCastException.
      if (other.getClass() == this.getClass()) {
         int otherValue = other.getValueInt();
         int thisValue = this.getValueInt();
         if (thisValue > otherValue) {
            return 1;
         } else {
            return thisValue < otherValue ? -1 : 0;
         }
      } else {
         throw new ClassCastException(this.getClass() + " cannot be compared to " + other.getClass());
      }
   }

   public int getValueInt() {
      return this.value;
   }

   public static final long SPAN_LIMIT_MILLIS = 9386874258972L;
   public static final long TWO_YEARS_MILLIS = 63072000000L;
}
