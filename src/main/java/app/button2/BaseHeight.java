/*
 * Fixed-size Height that stores one int and reports it as its value; isWrapContent is always
 * false.
 */
package app.button2;

public abstract class BaseHeight implements Height {
   public final int value;

   public BaseHeight(int value) {
      this.value = value;
   }

   @Override
   public final boolean isWrapContent() {

      return false;
   }

   @Override
   public final int getValue() {

      return this.value;
   }
}
