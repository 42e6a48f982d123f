/*
 * Style contract: icon, icon-side flags, disabled state, text appearance and height.
 */
package app.button2;

public interface StyleSpec {

   int getIconRes();

   boolean hasTrailingIcon();

   boolean hasLeadingIcon();

   boolean isDisabled();

   int getTextAppearance();

   Height getHeight();

}
