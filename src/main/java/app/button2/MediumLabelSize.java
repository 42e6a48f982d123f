/*
 * Shared LabelSizeSpec singleton, second of the three in allLabelSizes.
 */
package app.button2;

public final class MediumLabelSize extends LabelSizeSpec {

   public static final MediumLabelSize size = new MediumLabelSize(2131100684);

   public MediumLabelSize(int labelSize) {
      super(labelSize);
   }
}
