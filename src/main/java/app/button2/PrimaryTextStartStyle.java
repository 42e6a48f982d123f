/*
 * Shared BaseMetricsStyle singleton with a leading icon; same ids as PrimaryIconEndStyle, flags
 * reversed.
 */
package app.button2;

public final class PrimaryTextStartStyle extends BaseMetricsStyle {

   /**
    * Mask 16 only clears the trailing flag, already false.
    */
   public static final PrimaryTextStartStyle style = new PrimaryTextStartStyle(2132083206,
         true,
         false,
         2131166135, 16);

   public PrimaryTextStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }

}
