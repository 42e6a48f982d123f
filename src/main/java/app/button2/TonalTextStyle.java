/*
 * Shared BaseMetricsStyle singleton with a trailing icon; same ids as FilledTextStyle.
 */
package app.button2;

public final class TonalTextStyle extends BaseMetricsStyle {

   /**
    * Mask 8 only clears the leading flag, already false.
    */
   public static final TonalTextStyle style = new TonalTextStyle(2132083278,
         false,
         true,
         2131166129, 8);

   public TonalTextStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
