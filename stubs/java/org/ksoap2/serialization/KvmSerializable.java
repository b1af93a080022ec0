// Stand-in for ksoap2's org.ksoap2.serialization.KvmSerializable (ksoap2-android, not served here):
// an object that is written to and read from SOAP property by property, by index.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    @SuppressWarnings("rawtypes")
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
