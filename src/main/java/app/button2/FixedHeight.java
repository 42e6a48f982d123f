/*
 * Four shared fixed heights; each stores its int in BaseHeight.value, and none reports
 * wrap-content.
 */
package app.button2;

public final class FixedHeight extends BaseHeight {

   public static final FixedHeight small = new FixedHeight(2131165444);
   public static final FixedHeight medium = new FixedHeight(2131165443);
   public static final FixedHeight large = new FixedHeight(2131165440);
   public static final FixedHeight extraLarge = new FixedHeight(2131165437);

   public FixedHeight(int value) {
      super(value);
   }
}
