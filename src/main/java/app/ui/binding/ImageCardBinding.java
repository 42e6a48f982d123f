/*
 * Concrete data binding for a hospital banner card that fills an image, a title, directions text,
 * a hospital name and a tag list from a HomeHospitalFocusCard. setVariable stores the card and
 * sets dirty bit 1; executeBindings copies and clears the bits under the object lock and writes
 * only the views those bits cover. Bit 2 marks a full invalidation, which also wires the click
 * listener and the tag spacing. Clicks on the right icon reach the card's hospital click callback
 * through handleClick.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.RecyclerViewUtils;
import app.binding.adapters.ViewExtensionsKt;
import app.binding.adapters.RecyclerViewUtils;
import app.core.TextViewExtensionsKt;
import app.devtools.ActionRunner;
import app.home.cards.HospitalBanner;
import app.home.cards.HomeHospitalFocusCard;
import jalvitro.mobile.R;
import app.binding.adapters.ImageViewsKt;
import app.list.DiffListManager;
import callback.ClickHandler;
import callback.ClickListener;

import jalvitro.mobile.domain.model.enums.CardPaddingModel;
import jalvitro.mobile.domain.model.template.ImageTemplate;

public final class ImageCardBinding extends ViewDataBinding implements ClickHandler {

    // variables
    public HomeHospitalFocusCard mViewModel;
    // views
    public final ImageView rightIcon;
    /**
     * Holds the image view at slot 1, which receives the banner image; the layout's root view is
     * mboundView0.
     */
    public final ImageView root;
    public final RecyclerView tagList;
    public final TextView text;
    public final TextView titleText;
    public final TextView subtitleText;
    // dirty flag
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    // listeners
    public final ClickListener mCallback1;

    /**
     * Finds the seven tagged views of the inflated layout in one pass; there are no included
     * layouts and no id-only views.
     */
    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // No observable local fields, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, view, 0);
        this.rightIcon = (ImageView) bindings[2];
        this.root = (ImageView) bindings[1];
        this.tagList = (RecyclerView) bindings[6];
        this.text = (TextView) bindings[3];
        this.titleText = (TextView) bindings[5];
        this.subtitleText = (TextView) bindings[4];
        // Set to all bits here, but invalidateAll at the end of the constructor replaces it with
        // 2.
        mDirtyFlags = -1L;
        this.rightIcon.setTag(null);
        this.root.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagList.setTag(null);
        this.text.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Id 53 is this layout's view model variable; any other id returns false so the caller
        // knows it was not consumed.
        if (53 == variableId) {
            this.mViewModel = (HomeHospitalFocusCard) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Read once into a local; a null card or a null callback makes the click do nothing,
        // otherwise the clicked view is passed to the callback.
        HomeHospitalFocusCard viewModel = mViewModel;
        if (viewModel != null) {
            kotlin.jvm.functions.Function1<Object, kotlin.Unit> onHospitalClick = viewModel.getOnHospitalClick();
            if (onHospitalClick != null) {
                onHospitalClick.invoke(callbackArg_0);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setVariable during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeHospitalFocusCard viewModel = mViewModel;
        // Mask 3 covers bit 1 (new card) and bit 2 (full invalidation). Example: right after
        // construction the flags are 2, so 3 & 2 = 2 and the card values are still read and
        // applied even though bit 1 is clear.
        long viewModelDirty = 3L & dirtyFlags;
        DiffListManager viewModelSubmittable;
        CardPaddingModel viewModelCardPaddingModel;
        ImageTemplate viewModelBannerImageTemplate;
        String viewModelBannerHospitalDirections;
        String viewModelBannerHospitalName;
        String viewModelBannerTitle;
        boolean hasHospitalDirections;
        if (viewModelDirty != 0L) {
            HospitalBanner viewModelBanner;
            if (viewModel != null) {
                viewModelSubmittable = viewModel.getSubmittable();
                viewModelCardPaddingModel = viewModel.getCardPaddingModel();
                viewModelBanner = viewModel.getBanner();
            } else {
                viewModelBanner = null;
                viewModelSubmittable = null;
                viewModelCardPaddingModel = null;
            }
            // A null card or a null banner leaves every banner value null, so the views are
            // cleared rather than skipped.
            if (viewModelBanner != null) {
                viewModelBannerImageTemplate = viewModelBanner.getImageTemplate();
                viewModelBannerHospitalDirections = viewModelBanner.getHospitalDirections();
                viewModelBannerHospitalName = viewModelBanner.getHospitalName();
                viewModelBannerTitle = viewModelBanner.getTitle();
            } else {
                viewModelBannerTitle = null;
                viewModelBannerImageTemplate = null;
                viewModelBannerHospitalDirections = null;
                viewModelBannerHospitalName = null;
            }
            // Null or empty directions give false, which hides titleText below.
            hasHospitalDirections = !TextUtils.isEmpty(viewModelBannerHospitalDirections);
        } else {
            hasHospitalDirections = false;
            viewModelBannerTitle = null;
            viewModelSubmittable = null;
            viewModelCardPaddingModel = null;
            viewModelBannerImageTemplate = null;
            viewModelBannerHospitalDirections = null;
            viewModelBannerHospitalName = null;
        }
        // Bit 2 is set only by invalidateAll, so the click listener and tag spacing are applied
        // once per full invalidation, not on each card change.
        if ((dirtyFlags & 2L) != 0L) {
            this.rightIcon.setOnClickListener(mCallback1);
            RecyclerView tagList = this.tagList;
            RecyclerViewUtils.setUniformSpacing(tagList, tagList.getResources().getDimension(R.dimen.spacing_small_x), this.tagList.getResources().getDimension(R.dimen.spacing_small_x));
        }
        if (viewModelDirty != 0L) {
            ImageViewsKt.loadImageWithDefaults(this.root, viewModelBannerImageTemplate, null, null, false);
            ViewExtensionsKt.applyCardPadding(this.mboundView0, viewModelCardPaddingModel);
            RecyclerViewUtils.setAdapter(this.tagList, viewModelSubmittable);
            TextViewExtensionsKt.setText(this.text, viewModelBannerTitle);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, hasHospitalDirections);
            TextViewExtensionsKt.setText(this.titleText, viewModelBannerHospitalDirections);
            TextViewExtensionsKt.setText(this.subtitleText, viewModelBannerHospitalName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing, dropping bit 1; executeBindings still rebinds every
            // card value because its mask 3 also matches bit 2 alone.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
