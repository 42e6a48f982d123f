/*
 * Shared BaseMetricsStyle singleton with a trailing icon; same ids as PrimaryIconStartStyle.
 */
package app.button2;

public final class TextOnlyStyle extends BaseMetricsStyle {

   /**
    * Mask 8 only clears the leading flag, already false.
    */
   public static final TextOnlyStyle style = new TextOnlyStyle(2132083005,
         false,
         true,
         2131166131, 8);

   public TextOnlyStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
