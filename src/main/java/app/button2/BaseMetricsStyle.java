/*
 * Common base for the label style singletons: each holds a text appearance id, an icon id and
 * leading and trailing icon flags, and allStyles gathers fourteen shared instances in one list.
 * Every instance reports not disabled and a wrap-content height, so only the stored ids and flags
 * vary between styles.
 */
package app.button2;

import kotlin.collections.CollectionsKt;
import java.util.List;

public abstract class BaseMetricsStyle implements StyleSpec {

   public static final List<BaseMetricsStyle> allStyles = CollectionsKt.listOf(
         FilledTextStyle.style,
         TonalTextStyle.style,
         ElevatedTextStyle.style,
         OutlinedTextStyle.style,
         PrimaryIconStartStyle.style,
         TextOnlyStyle.style,
         QuaternaryTextStartStyle.style,
         QuaternaryIconStartStyle.style,
         TertiaryTextStartStyle.style,
         TertiaryIconStartStyle.style,
         SecondaryTextStartStyle.style,
         SecondaryIconStartStyle.style,
         PrimaryTextStartStyle.style,
         PrimaryIconEndStyle.style
   );

   public final int textAppearanceRes;
   public final int iconRes;
   public final boolean hasLeadingIcon;
   public final boolean hasTrailingIcon;

   /**
    * defaultsMask can only clear a flag, never set one: bit 0x8 forces no leading icon and bit
    * 0x10 forces no trailing icon. Example: FilledTextStyle passes leading true, trailing false
    * and mask 16 (0x10), leaving leading true and trailing false.
    */
   public BaseMetricsStyle(int textAppearanceRes, boolean leadingIcon, boolean trailingIcon, int iconRes, int defaultsMask) {

      boolean hasLeadingIcon = leadingIcon;
      boolean hasTrailingIcon = trailingIcon;

      if ((defaultsMask & 0x8) != 0) {
         hasLeadingIcon = false;
      }

      if ((defaultsMask & 0x10) != 0) {
         hasTrailingIcon = false;
      }

      this.textAppearanceRes = textAppearanceRes;
      this.iconRes = iconRes;
      this.hasLeadingIcon = hasLeadingIcon;
      this.hasTrailingIcon = hasTrailingIcon;
   }

   @Override
   public final int getIconRes() {

      return this.iconRes;
   }

   @Override
   public final boolean hasTrailingIcon() {

      return this.hasTrailingIcon;
   }

   @Override
   public final boolean hasLeadingIcon() {

      return this.hasLeadingIcon;
   }

   @Override
   public final boolean isDisabled() {

      return false;
   }

   @Override
   public final int getTextAppearance() {

      return this.textAppearanceRes;
   }

   @Override
   public final Height getHeight() {

      // Returns the shared WrapContentHeight instance, so every style reports the same object.
      return WrapContentHeight.wrapContent;
   }
}
