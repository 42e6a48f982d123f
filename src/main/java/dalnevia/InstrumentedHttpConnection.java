/*
 * Wraps an HttpURLConnection so each call forwards to the connection and also records request data
 * into a NetworkMetricsBuilder against a shared Timer. Start times are stamped lazily by whichever
 * call comes first, with -1 fields marking them unset, and the HTTP method is recorded before any
 * response-side read. Response code, content type and length are copied into the builder as the
 * caller reads them, and streams are handed out wrapped with the same builder and timer. IO
 * failures are passed to describeTorment.logError with the timer and builder, then rethrown
 * unchanged.
 */
package dalnevia;

import app.profile.ProtoMetricBuilder;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.q_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import java.util.logging.LogManager;
import metrics.NetworkMetricsBuilder;
import support.describeTorment;

public final class InstrumentedHttpConnection {
    public static final LogManager LOG = LogManager.getInstance();
    /**
     * -1 until the first of recordRequestMethod or connect stamps it; later calls keep the first
     * value.
     */
    public long connectStartMicros = -1;
    public final HttpURLConnection connection;
    public final NetworkMetricsBuilder metrics;
    /**
     * -1 until getResponseCode or getResponseMessage first runs; getContent and getInputStream do
     * not set it.
     */
    public long responseStartMicros = -1;
    public final Timer timer;

    public InstrumentedHttpConnection(HttpURLConnection httpURLConnection, Timer timer, NetworkMetricsBuilder networkMetricsBuilder) {
        this.connection = httpURLConnection;
        this.metrics = networkMetricsBuilder;
        this.timer = timer;
        // The URL is recorded at construction, before any request is made.
        networkMetricsBuilder.setUrl(httpURLConnection.getURL().toString());
    }

    /**
     * Called first by the response-side methods so the start time and method are present before
     * response data is added.
     */
    public final void recordRequestMethod() {
        if (this.connectStartMicros == -1) {
            Timer timer = this.timer;
            timer.d();
            // timer.d() runs before field a is read, and that value becomes both
            // connectStartMicros and the builder's request start.
            this.connectStartMicros = timer.a;
            this.metrics.setRequestStartMicros(timer.a);
        }
        String requestMethod = this.connection.getRequestMethod();
        // Without a method from the connection, doOutput decides: true records POST, false records
        // GET.
        if (requestMethod != null) {
            this.metrics.setHttpMethod(requestMethod);
        } else if (this.connection.getDoOutput()) {
            this.metrics.setHttpMethod("POST");
        } else {
            this.metrics.setHttpMethod("GET");
        }
    }

    /**
     * Stamps the start only if no earlier call did, then opens the connection.
     */
    public final void connect() throws IOException {
        long startMicros = this.connectStartMicros;
        NetworkMetricsBuilder networkMetricsBuilder = this.metrics;
        Timer timer = this.timer;
        if (startMicros == -1) {
            timer.d();
            long micros = timer.a;
            this.connectStartMicros = micros;
            networkMetricsBuilder.setRequestStartMicros(micros);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            describeTorment.logError(timer, networkMetricsBuilder, networkMetricsBuilder);
            throw e;
        }
    }

    /**
     * Equality, hash and string form all delegate to the wrapped connection, so the result is
     * whatever connection.equals(obj) decides.
     */
    @Override
    public final boolean equals(Object obj) {
        return this.connection.equals(obj);
    }

