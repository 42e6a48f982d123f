/*
 * Rebuilds the my-page card list from scratch on each run: it clears the view model's item list
 * and appends cards in display order. Which cards appear, and where, depends on login state and
 * developer mode. Click callbacks are MyPageMenuHandler, MyPageBannerHandler and ZendeskLinkAction
 * instances, each capturing the view model plus an integer code that picks the action. After the
 * list is filled, exactly one background load is started: the invite loader when logged in,
 * otherwise the banner loader under a CrashReportHandler context. The body never suspends.
 */
package app.ui.actions;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import app.image.InitializerFactory;
import app.list.ItemListController;
import app.my.card.EmptyPaddingCard;
import app.my.card.MyBannerCard;
import app.my.card.MyBenefitBannerCard;
import app.my.card.MyContentCell;
import app.my.card.MyInfoCard;
import app.my.card.MyInviteBannerCard;
import app.my.card.MyOperatingTimeCard;
import app.my.card.MyPaddedMenuCard;
import app.my.card.TitleState;
import app.remoteconfig.UserSession;
import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.domain.model.enums.CardPadding;
import jalvitro.mobile.domain.model.enums.MyContentCellType;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.MutableLiveData;

public final class HomeListBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyPageViewModel viewModel;

    public HomeListBuilder(MyPageViewModel myPageViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = myPageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new HomeListBuilder(this.viewModel, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeListBuilder) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MyPageViewModel myPageViewModel = this.viewModel;
        ItemListController itemListController = myPageViewModel.items;
        ArrayList arrayList = itemListController.getItems();
        // The list is cleared before anything is added, so repeated runs start from empty instead
        // of stacking duplicate cards.
        arrayList.clear();
        MutableLiveData liveEvent = MyPageLoaderSupportKt.getLiveEvent(myPageViewModel);
        ItemListController itemListController2 = myPageViewModel.items;
        MutableStateFlow mutableStateFlow = myPageViewModel.uiState;
        UserSession userSession = myPageViewModel.pref;
        // The header card receives the live event, the UI state flow, eight menu handlers (codes
        // 7, 11 to 17), one InitializerFactory with code 7, and a final resource id chosen by
        // isLoggedIn.
        arrayList.add(new MyInfoCard(liveEvent, mutableStateFlow, new MyPageMenuHandler(myPageViewModel, 7), new MyPageMenuHandler(myPageViewModel, 11), new MyPageMenuHandler(myPageViewModel, 12), new MyPageMenuHandler(myPageViewModel, 13), new MyPageMenuHandler(myPageViewModel, 14), new MyPageMenuHandler(myPageViewModel, 15), new InitializerFactory(7), new MyPageMenuHandler(myPageViewModel, 16), new MyPageMenuHandler(myPageViewModel, 17), userSession.isLoggedIn() ? 2131558743 : 2131558744));
        arrayList.add(new MyBenefitBannerCard(myPageViewModel.diffAdapter));
        Context context = myPageViewModel.context;
        // Logged-in users get a titled block of five content cells, then the ray cell, the invite
        // banner and a 12dp spacer. When logged out, none of these are added here; the ray cell
        // and the invite banner are added further down instead.
        if (userSession.isLoggedIn()) {
            String string2 = myPageViewModel.resourceManager.getString2(2132018299);
            arrayList.add(new TitleState(string2));
            // Cells without a live event or type pass 14 as the trailing argument, and cells with
            // both pass 8. The review cell uses another constructor that also takes the loading
            // state.
            arrayList.add(new MyContentCell(myPageViewModel.resourceManager.getString2(2132018300), null, null, new MyPageMenuHandler(myPageViewModel, 0), 14));
            arrayList.add(new MyContentCell(myPageViewModel.resourceManager.getString2(2132017699), liveEvent, MyContentCellType.CONSULTATION, new MyPageMenuHandler(myPageViewModel, 1), 8));
            arrayList.add(new MyContentCell(myPageViewModel.resourceManager.getString2(2132018304), liveEvent, MyContentCellType.REVIEW, myPageViewModel.getLoading(), new MyPageMenuHandler(myPageViewModel, 2)));
            arrayList.add(new MyContentCell(myPageViewModel.resourceManager.getString2(2132018302), liveEvent, MyContentCellType.ASK, new MyPageMenuHandler(myPageViewModel, 3), 8));
            arrayList.add(new MyContentCell(myPageViewModel.resourceManager.getString2(2132018303), null, null, new MyPageMenuHandler(myPageViewModel, 4), 14));
            // addRayCell is called once per build in either branch: here for logged-in users, and
            // after the first settings cell for logged-out users.
            myPageViewModel.addRayCell();
            itemListController2.getItems().add(new MyInviteBannerCard(liveEvent, new MyPageBannerHandler(myPageViewModel, 2)));
            // 12dp in pixels, 0 when the conversion fails
            float padding = 0.0F;
            // applyDimension scales 12 by the display density, for example 12 × 2.625 = 31.5 px at
            // density 2.625. With no context, displayMetrics stays null and applyDimension throws;
            // the catch then keeps the padding at 0 so the rest of the list is still built.
            try {
                Resources resources;
                DisplayMetrics displayMetrics;
                if (context != null && (resources = context.getResources()) != null) {
                    displayMetrics = resources.getDisplayMetrics();
                } else {
                    displayMetrics = null;
                }
                padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, displayMetrics);
            } catch (Exception e) {
            }
            arrayList.add(new EmptyPaddingCard(padding));
        }
        // languageEnv is read once and captured by both ZendeskLinkAction cells, so those links
        // use the language in effect when the list was built.
        Constants.LanguageEnv languageEnv = userSession.getLanguageEnv();
        // Only logged-in users see this section title; the settings cells below it are added for
        // everyone.
        if (userSession.isLoggedIn()) {
            String string22 = myPageViewModel.resourceManager.getString2(2132018324);
            arrayList.add(new TitleState(string22));
        }
        arrayList.add(new MyContentCell(myPageViewModel.resourceManager.getString2(2132018323), null, null, new MyPageMenuHandler(myPageViewModel, 6), 14));
        if (!userSession.isLoggedIn()) {
            myPageViewModel.addRayCell();
        }
        arrayList.add(new MyContentCell(myPageViewModel.resourceManager.getString2(2132018326), null, null, new ZendeskLinkAction(myPageViewModel, languageEnv, 0), 14));
        arrayList.add(new MyContentCell(myPageViewModel.resourceManager.getString2(2132018325), null, null, new ZendeskLinkAction(myPageViewModel, languageEnv, 1), 14));
        arrayList.add(new MyContentCell(myPageViewModel.resourceManager.getString2(2132018321), null, null, new MyPageMenuHandler(myPageViewModel, 8), 14));
        arrayList.add(new MyContentCell(myPageViewModel.resourceManager.getString2(2132018322), null, null, new MyPageMenuHandler(myPageViewModel, 9), 14));
        // Developer mode adds one extra padded menu card whose action is an InitializerFactory
        // with code 6.
        if (userSession.isDeveloperMode()) {
            arrayList.add(new MyPaddedMenuCard(myPageViewModel.resourceManager.getString2(2132018168), CardPadding.Padding12, new InitializerFactory(6)));
        }
        if (!userSession.isLoggedIn()) {
            itemListController2.getItems().add(new MyInviteBannerCard(liveEvent, new MyPageBannerHandler(myPageViewModel, 2)));
        }
        // 24dp in pixels, 0 when the conversion fails
        float bottomPadding = 0.0F;
        // This is the same conversion as the 12dp spacer, for example 24 × 3 = 72 px at density 3,
        // with the same fallback to 0 on failure.
        try {
            Resources resources;
            DisplayMetrics displayMetrics;
            if (context != null && (resources = context.getResources()) != null) {
                displayMetrics = resources.getDisplayMetrics();
            } else {
                displayMetrics = null;
            }
            bottomPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, displayMetrics);
        } catch (Exception e) {
        }
        arrayList.add(new EmptyPaddingCard(bottomPadding));
        // The banner card takes two callbacks: a menu handler with code 5 and a banner handler
        // with code 3.
        arrayList.add(new MyBannerCard(liveEvent, new MyPageMenuHandler(myPageViewModel, 5), new MyPageBannerHandler(myPageViewModel, 3)));
        arrayList.add(new MyOperatingTimeCard(myPageViewModel.resourceManager.getString2(2132017890), myPageViewModel.resourceManager.getString2(2132017891)));
        // The loader is picked by login state, giving the invite loader an empty coroutine context
        // and the banner loader a context that carries a CrashReportHandler.
        if (userSession.isLoggedIn()) {
            MyPageLoaderSupportKt.launchLoad(myPageViewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new MyPageInviteLoader(myPageViewModel));
        } else {
            MyPageLoaderSupportKt.launchLoad(myPageViewModel, new CrashReportHandler(CoroutineExceptionHandler.Key, 0), new MyPageBannerLoader(myPageViewModel));
        }
        return Unit.INSTANCE;
    }
}
