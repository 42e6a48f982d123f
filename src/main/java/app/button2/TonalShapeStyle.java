package app.button2;

import jalvitro.mobile.R;

public final class TonalShapeStyle extends ShapeSpec {

   /**
    * Mask 52 keeps bit 0x8 clear, so the stroke stays on.
    */
   public static final TonalShapeStyle shape = new TonalShapeStyle(FixedHeight.large,
         R.style.ds_style_020a,
         true, 52);

   public TonalShapeStyle(BaseHeight shapeHeight, int cornerRadius, boolean hasStroke, int defaultsMask) {
      super(shapeHeight, cornerRadius, hasStroke, defaultsMask);
   }
}
