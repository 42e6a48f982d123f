/*
 * Binds a filter section made of two chip groups, a collapsed row, an expanded row and several
 * text views, from nine variables set through setVariable or the FilterBinding setters. Each
 * setter stores its value, sets one dirty bit, notifies and requests a rebind. executeBindings
 * reads every field once and refreshes each group of views whose mask holds a pending bit; every
 * mask includes the full-refresh bit 512. A click on secondRow passes selectedCount to the
 * onSelect function. Four setters store into a field with a different name.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.CardBindingAdapters;
import app.status.InterestViewModel;
import com.google.android.material.chip.ChipGroup;

import java.util.List;

import callback.ClickHandler;
import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.core.TextViewExtensionsKt;

public final class ChipSectionBinding extends FilterBinding implements ClickHandler {
    /**
     * The ClickListener with id 1, attached to secondRow on each full refresh; handleClick ignores
     * the id.
     */
    public final ClickListener callback1;
    /**
     * Bit 1 is selectedValue, 2 onSelect, 4 tags, 8 categories, 16 subtitle, 32 selectedCount, 64
     * expanded, 128 title, 256 filter and 512 a full refresh.
     */
    public long dirtyFlags;
    public final AppCompatTextView countText;
    /**
     * Supplies slot 10 of the eleven slots that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362954, 10);
    }

    @Override // callback.ClickHandler
    public final void handleClick(int i, View view) {
        // Both fields are read at click time. A null onSelect makes the click do nothing, a null
        // count is passed on as null, and the function's result is discarded.
        Integer num = this.selectedCount;
        Function1 function1 = this.onSelect;
        if (function1 != null) {
            Unit unit = (Unit) function1.invoke(num);
        }
    }

    @Override // androidx.databinding.p_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.p_2
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 512 is set. Every mask in executeBindings() includes it, so one call refreshes every
            // view.
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.p_2
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.p_2
    public final boolean setVariable(int i, Object obj) {
        // Each accepted id goes through its matching setter, so both ways of setting a value mark
        // the same bit; an unknown id returns false.
        if (54 == i) {
            setSubtitle((String) obj);
        } else if (57 == i) {
            setOnSelect((Function1) obj);
        } else if (55 == i) {
            setCategories((List) obj);
        } else if (3 == i) {
            setCategoryItems((List) obj);
        } else if (64 == i) {
            setSelectedValue((String) obj);
        } else if (31 == i) {
            setSelectedCount((Integer) obj);
        } else if (80 == i) {
            setExpanded((Boolean) obj);
        } else if (56 == i) {
            setTitle((String) obj);
        } else if (78 != i) {
            return false;
        } else {
            setFilter((InterestViewModel) obj);
        }
        return true;
    }

    @Override // app.ui.binding.FilterBinding
    public final void setCategoryItems(List list) {
        // Stored in categories, which feeds categoryChips; bit 8 is in mask 0x328.
        this.categories = list;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override // app.ui.binding.FilterBinding
    public final void setExpanded(Boolean bool) {
        this.expanded = bool;
        synchronized (this) {
            // Bit 64 is in mask 0x240, which toggles firstRow and secondRow.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override // app.ui.binding.FilterBinding
    public final void setFilter(InterestViewModel interestViewModel) {
        this.filter = interestViewModel;
        synchronized (this) {
            // The filter is handed to bindChips for categoryChips, which is rebound under mask
            // 0x328.
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(78);
        requestRebind();
    }

    @Override // app.ui.binding.FilterBinding
    public final void setOnSelect(Function1 function1) {
        this.onSelect = function1;
        synchronized (this) {
            // Bit 2 appears in no mask in executeBindings(), because onClick reads onSelect directly.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override // app.ui.binding.FilterBinding
    public final void setSelectedCount(Integer num) {
        this.selectedCount = num;
        synchronized (this) {
            // Bit 32 is in masks 0x328 and 0x220, so a new count rebinds categoryChips, countText
            // and resultLabel.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override // app.ui.binding.FilterBinding
    public final void setSubtitle(String str) {
        // Stored in selectedValue, which executeBindings() writes to selectedValueText under mask 0x201.
        this.selectedValue = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override // app.ui.binding.FilterBinding
    public final void setCategories(List list) {
        // Stored in tags, which drives topChips and the visibility of selectedValueText under mask
        // 0x204.
        this.tags = list;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override // app.ui.binding.FilterBinding
    public final void setSelectedValue(String str) {
        // Stored in subtitle, which executeBindings() writes to subtitleText under mask 0x210.
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override // app.ui.binding.FilterBinding
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            // Bit 128 falls under mask 0x280, which updates titleText.
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override // androidx.databinding.p_2
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String selectedValue = this.selectedValue;
        List tags = this.tags;
        List categories = this.categories;
        String subtitle = this.subtitle;
        Integer selectedCount = this.selectedCount;
        Boolean expanded = this.expanded;
        String title = this.title;
        InterestViewModel filter = this.filter;
        boolean collapsed = false;
        boolean tagsEmpty;
        boolean hasTags;
        // Mask 0x204 covers a tags change and a full refresh. An empty list gives tagsEmpty true
        // and hasTags false, and a non-empty list gives the reverse.
        if ((dirty & 0x204L) != 0L) {
            if (tags != null) {
                tagsEmpty = tags.isEmpty();
            } else {
                tagsEmpty = false;
            }
            hasTags = !tagsEmpty;
        } else {
            tagsEmpty = false;
            hasTags = false;
        }
        boolean noneSelected;
        String resultText;
        String countValue;
        if ((dirty & 0x328L) != 0L) {
            // safeUnbox turns a null count into 0, so a missing count counts as none selected.
            int count = androidx.databinding.ViewDataBinding.safeUnbox(selectedCount);
            if (count == 0) {
                noneSelected = true;
            } else {
                noneSelected = false;
            }
            if ((dirty & 0x220L) != 0L) {
                dirty |= noneSelected ? 2048L : 1024L;
            }
            long countDirty = dirty & 0x220L;
            // The label text is one of two strings, picked by noneSelected, and it is only built
            // under mask 0x220.
            resultText = countDirty != 0L ? noneSelected ? this.resultLabel.getResources().getString(2132017994) : this.resultLabel.getResources().getString(2132017995) : null;
            if (countDirty != 0L) {
                // The shown count is one more than selectedCount: 0 shows "1", 2 shows "3", and a
                // null count, unboxed to 0, also shows "1".
                count++;
                countValue = String.valueOf(count);
            } else {
                countValue = null;
            }
        } else {
            noneSelected = false;
            resultText = null;
            countValue = null;
        }
        long subtitleDirty = dirty & 0x210L;
        long expandedDirty = dirty & 0x240L;
        if (expandedDirty != 0L) {
            // A null expanded unboxes to false, so collapsed is true.
            collapsed = !androidx.databinding.ViewDataBinding.safeUnbox(expanded);
        }
        long titleDirty = dirty & 0x280L;
        if ((dirty & 0x204L) != 0L) {
            // With a non-empty list the top chips show and selectedValueText hides, and with an
            // empty list the reverse happens; bindChips gets no filter here.
            CardBindingAdapters.setVisibleOrGone(this.topChips, hasTags);
            CardBindingAdapters.bindChips(this.topChips, tags, null, null);
            CardBindingAdapters.setVisibleOrGone(this.selectedValueText, tagsEmpty);
        }
        if ((dirty & 0x328L) != 0L) {
            // Rebuilt when the categories, the count or the filter change, or on a full refresh,
            // with noneSelected passed along.
            CardBindingAdapters.bindChips(this.categoryChips, categories, filter, noneSelected);
        }
        if (expandedDirty != 0L) {
            // firstRow gets the unboxed inverse, while secondRow gets the raw Boolean, which may
            // be null.
            CardBindingAdapters.setVisibleOrGone(this.firstRow, collapsed);
            CardBindingAdapters.setVisibleOrGone(this.secondRow, expanded);
        }
        if ((0x200L & dirty) != 0L) {
            // Attached only on a full refresh, because handleClick reads onSelect and
            // selectedCount itself.
            CardBindingAdapters.bindClickWithLoginCheck(this.secondRow, this.callback1, null, null);
        }
        if ((dirty & 0x220L) != 0L) {
            TextViewExtensionsKt.setText(this.countText, countValue);
            TextViewExtensionsKt.setText(this.resultLabel, resultText);
        }
        if (subtitleDirty != 0L) {
            TextViewExtensionsKt.setText(this.subtitleText, subtitle);
        }
        if (titleDirty != 0L) {
            TextViewExtensionsKt.setText(this.titleText, title);
        }
        if ((dirty & 0x201L) != 0L) {
            TextViewExtensionsKt.setText(this.selectedValueText, selectedValue);
        }
    }

    public ChipSectionBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, sViewsWithIds));
    }

    private ChipSectionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ChipGroup) bindings[4], (ChipGroup) bindings[9], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        ChipGroup topChipGroup = (ChipGroup) bindings[4];
        ChipGroup categoryChipGroup = (ChipGroup) bindings[9];
        ConstraintLayout containerLayout = (ConstraintLayout) bindings[0];
        ConstraintLayout firstRowLayout = (ConstraintLayout) bindings[5];
        ConstraintLayout secondRowLayout = (ConstraintLayout) bindings[1];
        LinearLayoutCompat layoutCompat = (LinearLayoutCompat) bindings[10];
        // All bits stay set until invalidateAll below narrows them to 512.
        this.dirtyFlags = -1L;
        this.topChips.setTag(null);
        this.categoryChips.setTag(null);
        this.container.setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        // This class keeps countText itself, from slot 6, while the base constructor receives the
        // other views.
        this.countText = (AppCompatTextView) bindings[6];
        this.countText.setTag(null);
        this.subtitleText.setTag(null);
        this.resultLabel.setTag(null);
        this.titleText.setTag(null);
        this.selectedValueText.setTag(null);
        setRootTag(view);
        // Assigned before invalidateAll() requests the full rebind that attaches it to secondRow.
        this.callback1 = new ClickListener(this, 1);
        invalidateAll();
    }
}
