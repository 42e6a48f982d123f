/*
 * Shared ShapeSpec singleton on the extraLarge FixedHeight, without a stroke.
 */
package app.button2;

public final class ElevatedShapeStyle extends ShapeSpec {

   /**
    * Mask 60 includes bit 0x8, which would clear the stroke anyway.
    */
   public static final ElevatedShapeStyle shape = new ElevatedShapeStyle(
         FixedHeight.extraLarge,
         2132083206,
         false, 60);

   public ElevatedShapeStyle(BaseHeight shapeHeight, int cornerRadius, boolean hasStroke, int defaultsMask) {
      super(shapeHeight, cornerRadius, hasStroke, defaultsMask);
   }
}
