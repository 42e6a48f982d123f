/*
 * Five shared ColorSpec instances, each a fixed set of integer values. primary and secondary use
 * the four-argument constructor, so ColorSpec supplies their icon size and their trailing tint
 * stays null; tertiary, quaternary and neutral pass all six values.
 */
package app.button2;

public final class ColorSetStyle extends ColorSpec {

   public static final ColorSetStyle primary = new ColorSetStyle(
         2131100687,
         2131100687,
         2131099786,
         2131100693);

   public static final ColorSetStyle secondary = new ColorSetStyle(
         2131100684,
         2131100684,
         2131099760,
         2131099762);

   public static final ColorSetStyle tertiary = new ColorSetStyle(
         2131100693,
         2131100684,
         2131099760,
         2131100693,
         2131099761,
         2131099760);

   public static final ColorSetStyle quaternary = new ColorSetStyle(
         2131100693,
         2131100684,
         2131100684,
         2131100693,
         2131099761,
         2131099760);

   public static final ColorSetStyle neutral = new ColorSetStyle(
         2131100693,
         2131100687,
         2131100687,
         2131100693,
         2131099786,
         2131099786);

   /**
    * Arguments pass straight to ColorSpec in the same order; the second is the primitive iconSize,
    * so it cannot be null.
    */
   public ColorSetStyle(Integer backgroundColor, int iconSize, Integer textColor, Integer strokeColor, Integer leadingIconTint, Integer trailingIconTint) {
      super(backgroundColor, iconSize, textColor, strokeColor, leadingIconTint, trailingIconTint);
   }

   public ColorSetStyle(Integer backgroundColor, Integer textColor, Integer strokeColor, Integer leadingIconTint) {
      super(backgroundColor, textColor, strokeColor, leadingIconTint);
   }
}
