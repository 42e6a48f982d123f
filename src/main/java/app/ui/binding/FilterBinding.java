package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.status.InterestViewModel;

/**
 * Base for the filter layout. Subclasses implement each setter, the public fields hold the last
 * bound value, and the view fields are fixed at construction.
 */
public abstract class FilterBinding extends ViewDataBinding {
   public String title;
   public String subtitle;
   /**
    * Boxed types let null mean "not set", which is distinct from 0 or false.
    */
   public Integer selectedCount;
   public String selectedValue;
   public Boolean expanded;
   /**
    * Raw List types, so element types are not checked here.
    */
   public List categories;
   public List tags;
   public Function1 onSelect;
   public InterestViewModel filter;
   public final ChipGroup topChips;
   public final ChipGroup categoryChips;
   public final ConstraintLayout firstRow;
   public final ConstraintLayout secondRow;
   public final ConstraintLayout thirdRow;
   public final AppCompatTextView resultLabel;
   public final AppCompatTextView countLabel;
   public final AppCompatTextView priceLabel;
   public final AppCompatTextView dateLabel;

   public FilterBinding(DataBindingComponent component, View view, ChipGroup topChips, ChipGroup categoryChips,
         ConstraintLayout firstRow, ConstraintLayout secondRow, ConstraintLayout thirdRow,
         AppCompatTextView resultLabel, AppCompatTextView countLabel, AppCompatTextView priceLabel,
         AppCompatTextView dateLabel) {
      // Zero observed-field slots: none of these values is watched for changes, so each update
      // must go through its setter.
      super(component, view, 0);
      this.topChips = topChips;
      this.categoryChips = categoryChips;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.thirdRow = thirdRow;
      this.resultLabel = resultLabel;
      this.countLabel = countLabel;
      this.priceLabel = priceLabel;
      this.dateLabel = dateLabel;
   }

   public abstract void setCategories(List categories);

   public abstract void setSelectedCount(Integer selectedCount);

   public abstract void setTitle(String title);

   public abstract void setTags(List tags);

   public abstract void setSubtitle(String subtitle);

   public abstract void setOnSelect(Function1 onSelect);

   public abstract void setSelectedValue(String selectedValue);

   public abstract void setFilter(InterestViewModel filter);

   public abstract void setExpanded(Boolean expanded);
}
