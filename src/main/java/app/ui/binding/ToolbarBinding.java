/*
 * Abstract binding base for a toolbar layout: it holds the LinearLayoutCompat toolbar and fields
 * for a TitleBarViewModel and a TitleBarModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jalvitro.mobile.model.component.TitleBarModel;
import app.explore.TitleBarViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
   public TitleBarViewModel viewModel;
   public TitleBarModel titleBarModel;
   public final LinearLayoutCompat toolbar;

   public ToolbarBinding(DataBindingComponent component, View view, LinearLayoutCompat toolbar) {
      // The 1 reserves one observed-field slot for the concrete subclass.
      super(component, view, 1);
      this.toolbar = toolbar;
   }
}
