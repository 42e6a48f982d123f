/*
 * Shared ShapeSpec singleton on the large FixedHeight, without a stroke.
 */
package app.button2;

public final class TextShapeStyle extends ShapeSpec {

   /**
    * Mask 60 sets bit 0x8, forcing hasStroke false.
    */
   public static final TextShapeStyle shape = new TextShapeStyle(FixedHeight.large,
         2132083210,
         false, 60);

   public TextShapeStyle(BaseHeight shapeHeight, int cornerRadius, boolean hasStroke, int defaultsMask) {
      super(shapeHeight, cornerRadius, hasStroke, defaultsMask);
   }

}
