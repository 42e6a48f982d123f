package app.button2;

import jalvitro.mobile.R;

public final class SecondaryTextStartStyle extends BaseMetricsStyle {

   /**
    * Mask 16 clears the trailing flag through bit 0x10; it is false anyway, so leading remains the
    * only icon.
    */
   public static final SecondaryTextStartStyle style = new SecondaryTextStartStyle(R.style.ds_style_020a,
         true,
         false, R.dimen.ds_dimen_03b6, 16);

   public SecondaryTextStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
