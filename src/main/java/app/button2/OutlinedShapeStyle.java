/*
 * Shared ShapeSpec singleton on the medium FixedHeight, with a stroke.
 */
package app.button2;

public final class OutlinedShapeStyle extends ShapeSpec {

   /**
    * Mask 52 lacks bit 0x8, so hasStroke stays true.
    */
   public static final OutlinedShapeStyle shape = new OutlinedShapeStyle(FixedHeight.medium,
         2132083000,
         true, 52);

   public OutlinedShapeStyle(BaseHeight shapeHeight, int cornerRadius, boolean hasStroke, int defaultsMask) {
      super(shapeHeight, cornerRadius, hasStroke, defaultsMask);
   }

}
