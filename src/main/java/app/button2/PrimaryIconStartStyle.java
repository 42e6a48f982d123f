package app.button2;

import jalvitro.mobile.R;

public final class PrimaryIconStartStyle extends BaseMetricsStyle {

   /**
    * Mask 16 sets bit 0x10, which clears the trailing flag; it is already false, so only the
    * leading icon stays on.
    */
   public static final PrimaryIconStartStyle style = new PrimaryIconStartStyle(R.style.ds_style_013d,
         true,
         false,
         R.dimen.ds_dimen_03b3, 16);

   public PrimaryIconStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
