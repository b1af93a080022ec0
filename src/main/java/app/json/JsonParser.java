package app.json;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

/**
 * Static entry points that build a HubMessage tree from text, a Reader or a positioned JsonReader.
 */
public final class JsonParser {

	/**
	 * Parses the specified JSON string into a parse tree
	 *
	 * @param json JSON text
	 * @return a parse tree of {@link HubMessage}s corresponding to the specified JSON
	 * @throws JsonSyntaxException if the specified text is not valid JSON
	 */
	public static HubMessage parse(String json) throws JsonSyntaxException {
		return parse(new StringReader(json));
	}

	/**
	 * Parses the reader's JSON value into a parse tree
	 *
	 * @param json the reader containing a JSON value
	 * @return a parse tree of {@link HubMessage}s corresponding to the specified JSON
	 * @throws JsonIOException if there was a problem reading from the Reader
	 * @throws JsonSyntaxException if the specified text is not valid JSON
	 */
	public static HubMessage parse(Reader json) {
		try {
			JsonReader jsonReader = new JsonReader(json);
			HubMessage element = parse(jsonReader);
			// After a non-null top-level value, anything left other than end of document is
			// rejected, so "1 2" fails. A JSON null result skips this check.
			if (!element.isJsonNull()) {
				JsonToken token = jsonReader.peek();
				if (token != JsonToken.END_DOCUMENT) {
					throw new JsonSyntaxException("Did not consume the entire document.");
				}
			}
			return element;
		}
		catch (MalformedJsonException e) {
			// Malformed text and bad numbers become JsonSyntaxException. Other read failures
			// become JsonIOException.
			throw new JsonSyntaxException(e);
		}
		catch (IOException e) {
			throw new JsonIOException(e);
		}
		catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	/**
	 * Parses the next JSON value in {@code json} into a parse tree
	 *
	 * @param reader the reader of JSON tokens.
	 * @throws JsonIOException if there was a problem reading from the Reader
	 * @throws JsonSyntaxException if the specified text is not valid JSON
	 */
	public static HubMessage parse(JsonReader reader) {
		boolean lenient = reader.isLenient();
		// Parsing of this one value is forced lenient. The finally block restores the caller's
		// setting even when parsing throws.
		reader.setLenient(true);
		try {
			return Streams.parse(reader);
		}
		catch (StackOverflowError e) {
			throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
		}
		catch (OutOfMemoryError e) {
			throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
		}
		finally {
			reader.setLenient(lenient);
		}
	}

	/**
	 * Use {@link #parse} methods as they are all static.
	 */
	@Deprecated
	public JsonParser() {
	}

	/**
	 * Parses the specified JSON String into a parse tree.
	 * Use {@link #parse(String)} as the methods are static.
	 */
	@Deprecated
	public HubMessage parseDeprecated(String json) {
		// Delegates to the static parse(String).
		return parse(json);
	}
}
