/*
 * Abstract data-binding base that holds a layout's button, its included title bar binding, its
 * image view and the intro view model variable, leaving the binding logic to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalvitro.mobile.ui.screen.ixvinix.intro.IxviNixIntroViewModel;

public abstract class ButtonImageBinding extends ViewDataBinding {
    public IxviNixIntroViewModel item;
    public final Button button;
    public final AppbarTitleBarBinding content;
    /** The same views under the names FragmentSkinLogIntroBinding reads: the back button and the title bar include. */
    public final Button commonBackButton;
    public final AppbarTitleBarBinding contentView;
    public final ImageView imageView;

    public ButtonImageBinding(final DataBindingComponent component, final View view, final Button button, final AppbarTitleBarBinding content, final ImageView imageView) {
        // The 2 is the number of local observed-field slots the base class reserves for
        // subclasses.
        super(component, view, 2);
        this.button = button;
        this.content = content;
        this.imageView = imageView;
        // These aliases point to the same objects, so either name reaches the one button and the
        // one title bar binding.
        this.commonBackButton = button;
        this.contentView = content;
    }
}
