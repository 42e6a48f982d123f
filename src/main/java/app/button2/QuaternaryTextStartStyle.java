package app.button2;

import jalvitro.mobile.R;

public final class QuaternaryTextStartStyle extends BaseMetricsStyle {
   /**
    * Mask 16 turns off only the trailing flag, which is already false, leaving the leading icon
    * on.
    */
   public static final QuaternaryTextStartStyle style = new QuaternaryTextStartStyle(R.style.ds_style_0139,
         true,
         false,
         R.dimen.ds_dimen_03b4, 16);

   public QuaternaryTextStartStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
