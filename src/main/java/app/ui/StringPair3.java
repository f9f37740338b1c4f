/*
 * Holds two package-visible strings and has no behavior of its own.
 */
package app.ui;

public final class StringPair3 {

    String first;

    String second;

}
