/*
 * Functional interface that maps an integer index to one character.
 */
package app.ui;

@FunctionalInterface
public interface IntToCharMapper {
    char map(int index);
}
