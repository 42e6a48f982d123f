/*
 * Binds an info bottom sheet to an InfoBottomSheetItem and an InfoBottomSheetViewModel. The sheet
 * has three included review-info rows, a RecyclerView and two title text views. Dirty bits 1, 2
 * and 4 belong to the three rows, bit 8 to the view model's point StateFlow, bit 16 to the item,
 * bit 32 to the view model and bit 64 to full invalidation. executeBindings reads the current
 * PointModel from the StateFlow into the rows' headers and secondary text and into the "+" point
 * title. It binds the list from the view model and finally runs any pending bindings of each row.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.bottomsheet.InfoBottomSheetViewModel;
import app.core.TextViewExtensionsKt;
import app.list.DiffListManager;
import app.binding.adapters.RecyclerViewUtils;
import app.core.TextViewExtensionsKt;
import jalvitro.mobile.R;
import jalvitro.mobile.domain.model.ui.point.PointModel;
import jalvitro.mobile.ui.component.bottomsheet.InfoBottomSheetItem;
import jalvitro.mobile.ui.component.common.HyperLinkItem;

public final class ReviewInfoBinding extends CardListBinding2 {
    /**
     * The include table is sized for the nine slots that mapBindings fills.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"layout_review_info_item", "layout_review_info_item", "layout_review_info_item"};
        // The view in slot 1 contains three copies of the same included layout. Their bindings go
        // into slots 5, 6 and 7.
        includes.setIncludes(1, layouts, new int[]{5, 6, 7}, new int[]{2131559481, 2131559481, 2131559481});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView id maps to slot 8.
        sViewsWithIds.put(R.id.review_info_recycler, 8);
    }

    public ReviewInfoBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, includes, sViewsWithIds));
    }

    private ReviewInfoBinding(DataBindingComponent component, View view, Object[] objects) {
        // The superclass receives the rows from slots 5 to 7, the list from slot 3, the large
        // title from slot 4 and the small title from slot 2. Later code reaches these views
        // through the inherited fields.
        super(component, view, (InfoRowBinding) objects[5], (InfoRowBinding) objects[6], (InfoRowBinding) objects[7], (RecyclerView) objects[3], (AppCompatTextView) objects[4], (AppCompatTextView) objects[2]);
        InfoRowBinding firstRow = (InfoRowBinding) objects[5];
        InfoRowBinding secondRow = (InfoRowBinding) objects[6];
        InfoRowBinding thirdRow = (InfoRowBinding) objects[7];
        RecyclerView listView = (RecyclerView) objects[3];
        AppCompatTextView linkView = (AppCompatTextView) objects[4];
        AppCompatTextView infoText = (AppCompatTextView) objects[8];

        // Each row is attached as a contained binding of this one, and a null row is skipped.
        InfoRowBinding binding1 = (InfoRowBinding) this.firstView;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }

        binding1 = (InfoRowBinding) this.secondView;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }

        binding1 = (InfoRowBinding) this.thirdView;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }

        NestedScrollView nestedScrollView = (NestedScrollView) objects[0];
        nestedScrollView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[1];
        constraintLayout.setTag(null);
        RecyclerView recyclerView = (RecyclerView) this.list;
        recyclerView.setTag(null);
        AppCompatTextView textView = (AppCompatTextView) this.titleLarge;
        textView.setTag(null);
        textView = (AppCompatTextView) this.titleSmall;
        textView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int index) {
        boolean result = false;
        // Field ids 0, 1 and 2 (the rows) set bits 1, 2 and 4, and id 3 (the point StateFlow held
        // in slot 3) sets bit 8. Only index 0 marks a change.
        if (fieldId != 0) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        return false;
                    }

                    kotlinx.coroutines.flow.StateFlow state = (kotlinx.coroutines.flow.StateFlow) object;
                    if (index == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            result = true;
                        }
                    }
                    return result;
                }

                InfoRowBinding binding = (InfoRowBinding) object;
                if (index == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        result = true;
                    }
                }
                return result;
            }

            InfoRowBinding binding = (InfoRowBinding) object;
            if (index == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    result = true;
                }
            }
            return result;
        }

        InfoRowBinding binding = (InfoRowBinding) object;
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                result = true;
            }
        }

        return result;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Each row gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(owner);
        ((InfoRowBinding) this.firstView).setLifecycleOwner(owner);
        ((InfoRowBinding) this.secondView).setLifecycleOwner(owner);
        ((InfoRowBinding) this.thirdView).setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        // Id 38 stores the item and sets bit 16. Id 81 stores the view model and sets bit 32. Any
        // other id returns false.
        if (38 == fieldId) {
            this.bottomSheetItem = (InfoBottomSheetItem) value;
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            this.notifyPropertyChanged(38);
            this.requestRebind();
        } else {
            if (81 != fieldId) {
                return false;
            }

            this.viewModel = (InfoBottomSheetViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            this.notifyPropertyChanged(81);
            this.requestRebind();
        }

        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        InfoBottomSheetItem bottomSheetItem = (InfoBottomSheetItem) this.bottomSheetItem;
        InfoBottomSheetViewModel vm = (InfoBottomSheetViewModel) this.viewModel;
        String pointText = null;
        // Mask 80 is 16 | 64, so the hyperlink is read again only when the item changes or on full
        // invalidation.
        long itemFlags = dirtyFlags & 80L;
        HyperLinkItem hyperLinkItem = null;
        if (itemFlags != 0L && bottomSheetItem != null) {
            hyperLinkItem = bottomSheetItem.getHyperLinkItem();
        }

        // Mask 104 is 8 | 32 | 64: the point StateFlow emitted, the view model was replaced, or
        // full invalidation.
        long pointFlags = dirtyFlags & 104L;
        Object reviewList = null;
        String textReview = null;
        String photoReview = null;
        String firstPhotoReview = null;
        String firstTextReview = null;
        String receiptTextReview = null;
        String receiptPhotoReview = null;
        if (pointFlags != 0L) {
            // Mask 96 is 32 | 64, so a StateFlow emission alone rereads the points but leaves the
            // list as it is.
            if ((dirtyFlags & 96L) != 0L && vm != null) {
                reviewList = vm.firstLazy.getValue();
            }

            kotlinx.coroutines.flow.StateFlow state = null;
            if (vm != null) {
                state = vm.getPointModel();
            }

            // Slot 3 follows the StateFlow of the current view model. Replacing the view model
            // moves the observation, and a later emission comes back as field id 3.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, state);
            PointModel point = null;
            if (state != null) {
                point = (PointModel) state.getValue();
            }

            String likePoint = null;
            if (point != null) {
                textReview = point.getTextReview();
                firstPhotoReview = point.getFirstPhotoReview();
                firstTextReview = point.getFirstTextReview();
                receiptTextReview = point.getReceiptTextReview();
                photoReview = point.getPhotoReview();
                receiptPhotoReview = point.getReceiptPhotoReview();
                likePoint = point.getTreatmentReviewLikePoint();
            }

            // For example, a like point of "500" gives the small title the text "+500".
            pointText = "+" + likePoint;
        }

        // Bit 64 comes only from invalidateAll. The fixed row labels and enabled states are
        // therefore set once per full invalidation: the second row is enabled and the first and
        // third are disabled.
        if ((dirtyFlags & 64L) != 0L) {
            ((InfoRowBinding) this.firstView).setEnabled(false);
            ((InfoRowBinding) this.firstView).setPrimaryText(getRoot().getResources().getString(2132018786));
            ((InfoRowBinding) this.secondView).setEnabled(true);
            ((InfoRowBinding) this.secondView).setPrimaryText(getRoot().getResources().getString(2132018787));
            ((InfoRowBinding) this.thirdView).setEnabled(false);
            ((InfoRowBinding) this.thirdView).setPrimaryText(getRoot().getResources().getString(2132018788));
            RecyclerViewUtils.removeItemAnimator((RecyclerView) this.list);
        }

        // The row texts and the small title are updated together whenever any of the point bits is
        // set.
        if (pointFlags != 0L) {
            ((InfoRowBinding) this.firstView).setHeader(photoReview);
            ((InfoRowBinding) this.firstView).setSecondaryText(textReview);
            ((InfoRowBinding) this.secondView).setHeader(firstPhotoReview);
            ((InfoRowBinding) this.secondView).setSecondaryText(firstTextReview);
            ((InfoRowBinding) this.thirdView).setHeader(receiptPhotoReview);
            ((InfoRowBinding) this.thirdView).setSecondaryText(receiptTextReview);
            TextViewExtensionsKt.setText((AppCompatTextView) this.titleSmall, pointText);
        }

        // The list is bound with null when there is no view model.
        if ((dirtyFlags & 96L) != 0L) {
            RecyclerViewUtils.bindList((RecyclerView) this.list, reviewList);
        }

        if (itemFlags != 0L) {
            TextViewExtensionsKt.setAccentHyperLinkText((AppCompatTextView) this.titleLarge, hyperLinkItem);
        }

        // The rows are flushed after this pass has set their values, so those values appear in the
        // same frame.
        executeBindingsOn(((InfoRowBinding) this.firstView));
        executeBindingsOn(((InfoRowBinding) this.secondView));
        executeBindingsOn(((InfoRowBinding) this.thirdView));
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The binding counts as pending when its own flags are set or when any of the three
            // rows is pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (((InfoRowBinding) firstView).hasPendingBindings()) {
            return true;
        } else if (((InfoRowBinding) secondView).hasPendingBindings()) {
            return true;
        } else {
            return ((InfoRowBinding) thirdView).hasPendingBindings();
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 is assigned here, and each row is invalidated before a single rebind is
            // requested.
            dirtyFlags = 64L;
        }

        ((InfoRowBinding) super.firstView).invalidateAll();
        ((InfoRowBinding) super.secondView).invalidateAll();
        ((InfoRowBinding) super.thirdView).invalidateAll();
        super.requestRebind();
    }


}
