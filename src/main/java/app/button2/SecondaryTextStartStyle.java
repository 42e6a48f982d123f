/*
 * Shared BaseMetricsStyle singleton with a leading icon; same ids as SecondaryIconStartStyle,
 * flags reversed.
 */
package app.button2;

public final class SecondaryTextStartStyle extends BaseMetricsStyle {

   /**
    * Mask 16 only clears the trailing flag, already false.
    */
   public static final SecondaryTextStartStyle style = new SecondaryTextStartStyle(2132083210,
         true,
         false, 2131166134, 16);

   public SecondaryTextStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
