package app.button2;

import jalvitro.mobile.R;

public final class FilledTextStyle extends BaseMetricsStyle {

   /**
    * Mask 16 clears the trailing flag via bit 0x10, already false here, so only the leading icon
    * shows.
    */
   public static final FilledTextStyle style = new FilledTextStyle(R.style.ds_style_024e,
         true,
         false,
         R.dimen.ds_dimen_03b1, 16);

   public FilledTextStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
