/*
 * Base class for converters between a Java type and a JSON token stream. Subclasses supply write
 * and read. nullSafe wraps an adapter so JSON null maps to and from Java null without calling the
 * subclass. toJsonTree runs write into an in-memory writer to get a HubMessage tree instead of
 * text.
 */
package app.json;

import com.google.gson.JsonIOException;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class TypeAdapter<T> {


    public abstract void write(JsonWriter out, T value) throws IOException;
    public abstract T read(JsonReader in) throws IOException;

    /**
     * Returns a new wrapper on every call. The wrapped adapter then never sees a null value or a
     * NULL token.
     */
    public final TypeAdapter<T> nullSafe() {
        return new TypeAdapter<T>() {
            @Override public void write(JsonWriter out, T value) throws IOException {
                if (value == null) {
                    out.nullValue();
                } else {
                    TypeAdapter.this.write(out, value);
                }
            }
            @Override public T read(JsonReader reader) throws IOException {
                if (reader.peek() == JsonToken.NULL) {
                    // The NULL token must be consumed so the reader moves past it before null is
                    // returned.
                    reader.nextNull();
                    return null;
                }
                return TypeAdapter.this.read(reader);
            }
        };
    }

    public final HubMessage toJsonTree(T value) {
        try {
            JsonTreeWriter jsonWriter = new JsonTreeWriter();
            // A JsonTreeWriter builds the tree in memory. Any IOException from write is rethrown
            // as the unchecked JsonIOException.
            write(jsonWriter, value);
            return jsonWriter.get();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
