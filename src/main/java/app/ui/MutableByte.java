/*
 * Boxes a changeable byte that also acts as a Number and a ValueHolder. Every arithmetic method
 * works in int and casts back to byte, so results wrap: 127 incremented becomes -128. Methods
 * named getAndX return the value before the change, and XAndGet the value after.
 */
package app.ui;

public class MutableByte extends Number implements Comparable<MutableByte>, ValueHolder<Number> {
    public static final long serialVersionUID = -1585823265L;
    /**
     * Starts at 0 when the no-argument constructor is used.
     */
    public byte value;

    public MutableByte() {
    }

    public MutableByte(byte value) {
        this.value = value;
    }

    public MutableByte(Number value) {
        // Keeps only byteValue of the number, so an Integer 300 is stored as 44.
        this.value = value.byteValue();
    }

    public MutableByte(String value) {
        // Byte.parseByte throws NumberFormatException for text outside -128 to 127, such as 200.
        this.value = Byte.parseByte(value);
    }

    @Override // app.ui.ValueHolder
    public Byte getValue() {
        return Byte.valueOf(this.value);
    }

    @Override // app.ui.ValueHolder
    public void setValue(Number value) {
        this.value = value.byteValue();
    }

    public void set(byte value) {
        this.value = value;
    }

    public void add(byte operand) {
        this.value = (byte) (this.value + operand);
    }

    public void addNumber(Number operand) {
        // The operand is narrowed before adding, so 10 plus an Integer 300 gives 10 + 44 = 54.
        this.value = (byte) (this.value + operand.byteValue());
    }

    public byte addAndGet(byte operand) {
        this.value = (byte) (this.value + operand);
        return this.value;
    }

    public byte addNumberAndGet(Number operand) {
        this.value = (byte) (this.value + operand.byteValue());
        return this.value;
    }

    public byte getAndAdd(byte operand) {
        byte last = this.value;
        this.value = (byte) (this.value + operand);
        return last;
    }

    public byte getAndAddNumber(Number operand) {
        byte last = this.value;
        this.value = (byte) (this.value + operand.byteValue());
        return last;
    }

    public void increment() {
        this.value = (byte) (this.value + 1);
    }

    public byte incrementAndGet() {
        this.value = (byte) (this.value + 1);
        return this.value;
    }

    public byte getAndIncrement() {
        byte last = this.value;
        this.value = (byte) (this.value + 1);
        return last;
    }

    public void decrement() {
        this.value = (byte) (this.value - 1);
    }

    public byte decrementAndGet() {
        this.value = (byte) (this.value - 1);
        return this.value;
    }

    public byte getAndDecrement() {
        byte last = this.value;
        this.value = (byte) (this.value - 1);
        return last;
    }

    public void subtract(byte operand) {
        this.value = (byte) (this.value - operand);
    }

    public void subtractNumber(Number operand) {
        this.value = (byte) (this.value - operand.byteValue());
    }

    @Override // java.lang.Number
    public byte byteValue() {
        return this.value;
    }

    @Override // java.lang.Number
    public double doubleValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to another MutableByte holding the same byte; a Byte with the same value is
        // not equal.
        return (obj instanceof MutableByte) && this.value == ((MutableByte) obj).byteValue();
    }

    @Override // java.lang.Number
    public float floatValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // Returning the value keeps hashCode consistent with equals.
        return this.value;
    }

    @Override // java.lang.Number
    public int intValue() {
        return this.value;
    }

    @Override // java.lang.Number
    public long longValue() {
        return this.value;
    }

    public Byte toByteObject() {
        return Byte.valueOf(byteValue());
    }

    @Override // java.lang.Comparable
    public int compareTo(MutableByte other) {
        return ByteUtils.compare(this.value, other.value);
    }

    @Override
    public String toString() {
        // Widening to int prints the signed decimal value, such as -128.
        return String.valueOf((int) this.value);
    }
}
