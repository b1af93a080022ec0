// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope (ksoap2-android, not served here).
// Writes SoapObject / KvmSerializable request bodies as SOAP 1.1 XML (the .NET style when dotNet is set:
// the method element carries its namespace as the default namespace and the parameters are unqualified),
// and reads the answer's body into SoapObject (elements with children) and SoapPrimitive (text) values.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class SoapSerializationEnvelope extends SoapEnvelope {
    private static final String ANY_TYPE = "anyType";

    /** .NET services: unqualified parameters under a default-namespaced method element. */
    public boolean dotNet;
    /** When set, no xsi:type attributes are written. */
    public boolean implicitTypes;
    /** When set, null properties are left out instead of being written as xsi:nil. */
    public boolean skipNullProperties;

    private final Map<Class<?>, Object[]> classToQName = new HashMap<>();
    private final Map<String, Object[]> qNameToClass = new HashMap<>();
    private final Hashtable<Object, Object> properties = new Hashtable<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** Makes values of this class be written, and values of this XML type be read, by the marshal. */
    public void addMapping(String namespace, String name, Class<?> clazz, Marshal marshal) {
        Object[] entry = {namespace, name, clazz, marshal};
        classToQName.put(clazz, entry);
        qNameToClass.put(namespace + "|" + name, entry);
    }

    public void addMapping(String namespace, String name, Class<?> clazz) {
        addMapping(namespace, name, clazz, null);
    }

    /**
     * The answer: the single property of the body object, or all of them in a Vector.
     * Throws the SoapFault when the service answered with one.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn == null) {
            return null;
        }
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        KvmSerializable body = (KvmSerializable) bodyIn;
        int count = body.getPropertyCount();
        if (count == 0) {
            return null;
        }
        if (count == 1) {
            return body.getProperty(0);
        }
        Vector<Object> all = new Vector<>();
        for (int i = 0; i < count; i++) {
            all.add(body.getProperty(i));
        }
        return all;
    }

    // ---------------------------------------------------------------- writing

    @Override
    public void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut == null) {
            return;
        }
        String[] qName = typeOf(bodyOut);
        String ns = qName[0] == null ? "" : qName[0];
        if (dotNet) {
            writer.startTag("", qName[1]);
            writer.attribute(null, "xmlns", ns);
        } else {
            writer.startTag(ns, qName[1]);
        }
        writeContent(writer, bodyOut);
        writer.endTag(dotNet ? "" : ns, qName[1]);
    }

    private void writeContent(XmlSerializer writer, Object value) throws IOException {
        if (value instanceof SoapObject) {
            SoapObject so = (SoapObject) value;
            for (int i = 0; i < so.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                so.getPropertyInfo(i, info);
                writeProperty(writer, info.name, info.namespace, so.getProperty(i), info);
            }
        } else if (value instanceof KvmSerializable) {
            KvmSerializable ks = (KvmSerializable) value;
            for (int i = 0; i < ks.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                ks.getPropertyInfo(i, properties, info);
                writeProperty(writer, info.name, info.namespace, ks.getProperty(i), info);
            }
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                String[] qName = typeOf(item);
                writeProperty(writer, qName[1], null, item, PropertyInfo.OBJECT_TYPE);
            }
        } else {
            Object[] mapping = value == null ? null : classToQName.get(value.getClass());
            if (mapping != null && mapping[3] != null) {
                ((Marshal) mapping[3]).writeInstance(writer, value);
            } else {
                writer.text(primitiveText(value));
            }
        }
    }

    private void writeProperty(XmlSerializer writer, String name, String namespace, Object value, PropertyInfo info)
            throws IOException {
        if ((info.flags & PropertyInfo.TRANSIENT) != 0) {
            return;
        }
        if (value == null && skipNullProperties) {
            return;
        }
        writer.startTag(namespace, name);
        if (value == null) {
            writer.attribute(xsi, "nil", "true");
        } else {
            if (!implicitTypes) {
                String[] qName = typeOf(value);
                if (qName[0] != null && !qName[0].isEmpty()) {
                    String prefix = writer.getPrefix(qName[0], true);
                    writer.attribute(xsi, "type", prefix + ":" + qName[1]);
                }
            }
            writeContent(writer, value);
        }
        writer.endTag(namespace, name);
    }

    private static String primitiveText(Object value) {
        if (value instanceof byte[]) {
            return java.util.Base64.getEncoder().encodeToString((byte[]) value);
        }
        return value.toString();
    }

    /** {namespace, type name} of a value, as written in xsi:type or as the body element. */
    private String[] typeOf(Object value) {
        if (value instanceof SoapObject) {
            SoapObject so = (SoapObject) value;
            return new String[] {so.getNamespace(), so.getName()};
        }
        if (value == null) {
            return new String[] {xsd, ANY_TYPE};
        }
        Object[] mapping = classToQName.get(value.getClass());
        if (mapping != null) {
            return new String[] {(String) mapping[0], (String) mapping[1]};
        }
        if (value instanceof String) {
            return new String[] {xsd, "string"};
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return new String[] {xsd, "int"};
        }
        if (value instanceof Long) {
            return new String[] {xsd, "long"};
        }
        if (value instanceof Boolean) {
            return new String[] {xsd, "boolean"};
        }
        if (value instanceof byte[]) {
            return new String[] {xsd, "base64Binary"};
        }
        if (value instanceof KvmSerializable) {
            return new String[] {null, value.getClass().getSimpleName()};
        }
        return new String[] {xsd, ANY_TYPE};
    }

    // ---------------------------------------------------------------- reading

    @Override
    protected Object readBodyElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        return readElement(parser, parser.getNamespace(), parser.getName());
    }

    /**
     * Reads one element (the parser stands on its start tag and ends on its end tag).
     * An element typed through a registered marshal is read by it; xsd:string/int/long/boolean become
     * their Java values; any other element becomes a SoapObject when it has child elements or no
     * content at all, and a SoapPrimitive when it holds text. Untyped nested elements are named
     * "anyType", as the app's callers expect ("anyType{}" for an empty one).
     */
    private Object readElement(XmlPullParser parser, String defaultNamespace, String defaultType)
            throws IOException, XmlPullParserException {
        String nil = parser.getAttributeValue(xsi, "nil");
        if (nil == null) {
            nil = parser.getAttributeValue(xsi, "null");
        }
        if ("true".equals(nil) || "1".equals(nil)) {
            skipElement(parser);
            return null;
        }
        String typeNamespace = defaultNamespace;
        String typeName = defaultType;
        String xsiType = parser.getAttributeValue(xsi, "type");
        if (xsiType != null) {
            int colon = xsiType.indexOf(':');
            typeName = colon < 0 ? xsiType : xsiType.substring(colon + 1);
            String prefix = colon < 0 ? "" : xsiType.substring(0, colon);
            typeNamespace = parser.getNamespace(prefix);
            Object[] mapping = qNameToClass.get(typeNamespace + "|" + typeName);
            if (mapping != null && mapping[3] != null) {
                return ((Marshal) mapping[3]).readInstance(parser, typeNamespace, typeName, PropertyInfo.OBJECT_TYPE);
            }
            if (xsd.equals(typeNamespace)) {
                Object simple = readSimple(parser, typeName);
                if (simple != null) {
                    return simple;
                }
            }
        }
        List<String[]> attributes = new ArrayList<>();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attributes.add(new String[] {parser.getAttributeName(i), parser.getAttributeValue(i)});
        }
        StringBuilder text = null;
        SoapObject object = null;
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(typeNamespace, typeName);
                }
                String childName = parser.getName();
                String childNamespace = parser.getNamespace();
                Object child = readElement(parser, xsd, ANY_TYPE);
                PropertyInfo info = new PropertyInfo();
                info.name = childName;
                info.namespace = childNamespace;
                info.type = child == null ? PropertyInfo.OBJECT_CLASS : child.getClass();
                info.value = child;
                object.addProperty(info);
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT
                    || event == XmlPullParser.ENTITY_REF) {
                if (text == null) {
                    text = new StringBuilder();
                }
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                break;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
        AttributeContainer result;
        if (object != null) {
            if (text != null && text.toString().trim().length() != 0) {
                throw new RuntimeException("Malformed input: Mixed content");
            }
            result = object;
        } else if (text != null) {
            result = new SoapPrimitive(typeNamespace, typeName, text.toString());
        } else {
            result = new SoapObject(typeNamespace, typeName);
        }
        for (String[] attribute : attributes) {
            result.addAttribute(attribute[0], attribute[1]);
        }
        return result;
    }

    private static Object readSimple(XmlPullParser parser, String typeName) throws IOException, XmlPullParserException {
        switch (typeName) {
            case "string":
                return parser.nextText();
            case "int":
            case "short":
            case "byte":
                return Integer.valueOf(parser.nextText().trim());
            case "long":
                return Long.valueOf(parser.nextText().trim());
            case "boolean": {
                String t = parser.nextText().trim();
                return "true".equals(t) || "1".equals(t);
            }
            default:
                return null;
        }
    }
}
