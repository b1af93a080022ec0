// Stand-in for ksoap2's org.ksoap2.serialization.AttributeContainer (ksoap2-android, not served here):
// the XML attributes of a SoapObject or SoapPrimitive, in document order.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class AttributeContainer {
    private final List<String[]> attributes = new ArrayList<>();

    public int getAttributeCount() {
        return attributes.size();
    }

    public boolean hasAttribute(String name) {
        return indexOf(name) >= 0;
    }

    /** The attribute's value; throws when the element carries no attribute of that name. */
    public Object getAttribute(String name) {
        int i = indexOf(name);
        if (i < 0) {
            throw new RuntimeException("illegal attribute: " + name);
        }
        return attributes.get(i)[1];
    }

    public String getAttributeAsString(String name) {
        return String.valueOf(getAttribute(name));
    }

    public Object getAttributeSafely(String name) {
        int i = indexOf(name);
        return i < 0 ? null : attributes.get(i)[1];
    }

    public String getAttributeName(int index) {
        return attributes.get(index)[0];
    }

    public void addAttribute(String name, Object value) {
        attributes.add(new String[] {name, value == null ? null : value.toString()});
    }

    private int indexOf(String name) {
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i)[0].equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
