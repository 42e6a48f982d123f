/*
 * Shared LabelSizeSpec singleton, first of the three in allLabelSizes.
 */
package app.button2;

public final class SmallLabelSize extends LabelSizeSpec {

   public static final SmallLabelSize size = new SmallLabelSize(2131099781);

   public SmallLabelSize(int labelSize) {
      super(labelSize);
   }
}
