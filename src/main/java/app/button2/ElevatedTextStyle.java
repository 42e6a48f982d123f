/*
 * Shared BaseMetricsStyle singleton with a leading icon, third in allStyles.
 */
package app.button2;

public final class ElevatedTextStyle extends BaseMetricsStyle {

   /**
    * Mask 16 only clears the trailing flag, which is already false here.
    */
   public static final ElevatedTextStyle style = new ElevatedTextStyle(2132083275,
         true,
         false,
         2131166130, 16);

   public ElevatedTextStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
