/*
 * Builds type adapters that convert ordinary objects to and from JSON objects by reflecting over
 * their declared fields. For the requested type and each superclass up to Object, create keeps the
 * fields the Excluder lets through. It maps each field's JSON name to a BoundField that reads and
 * writes that field, and passes the map, together with an ObjectCreator, to ReflectiveTypeAdapter.
 * Reading builds the instance first and then fills fields by name; writing walks the map in
 * insertion order. Each field value goes through its own adapter, taken from a @JsonAdapter
 * annotation or from the JsonMapper.
 */
package json.reflect;

import app.json.FieldNamingStrategy;
import app.json.JsonMapper;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;
import app.json.annotations.JsonAdapter;
import app.json.annotations.SerializedName;
import app.json.internal.Excluder;
import app.json.internal.ObjectCreator;
import app.json.internal.ObjectCreators;
import app.json.internal.TypeChecks;
import app.json.internal.TypeResolver;
import app.json.reflection.AccessHelper;
import app.json.stream.JsonReader;
import app.json.stream.JsonToken;
import app.json.stream.JsonWriter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final ObjectCreators constructorConstructor;
    private final FieldNamingStrategy fieldNamingStrategy;
    private final Excluder excluder;
    private final JsonAnnotationAdapterFactory jsonAdapterFactory;

    public ReflectiveTypeAdapterFactory(ObjectCreators constructorConstructor, FieldNamingStrategy fieldNamingPolicy, Excluder excluder, JsonAnnotationAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingStrategy = fieldNamingPolicy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    @Override
    public <T> TypeAdapter<T> create(JsonMapper gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // A primitive class is not assignable to Object, so returning null leaves it to another
        // factory.
        if (!Object.class.isAssignableFrom(raw)) {
            return null; // it's a primitive!
        }
        ObjectCreator<T> constructor = constructorConstructor.get(type);
        return new ReflectiveTypeAdapter(constructor, getBoundFields(gson, type, raw));
    }

    private BoundField createBoundField(
            final JsonMapper context, final Field field, final String name,
            final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
        final boolean isPrimitive = TypeChecks.isPrimitive(fieldType.getRawType());

        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        TypeAdapter<?> mapped = null;
        if (annotation != null) {
            mapped = jsonAdapterFactory.getTypeAdapter(constructorConstructor, context, fieldType, annotation);
        }
        final boolean jsonAdapterPresent = mapped != null;
        if (mapped == null) mapped = context.getAdapter(fieldType);

        final TypeAdapter<?> typeAdapter = mapped;
        return new BoundField(name, serialize, deserialize) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override void writeField(JsonWriter writer, Object value)
                    throws IOException, IllegalAccessException {
                Object fieldValue = field.get(value);
                TypeAdapter t =
                        jsonAdapterPresent ? typeAdapter
                                : new TypeAdapterRuntimeTypeWrapper(context, typeAdapter, fieldType.getType());
                t.write(writer, fieldValue);
            }
            // A null read into a primitive field is not stored, because setting a primitive field
            // to null throws. The field keeps whatever value the ObjectCreator gave it.
            @Override void readIntoField(JsonReader reader, Object value)
                    throws IOException, IllegalAccessException {
                Object fieldValue = typeAdapter.read(reader);
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }
            // Names bound only for reading, such as alternate names, return false here and are
            // never written.
            @Override public boolean isSerialized(Object value) throws IOException, IllegalAccessException {
                if (!serialized) return false;
                // a field that refers back to the object itself is not written
                return field.get(value) != value;
            }
        };
    }

    /**
     * A field is kept only if neither its type nor the field itself is excluded for the given
     * direction.
     */
    static boolean passesExclusion(Field f, boolean serialize, Excluder excluder) {
        return !excluder.excludeClass(f.getType(), serialize)
                && !excluder.excludeField(f, serialize);
    }

    /**
     * Interfaces have no instance fields, so they get an empty map. For other types the loop
     * climbs the class chain. Each superclass is resolved against the current type, so a field
     * declared as T in a generic parent receives the concrete type argument.
     */
    private Map<String, BoundField> getBoundFields(JsonMapper context, TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<>();
        if (raw.isInterface()) {
            return result;
        }

        Type declaredType = type.getType();
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                boolean serialize = includeField(field, true);
                boolean deserialize = includeField(field, false);
                // Fields excluded in both directions are skipped before they are made accessible
                // or resolved.
                if (!serialize && !deserialize) {
                    continue;
                }
                AccessHelper.makeAccessible(field);
                Type fieldType = TypeResolver.resolve(type.getType(), raw, field.getGenericType());

                // @SerializedName can specify multiple names
                List<String> fieldNames = getFieldNames(field);
                BoundField previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; ++i) {
                    String name = fieldNames.get(i);
                    // With names [a, b], a keeps its serialize flag and b is bound for reading
                    // only, so output has a single key per field.
                    if (i != 0) serialize = false; // only serialize the default name
                    BoundField boundField = createBoundField(context, field, name,
                            TypeToken.get(fieldType), serialize, deserialize);
                    // previous records the first BoundField this field displaced. For example, a
                    // subclass field id is bound first; an inherited field id then puts "id"
                    // again, the put returns the subclass's binding, and the exception below
                    // reports the name id.
                    BoundField replaced = result.put(name, boundField);
                    if (previous == null) previous = replaced;
                }
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.name);
                }
            }
            // Moves up one level, resolving the generic superclass against the current type before
            // taking its raw class.
            type = TypeToken.get(TypeResolver.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            raw = type.getRawType();
        }
        return result;
    }

    private List<String> getFieldNames(Field f) {
        SerializedName annotation = f.getAnnotation(SerializedName.class);
        if (annotation == null) {
            String name = fieldNamingStrategy.translateName(f);
            return Collections.singletonList(name);
        }

        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }

        List<String> fieldNames = new ArrayList<>(alternates.length + 1);
        fieldNames.add(serializedName);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    /**
     * Reads and writes one JSON object per instance, using the name-to-field map built by
     * getBoundFields; this class only reads the map.
     */
    public final static class ReflectiveTypeAdapter<T> extends TypeAdapter<T> {
        private final ObjectCreator<T> objectConstructor;
        private final Map<String, BoundField> boundFields;

        ReflectiveTypeAdapter(ObjectCreator<T> objectConstructor,
                              Map<String, BoundField> boundFields) {
            this.objectConstructor = objectConstructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            // On a NULL token it calls v0() and returns null without constructing an instance.
            if (in.B0() == JsonToken.NULL) {
                in.v0();
                return null;
            }

            // The instance is built before any field is read, so fields absent from the JSON keep
            // the values the creator gave them.
            T instance = objectConstructor.construct();

            try {
                in.b();

                while (in.z()) {
                    String name = in.o0();
                    BoundField field = boundFields.get(name);
                    // A name with no binding, or bound only for writing, goes to Z0() instead of
                    // into a field.
                    if (field == null || !field.deserialized) {
                        in.Z0();
                    } else {
                        field.readIntoField(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // Reader state errors surface as JsonSyntaxException. Access errors become
                // AssertionError because every bound field went through
                // AccessHelper.makeAccessible.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            in.i();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.E();
                return;
            }

            out.d();
            try {
                // Keys come out in LinkedHashMap insertion order: the subclass's fields first,
                // then each superclass's fields in turn.
                for (BoundField boundField : boundFields.values()) {
                    if (boundField.isSerialized(value)) {
                        out.C(boundField.name);
                        boundField.writeField(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.i();
        }
    }

    /**
     * Binds one JSON name to one field; serialized and deserialized give the directions that name
     * takes part in.
     */
    abstract static class BoundField {
        final String name;
        final boolean serialized;
        final boolean deserialized;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }
        abstract boolean isSerialized(Object value) throws IOException, IllegalAccessException;
        abstract void writeField(JsonWriter writer, Object value) throws IOException, IllegalAccessException;
        abstract void readIntoField(JsonReader reader, Object value)
                throws IOException, IllegalAccessException;
    }

    /**
     * Applies passesExclusion with this factory's Excluder; getBoundFields calls it once for each
     * direction.
     */
    public boolean includeField(Field f, boolean serialize) {
        return passesExclusion(f, serialize, excluder);
    }
}
