/*
 * Abstract base for a form layout with a button, an edit text and a list, plus a developer view
 * model variable; a subclass supplies setViewModel() and the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonFormBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Nullable
  public app.developer2.DeveloperViewModel viewModel;
  // views
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final AppCompatEditText inputField;
  @NonNull
  public final RecyclerView listView;

  public ButtonFormBinding(@Nullable DataBindingComponent component, @NonNull View root, MaterialButton actionButton, AppCompatEditText inputField, RecyclerView listView
      ) {
    // The 0 tells the library that this binding observes no local fields.
    super(component, root, 0);
    this.actionButton = actionButton;
    this.inputField = inputField;
    this.listView = listView;
  }
  /**
   * Subclasses store the model and schedule the rebind that pushes it into the three views.
   */
  public abstract void setViewModel(@Nullable app.developer2.DeveloperViewModel viewModel);
}
