/*
 * Lets callers ask whether a height wraps content and read its int value.
 */
package app.button2;

public interface Height {

   boolean isWrapContent();

   int getValue();

}
