/*
 * Abstract data-binding holder for a form with back and submit buttons, a text input, a scrollable
 * content area, a message line and a divider, bound to a RecommenderViewModel and a TitleBarModel;
 * ScreenTitleBarBinding is a concrete subclass that fills both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import jalvitro.mobile.model.component.TitleBarModel;

import recommender.RecommenderViewModel;

public abstract class DetailFormBinding extends ViewDataBinding {

    /**
     * Set by ScreenTitleBarBinding.setVariable for variable id 53; variable id 75 sets
     * titleBarModel.
     */
    public RecommenderViewModel viewModel;

    public TitleBarModel titleBarModel;

    public final Button backButton;

    public final Button submitButton;

    public final FrameLayout contentContainer;

    public final TextInputEditText inputField;

    public final ScrollView scrollContainer;

    public final TextView messageText;

    public final View divider;

    public DetailFormBinding(DataBindingComponent component, View view, Button backButton, Button submitButton, FrameLayout contentContainer, TextInputEditText inputField, ScrollView scrollContainer, TextView messageText, View divider) {
        // Three local fields: ScreenTitleBarBinding maps ids 0, 1 and 2 to the invite code flow,
        // the input-disabled flow and the title bar's show LiveData.
        super(component, view, 3);
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.contentContainer = contentContainer;
        this.inputField = inputField;
        this.scrollContainer = scrollContainer;
        this.messageText = messageText;
        this.divider = divider;
    }
}
