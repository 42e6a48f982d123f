/*
 * Serves two callbacks through one class, and the constructor decides what its Object fields hold.
 * As an activity result callback, it reads a LINE login result and calls the success function with
 * the ID token or the error function with a message. As a Task continuation, it may swap a
 * finished task for one that binds to the messaging service.
 */
package auth;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

import androidx.activity.result.ActivityResultCallback;

import app.callbacks.SwitchCallback;

import app.threading.TaskExecutor;

import com.linecorp.linesdk.LineApiResponseCode;

import kotlin.jvm.functions.Function1;

public final class LineLoginCallback implements ActivityResultCallback<ActivityResult>, Continuation {
    public final boolean reportCancellation;
    public final Object payload;
    public final Object secondary;

    /**
     * Activity-result form: payload is called on success and secondary on failure. Calling then on
     * an object built this way fails its Context cast.
     */
    public LineLoginCallback(final Function1 payload, final Function1 function1, final boolean reportCancellation) {
        super();
        this.payload = payload;
        this.reportCancellation = reportCancellation;
        this.secondary = function1;
    }

    /**
     * Continuation form: then passes the context, intent and flag on to the binding call.
     */
    public LineLoginCallback(final Context context, final Intent intent, final boolean reportCancellation) {
        super();
        this.payload = context;
        this.secondary = intent;
        this.reportCancellation = reportCancellation;
    }

    @Override
    public final void onActivityResult(final ActivityResult result) {
        // -1 is Activity.RESULT_OK; any other result code, such as the user backing out, calls
        // neither function.
        if (result.getResultCode() == -1) {
            LineLoginResult obj;
            final Intent data = result.getData();
            // A missing intent and a missing authentication_result extra both fall back to a
            // result built from a message, and both go on to the code check below.
            if (data == null) {
                obj = LineLoginResult.b("Callback intent is null");
            }
            else {
                int activityFlag = LineAuthenticationActivity.d;
                obj = (LineLoginResult) data.getParcelableExtra("authentication_result");
                if (obj == null) {
                    obj = LineLoginResult.b("Authentication result is not found.");
                }
            }
            final LineApiResponseCode success = LineApiResponseCode.SUCCESS;
            final LineApiResponseCode code = obj.a;
            if (code == success) {
                final LineIdToken idToken = obj.d;
                ((Function1) this.payload).invoke(idToken);
            }
            else if (code != LineApiResponseCode.CANCEL || this.reportCancellation) {
                // Reached for any non-success code, except CANCEL when reportCancellation is
                // false.
                final String message = obj.g.b;
                ((Function1) this.secondary).invoke(message);
            }
        }
    }

    @Override
    public final Object then(final Task task) {
        // 402 signals that the service could not be started and binding is used instead
        return PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402
                ? com.google.firebase.messaging.MessagingServiceBinder.bindToMessagingService((Context) this.payload, (Intent) this.secondary, this.reportCancellation)
                .continueWith(new TaskExecutor(0), new SwitchCallback(23)) : task;
    }
}
