/*
 * Shared ShapeSpec singleton on the large FixedHeight, with a stroke.
 */
package app.button2;

public final class TonalShapeStyle extends ShapeSpec {

   /**
    * Mask 52 lacks bit 0x8, so hasStroke stays true.
    */
   public static final TonalShapeStyle shape = new TonalShapeStyle(FixedHeight.large,
         2132083210,
         true, 52);

   public TonalShapeStyle(BaseHeight shapeHeight, int cornerRadius, boolean hasStroke, int defaultsMask) {
      super(shapeHeight, cornerRadius, hasStroke, defaultsMask);
   }
}
