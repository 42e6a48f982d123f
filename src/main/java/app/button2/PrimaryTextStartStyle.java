package app.button2;

import jalvitro.mobile.R;

public final class PrimaryTextStartStyle extends BaseMetricsStyle {

   /**
    * Mask 16 sets bit 0x10 and clears the trailing flag, already false here, so the leading flag
    * stays true.
    */
   public static final PrimaryTextStartStyle style = new PrimaryTextStartStyle(R.style.ds_style_0206,
         true,
         false,
         R.dimen.ds_dimen_03b7, 16);

   public PrimaryTextStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }

}