    public final Object getContent() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        // This read sits outside the try, so an IOException here propagates without the logError
        // call.
        int responseCode = httpURLConnection.getResponseCode();
        NetworkMetricsBuilder networkMetricsBuilder = this.metrics;
        networkMetricsBuilder.setResponseCode(responseCode);
        try {
            Object content = httpURLConnection.getContent();
            // A stream result is wrapped and the builder is not built here; the wrapper receives
            // the builder and timer instead.
            if (content instanceof InputStream) {
                networkMetricsBuilder.setContentType(httpURLConnection.getContentType());
                return new InstrumentedInputStream((InputStream) content, networkMetricsBuilder, timer);
            }
            networkMetricsBuilder.setContentType(httpURLConnection.getContentType());
            // For non-stream content, the length from getContentLength, which is -1 when unknown,
            // and the completion time are recorded and the metric is built at once.
            networkMetricsBuilder.setPayloadBytes(httpURLConnection.getContentLength());
            networkMetricsBuilder.setResponseCompletedMicros(timer.a());
            networkMetricsBuilder.build();
            return content;
        } catch (IOException e) {
            describeTorment.logError(timer, networkMetricsBuilder, networkMetricsBuilder);
            throw e;
        }
    }

    public final int getResponseCode() throws IOException {
        recordRequestMethod();
        long startMicros = this.responseStartMicros;
        Timer timer = this.timer;
        NetworkMetricsBuilder networkMetricsBuilder = this.metrics;
        // Only the first response-side read stamps the response start; a repeat call keeps the
        // first stamp.
        if (startMicros == -1) {
            long micros = timer.a();
            this.responseStartMicros = micros;
            q_2 protoBuilder = networkMetricsBuilder.protoBuilder;
            protoBuilder.i();
            ProtoMetricBuilder.setResponseStartMicros((ProtoMetricBuilder) protoBuilder.b, micros);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            // The code is recorded only on success; a failed read goes to logError instead.
            networkMetricsBuilder.setResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            describeTorment.logError(timer, networkMetricsBuilder, networkMetricsBuilder);
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }

    /**
     * Same flow as getContent(), passing the requested classes on to the connection.
     */
    public final Object getContent(Class[] classes) throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        NetworkMetricsBuilder networkMetricsBuilder = this.metrics;
        networkMetricsBuilder.setResponseCode(responseCode);
        try {
            Object content = httpURLConnection.getContent(classes);
            if (content instanceof InputStream) {
                networkMetricsBuilder.setContentType(httpURLConnection.getContentType());
                return new InstrumentedInputStream((InputStream) content, networkMetricsBuilder, timer);
            }
            networkMetricsBuilder.setContentType(httpURLConnection.getContentType());
            networkMetricsBuilder.setPayloadBytes(httpURLConnection.getContentLength());
            networkMetricsBuilder.setResponseCompletedMicros(timer.a());
            networkMetricsBuilder.build();
            return content;
        } catch (IOException e) {
            describeTorment.logError(timer, networkMetricsBuilder, networkMetricsBuilder);
            throw e;
        }
    }

    public final InputStream getErrorStream() {
        HttpURLConnection httpURLConnection = this.connection;
        NetworkMetricsBuilder networkMetricsBuilder = this.metrics;
        recordRequestMethod();
        try {
            // No IOException escapes: a failed response-code read is only logged and the error
            // stream is still fetched.
            networkMetricsBuilder.setResponseCode(httpURLConnection.getResponseCode());
        } catch (IOException e) {
            LOG.log("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = httpURLConnection.getErrorStream();
        // A null error stream, as for a successful response, is returned unwrapped.
        return errorStream != null ? new InstrumentedInputStream(errorStream, networkMetricsBuilder, this.timer) : errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        Timer timer = this.timer;
        recordRequestMethod();
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = httpURLConnection.getResponseCode();
        NetworkMetricsBuilder networkMetricsBuilder = this.metrics;
        networkMetricsBuilder.setResponseCode(responseCode);
        // Content type is recorded before the try, so it is kept even when opening the input
        // stream fails.
        networkMetricsBuilder.setContentType(httpURLConnection.getContentType());
        try {
            InputStream inputStream = httpURLConnection.getInputStream();
            return inputStream != null ? new InstrumentedInputStream(inputStream, networkMetricsBuilder, timer) : inputStream;
        } catch (IOException e) {
            describeTorment.logError(timer, networkMetricsBuilder, networkMetricsBuilder);
            throw e;
        }
    }

    /**
     * Unlike the read-side methods, this neither records the method nor stamps a start time.
     */
    public final OutputStream getOutputStream() throws IOException {
        Timer timer = this.timer;
        NetworkMetricsBuilder networkMetricsBuilder = this.metrics;
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            return outputStream != null ? new InstrumentedOutputStream(outputStream, networkMetricsBuilder, timer) : outputStream;
        } catch (IOException e) {
            describeTorment.logError(timer, networkMetricsBuilder, networkMetricsBuilder);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection httpURLConnection = this.connection;
        recordRequestMethod();
        long startMicros = this.responseStartMicros;
        Timer timer = this.timer;
        NetworkMetricsBuilder networkMetricsBuilder = this.metrics;
        if (startMicros == -1) {
            long micros = timer.a();
            this.responseStartMicros = micros;
            q_2 protoBuilder = networkMetricsBuilder.protoBuilder;
            protoBuilder.i();
            ProtoMetricBuilder.setResponseStartMicros((ProtoMetricBuilder) protoBuilder.b, micros);
        }
        try {
            String responseMessage = httpURLConnection.getResponseMessage();
            // The response code is read after the message and recorded with it.
            networkMetricsBuilder.setResponseCode(httpURLConnection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            describeTorment.logError(timer, networkMetricsBuilder, networkMetricsBuilder);
            throw e;
        }
    }
}
