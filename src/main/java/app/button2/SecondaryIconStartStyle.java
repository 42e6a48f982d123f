package app.button2;

import jalvitro.mobile.R;

public final class SecondaryIconStartStyle extends BaseMetricsStyle {

   /**
    * Mask 8 sets bit 0x8 and clears the leading flag, already false here, so the trailing flag
    * stays true.
    */
   public static final SecondaryIconStartStyle style = new SecondaryIconStartStyle(R.style.ds_style_020a,
         false,
         true, R.dimen.ds_dimen_03b6, 8);

   public SecondaryIconStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }

}
