/*
 * Treats both a null array and a zero-length array as empty.
 */
package app.ui;

public class StringArrays {

    public static boolean isEmpty(String[] arr) {
        return arr == null || arr.length == 0;
    }
}
