package app.json;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Defines a strategy for deserializing a Number field.
 */
public interface ToNumberStrategy {

  /**
   * Implementations choose which Number type a JSON number becomes. Read failures propagate as
   * IOException.
   */
  Number readNumber(JsonReader in) throws IOException;

}
