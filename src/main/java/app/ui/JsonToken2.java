/*
 * Enumerates the token kinds a JSON reader reports, ending with END_DOCUMENT.
 */
package app.ui;

public enum JsonToken2 {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,


    BOOLEAN,
    NULL,
    END_DOCUMENT;
}
