/*
 * Binds a weather header card. The header card model in holder supplies a main UI model whose
 * weather data fills an icon, the update time, the humidity, particulate and UV labels, a location
 * footer, an introduction text and a banner list. A separate StateFlow for the combined weather
 * title is observed through local field 0, so its emissions refresh only the section label. Dirty
 * bits are 1 for a title emission, 2 for a new holder and 4 for invalidateAll. executeBindings
 * reads and clears them under the lock and updates each group of views by mask. Clicks on the
 * footer run the model's location callback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.ViewExtensionsKt;

import callback.ClickHandler;
import callback.ClickListener;

import app.core.TextViewExtensionsKt;

import jalvitro.mobile.domain.model.network.etc.AirPollutionStatusType;
import jalvitro.mobile.domain.model.network.etc.HumidityStatusType;
import jalvitro.mobile.domain.model.network.etc.UvIndexStatusType;
import jalvitro.mobile.domain.model.template.ImageTemplate;
import jalvitro.mobile.domain.model.template.TextIconTemplate;
import jalvitro.mobile.domain.model.template.WeatherTemplate;
import jalvitro.mobile.domain.model.ui.fray.IxviNixMainUiModel;
import jalvitro.mobile.domain.model.ui.resources.FormatResources;
import jalvitro.mobile.ui.component.common.HyperLinkItemInString;

import app.binding.adapters.ImageViewsKt;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.list.DiffListManager;

import app.binding.adapters.RecyclerViewUtils;

import ixvinix.epoxy.IxviNixMainHeaderCard;

import app.core.TextViewExtensionsKt;

import app.util.DateTimes;

public final class WeatherCardBinding extends ScreenBinding2 implements ClickHandler {
    public static final SparseIntArray viewIndexes;
    public final AppCompatImageView iconView;
    public final AppCompatTextView updatedView;
    public final ClickListener clickListener;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131362899, 11);
        viewIndexes.put(2131363743, 12);
        viewIndexes.put(2131363995, 13);
        viewIndexes.put(2131363953, 14);
        viewIndexes.put(2131363996, 15);
        viewIndexes.put(2131363649, 16);
        viewIndexes.put(2131362342, 17);
        viewIndexes.put(2131362814, 18);
    }

    public WeatherCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // Nineteen slots: the eight ids in viewIndexes map to slots 11 to 18, and the layout's
        // binding tags fill slots 0 to 10.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, null, viewIndexes));
    }

    private WeatherCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The base receives slots 1, 2, 5 to 10, 13 and 15. Slots 3 and 4 are kept here as
        // iconView and updatedView.
        super(dataBindingComponent, view, (RecyclerView) objArr[9], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[6], (AppCompatTextView) objArr[2], (View) objArr[13], (View) objArr[15]);
        this.dirtyFlags = -1L;
        ConstraintLayout locationContainer = (ConstraintLayout) objArr[17];
        AppCompatImageView locationIcon = (AppCompatImageView) objArr[18];
        Object includedLayout = objArr[11];
        // The included layout must contain its required child view
        if (includedLayout != null) {
            View includedView = (View) includedLayout;
            if (androidx.viewbinding.ViewBindings.findChildViewById(includedView, 2131362928) == null) {
                String resourceName = includedView.getResources().getResourceName(2131362928);
                // The message carries the resource entry name looked up from the id, so the
                // failure names the view that is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            ConstraintLayout includedRoot = (ConstraintLayout) includedView;
        }
        AppCompatTextView moreLabel = (AppCompatTextView) objArr[16];
        AppCompatTextView contentLabel = (AppCompatTextView) objArr[12];
        AppCompatTextView headerLabel = (AppCompatTextView) objArr[14];
        ((ConstraintLayout) objArr[0]).setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[3];
        this.iconView = appCompatImageView;
        appCompatImageView.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[4];
        this.updatedView = appCompatTextView;
        appCompatTextView.setTag(null);
        // Clearing the binding tags on mapped views leaves setRootTag's tag on the root as the
        // link back to this binding.
        this.weatherView.setTag(null);
        this.gradeLabel.setTag(null);
        this.messageLabel.setTag(null);
        this.detailView.setTag(null);
        ((AppCompatTextView) this.footerView).setTag(null);
        this.windTitle.setTag(null);
        this.windDetail.setTag(null);
        this.weatherSectionLabel.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Local field 0 is the combined-title StateFlow registered in executeBindings; no other
        // local field is registered.
        if (i != 0) {
            return false;
        }
        return onChangeCombineWeatherTitle((kotlinx.coroutines.flow.StateFlow) obj, fieldId);
    }

    private boolean onChangeCombineWeatherTitle(kotlinx.coroutines.flow.StateFlow combineWeatherTitle, int fieldId) {
        // Only fieldId 0 sets bit 1. The true return makes ViewDataBinding request the rebind, so
        // no requestRebind call is needed here, unlike in setVariable.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (53 != i) {
            return false;
        }
        // Id 53 must carry the header card model, or the cast throws. Bit 2 marks the holder as
        // new.
        this.holder = (IxviNixMainHeaderCard) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        requestRebind();
        return true;
    }

    @Override
    public final void handleClick(int i, View view) {
        // holder is read at click time; a null holder or a null location callback makes the click
        // do nothing.
        IxviNixMainHeaderCard ixviNixMainHeaderCardModel = (IxviNixMainHeaderCard) this.holder;
        if (ixviNixMainHeaderCardModel != null) {
            Function0<Unit> function0 = ixviNixMainHeaderCardModel.getOnClickLocation();
            if (function0 != null) {
                Unit unit = function0.invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IxviNixMainHeaderCard ixviNixMainHeaderCardModel = (IxviNixMainHeaderCard) this.holder;
        // titleDirty (dirty & 7) is set by any change, while holderDirty (dirty & 6) is set only
        // by a new holder or by invalidateAll. A title emission alone gives dirty 1, so titleDirty
        // is 1, holderDirty is 0, and only the section label is rewritten.
        long titleDirty = dirty & 7;
        String location;
        int particulateColorRes;
        String updatedAtText;
        int humidityColorRes;
        int humidityStringRes;
        int uvIndexColorRes;
        FormatResources formatResources;
        DiffListManager cardBannerList;
        ImageTemplate image;
        String combinedTitle;
        HyperLinkItemInString briefIntroduction;
        int particulateStringRes;
        int uvIndexStringRes;
        if (titleDirty != 0) {
            IxviNixMainUiModel ixviNixMainUiModel;
            // The main UI model is fetched on every dirty pass because the title flow comes from
            // it, even on a title-only pass.
            if (ixviNixMainHeaderCardModel != null) {
                ixviNixMainUiModel = ixviNixMainHeaderCardModel.getIxviNixMainUiModel();
            } else {
                ixviNixMainUiModel = null;
            }
            long holderDirty = dirty & 6;
            if (holderDirty != 0) {
                WeatherTemplate weather;
                if (ixviNixMainUiModel != null) {
                    location = ixviNixMainUiModel.getLocation();
                    weather = ixviNixMainUiModel.getWeather();
                } else {
                    location = null;
                    weather = null;
                }
                AirPollutionStatusType coarseParticulateMatterStatus;
                TextIconTemplate weatherStatus;
                HumidityStatusType humidityStatus;
                UvIndexStatusType uvIndexStatus;
                String updatedAt;
                if (weather != null) {
                    coarseParticulateMatterStatus = weather.getCoarseParticulateMatterStatus();
                    weatherStatus = weather.getWeatherStatus();
                    updatedAt = weather.getUpdatedAt();
                    humidityStatus = weather.getHumidityStatus();
                    uvIndexStatus = weather.getUvIndexStatus();
                } else {
                    updatedAt = null;
                    uvIndexStatus = null;
                    coarseParticulateMatterStatus = null;
                    weatherStatus = null;
                    humidityStatus = null;
                }
                // Each status supplies a string resource and a color resource. A null status
                // yields 0 for both, and the labels below receive those zeros.
                if (coarseParticulateMatterStatus != null) {
                    particulateStringRes = coarseParticulateMatterStatus.getStringRes();
                    particulateColorRes = coarseParticulateMatterStatus.getColorRes();
                } else {
                    particulateColorRes = 0;
                    particulateStringRes = 0;
                }
                if (weatherStatus != null) {
                    image = weatherStatus.getImage();
                } else {
                    image = null;
                }
                ZoneId zoneId = DateTimes.INSTANCE.getSeoulZone();
                // updatedAt is formatted with a pattern read from string resources; a null
                // timestamp leaves the text null.
                updatedAtText = updatedAt != null ? DateTimes.INSTANCE.formatDateTime(this.updatedView.getResources().getString(2132018418), updatedAt) : null;
                if (humidityStatus != null) {
                    humidityColorRes = humidityStatus.getColorRes();
                    humidityStringRes = humidityStatus.getStringRes();
                } else {
                    humidityColorRes = 0;
                    humidityStringRes = 0;
                }
                if (uvIndexStatus != null) {
                    uvIndexStringRes = uvIndexStatus.getStringRes();
                    uvIndexColorRes = uvIndexStatus.getColorRes();
                } else {
                    uvIndexColorRes = 0;
                    uvIndexStringRes = 0;
                }
            } else {
                humidityColorRes = 0;
                humidityStringRes = 0;
                uvIndexColorRes = 0;
                particulateColorRes = 0;
                uvIndexStringRes = 0;
                particulateStringRes = 0;
                updatedAtText = null;
                location = null;
                image = null;
            }
            kotlinx.coroutines.flow.StateFlow combineWeatherTitle;
            if (ixviNixMainUiModel != null) {
                combineWeatherTitle = ixviNixMainUiModel.getCombineWeatherTitle();
            } else {
                combineWeatherTitle = null;
            }
            // The flow, or null, is registered on local field 0 on each pass. This replaces any
            // earlier registration, so a new holder moves observation to its model's flow and
            // later emissions arrive at onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, combineWeatherTitle);
            if (combineWeatherTitle != null) {
                // The title is read as the flow's current value on every pass where titleDirty is
                // set.
                combinedTitle = (String) combineWeatherTitle.getValue();
            } else {
                combinedTitle = null;
            }
            // The introduction, format resources and banner list are rebuilt only on a holder or
            // full pass, and only when the holder is non-null.
            if (holderDirty != 0 && ixviNixMainHeaderCardModel != null) {
                formatResources = ixviNixMainHeaderCardModel.getFormatResources();
                IxviNixMainUiModel introductionModel;
                // The introduction joins every brief introduction with single spaces and pairs the
                // result with the first entry. This path needs the holder's main UI model and its
                // weather to be non-null and the introduction list to be non-empty, because
                // CollectionsKt.first throws NoSuchElementException on an empty list.
                briefIntroduction = new HyperLinkItemInString(kotlin.collections.CollectionsKt.joinToString((Iterable) (introductionModel = ixviNixMainHeaderCardModel.getIxviNixMainUiModel()).getWeather().getBriefIntroductions(),
                        " ", "", "", -1, "...", null), kotlin.collections.CollectionsKt.first(introductionModel.getWeather().getBriefIntroductions()),
                        2131100684, 2132082998, false, false, "", null);
                cardBannerList = ixviNixMainHeaderCardModel.getCardBannerList();
            } else {
                cardBannerList = null;
                formatResources = null;
                briefIntroduction = null;
            }
        } else {
            // With nothing dirty, every value stays null or 0, and all the guarded blocks below
            // are skipped.
            cardBannerList = null;
            updatedAtText = null;
            humidityColorRes = 0;
            particulateStringRes = 0;
            image = null;
            humidityStringRes = 0;
            briefIntroduction = null;
            formatResources = null;
            location = null;
            uvIndexColorRes = 0;
            particulateColorRes = 0;
            combinedTitle = null;
            uvIndexStringRes = 0;
        }
        // This uses the same mask as holderDirty, so all weather views are rewritten together,
        // with nulls and zeros when the holder or its model is null.
        if ((dirty & 6) != 0) {
            ImageViewsKt.loadImageWithDefaults(this.iconView, image, null, null, false);
            TextViewExtensionsKt.setText(this.updatedView, updatedAtText);
            RecyclerViewUtils.setItems(this.weatherView, cardBannerList);
            TextViewExtensionsKt.setTextColorOrDefault(this.gradeLabel, humidityColorRes);
            // TextView.setText with an int treats the value as a string resource id, so the
            // status's string resource is shown here.
            this.gradeLabel.setText(humidityStringRes);
            TextViewExtensionsKt.setAccentHyperLinkStringText(this.messageLabel, briefIntroduction);
            TextViewExtensionsKt.setTextColorOrDefault(this.detailView, particulateColorRes);
            this.detailView.setText(particulateStringRes);
            TextViewExtensionsKt.setText((AppCompatTextView) this.footerView, location);
            TextViewExtensionsKt.setHtmlFormattedResourceText(this.windTitle, formatResources);
            TextViewExtensionsKt.setTextColorOrDefault(this.windDetail, uvIndexColorRes);
            this.windDetail.setText(uvIndexStringRes);
        }
        if ((dirty & 4) != 0) {
            // The footer click listener is attached only on a full rebind (bit 4), through
            // bindClickWithLoginCheck with the clickListener built on this ClickHandler.
            ViewExtensionsKt.bindClickWithLoginCheck((AppCompatTextView) this.footerView, this.clickListener, null, null);
        }
        if (titleDirty != 0) {
            // The section label follows titleDirty, so both flow emissions and holder changes
            // update it.
            TextViewExtensionsKt.setText(this.weatherSectionLabel, combinedTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is waiting, including a title emission marked by onFieldChange.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but masks 6 and 7 both include it, so a full rebind refreshes
            // every group of views.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }
}
