package app.button2;

import jalvitro.mobile.R;

public final class FixedHeight extends BaseHeight {

   /**
    * Four shared presets; each number is stored as given and returned by getValue.
    */
   public static final FixedHeight small = new FixedHeight(R.dimen.button_height_small);
   public static final FixedHeight medium = new FixedHeight(R.dimen.button_height_medium);
   public static final FixedHeight large = new FixedHeight(R.dimen.button_height_large);
   public static final FixedHeight extraLarge = new FixedHeight(R.dimen.button_height_extra_large);

   public FixedHeight(int value) {
      super(value);
   }
}
