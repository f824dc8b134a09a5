/*
 * Models an iq stanza packet that can be carried in a Bundle or rendered as XML. Its type starts
 * as GET, is stored in the bundle under "ext_iq_type", and is read back through IqType.fromValue.
 * toXML writes id, to, from, chid, each extra attribute and the type into the opening tag. It then
 * appends the child element XML, the extensions, any packet extension, and the closing tag.
 * Subclasses supply the body by overriding getChildElementXML.
 */
package app.ui;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class IqStanza extends Packet {

    public IqType type = IqType.GET;

    public final Map<String, String> attributes = new HashMap<String, String>();

    public IqStanza() {
        super();
    }

    public IqStanza(Bundle bundle) {
        super(bundle);
        // A string that fromValue does not recognise sets type to null. toXML still writes
        // type="get" in that case, but toBundle then omits the key.
        if (bundle.containsKey("ext_iq_type"))
            type = IqType.fromValue(bundle.getString("ext_iq_type"));

    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        if (type != null)
            bundle.putString("ext_iq_type", type.toString());
        return bundle;
    }

    @Override
    public String toXML() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("<iq ");
        if (getPacketID() != null) {
            buffer.append("id=\"" + getPacketID() + "\" ");
        }
        if (getTo() != null) {
            buffer.append("to=\"").append(XmlEscaper.escapeForXml(getTo())).append("\" ");
        }
        if (getFrom() != null) {
            buffer.append("from=\"").append(XmlEscaper.escapeForXml(getFrom()))
                    .append("\" ");
        }
        if (getChannelId() != null) {
            buffer.append("chid=\"").append(XmlEscaper.escapeForXml(getChannelId())).append(
                    "\" ");
        }
        // Attributes come out in HashMap iteration order, so their order in the tag is not fixed.
        // Keys and values are both escaped.
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            buffer.append(XmlEscaper.escapeForXml(entry.getKey())).append("=\"")
                    .append(XmlEscaper.escapeForXml(entry.getValue())).append("\" ");
        }
        // type can be null only through the public field or the bundle path, because setType maps
        // null to GET.
        if (type == null) {
            buffer.append("type=\"get\">");
        } else {
            buffer.append("type=\"").append(getType()).append("\">");
        }

        String queryXML = getChildElementXML();
        if (queryXML != null) {
            buffer.append(queryXML);
        }

        buffer.append(getExtensionsXML());


        PacketExtension packetExtension = getPacketExtension();
        if (packetExtension != null) {
            buffer.append(packetExtension.toXML());
        }
        buffer.append("</iq>");
        return buffer.toString();
    }

    /**
     * putAll overwrites existing entries, so on a duplicate key the value from attributesMap wins.
     */
    public synchronized void addAttributes(Map<String, String> attributesMap) {
        attributes.putAll(attributesMap);
    }

    public IqType getType() {
        return type;
    }

    public void setType(IqType type) {
        if (type == null) {
            this.type = IqType.GET;
        } else {
            this.type = type;
        }
    }

    /**
     * The base class has no child element, so a plain IqStanza holds only extensions between its
     * tags.
     */
    public String getChildElementXML() {
        return null;
    }

    public static class IqType {

        public static final IqType GET = new IqType("get");

        public static final IqType SET = new IqType("set");

        public static final IqType ERROR = new IqType("error");

        public static final IqType RESULT = new IqType("result");

        public static final IqType COMMAND = new IqType("command");

        /**
         * Matching ignores case: "SET" is lowered to "set" and returns the shared SET instance, so
         * callers can compare by reference. Null or any other string returns null.
         */
        public static IqType fromValue(String value) {
            if (value == null) {
                return null;
            }
            value = value.toLowerCase();
            if (GET.toString().equals(value)) {
                return GET;
            }
            if (SET.toString().equals(value)) {
                return SET;
            }
            if (ERROR.toString().equals(value)) {
                return ERROR;
            }
            if (RESULT.toString().equals(value)) {
                return RESULT;
            }
            if (COMMAND.toString().equals(value)) {
                return COMMAND;
            }
            return null;
        }

        public String value;

        public IqType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

}
