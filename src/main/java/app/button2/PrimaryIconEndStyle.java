package app.button2;

import jalvitro.mobile.R;

public final class PrimaryIconEndStyle extends BaseMetricsStyle {

   /**
    * Mask 8 sets bit 0x8, which clears the leading flag; it is already false, so only the trailing
    * icon stays on.
    */
   public static final PrimaryIconEndStyle style = new PrimaryIconEndStyle(R.style.ds_style_0206,
         false,
         true,
         R.dimen.ds_dimen_03b7, 8);

   public PrimaryIconEndStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }

}
