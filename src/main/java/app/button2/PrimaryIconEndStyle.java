/*
 * Shared BaseMetricsStyle singleton with a trailing icon and no leading one, last in allStyles.
 */
package app.button2;

public final class PrimaryIconEndStyle extends BaseMetricsStyle {

   /**
    * Mask 8 only clears the leading flag, already false.
    */
   public static final PrimaryIconEndStyle style = new PrimaryIconEndStyle(2132083206,
         false,
         true,
         2131166135, 8);

   public PrimaryIconEndStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }

}
