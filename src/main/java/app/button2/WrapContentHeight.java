/*
 * Stateless Height exposed as one shared instance; it always reports wrap-content and the constant
 * value -2.
 */
package app.button2;

public final class WrapContentHeight implements Height {

   public static final WrapContentHeight wrapContent = new WrapContentHeight();

   @Override
   public final boolean isWrapContent() {

      return true;
   }

   @Override
   public final int getValue() {

      return -2;
   }
}
