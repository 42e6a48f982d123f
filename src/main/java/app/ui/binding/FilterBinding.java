/*
 * Abstract binding base for a filter layout made of two chip groups, three constraint layouts and
 * four text views, all passed to the constructor and kept as final fields. The mutable fields hold
 * bound variables, each with an abstract setter for a concrete subclass to implement. setTags is
 * the exception: it forwards to setCategoryItems rather than storing into tags.
 */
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

public abstract class FilterBinding extends ViewDataBinding {
   public String title;
   public String subtitle;
   public Integer selectedCount;
   public String selectedValue;
   public Boolean expanded;
   /**
    * Raw List types, so element types are not checked at compile time; a wrong element only fails
    * where it is read.
    */
   public List categories;
   public List tags;
   /**
    * A Kotlin one-argument function whose argument and result types are not fixed here.
    */
   public Function1 onSelect;
   public InterestViewModel filter;
   public final ChipGroup topChips;
   public final ChipGroup categoryChips;
   public final ConstraintLayout container;
   public final ConstraintLayout firstRow;
   public final ConstraintLayout secondRow;
   public final AppCompatTextView resultLabel;
   public final AppCompatTextView selectedValueText;
   public final AppCompatTextView titleText;
   public final AppCompatTextView subtitleText;

   public FilterBinding(DataBindingComponent component, View view, ChipGroup topChips, ChipGroup categoryChips,
         ConstraintLayout container, ConstraintLayout firstRow, ConstraintLayout secondRow,
         AppCompatTextView resultLabel, AppCompatTextView selectedValueText, AppCompatTextView titleText,
         AppCompatTextView subtitleText) {
      // The 0 means this base observes no LiveData or observable fields itself.
      super(component, view, 0);
      this.topChips = topChips;
      this.categoryChips = categoryChips;
      this.container = container;
      this.firstRow = firstRow;
      this.secondRow = secondRow;
      this.resultLabel = resultLabel;
      this.selectedValueText = selectedValueText;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   public abstract void setCategories(List categories);

   public abstract void setSelectedCount(Integer selectedCount);

   public abstract void setTitle(String title);

   /** InterestMyBinding's name for the full item list (the category chips): hands on to setCategoryItems. */
   public void setTags(List tags) {
      setCategoryItems(tags);
   }

   public abstract void setCategoryItems(List categoryItems);

   public abstract void setSubtitle(String subtitle);

   public abstract void setOnSelect(Function1 onSelect);

   public abstract void setSelectedValue(String selectedValue);

   public abstract void setFilter(InterestViewModel filter);

   public abstract void setExpanded(Boolean expanded);
}
