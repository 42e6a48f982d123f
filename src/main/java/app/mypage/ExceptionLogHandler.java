/*
 * Coroutine exception handler shared by several owners, where kind decides how target is cast and
 * how the failure is reported. Kinds 0 to 2 record a new exception in Crashlytics. Its message
 * joins the view model's simple class name, an arrow, the throwable's message and a closing
 * parenthesis. Kind 3 logs through the image loader's logger, and any other kind shows a fixed
 * snackbar message. For kinds 0 to 2 only the message text reaches Crashlytics, not the original
 * throwable or its stack.
 */
package app.mypage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.developer.DeveloperMenuViewModel;
import app.explore.ExploreViewModel;
import coil.RealImageLoader;
import coil.util.Logger;
import app.support.StringUtils;
import app.ui.AppViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionLogHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final Object target;

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                MyScrapViewModel myScrapViewModel = (MyScrapViewModel) this.target;
                // Example: a throwable with message timeout gives the text MyScrapViewModel ->
                // timeout) for this kind.
                String concatFour = StringUtils.INSTANCE.concatFour(myScrapViewModel.getClass().getSimpleName(), " -> ", th.getMessage(), ")");
                Exception exc = new Exception(concatFour);
                try {
                    FirebaseCrashlytics.getInstance().recordException(exc);
                    return;
                } catch (IllegalStateException unused) {
                    return;
                }
            case 1:
                EventListViewModel eventListViewModel = (EventListViewModel) this.target;
                String concatFour2 = StringUtils.INSTANCE.concatFour(eventListViewModel.getClass().getSimpleName(), " -> ", th.getMessage(), ")");
                Exception exc2 = new Exception(concatFour2);
                try {
                    FirebaseCrashlytics.getInstance().recordException(exc2);
                    return;
                } catch (IllegalStateException unused2) {
                    return;
                }
            case 2:
                ExploreViewModel exploreViewModel = (ExploreViewModel) this.target;
                String concatFour3 = StringUtils.INSTANCE.concatFour(exploreViewModel.getClass().getSimpleName(), " -> ", th.getMessage(), ")");
                Exception exc3 = new Exception(concatFour3);
                try {
                    FirebaseCrashlytics.getInstance().recordException(exc3);
                    return;
                } catch (IllegalStateException unused3) {
                    return;
                }
            case 3:
                Logger logger = ((RealImageLoader) this.target).getLogger();
                // Priority 6 is android.util.Log.ERROR; the error is logged only when a logger
                // exists and its level lets that priority through.
                if (logger != null && logger.getLevel() <= 6) {
                    logger.log("RealImageLoader", 6, null, th);
                    return;
                }
                return;
            default:
                // Every kind outside 0 to 3 lands here, so target must then be a
                // DeveloperMenuViewModel or the cast throws.
                DeveloperMenuViewModel developerMenuViewModel = (DeveloperMenuViewModel) this.target;
                developerMenuViewModel.getClass();
                developerMenuViewModel.showSnackbarMessage("직접 찾아주십...사");
                return;
        }
    }

    /**
     * kind and target must agree, because each branch casts target to one fixed type.
     */
    public ExceptionLogHandler(CoroutineExceptionHandler.Key key, Object obj, int i) {
        super(key);
        this.kind = i;
        this.target = obj;
    }
}
