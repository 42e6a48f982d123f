package app.button2;

import jalvitro.mobile.R;

public final class SmallLabelSize extends LabelSizeSpec {

   /**
    * Only the label size differs between presets; the stroke and null fields come from
    * LabelSizeSpec.
    */
   public static final SmallLabelSize size = new SmallLabelSize(R.color.ds_color_0085);

   public SmallLabelSize(int labelSize) {
      super(labelSize);
   }
}
