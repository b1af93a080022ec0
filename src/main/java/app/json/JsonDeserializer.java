package app.json;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Interface used by Gson to convert (deserialize) a Json payload into a Java type.
 *
 * @param <T> the type for which the deserializer is being registered.
 */
public interface JsonDeserializer<T> {

	/**
	 * Gson invokes this call-back method during deserialization when it encounters a field of the specified type.
	 * <p>
	 * In the implementation of this call-back method, you should consider invoking {@link JsonDeserializationContext
	 * deserialize} method of the provided context object for deserializing the Json element to any other children of
	 * this type.
	 *
	 * @param json the Json data being deserialized.
	 * @param typeOfT the type of the Json element being deserialized.
	 * @param context the context of deserialization.
	 * @return a deserialized object of the Java type of this deserializer.
	 * @throws JsonParseException if the Json element was of an unexpected type.
	 */
	public T deserialize(HubMessage json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;
}
