// Stand-in for ksoap2's org.ksoap2.serialization.SoapObject (ksoap2-android, not served here):
// a SOAP element with named properties (values, nested SoapObjects or KvmSerializable objects),
// built by the app for requests and by SoapSerializationEnvelope from answers.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class SoapObject extends AttributeContainer implements KvmSerializable {
    protected final String namespace;
    protected final String name;
    /** Each entry is a PropertyInfo, or a SoapObject added with addSoapObject. */
    protected final List<Object> properties = new ArrayList<>();

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.type = value == null ? PropertyInfo.OBJECT_CLASS : value.getClass();
        info.value = value;
        return addProperty(info);
    }

    public SoapObject addProperty(String namespace, String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.namespace = namespace;
        info.type = value == null ? PropertyInfo.OBJECT_CLASS : value.getClass();
        info.value = value;
        return addProperty(info);
    }

    public SoapObject addProperty(PropertyInfo info) {
        properties.add(info);
        return this;
    }

    public SoapObject addPropertyIfValue(String name, Object value) {
        return value == null ? this : addProperty(name, value);
    }

    public SoapObject addSoapObject(SoapObject soapObject) {
        properties.add(soapObject);
        return this;
    }

    @Override
    public int getPropertyCount() {
        return properties.size();
    }

    @Override
    public Object getProperty(int index) {
        Object prop = properties.get(index);
        return prop instanceof PropertyInfo ? ((PropertyInfo) prop).getValue() : prop;
    }

    /** The first property of that name as a primitive (a SoapPrimitive, or a plain value); throws when there is none. */
    public Object getPrimitiveProperty(String name) {
        return getProperty(name);
    }

    /** The first property of that name; throws when there is none. */
    public Object getProperty(String name) {
        int i = indexOf(name);
        if (i < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return getProperty(i);
    }

    public Object getPropertySafely(String name) {
        int i = indexOf(name);
        return i < 0 ? null : getProperty(i);
    }

    public Object getPropertySafely(String name, Object defaultValue) {
        int i = indexOf(name);
        return i < 0 ? defaultValue : getProperty(i);
    }

    public String getPropertyAsString(int index) {
        return String.valueOf(getProperty(index));
    }

    public String getPropertyAsString(String name) {
        return String.valueOf(getProperty(name));
    }

    public String getPropertySafelyAsString(String name) {
        Object value = getPropertySafely(name);
        return value == null ? "" : value.toString();
    }

    /** The text of a property that is not a nested object, "" for a nested or empty one; throws when absent. */
    public String getPrimitivePropertyAsString(String name) {
        Object value = getProperty(name);
        if (value == null || value instanceof SoapObject) {
            return "";
        }
        return value.toString();
    }

    public String getPrimitivePropertySafelyAsString(String name) {
        if (!hasProperty(name)) {
            return "";
        }
        return getPrimitivePropertyAsString(name);
    }

    public boolean hasProperty(String name) {
        return indexOf(name) >= 0;
    }

    @Override
    public void setProperty(int index, Object value) {
        Object prop = properties.get(index);
        if (prop instanceof PropertyInfo) {
            ((PropertyInfo) prop).setValue(value);
        }
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        getPropertyInfo(index, info);
    }

    public void getPropertyInfo(int index, PropertyInfo info) {
        Object prop = properties.get(index);
        if (prop instanceof PropertyInfo) {
            PropertyInfo p = (PropertyInfo) prop;
            info.name = p.name;
            info.namespace = p.namespace;
            info.flags = p.flags;
            info.type = p.type;
            info.elementType = p.elementType;
            info.value = p.value;
            info.multiRef = p.multiRef;
        } else {
            SoapObject so = (SoapObject) prop;
            info.name = so.name;
            info.namespace = so.namespace;
            info.flags = 0;
            info.type = SoapObject.class;
            info.elementType = null;
            info.value = so;
            info.multiRef = false;
        }
    }

    public PropertyInfo getPropertyInfo(int index) {
        PropertyInfo info = new PropertyInfo();
        getPropertyInfo(index, info);
        return info;
    }

    public SoapObject newInstance() {
        SoapObject copy = new SoapObject(namespace, name);
        for (Object prop : properties) {
            if (prop instanceof PropertyInfo) {
                PropertyInfo p = (PropertyInfo) prop;
                PropertyInfo c = new PropertyInfo();
                c.name = p.name;
                c.namespace = p.namespace;
                c.flags = p.flags;
                c.type = p.type;
                c.elementType = p.elementType;
                c.value = p.value;
                c.multiRef = p.multiRef;
                copy.addProperty(c);
            } else {
                copy.addSoapObject(((SoapObject) prop).newInstance());
            }
        }
        return copy;
    }

    private int indexOf(String propertyName) {
        for (int i = 0; i < properties.size(); i++) {
            Object prop = properties.get(i);
            String n = prop instanceof PropertyInfo ? ((PropertyInfo) prop).name : ((SoapObject) prop).name;
            if (propertyName.equals(n)) {
                return i;
            }
        }
        return -1;
    }

    /** name{prop=value; ...} as the app's error handling and logs expect. */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(name).append('{');
        for (Object prop : properties) {
            if (prop instanceof PropertyInfo) {
                PropertyInfo p = (PropertyInfo) prop;
                buf.append(p.name).append('=').append(p.value).append("; ");
            } else {
                buf.append(prop);
            }
        }
        buf.append('}');
        return buf.toString();
    }
}
