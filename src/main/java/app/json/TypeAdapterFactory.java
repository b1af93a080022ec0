package app.json;

import com.google.gson.reflect.TypeToken;

/**
 * Each call receives the JsonMapper in use and the requested TypeToken.
 */
public interface TypeAdapterFactory {

  /**
   * Returns a type adapter for {@code type}, or null if this factory doesn't
   * support {@code type}.
   */
  <T> TypeAdapter<T> create(JsonMapper gson, TypeToken<T> type);
}
