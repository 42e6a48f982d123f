/*
 * Abstract binding base for a layout with two material cards: it holds both card views and a
 * SharedStateViewModel card item, which a concrete subclass sets through setCardItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.viewmodel3.SharedStateViewModel;

public abstract class DualCardBinding extends ViewDataBinding {
   public SharedStateViewModel cardItem;
   public final MaterialCardView firstCard;
   public final MaterialCardView secondCard;

   public DualCardBinding(DataBindingComponent component, View view, MaterialCardView firstCard, MaterialCardView secondCard) {
      // The 0 means this base observes no LiveData itself.
      super(component, view, 0);
      this.firstCard = firstCard;
      this.secondCard = secondCard;
   }

   public abstract void setCardItem(SharedStateViewModel cardItem);
}
