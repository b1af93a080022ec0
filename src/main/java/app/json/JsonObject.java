/*
 * JSON object node that maps member names to HubMessage values in insertion order. The Boolean,
 * Number and String overloads of add wrap non-null values in JsonPrimitive. Null values of any
 * type are stored as BrandAdapter.INSTANCE, so get returns null only for absent names.
 */
package app.json;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

public final class JsonObject extends HubMessage {

	private final LinkedTreeMap<String, HubMessage> members = new LinkedTreeMap<String, HubMessage>();

	public JsonObject() {
	}



	@Override
	public boolean equals(Object obj) {
		// Equality compares the member maps through Map.equals, so member order does not affect
		// it.
		return obj == this || obj instanceof JsonObject && ((JsonObject) obj).members.equals(members);
	}

	@Override
	public int hashCode() {
		return members.hashCode();
	}

	public void add(String property, HubMessage value) {
		// Adding an existing name replaces its value.
		members.put(property, value == null ? BrandAdapter.INSTANCE : value);
	}

	public void add(String property, Boolean value) {
		add(property, value == null ? BrandAdapter.INSTANCE : new JsonPrimitive(value));
	}

	public void add(String property, Number value) {
		add(property, value == null ? BrandAdapter.INSTANCE : new JsonPrimitive(value));
	}

	public void add(String property, String value) {
		add(property, value == null ? BrandAdapter.INSTANCE : new JsonPrimitive(value));
	}

	/**
	 * Returns a set of members of this object. The set is ordered, and the order is in which the elements were added.
	 */
	public Set<Map.Entry<String, HubMessage>> entrySet() {
		return members.entrySet();
	}

	public HubMessage get(String memberName) {
		return members.get(memberName);
	}

	/**
	 * Distinguishes an absent name from one explicitly set to null, since both would otherwise be
	 * hard to tell apart through get.
	 */
	public boolean has(String memberName) {
		return members.containsKey(memberName);
	}
}
