package app.ui;

/**
 * Исключение для недопустимых значений.
 */
public class ValidationException2 extends IllegalArgumentException {
    /**
     * Fixed so that serialized instances stay readable. Changing it breaks deserialization of
     * existing ones.
     */
    public static final long serialVersionUID = 6305711765985447737L;

    /**
     * A null min or max means there is no bound on that side.
     */
    public final Number      min;
    /**
     * At most one of type and rule is set, and both are null for the typeName constructors.
     */
    public final DateTimeField type;
    public final DurationFieldType rule;
    public final String      typeName;
    /**
     * Each constructor fills either value or stringValue, never both; the other is left null.
     */
    public final Number      value;
    public final String      stringValue;
    public final Number      max;
    /**
     * Not final: it starts as the built text, and appendMessage may later prefix it.
     */
    public       String      message;

    /**
     * Создает исключение проверки.
     *
     * @param type для проверки значения
     * @param value target(unchecked) value
     * @param min минимальное допустимое значение
     * @param max максимальное допустимое значение
     */
    public ValidationException2(DateTimeField type,
            Number value, Number min, Number max) {
        // type.getName() runs before any field is set, so a null type throws NullPointerException.
        super(buildMessage(type.getName(), value, min, max, null));
        this.type = type;
        rule = null;
        this.typeName = type.getName();
        this.value = value;
        this.stringValue = null;
        this.min = min;
        this.max = max;
        message = super.getMessage();
    }

    /**
     * Создает исключение проверки.
     *
     * @param rule adjusted {@link DurationFieldType} rule for checking the
     * value
     * @param value target(unchecked) value
     * @param min минимальное допустимое значение
     * @param max максимальное допустимое значение
     */
    public ValidationException2(DurationFieldType rule,
            Number value, Number min, Number max) {
    	// rule.getName() is called before the fields are assigned, so a null rule throws
    	// NullPointerException.
    	super(buildMessage(rule.getName(), value, min, max, null));
        this.type = null;
        this.rule = rule;
        this.typeName = rule.getName();
        this.value = value;
        this.stringValue = null;
        this.min = min;
        this.max = max;
        message = super.getMessage();
    }

    /**
     * Создает исключение проверки.
     *
     * @param typeName тип значения для проверки
     * @param value target(unchecked) value
     * @param min минимальное допустимое значение
     * @param max максимальное допустимое значение
     */
    public ValidationException2(String typeName,
            Number value, Number min, Number max) {
    	// typeName may be null; it then prints as "null" in the message.
    	super(buildMessage(typeName, value, min, max, null));
        this.type = null;
        this.rule = null;
        this.typeName = typeName;
        this.value = value;
        this.stringValue = null;
        this.min = min;
        this.max = max;
        message = super.getMessage();
    }

    /**
     * Создает исключение проверки.
     *
     * @param type для проверки значения
     * @param value target(unchecked) value
     * @param message source message
     */
    public ValidationException2(DateTimeField type, Number value, String message) {
    	// No bounds are given, so the text reads "… is not supported: " followed by message, e.g.
    	// "Value 5 for x is not supported: bad".
    	super(buildMessage(type.getName(), value, (Number) null, null, message));
        this.type = type;
        this.rule = null;
        this.typeName = type.getName();
        this.value = value;
        this.stringValue = null;
        this.min = null;
        this.max = null;
        this.message = super.getMessage();
    }

    /**
     * Создает исключение проверки.
     *
     * @param type для проверки значения
     * @param value target(unchecked) value
     */
    public ValidationException2(DateTimeField type, String value) {
    	super(buildStringMessage(type.getName(), value));
        this.type = type;
        this.rule = null;
        this.typeName = type.getName();
        this.stringValue = value;
        this.value = null;
        this.min = null;
        this.max = null;
        message = super.getMessage();
    }

    /**
     * Создает исключение проверки.
     *
     * @param rule adjusted {@link DurationFieldType} rule for checking the
     * value
     * @param value target(unchecked) value
     */
    public ValidationException2(DurationFieldType rule, String value) {
    	super(buildStringMessage(rule.getName(), value));
        this.type = null;
        this.rule = rule;
        this.typeName = rule.getName();
        this.stringValue = value;
        this.value = null;
        this.min = null;
        this.max = null;
        message = super.getMessage();
    }

