/*
 * Shared BaseMetricsStyle singleton with a trailing icon; same ids as QuaternaryTextStartStyle,
 * flags reversed.
 */
package app.button2;

public final class QuaternaryIconStartStyle extends BaseMetricsStyle {

   /**
    * Mask 8 only clears the leading flag, already false.
    */
   public static final QuaternaryIconStartStyle style = new QuaternaryIconStartStyle(2132083001,
         false,
         true, 2131166132, 8);

   public QuaternaryIconStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
