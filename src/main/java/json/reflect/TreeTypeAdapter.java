/*
 * Adapts a JsonSerializer and/or JsonDeserializer into a streaming TypeAdapter by going through an
 * in-memory HubMessage tree. A direction with no such object goes to a delegate adapter, which the
 * JsonMapper looks up on first use and this adapter then caches. SingleTypeFactory decides which
 * requested types get a TreeTypeAdapter: an exact type match, a match on the raw class for a type
 * registered without type arguments, or a subclass of a hierarchy type.
 */
package json.reflect;

import app.json.HubMessage;
import app.json.JsonDeserializationContext;
import app.json.JsonDeserializer;
import app.json.JsonMapper;
import app.json.JsonSerializationContext;
import app.json.JsonSerializer;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;
import app.json.internal.JsonIo;
import app.json.internal.Preconditions;
import app.json.stream.JsonReader;
import app.json.stream.JsonWriter;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;

public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
    private final JsonSerializer<T> serializer;
    private final JsonDeserializer<T> deserializer;
    final JsonMapper gson;
    private final TypeToken<T> typeToken;
    private final TypeAdapterFactory typeAdapterFactory;
    private final TreeTypeAdapter<T>.GsonContextImpl bindingContext = new GsonContextImpl();

    public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer, JsonMapper gson, TypeToken<T> typeToken, TypeAdapterFactory typeAdapterFactory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.typeAdapterFactory = typeAdapterFactory;
    }

    /**
     * Marked volatile so a delegate stored by one thread is seen by others; it stays null until a
     * direction with no user object is first used.
     */
    private volatile TypeAdapter<T> cachedDelegate;

    /**
     * The lookup passes in the factory that created this adapter, and the result is stored so
     * later calls skip the lookup.
     */
    private TypeAdapter<T> delegate() {
        TypeAdapter<T> delegate = cachedDelegate;
        return delegate != null
                ? delegate
                : (cachedDelegate = gson.getDelegateAdapter(typeAdapterFactory, typeToken));
    }

    /**
     * matchRawType is true when the token has no type arguments. For example, registering
     * List.class also matches a request for List<String>, while registering List<String> matches
     * only that exact type.
     */
    public static TypeAdapterFactory newFactory(TypeToken<?> exactType, Object typeAdapter) {
        boolean matchRawType = exactType.getType() == exactType.getRawType();
        return new SingleTypeFactory(typeAdapter, exactType, matchRawType, null);
    }

    @Override public T read(JsonReader in) throws IOException {
        if (deserializer == null) {
            return delegate().read(in);
        }

        // The whole value is parsed into a tree first, and a JSON null returns null without
        // calling the deserializer.
        HubMessage value = JsonIo.parse(in);
        if (value.isJsonNull()) {
            return null;
        }

        return deserializer.deserialize(value, typeToken.getType(), bindingContext);
    }

    @Override public void write(JsonWriter out, T value) throws IOException {
        JsonSerializer<T> serializer = this.serializer;
        if (serializer == null) {
            delegate().write(out, value);
            return;
        }

        // A null value is written through E(), and the serializer is never given null.
        if (value == null) {
            out.E();
            return;
        }

        HubMessage tree = serializer.serialize(value, typeToken.getType(), bindingContext);
        JsonIo.write(tree, out);
    }

    private final class GsonContextImpl implements JsonSerializationContext, JsonDeserializationContext {


    }

    private static final class SingleTypeFactory implements TypeAdapterFactory {
        private final TypeToken<?> typeToken;
        private final boolean matchRawType;

        private final JsonSerializer<?> serializerRef;
        private final JsonDeserializer<?> deserializerRef;
        private final Class<?> hierarchyType;

        SingleTypeFactory(Object typeAdapter, TypeToken<?> typeToken, boolean matchRawType,
                          Class<?> hierarchyType) {
            // The given object may implement either interface or both; one that implements neither
            // is rejected by Preconditions.checkArgument.
            serializerRef = typeAdapter instanceof JsonSerializer
                    ? (JsonSerializer<?>) typeAdapter : null;
            deserializerRef = typeAdapter instanceof JsonDeserializer
                    ? (JsonDeserializer<?>) typeAdapter : null;
            Preconditions.checkArgument(serializerRef != null || deserializerRef != null);
            this.typeToken = typeToken;
            this.matchRawType = matchRawType;
            this.hierarchyType = hierarchyType;
        }

        @SuppressWarnings({"unchecked", "rawtypes"}) // guarded by typeToken.equals() call
        @Override public <T> TypeAdapter<T> create(JsonMapper gson, TypeToken<T> type) {
            // A non-null typeToken matches on equality or, when matchRawType is set, on the
            // request's raw class; otherwise any subclass of hierarchyType matches. A null return
            // lets the mapper try other factories.
            boolean matches = typeToken != null
                    ? typeToken.equals(type) || matchRawType && typeToken.getType() == type.getRawType()
                    : hierarchyType.isAssignableFrom(type.getRawType());
            return matches
                    ? new TreeTypeAdapter<T>(
                    (JsonSerializer) serializerRef, (JsonDeserializer) deserializerRef, gson, type, this)
                    : null;
        }
    }
}
