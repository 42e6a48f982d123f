/*
 * ResponseHandler decorator that finishes a network metric before handing the response to the
 * wrapped handler, whose result it returns unchanged.
 */
package dalnevia;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import metrics.NetworkMetricsBuilder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class InstrumentedResponseHandler implements ResponseHandler {
    public final NetworkMetricsBuilder metrics;
    public final ResponseHandler responseHandler;
    public final Timer timer;

    public InstrumentedResponseHandler(ResponseHandler responseHandler, Timer timer, NetworkMetricsBuilder networkMetricsBuilder) {
        this.responseHandler = responseHandler;
        this.timer = timer;
        this.metrics = networkMetricsBuilder;
    }

    @Override // org.apache.http.client.ResponseHandler
    public final Object handleResponse(HttpResponse httpResponse) throws IOException {
        NetworkMetricsBuilder networkMetricsBuilder = this.metrics;
        // Completion time and status code are recorded first; length and type follow only when
        // present, so a null leaves that field unset.
        networkMetricsBuilder.setResponseCompletedMicros(this.timer.a());
        networkMetricsBuilder.setResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = ResponseUtils.getContentLength(httpResponse);
        if (contentLength != null) {
            networkMetricsBuilder.setPayloadBytes(contentLength.longValue());
        }
        String contentType = ResponseUtils.getContentType(httpResponse);
        if (contentType != null) {
            networkMetricsBuilder.setContentType(contentType);
        }
        // The build runs before delegation, so it has already happened even if the wrapped handler
        // then throws.
        networkMetricsBuilder.build();
        return this.responseHandler.handleResponse(httpResponse);
    }
}
