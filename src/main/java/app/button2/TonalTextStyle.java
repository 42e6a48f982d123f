package app.button2;

import jalvitro.mobile.R;

public final class TonalTextStyle extends BaseMetricsStyle {

   /**
    * Mask 8 clears the leading flag via bit 0x8, already false here, so only the trailing icon
    * shows.
    */
   public static final TonalTextStyle style = new TonalTextStyle(R.style.ds_style_024e,
         false,
         true,
         R.dimen.ds_dimen_03b1, 8);

   public TonalTextStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
