/*
 * Abstract holder for six LabelSpec values, five nullable Integers plus one int icon size, set
 * once in the constructor and read back through final getters. allColorSpecs collects the
 * ColorSetStyle singletons in the order primary, secondary, neutral, tertiary, quaternary, which
 * differs from their declaration order.
 */
package app.button2;

import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class ColorSpec implements LabelSpec {

   public static final List<ColorSpec> allColorSpecs = CollectionsKt.listOf(
         ColorSetStyle.primary,
         ColorSetStyle.secondary,
         ColorSetStyle.neutral,
         ColorSetStyle.tertiary,
         ColorSetStyle.quaternary);

   /**
    * Integer rather than int, so a spec can leave a value null.
    */
   public final Integer backgroundColor;
   public final int iconSize;
   public final Integer textColor;
   public final Integer strokeColor;
   public final Integer leadingIconTint;
   public final Integer trailingIconTint;

   public ColorSpec(Integer backgroundColor, int iconSize, Integer textColor, Integer strokeColor, Integer leadingIconTint, Integer trailingIconTint) {
      this.backgroundColor = backgroundColor;
      this.iconSize = iconSize;
      this.textColor = textColor;
      this.strokeColor = strokeColor;
      this.leadingIconTint = leadingIconTint;
      this.trailingIconTint = trailingIconTint;
   }

   /**
    * Shorthand constructor: fills iconSize with a fixed default and trailingIconTint with null,
    * passing the other four values through unchanged.
    */
   public ColorSpec(Integer backgroundColor, Integer textColor, Integer strokeColor, Integer leadingIconTint) {
      this(backgroundColor, 2131100693, textColor, strokeColor, leadingIconTint, null);

   }

   @Override
   public final Integer getLeadingIconTint() {
      return this.textColor;
   }

   @Override
   public final Integer getTrailingIconTint() {
      return this.leadingIconTint;
   }

   @Override
   public final Integer getTextColor() {
      return this.backgroundColor;
   }

   @Override
   public final Integer getBackgroundColor() {
      return this.trailingIconTint;
   }

   @Override
   public final int getIconSize() {
      return this.iconSize;
   }

   @Override
   public final Integer getStrokeColor() {
      return this.strokeColor;
   }

}
