/*
 * Shared BaseMetricsStyle singleton with a leading icon, first in allStyles.
 */
package app.button2;

public final class FilledTextStyle extends BaseMetricsStyle {

   /**
    * Mask 16 only clears the trailing flag, which is already false.
    */
   public static final FilledTextStyle style = new FilledTextStyle(2132083278,
         true,
         false,
         2131166129, 16);

   public FilledTextStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
