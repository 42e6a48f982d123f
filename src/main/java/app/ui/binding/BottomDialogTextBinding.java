/*
 * Abstract binding for a bottom dialog with two cards and two text labels, backed by a
 * BottomSheetViewModel; subclasses supply setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fragment.BottomSheetViewModel;

import com.google.android.material.card.MaterialCardView;

public abstract class BottomDialogTextBinding extends ViewDataBinding {

    public final MaterialCardView firstCard;
    public final AppCompatTextView firstLabel;
    public final MaterialCardView secondCard;
    public final AppCompatTextView secondLabel;
    public BottomSheetViewModel item;
    /** The names bottom_dialog_text's binding reads: the left and right button cards, the contents and title texts. */
    public final MaterialCardView leftButton;
    public final MaterialCardView rightButton;
    public final AppCompatTextView contentsText;
    public final AppCompatTextView titleText;

    /**
     * Arguments arrive as both cards, then both labels. Each view is stored under two names:
     * firstCard and leftButton, secondCard and rightButton, firstLabel and contentsText, and
     * secondLabel and titleText refer to the same view objects, so a change made through either
     * name shows on the same view.
     */
    public BottomDialogTextBinding(DataBindingComponent component, View view, MaterialCardView firstCard, MaterialCardView secondCard, AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
        super(component, view, 1);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.leftButton = firstCard;
        this.rightButton = secondCard;
        this.contentsText = firstLabel;
        this.titleText = secondLabel;
    }

    public abstract void setItem(BottomSheetViewModel item);
}
