/*
 * Binds whichever of 26 small layouts a cell inflated, with kind choosing the layout, the view
 * count and the accepted variable id. The constructor maps SLOTS[kind] views, clears their tags
 * and requests a full pass. setVariable stores the model only when the id equals VARIABLE[kind].
 * executeBindings takes and clears the dirty bits under the lock, casts the model to the kind's
 * cell type and writes it onto the views. Kinds 4, 5, 6 and 23 register a LiveData in slot 0 when
 * the model changes, so later value changes return through onFieldChange as bit 0x2 and redraw
 * without a new model.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import app.analyses.DateItem;
import app.binding.adapters.ImageViewsKt;
import app.binding.adapters.RecyclerViewUtils;
import app.binding.adapters.ViewExtensionsKt;
import app.core.TextViewExtensionsKt;
import app.developer.FoundationIconCell;
import app.editor.cells.StickerItemCell;
import app.home.cards.BottomBannerCard;
import app.home.cards.HomeFocusTvTagCell;
import app.home.interest.InterestTroubleCardModel;
import app.list.DiffListManager;
import app.list.binding.ListBindingAdapter;
import app.lorvora.IxviNixTitleGridCell;
import app.lorvora.IxviNixTitleVerticalCell;
import app.lorvora.TimelineGridImageItem;
import app.my.card.CouponCautionCell;
import app.my.card.EmptyPaddingCard;
import app.my.card.MyBenefitBannerCell;
import app.my.card.MyCouponAvailableCard;
import app.my.card.MyCouponUnAvailableCard;
import app.review.listener.EvaluationCard;
import app.review.listener.EventOptionCell;
import app.ui.cells.InfoDescriptionResourceCell;
import app.ui.cells.InfoDescriptionStringCell;
import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.enums.ListLoadingType;
import jalvitro.mobile.domain.model.template.BannerTemplate;
import jalvitro.mobile.domain.model.template.TextIconTemplate;
import jalvitro.mobile.ui.bottomsheet.eventhospital.EventHospitalFilterBottomSheetItem;
import jalvitro.mobile.ui.bottomsheet.filter.FilterTagBottomSheetItem;
import jalvitro.mobile.ui.component.common.CommonIconTagCell;
import jalvitro.mobile.ui.component.common.DefaultHorizontalCard;
import jalvitro.mobile.ui.component.common.VerticalRecyclerViewWithListStateContainer;
import jalvitro.mobile.ui.component.home.ReviewHorizontalCard;
import jalvitro.mobile.ui.component.review.ReviewKeywordTitle;

/**
 * One binding class for 26 small data binding layouts (banners, tags, description rows, list
 * containers...). {@code kind} tells which layout it was built for, 0 through 25 as the mapper passes
 * it; each kind maps its layout's views (bindings[0] is the root, bindings[1..] the views tagged
 * binding_N) and binds the one model its cell sets (variable 53 or 38, per the cell's
 * bindingVariableId). Bit 0x1 marks a model change, 0x2 a change of an observed LiveData and 0x4 a
 * full rebind.
 */
public final class ComponentDataBinding extends ViewDataBinding {

    /** Binding slots (root included) of each kind's layout. */
    private static final int[] SLOTS = {
        2, 2, 3, 3, 3, 3, 2, 4, 2, 2,   // 0-9
        2, 3, 2, 3, 3, 3, 3, 2, 2, 3,   // 10-19
        3, 2, 3, 2, 3, 3,               // 20-25
    };

    /** The model variable id each kind's cell sets. */
    private static final int[] VARIABLE = {
        53, 53, 53, 38, 53, 53, 53, 38, 53, 53,
        53, 53, 53, 38, 53, 53, 53, 38, 38, 38,
        38, 38, 53, 53, 38, 38,
    };

    /**
     * Fixed at construction, it indexes both SLOTS and VARIABLE, so a value outside 0 through 25
     * throws ArrayIndexOutOfBoundsException in the constructor.
     */
    public final int kind;
    /**
     * The initial -1 is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags;
    /** The views of this kind's layout, by binding index. */
    public final View[] views;
    /**
     * Kept untyped; executeBindings casts it to the current kind's cell type, so a non-null model
     * of another type throws ClassCastException on the next pass.
     */
    public Object mModel;

    public ComponentDataBinding(DataBindingComponent bindingComponent, View root, int kind) {
        // The slot count includes the root. For kind 7, SLOTS gives 4: the root plus binding_1 to
        // binding_3, which case 7 uses as icon, title and list.
        this(bindingComponent, root, kind, ViewDataBinding.mapBindings(
                bindingComponent, root, SLOTS[kind], null, null));
    }

