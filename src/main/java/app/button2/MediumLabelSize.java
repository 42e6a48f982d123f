package app.button2;

import jalvitro.mobile.R;

public final class MediumLabelSize extends LabelSizeSpec {

   /**
    * The middle preset; everything but the label size is set by LabelSizeSpec.
    */
   public static final MediumLabelSize size = new MediumLabelSize(R.color.ds_color_040c);

   public MediumLabelSize(int labelSize) {
      super(labelSize);
   }
}
