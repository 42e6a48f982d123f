/*
 * LinearLayout subclass adding only a constructor that takes a Context.
 */
package app.indoor;

import android.content.Context;
import android.widget.LinearLayout;

public final class PickerLayout extends LinearLayout {
    public PickerLayout(Context context) {
        super(context);
    }
}
