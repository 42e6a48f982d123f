/*
 * Abstract StyleSpec for button shapes: holds a BaseHeight, a corner radius value and a stroke
 * flag, plus three members the constructor always sets to zero or false. allShapes gathers the
 * five shape singletons in the order filled, outlined, tonal, text, elevated.
 */
package app.button2;

import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class ShapeSpec implements StyleSpec {

   public static final List<ShapeSpec> allShapes = CollectionsKt.listOf(
         FilledShapeStyle.shape,
         OutlinedShapeStyle.shape,
         TonalShapeStyle.shape,
         TextShapeStyle.shape,
         ElevatedShapeStyle.shape
   );

   public final BaseHeight shapeHeight;
   public final int cornerRadius;
   public final int zero;
   public final boolean hasStroke;
   public final boolean hasShadow;
   public final boolean hasRipple;

   /**
    * Only bit 0x8 of defaultsMask is read, and it can only turn the stroke off: FilledShapeStyle's
    * 52 leaves it on, TextShapeStyle's 60 turns it off.
    */
   public ShapeSpec(BaseHeight shapeHeight, int cornerRadius, boolean hasStroke, int defaultsMask) {
      boolean localHasStroke = hasStroke;
      if ((defaultsMask & 0x8) != 0) {
         localHasStroke = false;
      }
      this.shapeHeight = shapeHeight;
      this.cornerRadius = cornerRadius;
      this.zero = 0;
      this.hasStroke = localHasStroke;
      this.hasShadow = false;
      this.hasRipple = false;
   }

   @Override
   public final int getIconRes() {
      return this.zero;
   }

   @Override
   public final boolean hasTrailingIcon() {
      return this.hasRipple;
   }

   @Override
   public final boolean hasLeadingIcon() {
      return this.hasShadow;
   }

   @Override
   public final boolean isDisabled() {
      return this.hasStroke;
   }

   @Override
   public final int getTextAppearance() {
      return this.cornerRadius;
   }

   @Override
   public final Height getHeight() {
      return this.shapeHeight;
   }
}
