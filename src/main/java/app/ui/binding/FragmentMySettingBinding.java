/*
 * Abstract binding that holds a RecyclerView fixed at construction and an assignable, nullable
 * AboutViewModel; passing 0 to the superclass means it observes no fields of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mypage.AboutViewModel;

public abstract class FragmentMySettingBinding extends ViewDataBinding {
   @Nullable
   public AboutViewModel viewModel;
   @Nullable
   public final RecyclerView recycler;

   public FragmentMySettingBinding(DataBindingComponent component, View view, RecyclerView recycler) {
      super(component, view, 0);
      this.recycler = recycler;
   }
}
