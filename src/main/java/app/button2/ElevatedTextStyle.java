package app.button2;

import jalvitro.mobile.R;

public final class ElevatedTextStyle extends BaseMetricsStyle {

   /**
    * Mask 16 forces the trailing flag off, matching the false passed in; the leading icon stays.
    */
   public static final ElevatedTextStyle style = new ElevatedTextStyle(R.style.ds_style_024b,
         true,
         false,
         R.dimen.ds_dimen_03b2, 16);

   public ElevatedTextStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
