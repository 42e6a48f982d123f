/*
 * Base binding for a frame container with a divider view and a settable click listener. Subclasses
 * pass both views to the constructor and read clickListener when a click arrives, as
 * ItemCardBinding does.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFrameBinding extends ViewDataBinding {
   public static final int DEFAULT_VIEW_ID;

   static {
      DEFAULT_VIEW_ID = 0;
   }

   @Nullable
   public View.OnClickListener clickListener;
   @Nullable
   public final FrameLayout container;
   @Nullable
   public final View divider;

   public AbstractFrameBinding(DataBindingComponent component, View view, FrameLayout container, View divider) {
      super(component, view, 0);
      this.container = container;
      this.divider = divider;
   }
}
