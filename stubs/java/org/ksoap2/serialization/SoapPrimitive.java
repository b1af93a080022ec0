// Stand-in for ksoap2's org.ksoap2.serialization.SoapPrimitive (ksoap2-android, not served here):
// a SOAP value that is only text, with its XML type name.
package org.ksoap2.serialization;

public class SoapPrimitive extends AttributeContainer {
    protected final String namespace;
    protected final String name;
    protected final Object value;

    public SoapPrimitive(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SoapPrimitive)) {
            return false;
        }
        SoapPrimitive p = (SoapPrimitive) o;
        return java.util.Objects.equals(name, p.name) && java.util.Objects.equals(namespace, p.namespace)
                && java.util.Objects.equals(value, p.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, namespace, value);
    }

    @Override
    public String toString() {
        return value == null ? null : value.toString();
    }
}