    /**
     * Создает исключение проверки.
     *
     * @param typeName тип значения для проверки
     * @param value target(unchecked) value
     */
    public ValidationException2(String typeName, String value) {
    	super(buildStringMessage(typeName, value));
        this.type = null;
        this.rule = null;
        this.typeName = typeName;
        this.stringValue = value;
        this.value = null;
        this.min = null;
        this.max = null;
        message = super.getMessage();
    }

    /**
     * Возвращает сообщение, описывающее исключение проверки.
     *
     * @return сообщение, возвращаемое конструктором
     */
    public static String buildMessage(String typeName,
            Number value, Number min, Number max, String message) {
        // Example: ("hourOfDay", 25, 0, 23, null) gives "Value 25 for hourOfDay must be in the
        // range [0,23]". A null value prints as "null".
        StringBuilder buf = new StringBuilder();
        buf.append("Value ");
        buf.append(value);
        buf.append(" for ");
        buf.append(typeName);
        buf.append(' ');
        // The wording depends on which limits exist. With neither it is "is not supported", with
        // only max "must not be larger than", and with only min "must not be smaller than".
        if (min == null) {
            if (max == null) {
                buf.append("is not supported");
            } else {
                buf.append("must not be larger than ");
                buf.append(max);
            }
        } else {
            if (max == null) {
                buf.append("must not be smaller than ");
                buf.append(min);
            } else {
                buf.append("must be in the range [");
                buf.append(min);
                buf.append(',');
                buf.append(max);
                buf.append(']');
            }
        }
        // The extra message is appended after ": " only when it is non-null.
        if (message != null) {
            buf.append(": ");
            buf.append(message);
        }
        return buf.toString();
    }

    /**
     * Возвращает сообщение, описывающее исключение проверки.
     *
     * @return сообщение, возвращаемое конструктором
     */
    public static String buildStringMessage(String typeName,
            String value) {
        // Example: ("monthOfYear", "abc") gives Value "abc" for monthOfYear is not supported. A
        // null value appears unquoted as null.
        StringBuffer buf = new StringBuffer();
        buf.append("Value ");
        if (value == null) {
            buf.append("null");
        } else {
            buf.append('"');
            buf.append(value);
            buf.append('"');
        }
        buf.append(" for ");
        buf.append(typeName).append(' ').append("is not supported");
        return buf.toString();
    }

    /**
     * Получает минимальное допустимое значение для целевого значения.
     *
     * @return минимальное допустимое значение; если значение не имеет нижней границы,
     * значение null возвращается
     */
    public Number getMin() {
        return min;
    }

    /**
     * Получает тип получателя.
     *
     * @return проверяемый получатель.
     */
    public DateTimeField getType() {
        return type;
    }

    /**
     * Получает корректировку для получателя.
     *
     * @return целевые корректировки.
     */
    public DurationFieldType getRule() {
        return rule;
    }

    /**
     * Получает проверяемое значение.
     *
     * @return значение, проверенное на наличие ошибки.
     */
    public Number getValue() {
        return value;
    }

    /**
     * Получает тип значения как строку.
     *
     * @return тип значения
     */
    public String getTypeName() {
        return typeName;
    }
    
    /**
     * Получает проверяемую строку значения.
     *
     * @return значение, проверяющее наличие ошибки в строке.
     */
    public String getStringValue() {
        return stringValue;
    }
    
    /**
     * Получите удобочитаемое значение, проверяющее наличие ошибок.
     *
     * @return значение, проверено на ошибку в виде строки.
     */
    public String getDisplayValue() {
        // Prefers the string form. For the numeric constructors this gives String.valueOf(value),
        // so a null value yields "null".
        return stringValue == null ? String.valueOf(value) : stringValue;
    }

    /**
     * Получает максимальное значение цели.
     *
     * @return максимальное допустимое значение; если цель не имеет верхней границы,
     * возвращается значение null
     */
    public Number getMax() {
        return max;
    }
    /**
     * Добавляет текст перед сообщением.
     *
     * @param location текст, добавляемый перед сообщением
     */
    public void appendMessage(String location) {
        // With no current message, location replaces it even when location is null. Otherwise a
        // null location leaves the message unchanged.
        if (this.message == null) {
            this.message = location;
        } else {
            if (location != null) {
                // Example: location "row 3" and message "Value 5 …" give "row 3: Value 5 …".
                this.message = location + ": " + message;
            }
        }
    }


    @Override
    public String getMessage() {
        // Returns the field rather than the superclass text, so prefixes added by appendMessage
        // show up here.
        return message;
    }
}
