/*
 * Shared BaseMetricsStyle singleton with a trailing icon and no leading one.
 */
package app.button2;

public final class OutlinedTextStyle extends BaseMetricsStyle {

   /**
    * Mask 8 only clears the leading flag, which is already false.
    */
   public static final OutlinedTextStyle style = new OutlinedTextStyle(2132083275,
         false,
         true,
         2131166130, 8);

   public OutlinedTextStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
