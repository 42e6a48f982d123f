/*
 * Builds the intent that opens the LINE SDK's authentication activity. The intent carries a config
 * made from the string and context, together with the caller's params. The first call also starts
 * a one-time background initialisation, and the InitState flag keeps later calls from starting it
 * again. getLoginIntent is an alias that delegates straight to createLoginIntent.
 */
package app.threading;

import com.linecorp.linesdk.internal.EncryptorHolder;

import app.setup.InitState;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.util.concurrent.HandlerExecutor;

import com.linecorp.linesdk.auth.LineAuthenticationConfig;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

import java.util.concurrent.Executors;

public abstract class LineLoginIntentFactory {
    public static volatile HandlerExecutor instance;

    public static Intent createLoginIntent(Context context, String str, LineAuthenticationParams lineAuthenticationParams) {
        // str and context go straight into the builder, and the config built from it is attached
        // to the intent below.
        LineAuthenticationConfig.Builder request = new LineAuthenticationConfig.Builder(str, context);
        LineAuthenticationConfig lineAuthenticationConfig = new LineAuthenticationConfig(request);
        // Start the one-time background setup only once
        if (!InitState.started) {
            InitState.started = true;
            // The worker task captures the application context rather than the caller's context,
            // so the background job keeps no reference to a short-lived activity.
            Context appContext = context.getApplicationContext();
            Executors.newSingleThreadExecutor().execute(() -> EncryptorHolder.initializeOnWorkerThread(appContext));
        }
        int i = LineAuthenticationActivity.d;
        Intent intent = new Intent(context, LineAuthenticationActivity.class);
        intent.putExtra("authentication_config", lineAuthenticationConfig);
        intent.putExtra("authentication_params", lineAuthenticationParams);
        return intent;
    }

    /** The same intent as {@link #createLoginIntent} under the LINE SDK's name for it (app.findid.ProviderLoginCollector). */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return createLoginIntent(context, channelId, params);
    }
}
