/*
 * Abstract binding whose constructor takes the observed-field count first and forwards it last to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RawBinding extends ViewDataBinding {

    public RawBinding (int binding, View view, Object o) {
        super(o, view, binding);
    }

}
