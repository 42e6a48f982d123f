/*
 * Shared ShapeSpec singleton on the small FixedHeight, with a stroke.
 */
package app.button2;

public final class FilledShapeStyle extends ShapeSpec {

   /**
    * Mask 52 lacks bit 0x8, so hasStroke stays true.
    */
   public static final FilledShapeStyle shape = new FilledShapeStyle(FixedHeight.small,
         2132083005,
         true, 52);

   public FilledShapeStyle(BaseHeight shapeHeight, int cornerRadius, boolean hasStroke, int defaultsMask) {
      super(shapeHeight, cornerRadius, hasStroke, defaultsMask);
   }
}
