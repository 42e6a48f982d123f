/*
 * Shared BaseMetricsStyle singleton with a trailing icon; same ids as SecondaryTextStartStyle,
 * flags reversed.
 */
package app.button2;

public final class SecondaryIconStartStyle extends BaseMetricsStyle {

   /**
    * Mask 8 only clears the leading flag, already false.
    */
   public static final SecondaryIconStartStyle style = new SecondaryIconStartStyle(2132083210,
         false,
         true, 2131166134, 8);

   public SecondaryIconStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }

}
