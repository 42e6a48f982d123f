/*
 * Shared LabelSizeSpec singleton, last of the three in allLabelSizes.
 */
package app.button2;

public final class LargeLabelSize extends LabelSizeSpec {

   public static final LargeLabelSize size = new LargeLabelSize(2131099764);

   public LargeLabelSize(int labelSize) {
      super(labelSize);
   }
}
