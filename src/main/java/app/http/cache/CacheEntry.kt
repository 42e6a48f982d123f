/*
 * Holds the metadata of one cached HTTP response: the send and receive times, whether it came over
 * TLS, and its headers. It moves that data to and from a line-based text form. One constructor
 * copies from a live Response, the other parses a stream, and writeTo emits exactly the layout the
 * stream constructor reads back.
 */
package app.http.cache

import okhttp3.Headers
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

internal class CacheEntry {

    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val isTls: Boolean
    val responseHeaders: Headers
    /**
     * The value is computed lazily without synchronization. Header lookup by name is
     * case-insensitive and returns the last value for that name.
     */
    val contentType by lazy(mode = LazyThreadSafetyMode.NONE) { responseHeaders["Content-Type"] }
    val contentLength by lazy(mode = LazyThreadSafetyMode.NONE) {
        // A missing or non-numeric value gives null: for example, "42" becomes 42L but "abc"
        // becomes null.
        responseHeaders["Content-Length"]?.toLongOrNull()
    }

    constructor(source: BufferedSource) {
        // Each line must end in a newline, or readUtf8LineStrict throws EOFException. A line that
        // is not a number throws NumberFormatException.
        sentRequestMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        receivedResponseMillis = source.readUtf8LineStrict(Long.MAX_VALUE).toLong()
        // Any positive number means TLS, which matches the 1 or 0 that writeTo emits.
        isTls = source.readUtf8LineStrict(Long.MAX_VALUE).toInt() > 0
        val responseHeadersLine = source.readUtf8LineStrict(Long.MAX_VALUE).toInt()
        val responseHeadersBuilder = Headers.Builder()
        for (i in 0 until responseHeadersLine) {
            // Each header is stored as "name: value" on its own line.
            val line = source.readUtf8LineStrict(Long.MAX_VALUE)
            // The line is split at the first colon so that values containing colons survive. A
            // line without a colon throws IllegalArgumentException.
            val index = line.indexOf(':')
            require(index != -1) { "Unexpected header: $line" }
            responseHeadersBuilder.add(line.substring(0, index).trim(), line.substring(index + 1))
        }

        responseHeaders = responseHeadersBuilder.build()
    }

    constructor(response: Response) {
        sentRequestMillis = response.sentRequestAtMillis
        receivedResponseMillis = response.receivedResponseAtMillis
        // A non-null handshake means the response arrived over TLS.
        isTls = response.handshake != null
        responseHeaders = response.headers
    }

    /**
     * Writes the sent time, the received time, 1 or 0 for TLS, the header count, then one "name:
     * value" line per header, each followed by a newline byte (10). For example:
     * 1000\n1250\n1\n1\nContent-Length: 42\n.
     */
    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestMillis)
        sink.writeByte(10)
        sink.writeDecimalLong(receivedResponseMillis)
        sink.writeByte(10)
        sink.writeDecimalLong(if (isTls) 1L else 0L)
        sink.writeByte(10)
        sink.writeDecimalLong(responseHeaders.size.toLong())
        sink.writeByte(10)
        for (i in 0 until responseHeaders.size) {
            sink.writeUtf8(responseHeaders.name(i))
            sink.writeUtf8(": ")
            sink.writeUtf8(responseHeaders.value(i))
            sink.writeByte(10)
        }
    }
}
