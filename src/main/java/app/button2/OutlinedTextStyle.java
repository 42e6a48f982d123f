package app.button2;

import jalvitro.mobile.R;

public final class OutlinedTextStyle extends BaseMetricsStyle {

   /**
    * Mask 8 forces the leading flag off, matching the false passed in; the trailing icon stays.
    */
   public static final OutlinedTextStyle style = new OutlinedTextStyle(R.style.ds_style_024b,
         false,
         true,
         R.dimen.ds_dimen_03b2, 8);

   public OutlinedTextStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
