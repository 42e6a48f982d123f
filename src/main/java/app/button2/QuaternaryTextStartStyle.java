/*
 * Shared BaseMetricsStyle singleton with a leading icon; same ids as QuaternaryIconStartStyle,
 * flags reversed.
 */
package app.button2;

public final class QuaternaryTextStartStyle extends BaseMetricsStyle {
   /**
    * Mask 16 only clears the trailing flag, which is already false.
    */
   public static final QuaternaryTextStartStyle style = new QuaternaryTextStartStyle(2132083001,
         true,
         false,
         2131166132, 16);

   public QuaternaryTextStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
