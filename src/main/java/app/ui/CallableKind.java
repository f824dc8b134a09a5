/*
 * Four callable kinds: function, property, property getter and property setter.
 */
package app.ui;

public enum CallableKind {
    /**
     * 函数类型
     */
    FUNCTION,
    /**
     * 属性类型
     */
    PROPERTY,
    /**
     * 属性getter类型
     */
    PROPERTY_GETTER,
    /**
     * 属性setter类型
     */
    PROPERTY_SETTER;
}
