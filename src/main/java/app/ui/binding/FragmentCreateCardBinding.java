/*
 * Abstract data-binding base that holds the views of a layout: a button bar, a container and five
 * InputView fields, plus a public CardViewModel field. The constructor stores each view as given
 * and passes twelve to ViewDataBinding as the number of observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.card.ui.CardViewModel;
import jalvitro.mobile.custom.InputView;

public abstract class FragmentCreateCardBinding extends androidx.databinding.ViewDataBinding {

  public final LinearLayout buttonBar;
  public final LinearLayout container;
  public final InputView fifthInput;
  public final InputView firstInput;
  public final InputView fourthInput;
  public final InputView secondInput;
  public final InputView thirdInput;

  /**
   * Plain public field; assigning it in this class raises no dirty flag and requests no rebind.
   */
  public CardViewModel mViewModel;

  public FragmentCreateCardBinding(DataBindingComponent _bindingComponent, View _root
    , LinearLayout buttonBar
    , LinearLayout container
    , InputView fifthInput
    , InputView firstInput
    , InputView fourthInput
    , InputView secondInput
    , InputView thirdInput
  ) {
    super(_bindingComponent, _root, 12);
    this.buttonBar = buttonBar;
    this.container = container;
    this.fifthInput = fifthInput;
    this.firstInput = firstInput;
    this.fourthInput = fourthInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
  }

}
