/*
 * Wraps a field's declared-type adapter so that writing can switch to the adapter for the value's
 * actual class, which lets a subclass's own fields be written. Reading always goes straight to the
 * declared-type delegate.
 */
package json.reflect;

import app.json.JsonMapper;
import app.json.TypeAdapter;
import app.json.stream.JsonReader;
import app.json.stream.JsonWriter;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    private final JsonMapper gson;
    private final TypeAdapter<T> delegate;
    private final Type declaredType;

    TypeAdapterRuntimeTypeWrapper(JsonMapper context, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = context;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter chosen = delegate;
        Type runtimeType = getRuntimeTypeIfMoreSpecific(declaredType, value);
        // The two types are compared by identity. The runtime adapter wins unless it is reflective
        // and the declared one is not. For example, if Animal has a custom adapter and a Dog value
        // has only the reflective one, Animal's adapter writes it; if both are reflective, Dog's
        // adapter writes Dog's extra fields.
        if (runtimeType != declaredType) {
            TypeAdapter runtimeTypeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
            if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.ReflectiveTypeAdapter)) {
                chosen = runtimeTypeAdapter;
            } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.ReflectiveTypeAdapter)) {
                chosen = delegate;
            } else {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    /**
     * A null value keeps the declared type. Object, a type variable or any plain Class is replaced
     * by value.getClass(), while a parameterized type such as List<String> is kept as declared.
     */
    private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        if (value != null) {
            if (type == Object.class
                    || type instanceof TypeVariable
                    || type instanceof Class) {
                type = value.getClass();
            }
        }
        return type;
    }
}
