// Stand-in for ksoap2's org.ksoap2.serialization.MarshalDate (ksoap2-android, not served here):
// xsd:dateTime as java.util.Date, written in ISO 8601 UTC.
package org.ksoap2.serialization;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.LocalDateTime;
import java.util.Date;

public class MarshalDate implements Marshal {
    public static final Class<?> DATE_CLASS = Date.class;

    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        return parse(parser.nextText().trim());
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        writer.text(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(
                ((Date) instance).toInstant().atOffset(ZoneOffset.UTC)));
    }

    @Override
    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(envelope.xsd, "dateTime", DATE_CLASS, this);
    }

    /** Reads an xsd:dateTime; one without a zone is taken as UTC. */
    static Date parse(String text) {
        try {
            return Date.from(OffsetDateTime.parse(text).toInstant());
        } catch (DateTimeParseException e) {
            return Date.from(LocalDateTime.parse(text).toInstant(ZoneOffset.UTC));
        }
    }
}
