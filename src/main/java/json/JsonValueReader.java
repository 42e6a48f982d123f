/*
 * Reads one value from a JsonReader and may fail with IOException.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueReader {
  public abstract Object readValue(JsonReader reader) throws IOException;
}
