/*
 * Abstract binding base that holds a text value; subclasses implement setText, and the constructor
 * reorders its arguments for ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {
   public String text;

   public abstract void setText(String text);

   public TextValueBinding(int localFieldCount, View root, Object bindingComponent) {
      super(bindingComponent, root, localFieldCount);
   }
}
