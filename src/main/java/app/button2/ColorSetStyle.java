package app.button2;

import jalvitro.mobile.R;

public final class ColorSetStyle extends ColorSpec {

   /**
    * Four-argument form: icon size falls back to the ColorSpec default and the trailing tint to
    * null.
    */
   public static final ColorSetStyle primary = new ColorSetStyle(
         R.color.ds_color_040f,
         R.color.ds_color_040f,
         R.color.ds_color_008a,
         R.color.ds_color_0415);

   public static final ColorSetStyle secondary = new ColorSetStyle(
         R.color.ds_color_040c,
         R.color.ds_color_040c,
         R.color.ds_color_0070,
         R.color.ds_color_0072);

   /**
    * Six-argument form sets icon size and both tints explicitly.
    */
   public static final ColorSetStyle tertiary = new ColorSetStyle(
         R.color.ds_color_0415,
         R.color.ds_color_040c,
         R.color.ds_color_0070,
         R.color.ds_color_0415,
         R.color.ds_color_0071,
         R.color.ds_color_0070);

   public static final ColorSetStyle quaternary = new ColorSetStyle(
         R.color.ds_color_0415,
         R.color.ds_color_040c,
         R.color.ds_color_040c,
         R.color.ds_color_0415,
         R.color.ds_color_0071,
         R.color.ds_color_0070);

   public static final ColorSetStyle neutral = new ColorSetStyle(
         R.color.ds_color_0415,
         R.color.ds_color_040f,
         R.color.ds_color_040f,
         R.color.ds_color_0415,
         R.color.ds_color_008a,
         R.color.ds_color_008a);

   public ColorSetStyle(Integer backgroundColor, int iconSize, Integer textColor, Integer strokeColor, Integer leadingIconTint, Integer trailingIconTint) {
      super(backgroundColor, iconSize, textColor, strokeColor, leadingIconTint, trailingIconTint);
   }

   public ColorSetStyle(Integer backgroundColor, Integer textColor, Integer strokeColor, Integer leadingIconTint) {
      super(backgroundColor, textColor, strokeColor, leadingIconTint);
   }
}
