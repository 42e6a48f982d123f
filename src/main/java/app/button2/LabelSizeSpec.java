/*
 * Abstract LabelSpec holding one size value per subclass; the constructor stores it and leaves
 * every other value null except the stroke, which gets one fixed value shared by all instances.
 * allLabelSizes gathers the small, medium and large singletons in that order.
 */
package app.button2;

import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class LabelSizeSpec implements LabelSpec {

   public static final List<LabelSizeSpec> allLabelSizes = CollectionsKt.listOf(SmallLabelSize.size, MediumLabelSize.size, LargeLabelSize.size);
   public final int labelSize;
   public final Integer leadingIconTintSpec;
   public final Integer trailingIconTintSpec;
   public final Integer iconSizeSpec;
   public final Integer backgroundSpec;
   public final Integer strokeSpec;

   public LabelSizeSpec(int labelSize) {
      // Fixed stroke value; it is the only non-null Integer a label size carries.
      Integer stroke = 2131099762;
      this.labelSize = labelSize;
      this.leadingIconTintSpec = null;
      this.trailingIconTintSpec = null;
      this.iconSizeSpec = null;
      this.backgroundSpec = null;
      this.strokeSpec = stroke;
   }

   @Override
   public final Integer getLeadingIconTint() {
      return this.trailingIconTintSpec;
   }

   @Override
   public final Integer getTrailingIconTint() {
      return this.strokeSpec;
   }

   @Override
   public final Integer getTextColor() {
      return this.leadingIconTintSpec;
   }

   @Override
   public final Integer getBackgroundColor() {
      return this.backgroundSpec;
   }

   @Override
   public final int getIconSize() {
      return this.labelSize;
   }

   @Override
   public final Integer getStrokeColor() {
      return this.iconSizeSpec;
   }
}
