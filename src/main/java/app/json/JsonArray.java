/*
 * JSON array node backed by an ArrayList of HubMessage elements in insertion order. A null added
 * element is stored as BrandAdapter.INSTANCE. The scalar getters work only on single-element
 * arrays and delegate to that element.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends HubMessage implements Iterable<HubMessage> {

	private final List<HubMessage> elements = new ArrayList<>();

	public JsonArray() {
	}

	@Override
	public boolean getAsBoolean() {
		// For [5], getAsInt gives 5. For [] or [1, 2], each scalar getter throws
		// IllegalStateException.
		if (elements.size() == 1) {
			return elements.get(0).getAsBoolean();
		}
		throw new IllegalStateException();
	}

	@Override
	public double getAsDouble() {
		if (elements.size() == 1) {
			return elements.get(0).getAsDouble();
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object obj) {
		// Two arrays are equal when they hold equal elements in the same order.
		return obj == this || obj instanceof JsonArray && ((JsonArray) obj).elements.equals(elements);
	}

	@Override
	public int getAsInt() {
		if (elements.size() == 1) {
			return elements.get(0).getAsInt();
		}
		throw new IllegalStateException();
	}

	@Override
	public int hashCode() {
		return elements.hashCode();
	}

	@Override
	public Iterator<HubMessage> iterator() {
		// The iterator is the list's own, so its remove changes this array.
		return elements.iterator();
	}

	@Override
	public String getAsString() {
		if (elements.size() == 1) {
			return elements.get(0).getAsString();
		}
		throw new IllegalStateException();
	}

	public void add(HubMessage element) {
		HubMessage toAdd = element;
		if (element == null) {
			toAdd = BrandAdapter.INSTANCE;
		}
		elements.add(toAdd);
	}

	public HubMessage get(int index) {
		return elements.get(index);
	}

	public int size() {
		return elements.size();
	}


}
