/*
 * Six values describing a label's colors and icon: five nullable Integers and one int.
 */
package app.button2;

public interface LabelSpec {

   Integer getLeadingIconTint();

   Integer getTrailingIconTint();

   Integer getTextColor();

   Integer getBackgroundColor();

   int getIconSize();

   Integer getStrokeColor();

}
