package app.button2;

import jalvitro.mobile.R;

public final class TertiaryTextStartStyle extends BaseMetricsStyle {
   /**
    * With mask 16, bit 0x10 forces the trailing flag off, matching the false passed in; leading
    * stays true.
    */
   public static final TertiaryTextStartStyle style = new TertiaryTextStartStyle(R.style.ds_style_0136,
         true,
         false, R.dimen.ds_dimen_03b5, 16);

   public TertiaryTextStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
