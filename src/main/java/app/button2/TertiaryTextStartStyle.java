/*
 * Shared BaseMetricsStyle singleton with a leading icon; same ids as TertiaryIconStartStyle, flags
 * reversed.
 */
package app.button2;

public final class TertiaryTextStartStyle extends BaseMetricsStyle {
   /**
    * Mask 16 only clears the trailing flag, already false.
    */
   public static final TertiaryTextStartStyle style = new TertiaryTextStartStyle(2132082998,
         true,
         false, 2131166133, 16);

   public TertiaryTextStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
