package app.button2;

import jalvitro.mobile.R;

public final class TextOnlyStyle extends BaseMetricsStyle {

   /**
    * Mask 8 clears only the leading flag, already false, so the trailing flag stays true.
    */
   public static final TextOnlyStyle style = new TextOnlyStyle(R.style.ds_style_013d,
         false,
         true,
         R.dimen.ds_dimen_03b3, 8);

   public TextOnlyStyle(int textAppearanceRes, boolean hasLeadingIcon, boolean hasTrailingIcon, int iconRes, int defaultsMask) {
      super(textAppearanceRes, hasLeadingIcon, hasTrailingIcon, iconRes, defaultsMask);
   }
}