    private ComponentDataBinding(DataBindingComponent bindingComponent, View root, int kind,
            Object[] bindings) {
        // Kinds 4, 5 and 23 observe one LiveData (the coupon page's empty flag, the list state).
        super(bindingComponent, root, 1);
        this.kind = kind;
        this.mDirtyFlags = -1L;
        // The array holds exactly SLOTS[kind] entries, and a slot mapBindings found no view for
        // stays null, so its tag is skipped.
        this.views = new View[bindings.length];
        for (int i = 0; i < bindings.length; i++) {
            View view = (View) bindings[i];
            this.views[i] = view;
            if (view != null) {
                view.setTag(null);
            }
        }
        setRootTag(root);
        // Starting with 0x4 makes the first pass bind every part, including the paging listener
        // that kind 23 adds only on a full rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each kind answers to a single id. Kind 3 accepts only 38 and returns false for 53,
        // leaving mModel and the flags untouched.
        if (variableId != VARIABLE[kind]) {
            return false;
        }
        this.mModel = variable;
        synchronized (this) {
            // OR keeps any pending 0x4 or 0x2, so a model set before the first pass still gets the
            // full bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only LiveData any kind registers, and fieldId 0 is the whole-object change
        // (BR._all) a LiveData reports.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            // Returning true lets the base class schedule a rebind. The 0x2 bit lets kinds 4, 5
            // and 23 redraw from the LiveData without treating the model as changed.
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR replaces pending bits, because 0x4 already covers
            // them: modelDirty tests 0x5 and the LiveData branches test 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private TextView text(int index) {
        return (TextView) views[index];
    }

    private ImageView image(int index) {
        return (ImageView) views[index];
    }

    private RecyclerView list(int index) {
        return (RecyclerView) views[index];
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
     */
    private static void visible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock, so a change arriving during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Object model = this.mModel;
        // True for a model change or a full rebind, but not for a LiveData-only change (0x2).
        // After setVariable on a fresh binding, the flags are 0x4|0x1 = 0x5, so this is true.
        boolean modelDirty = (dirtyFlags & 0x5L) != 0L;
        switch (kind) {
            case 0: {
                // card_bottom_banner: the first banner's image; a tap opens that banner.
                BottomBannerCard card = (BottomBannerCard) model;
                if (modelDirty) {
                    List<BannerTemplate> banners = card != null ? card.getBannerTemplate() : null;
                    // Only the first banner is shown. A null card, a null list or an empty list
                    // leaves banner null, which hides the root and clears the click listener.
                    BannerTemplate banner = banners != null && !banners.isEmpty() ? banners.get(0) : null;
                    ImageViewsKt.loadImage(image(1), banner != null ? banner.getImage().getImage() : null, null, null, false);
                    visible(views[0], banner != null);
                    // The lambda can use card directly, because banner is non-null only when card
                    // is.
                    image(1).setOnClickListener(banner == null ? null : v -> card.getOnBannerClick().invoke(banner));
                    if (banner != null && card.getOnBannerChanged() != null) {
                        // Reports page 0 to the card's listener each time a banner binds, when the
                        // card supplies one.
                        card.getOnBannerChanged().invoke(0);
                    }
                }
                return;
            }
            case 1: {
                // card_default_horizontal_view: the card's horizontal list.
                DefaultHorizontalCard<?> card = (DefaultHorizontalCard<?>) model;
                if (modelDirty && card != null) {
                    // The start offset falls back to 0 when the card gives none.
                    RecyclerViewUtils.setItemSpacingAndPadding(list(1), card.getPadding(), 0,
                            card.getStartOffset() != null ? card.getStartOffset() : 0, null, null);
                    if (card.isPaddingHorizontal16()) {
                        RecyclerViewUtils.setHorizontalPadding(list(1), CardPadding.Padding16);
                    }
                    ListBindingAdapter.bindViewState(list(1), card.getSubmittable());
                }
                return;
            }
            case 2: {
                // card_empty_padding: a blank row [padding] pixels high, with an optional line.
                EmptyPaddingCard card = (EmptyPaddingCard) model;
                if (modelDirty && card != null) {
                    ViewGroup.LayoutParams params = views[1].getLayoutParams();
                    // The cast truncates the padding, so a padding of 12.7 gives a row 12 pixels
                    // high.
                    params.height = (int) card.padding;
                    views[1].setLayoutParams(params);
                    visible(views[2], card.visibleLine);
                }
                return;
            }
            case 3: {
                // card_interest_trouble: the trouble's name and its chips; a chip tap goes to the card.
                InterestTroubleCardModel card = (InterestTroubleCardModel) model;
                if (modelDirty) {
                    // A null card clears the text and the chips instead of skipping, unlike the
                    // kinds that require a card before binding.
                    TextViewExtensionsKt.setText(text(1), card != null ? card.getCodeTemplate().getValue() : null);
                    ViewExtensionsKt.setFilterChips((ChipGroup) views[2], card != null ? card.getProperties() : null, card);
                }
                return;
            }
            case 4:
            case 5: {
                // card_my_coupon_available / unavailable: the coupon list, or the empty text while the
                // page's flag (set when the server returned no coupons) is true.
                DiffListManager cells;
                LiveData<Boolean> empty;
                if (kind == 4) {
                    MyCouponAvailableCard card = (MyCouponAvailableCard) model;
                    cells = card != null ? card.getCells() : null;
                    // Both coupon card types expose the same parts, read into shared locals so one
                    // path below binds either.
                    empty = card != null ? card.getSelected() : null;
                } else {
                    MyCouponUnAvailableCard card = (MyCouponUnAvailableCard) model;
                    cells = card != null ? card.getCells() : null;
                    empty = card != null ? card.getSelected() : null;
                }
                if (modelDirty) {
                    // The registration moves only on a model change: a new card moves the observer
                    // to its own LiveData, and a null card unregisters slot 0.
                    updateLiveDataRegistration(0, empty);
                    ListBindingAdapter.bindViewState(list(1), cells);
                }
                // The 0x7 test includes 0x2, so the list and the empty text swap when the flag
                // flips without a new card. A null LiveData or a null value counts as not empty.
                if ((dirtyFlags & 0x7L) != 0L) {
                    boolean isEmpty = empty != null && Boolean.TRUE.equals(empty.getValue());
                    visible(views[1], !isEmpty);
                    visible(views[2], isEmpty);
                }
                return;
            }
            case 6: {
                // card_my_invite_banner (MyInviteBannerCard): the page model's invite banner, shown while
                // there is one; a tap hands it to the card's click.
                app.my.card.MyInviteBannerCard card = (app.my.card.MyInviteBannerCard) model;
                // Unlike most kinds, everything after the registration runs on every pass, so the
                // banner follows each value the LiveData posts.
                LiveData<?> payload = card != null ? card.payload : null;
                if (modelDirty) {
                    updateLiveDataRegistration(0, payload);
                }
                Object page = payload != null ? payload.getValue() : null;
                // Any value that is not a MyPageModel, null included, hides the root and removes
                // the click listener.
                BannerTemplate banner = page instanceof jalvitro.mobile.domain.model.ui.my.MyPageModel
                        ? ((jalvitro.mobile.domain.model.ui.my.MyPageModel) page).getInviteBanner() : null;
                visible(views[0], banner != null);
                ImageViewsKt.loadImage(image(1), banner != null && banner.getImage() != null ? banner.getImage().getImage() : null, null, null, false);
                // card is non-null here, because banner can only be non-null when payload, and
                // therefore card, is.
                image(1).setOnClickListener(banner == null ? null : v -> card.onClick.invoke(banner));
                return;
            }
            case 7: {
                // card_review_evaluation: the keyword group's icon, its title and its keyword list.
                EvaluationCard card = (EvaluationCard) model;
                if (modelDirty && card != null) {
                    image(1).setImageResource(card.getKeywordType().getDrawableResource());
                    text(2).setText(card.getKeywordType().getTitleRes());
                    ListBindingAdapter.bindViewState(list(3), card.getSubmittable());
                }
                return;
            }
            case 8: {
                // card_review_horizontal_view: the horizontal review list (stateful_rv).
                ReviewHorizontalCard<?> card = (ReviewHorizontalCard<?>) model;
                if (modelDirty && card != null) {
                    RecyclerViewUtils.setItemSpacingAndPadding(list(1), card.getPadding(), 0, 0, null, null);
                    ListBindingAdapter.bindViewState(list(1), card.getSubmittable());
                }
                return;
            }
            case 9: {
                // card_timeline_faceanalyses_date: the date header with its top padding.
                DateItem item = (DateItem) model;
                if (modelDirty && item != null) {
                    TextViewExtensionsKt.setText(text(1), item.getDate());
                    // The top padding is converted from the item's CardPadding to a dimension
                    // value; the left, right and bottom paddings keep their current values.
                    int top = CardPadding.Companion.getDimensValue(text(1).getResources(), item.getTopPadding());
                    text(1).setPadding(text(1).getPaddingLeft(), top, text(1).getPaddingRight(), text(1).getPaddingBottom());
                }
                return;
            }
            case 10: {
                // cell_benefit_banner: the banner's image; a tap hands the banner to the page's handler.
                MyBenefitBannerCell cell = (MyBenefitBannerCell) model;
                if (modelDirty && cell != null) {
                    ImageViewsKt.loadImage(image(1), cell.getBannerTemplate().getImage().getImage(), null, null, false);
                    image(1).setOnClickListener(v -> cell.getOnClick().invoke(cell.getBannerTemplate()));
                }
                return;
            }
            case 11: {
                // cell_common_icon_tag: icon and text of the tag; a tap hands the tag back.
                CommonIconTagCell cell = (CommonIconTagCell) model;
                if (modelDirty && cell != null) {
                    TextIconTemplate item = cell.getItem();
                    ImageViewsKt.loadImage(image(1), item.getImage() != null ? item.getImage().getImage() : null, null, null, false);
                    // views[1] is the icon, hidden when the tag has no image; loadImage has
                    // already been given null in that case.
                    visible(views[1], item.getImage() != null);
                    TextViewExtensionsKt.setText(text(2), item.getValue());
                    // The listener sits on the root, so a tap anywhere on the tag hands back the
                    // same TextIconTemplate that was bound.
                    views[0].setOnClickListener(v -> cell.getOnClick().invoke(item));
                }
                return;
            }
            case 12: {
                // cell_coupon_caution: the caution row; a tap runs the cell's action.
                CouponCautionCell cell = (CouponCautionCell) model;
                if (modelDirty) {
                    // A null cell removes the listener, so a row rebound without a cell cannot run
                    // the previous cell's action.
                    views[1].setOnClickListener(cell == null ? null : v -> cell.getOnClick().invoke());
                }
                return;
            }
            case 13: {
                // cell_event_price: option name and price.
                EventOptionCell cell = (EventOptionCell) model;
                if (modelDirty) {
                    TextViewExtensionsKt.setText(text(1), cell != null ? cell.getName() : null);
                    TextViewExtensionsKt.setText(text(2), cell != null ? cell.getPrice() : null);
                }
                return;
            }
            case 14: {
                // cell_foundation_icon: the drawable and its name.
                FoundationIconCell cell = (FoundationIconCell) model;
                if (modelDirty && cell != null) {
                    image(1).setImageResource(cell.getDrawableResId());
                    TextViewExtensionsKt.setText(text(2), cell.getDrawableName());
                }
                return;
            }
            case 15: {
                // cell_info_description_resource_with_dot: the dot and the description resource.
                InfoDescriptionResourceCell cell = (InfoDescriptionResourceCell) model;
                if (modelDirty && cell != null) {
                    visible(views[1], cell.getVisibleDot());
                    text(2).setText(cell.getDescriptionRes());
                }
                return;
            }
            case 16: {
                // cell_info_description_string_with_dot: the dot and the description text.
                InfoDescriptionStringCell cell = (InfoDescriptionStringCell) model;
                if (modelDirty && cell != null) {
                    visible(views[1], cell.getVisibleDot());
                    TextViewExtensionsKt.setText(text(2), cell.getDescription());
                }
                return;
            }
            case 17: {
                // cell_review_keyword: the keyword title; a tap hands the cell to its callback.
                ReviewKeywordTitle cell = (ReviewKeywordTitle) model;
                if (modelDirty) {
                    TextViewExtensionsKt.setText(text(1), cell != null ? cell.getTitle() : null);
                    // No listener is set when the cell or its callback is null, so the title is
                    // not tappable in those cases.
                    text(1).setOnClickListener(cell == null || cell.getOnClick() == null ? null
                            : v -> cell.getOnClick().invoke(cell));
                }
                return;
            }
            case 18: {
                // cell_skin_log_image_item: one timeline image; a tap hands the item to its callback
                // (no evidence beyond TimelineGridImageItem of what the callback takes).
                TimelineGridImageItem item = (TimelineGridImageItem) model;
                if (modelDirty && item != null) {
                    ImageViewsKt.loadImage(image(1), item.getImage().getImage().getImage(), null, null, false);
                    image(1).setOnClickListener(v -> item.getOnClick().invoke(item));
                }
                return;
            }
            case 19: {
                // cell_skin_log_title_grid: title and the image grid.
                IxviNixTitleGridCell cell = (IxviNixTitleGridCell) model;
                if (modelDirty) {
                    TextViewExtensionsKt.setText(text(1), cell != null ? cell.getTitle() : null);
                    ListBindingAdapter.bindViewState(list(2), cell != null ? cell.getImages() : null);
                }
                return;
            }
            case 20: {
                // cell_skin_log_title_vertical: title and the vertical image list.
                IxviNixTitleVerticalCell cell = (IxviNixTitleVerticalCell) model;
                if (modelDirty) {
                    TextViewExtensionsKt.setText(text(1), cell != null ? cell.getTitle() : null);
                    // A null cell clears both the title and the list, the same as in kind 19.
                    ListBindingAdapter.bindViewState(list(2), cell != null ? cell.getImages() : null);
                }
                return;
            }
            case 21: {
                // cell_sticker_item: the sticker drawable; a tap picks it.
                StickerItemCell cell = (StickerItemCell) model;
                if (modelDirty && cell != null) {
                    image(1).setImageResource(cell.getResId());
                    image(1).setOnClickListener(v -> cell.getOnClickItem().invoke(cell));
                }
                return;
            }
            case 22: {
                // cell_tv_tag: the property icon and the tag title.
                HomeFocusTvTagCell cell = (HomeFocusTvTagCell) model;
                if (modelDirty && cell != null) {
                    image(1).setImageResource(cell.getProperties().getResId());
                    TextViewExtensionsKt.setText(text(2), cell.getTitle());
                }
                return;
            }
            case 23: {
                // container_vertical_with_liststate_recyclerview: the list, or the empty state's list
                // with zero paddings while the list state is EMPTY; paging through onLoadMore.
                VerticalRecyclerViewWithListStateContainer data = (VerticalRecyclerViewWithListStateContainer) model;
                LiveData<?> listState = data != null ? data.getListState() : null;
                if (modelDirty) {
                    updateLiveDataRegistration(0, listState);
                }
                // This runs on 0x2 as well, so a change of list state swaps between the list and
                // the empty state without a new container being set.
                if ((dirtyFlags & 0x7L) != 0L && data != null) {
                    // An EMPTY state switches every padding to ZERO and binds the empty view state
                    // instead of the list's state.
                    boolean empty = listState != null && listState.getValue() == ListLoadingType.EMPTY;
                    RecyclerView rv = list(1);
                    rv.setBackgroundColor(data.getBackgroundColor());
                    RecyclerViewUtils.setHorizontalPadding(rv, empty ? CardPadding.ZERO : data.getHorizontalPadding());
                    RecyclerViewUtils.setItemSpacingAndPadding(rv, empty ? CardPadding.ZERO : data.getVericalPadding(), 1, 1,
                            empty ? CardPadding.ZERO : data.getTopPadding(), null);
                    ListBindingAdapter.bindViewState(rv, empty ? data.getEmptyViewState() : data.getRecyclerViewState());
                    rv.setRecycledViewPool(data.getRecycledViewPool());
                }
                // Only on a full rebind, so the paging listener is added once per invalidateAll
                // and not again on each model change.
                if ((dirtyFlags & 0x4L) != 0L) {
                    RecyclerViewUtils.addPagingScrollListener(list(1), () -> {
                        // mModel is read when the scroll happens, so paging goes to the container
                        // bound at that moment, not the one bound when the listener was added.
                        VerticalRecyclerViewWithListStateContainer current = (VerticalRecyclerViewWithListStateContainer) mModel;
                        if (current != null) {
                            current.getOnLoadMore().invoke(current.getId());
                        }
                        // The listener is a Kotlin function type, so Java has to return
                        // Unit.INSTANCE explicitly.
                        return kotlin.Unit.INSTANCE;
                    }, null);
                }
                return;
            }
            case 24: {
                // item_bottom_sheet_filter: the filter's title and its tag list.
                FilterTagBottomSheetItem item = (FilterTagBottomSheetItem) model;
                if (modelDirty && item != null) {
                    text(1).setText(item.getTitleRes());
                    // The tag list is rebound only with a non-null item; a null item leaves the
                    // title and the list as they were.
                    ListBindingAdapter.bindViewState(list(2), item.getTagStates());
                }
                return;
            }
            case 25: {
                // item_bottom_sheet_hospital_filter: the group's name and its filter chips; a chip tap
                // goes to the item.
                EventHospitalFilterBottomSheetItem item = (EventHospitalFilterBottomSheetItem) model;
                if (modelDirty) {
                    TextViewExtensionsKt.setText(text(1), item != null ? item.getName() : null);
                    // A null item clears the name and the chips, and the item itself is passed as
                    // the target of chip taps.
                    ViewExtensionsKt.setFilterChips((ChipGroup) views[2], item != null ? item.getFilters() : null, item);
                }
                return;
            }
            // No kind outside 0 through 25 reaches this point, since the constructor already
            // indexes SLOTS by kind.
            default:
                return;
        }
    }
}
