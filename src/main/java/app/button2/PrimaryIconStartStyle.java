/*
 * Shared BaseMetricsStyle singleton with a leading icon, fifth in allStyles.
 */
package app.button2;

public final class PrimaryIconStartStyle extends BaseMetricsStyle {

   /**
    * Mask 16 only clears the trailing flag, which is already false.
    */
   public static final PrimaryIconStartStyle style = new PrimaryIconStartStyle(2132083005,
         true,
         false,
         2131166131, 16);

   public PrimaryIconStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
