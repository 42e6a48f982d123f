package app.button2;

import jalvitro.mobile.R;

public final class QuaternaryIconStartStyle extends BaseMetricsStyle {

   /**
    * With mask 8, bit 0x8 forces the leading flag off, matching the false passed in; trailing
    * stays true.
    */
   public static final QuaternaryIconStartStyle style = new QuaternaryIconStartStyle(R.style.ds_style_0139,
         false,
         true, R.dimen.ds_dimen_03b4, 8);

   public QuaternaryIconStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
