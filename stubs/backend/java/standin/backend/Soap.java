package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The SOAP side of the stand-in (the app's ksoap2 calls, .NET style: SOAPAction
 * "http://tempuri.org/&lt;Method&gt;", parameters as child elements of the method element).
 * Answers are SOAP 1.1 envelopes holding &lt;MethodResponse&gt;&lt;MethodResult&gt;; an
 * operation the stand-in does not serve gets a SOAP fault.
 */
final class Soap {

    static final class Answer {
        final int status;
        final String xml;

        Answer(int status, String xml) {
            this.status = status;
            this.xml = xml;
        }
    }

    private final Api api;

    Soap(Api api) {
        this.api = api;
    }

    Answer handle(String soapAction, String body) {
        JsonObject params = new JsonObject();
        String method = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
            Element call = firstElement(bodyOf(doc.getDocumentElement()));
            if (call != null) {
                method = call.getLocalName();
                for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element) {
                        params.addProperty(n.getLocalName(), n.getTextContent());
                    }
                }
            }
        } catch (Exception e) {
            return fault("Client", "Malformed SOAP request: " + e.getMessage());
        }
        if (soapAction != null && !soapAction.replace("\"", "").trim().isEmpty()) {
            String action = soapAction.replace("\"", "").trim();
            method = action.substring(action.lastIndexOf('/') + 1);
        }
        if (method == null) {
            return fault("Client", "No SOAP operation named");
        }
        String result;
        if (method.startsWith("SubmitRechagreRequestTrade")) {
            JsonObject answer = api.handle("SubmitRechagreRequest", params);
            result = escape(answer.get("ErrorCode").getAsInt() == 0 ? answer.get("Result").getAsString()
                    : answer.get("ErrorMsg").getAsString());
        } else if (method.equals("RegisterComplaint_New")) {
            JsonObject answer = api.handle("RegisterComplaint_New", params);
            result = fields(answer);
        } else if (method.equals("GetEntityAccountBalance")) {
            result = balance(params);
        } else if (api.serves(method)) {
            result = xml(api.handle(method, params));
        } else {
            Backend.log("no SOAP operation " + method);
            return fault("Server", "The stand-in does not serve " + method);
        }
        return new Answer(200, envelope("<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
                + result + "</" + method + "Result></" + method + "Response>"));
    }

    private String balance(JsonObject params) {
        JsonObject dealer;
        synchronized (api.store()) {
            dealer = api.store().find("dealers", "EntityID", Api.field(params, "EntityID"));
            if (dealer == null) {
                return "<ErrorCode>1</ErrorCode><ErrorDescription>Entity not found.</ErrorDescription>";
            }
            StringBuilder rows = new StringBuilder();
            for (JsonElement row : api.balanceRows(dealer)) {
                rows.append("<EntityAccountBalanceInfo>").append(fields(row.getAsJsonObject())).append("</EntityAccountBalanceInfo>");
            }
            return "<ErrorCode>0</ErrorCode><ErrorDescription>Success</ErrorDescription><EntityAccountBalanceInfoList>"
                    + rows + "</EntityAccountBalanceInfoList>";
        }
    }

    private static String fields(JsonObject o) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                sb.append('<').append(e.getKey()).append('>').append(escape(e.getValue().getAsString()))
                        .append("</").append(e.getKey()).append('>');
            }
        }
        return sb.toString();
    }

    /** A JSON answer as .NET writes it: a field per element, an object nested, each item of a list under the list's name. */
    private static String xml(JsonObject o) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            for (JsonElement v : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : java.util.List.of(e.getValue())) {
                if (!v.isJsonNull()) {
                    sb.append('<').append(e.getKey()).append('>').append(v.isJsonObject() ? xml(v.getAsJsonObject()) : escape(v.getAsString()))
                            .append("</").append(e.getKey()).append('>');
                }
            }
        }
        return sb.toString();
    }

    private static Element bodyOf(Element envelope) {
        for (Node n = envelope.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "Body".equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element firstElement(Element parent) {
        if (parent == null) {
            return null;
        }
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String envelope(String inner) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + inner + "</soap:Body></soap:Envelope>";
    }

    private static Answer fault(String code, String message) {
        return new Answer(500, envelope("<soap:Fault><faultcode>soap:" + code + "</faultcode><faultstring>"
                + escape(message) + "</faultstring></soap:Fault>"));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
