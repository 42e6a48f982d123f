package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One binding class shared by the data binding layouts that bind no expression (spacers, titles,
 * containers, the antonio module's resource_parameters...). {@code layoutKind} tells which layout it was
 * built for: 0 for resource_parameters, 1 through 25 for the app's layouts, as the mappers pass it.
 * No evidence of variables beyond the mappers and the rows the lists bind: setVariable accepts none but
 * card_edit_photo's row.
 */
public final class ComponentLayoutBinding extends ViewDataBinding {

    public final int layoutKind;
    public long dirtyFlags = -1L;

    public ComponentLayoutBinding(DataBindingComponent component, View root, int layoutKind) {
        super(component, root, 0);
        this.layoutKind = layoutKind;
        // The layout's root tag ("layout/<name>_0") has been read by the mapper; the binding takes
        // its place.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /** The row bound to a layout that takes one: card_edit_photo (kind 5) takes its EditPhotoCard as variable 38. */
    public Object item;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (layoutKind == 5 && variableId == 38) {
            item = variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        // card_my_title (kind 12) shows the my-page list's section title or padded menu row.
        if (layoutKind == 12 && variableId == 53) {
            android.widget.TextView title = (android.widget.TextView) ((android.view.ViewGroup) getRoot()).getChildAt(0);
            if (variable instanceof app.my.card.TitleState) {
                title.setText(((app.my.card.TitleState) variable).title);
                title.setOnClickListener(null);
            } else if (variable instanceof app.my.card.MyPaddedMenuCard) {
                app.my.card.MyPaddedMenuCard row = (app.my.card.MyPaddedMenuCard) variable;
                title.setText(row.title);
                title.setOnClickListener(v -> row.onClick.invoke());
            }
            return true;
        }
        // card_my_banner (kind 11): the my page's first bottom banner of the page model it is bound with,
        // opened by the card's click; hidden while there is none.
        if (layoutKind == 11 && variableId == 53) {
            app.my.card.MyBannerCard card = (app.my.card.MyBannerCard) variable;
            Object page = card != null && card.getBannerItemList() != null ? card.getBannerItemList().getValue() : null;
            java.util.List<jalvitro.mobile.domain.model.template.BannerTemplate> banners = page instanceof jalvitro.mobile.domain.model.ui.my.MyPageModel
                    ? ((jalvitro.mobile.domain.model.ui.my.MyPageModel) page).getBottomBanners() : null;
            jalvitro.mobile.domain.model.template.BannerTemplate banner = banners != null && !banners.isEmpty() ? banners.get(0) : null;
            android.widget.ImageView image = (android.widget.ImageView) ((android.view.ViewGroup) getRoot()).getChildAt(0);
            getRoot().setVisibility(banner != null ? View.VISIBLE : View.GONE);
            app.binding.adapters.ImageViewsKt.loadImage(image, banner != null ? banner.getImage().getImage() : null, null, null, false);
            image.setOnClickListener(banner == null ? null : v -> card.getOnClick().invoke(banner));
            return true;
        }
        // Kind 8 (card_home_recommend_much_order_events): one page of the "much order" section
        // (RecommendMuchOrderEvents, variable 38), whose events go to its carousel list.
        if (layoutKind == 8 && variableId == 38) {
            app.binding.adapters.RecyclerViewUtils.submitItems(getRoot().findViewById(jalvitro.mobile.R.id.carousel),
                    ((app.home.cards.RecommendMuchOrderEvents) variable).getSubmittable());
            return true;
        }
        // Kind 7 (card_home_consultation_treatment_event): one carousel page of the consultation section
        // (ConsultationTreatmentEvent, variable 38), whose event cells go to its list, the root.
        if (layoutKind == 7 && variableId == 38) {
            app.binding.adapters.RecyclerViewUtils.submitItems(getRoot(), ((app.home.cards.ConsultationTreatmentEvent) variable).getSubmittable());
            return true;
        }
        // card_photoview (kind 13): one page of the photo viewer shows its PhotoImageCard's image.
        if (layoutKind == 13 && variableId == 38) {
            android.widget.ImageView image = (android.widget.ImageView) ((android.view.ViewGroup) getRoot()).getChildAt(0);
            app.binding.adapters.ImageViewsKt.loadImage(image, ((jalvitro.mobile.ui.component.photoview.PhotoImageCard) variable).getDetailImage(), null, null, false);
            return true;
        }
        // Kind 10 (card_maps_recommends_by_location): the map's recommended events (RecommendEventCard, variable
        // 53) go to its list, whose visible range logs their impressions and whose end loads the next page.
        if (layoutKind == 10 && variableId == 53) {
            ui.hospital.card.RecommendEventCard card = (ui.hospital.card.RecommendEventCard) variable;
            androidx.recyclerview.widget.RecyclerView list = getRoot().findViewById(jalvitro.mobile.R.id.recyclerView);
            app.binding.adapters.RecyclerViewUtils.submitItems(list, card.getEventCells());
            app.binding.adapters.RecyclerViewUtils.setOnUpdateFirstVisibleRange(list, card.getOnUpdateFirstVisibleRange());
            app.binding.adapters.RecyclerViewUtils.setOnLoadMore(list, (kotlin.jvm.functions.Function0) card.getOnLoadMore(), null);
            return true;
        }
        // Kinds 14 and 16 (card_promotion_reply, card_tv_reply): one page of my replies' pager (PromotionReplyCard,
        // TvReplyCard, variable 53): the page's replies go to its list, whose end asks the card for the next page.
        if ((layoutKind == 14 || layoutKind == 16) && variableId == 53) {
            boolean tv = variable instanceof app.my.card.TvReplyCard;
            app.list.DiffListManager replies = tv ? ((app.my.card.TvReplyCard) variable).getSubmittable() : ((app.my.card.PromotionReplyCard) variable).getSubmittable();
            app.ui.host.EndlessListener more = tv ? ((app.my.card.TvReplyCard) variable).getEndlessListener() : ((app.my.card.PromotionReplyCard) variable).getEndlessListener();
            androidx.recyclerview.widget.RecyclerView list = getRoot().findViewById(jalvitro.mobile.R.id.recyclerView);
            app.binding.adapters.RecyclerViewUtils.submitItems(list, replies);
            app.binding.adapters.RecyclerViewUtils.setOnLoadMore(list, () -> { more.onLoadMore(); return kotlin.Unit.INSTANCE; }, null);
            return true;
        }
        // Kind 9 (card_home_showcase_banner, the home showcase's home_cell_banner): its swipe banner pages through the
        // HomeShowCaseBannerCard's banners (variable 53) once in the screen's view tree; a page's tap goes to the card's click.
        if (layoutKind == 9 && variableId == 53) {
            app.home.cards.HomeShowCaseBannerCard card = (app.home.cards.HomeShowCaseBannerCard) variable;
            jalvitro.mobile.ui.component.banner.SwipeBannerView pager = getRoot().findViewById(jalvitro.mobile.R.id.listPager);
            pager.setOnClickItem(card.getOnBannerClick());
            androidx.core.view.ViewKt.doOnAttach(pager, v -> {
                app.binding.adapters.ViewExtensionsKt.setBannerItems(pager, (java.util.List<Object>) card.getBannerList(), null);
                return kotlin.Unit.INSTANCE;
            });
            return true;
        }
        // Kind 21 (container_horizontal_recylclerview, the home quick menu): the QuickMenuCarouselContainer's banner cells
        // (variable 53) go to its row.
        if (layoutKind == 21 && variableId == 53) {
            app.binding.adapters.RecyclerViewUtils.submitItems(getRoot().findViewById(jalvitro.mobile.R.id.carousel_targets_binding),
                    ((jalvitro.mobile.ui.component.home.QuickMenuCarouselContainer) variable).getRecyclerViewState());
            return true;
        }
        if (AnalysisLayouts.bind(layoutKind, getRoot(), variable)) return true;
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        if (layoutKind == 5) {
            app.editor.cells.EditPhotoPages.show(getRoot(), (app.editor.cells.EditPhotoCard) item);
        }
    }
}
