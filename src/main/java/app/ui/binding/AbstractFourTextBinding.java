/*
 * Base binding for a layout of four AppCompatTextViews plus a WebviewTitleBarViewModel in state.
 * It only stores the views a subclass unpacks from its mapped bindings. state stays null until a
 * subclass's setVariable writes it, as AppBarTitleBarBinding does for variable 53.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mypage.WebviewTitleBarViewModel;

public abstract class AbstractFourTextBinding extends ViewDataBinding {
    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    public WebviewTitleBarViewModel state;

    public AbstractFourTextBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText) {
        // Zero observable local fields are declared, so nothing here is watched for changes.
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
