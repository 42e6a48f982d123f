package app.button2;

import jalvitro.mobile.R;

public final class TertiaryIconStartStyle extends BaseMetricsStyle {

   /**
    * Mask 8 clears the leading flag through bit 0x8; it is false anyway, so trailing remains the
    * only icon.
    */
   public static final TertiaryIconStartStyle style = new TertiaryIconStartStyle(R.style.ds_style_0136,
         false,
         true, R.dimen.ds_dimen_03b5, 8);

   public TertiaryIconStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
