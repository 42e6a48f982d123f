/*
 * Abstract holder for a binding with one image view and one text view, both supplied by a
 * subclass; it registers no observable local fields (count 0).
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int INITIAL_STATE;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    static {
        // INITIAL_STATE is a constant 0 assigned in this static block.
        INITIAL_STATE = 0;
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, View root,
        AppCompatImageView imageView, AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
