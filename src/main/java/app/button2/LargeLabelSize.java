package app.button2;

import jalvitro.mobile.R;

public final class LargeLabelSize extends LabelSizeSpec {

   /**
    * The largest of the three presets; everything but the label size is shared.
    */
   public static final LargeLabelSize size = new LargeLabelSize(R.color.ds_color_0074);

   public LargeLabelSize(int labelSize) {
      super(labelSize);
   }
}
