/*
 * Formats each Date with one shared formatter, built once in the static block, and writes the text
 * as a string primitive.
 */
package json.adapter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import descriptor.PrimitiveWriter;
import descriptor.ValueEncoder;

/**
 * Writes a Date as an ISO 8601 string in UTC with milliseconds, e.g. 2020-01-31T12:30:00.000Z.
 */
public final class DateAdapter implements ValueEncoder {
    private static final DateFormat rfc339;

    static {
        rfc339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The pattern's Z is a literal, so without UTC local time would be labeled as UTC.
        rfc339.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Object object, Object writer) throws IOException {
        String formatted;
        // SimpleDateFormat is not thread-safe, so threads take turns on the shared instance.
        synchronized (rfc339) {
            formatted = rfc339.format((Date) object);
        }
        ((PrimitiveWriter) writer).writeString(formatted);
    }
}
