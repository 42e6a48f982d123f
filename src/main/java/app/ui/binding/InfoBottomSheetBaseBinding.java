package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bottomsheet.InfoBottomSheetViewModel;

public abstract class InfoBottomSheetBaseBinding extends ViewDataBinding {

  public final Button actionButton;

  /**
   * Assigned by LayoutDevInfoShareBinding for variable id 81. The sheet title is read from it.
   */
  public InfoBottomSheetViewModel viewModel;

  public InfoBottomSheetBaseBinding(DataBindingComponent _bindingComponent, View _root,
      Button actionButton) {
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
  }
}
