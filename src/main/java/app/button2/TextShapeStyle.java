package app.button2;

import jalvitro.mobile.R;

public final class TextShapeStyle extends ShapeSpec {

   /**
    * Mask 60 includes bit 0x8, which forces the stroke off; it is already false here.
    */
   public static final TextShapeStyle shape = new TextShapeStyle(FixedHeight.large,
         R.style.ds_style_020a,
         false, 60);

   public TextShapeStyle(BaseHeight shapeHeight, int cornerRadius, boolean hasStroke, int defaultsMask) {
      super(shapeHeight, cornerRadius, hasStroke, defaultsMask);
   }

}
