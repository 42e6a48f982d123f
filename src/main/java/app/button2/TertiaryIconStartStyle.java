/*
 * Shared BaseMetricsStyle singleton with a trailing icon; same ids as TertiaryTextStartStyle,
 * flags reversed.
 */
package app.button2;

public final class TertiaryIconStartStyle extends BaseMetricsStyle {

   /**
    * Mask 8 only clears the leading flag, already false.
    */
   public static final TertiaryIconStartStyle style = new TertiaryIconStartStyle(2132082998,
         false,
         true, 2131166133, 8);

   public TertiaryIconStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
