/*
 * Base binding for a layout with a design-system button and a list, holding a login view model
 * that concrete bindings supply through setItem. The constructor stores one list view in both
 * recycler and loginRecyclerView, so either name reaches the same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.identify.method.LoginViewModel;
import jalvitro.mobile.designsystem.button.DesignButton;

public abstract class AbstractButtonListBinding extends ViewDataBinding {
   @Nullable
   public LoginViewModel item;
   public final DesignButton button;
   @Nullable
   public final RecyclerView recycler;
   /** The same list under the name the concrete binding reads. */
   @Nullable
   public final RecyclerView loginRecyclerView;

   public AbstractButtonListBinding(DataBindingComponent component, View view, DesignButton button, RecyclerView recycler) {
      // A local field count of 0 means this base registers no observable fields for change
      // tracking.
      super(component, view, 0);
      this.button = button;
      this.recycler = recycler;
      this.loginRecyclerView = recycler;
   }

   public abstract void setItem(LoginViewModel item);
}
