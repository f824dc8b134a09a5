/*
 * Holds an XML message stanza and converts it three ways: from an Android Bundle, to a Bundle
 * keyed by ext_msg_* strings, and to a message XML string. Shared fields such as id, target, from,
 * chid, error and extensions come from Packet through super(b), super.toBundle() and getters. This
 * class adds the message attributes and child elements. A stanza makes a round trip through a
 * Bundle, except that empty type, bodyEncode, seq, mseq, fseq and status are dropped and come back
 * as null.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

public class MessageStanza extends Packet {
    public String type = null;
    public String thread = null;
    /**
     * Written only when true: as ext_msg_trans in the Bundle and as transient="true" in XML.
     */
    public boolean transientFlag = false;
    /**
     * seq, mseq, fseq and status start as empty strings, which toBundle and toXML treat like null
     * and leave out; the Bundle constructor sets them to null when their keys are absent.
     */
    public String seq = "";
    public String mseq = "";
    public String fseq = "";
    public String status = "";
    /**
     * Serialized only when true, as ext_msg_encrypt in the Bundle and as the attribute s="1" in
     * XML.
     */
    public boolean encrypted = false;
    public String lang;
    public String subject;
    public String body;
    /**
     * Emitted as the encode attribute of body only when body is non-null and this value is
     * non-empty.
     */
    public String bodyEncode;
    public String appId;

    public MessageStanza() {
    }

    public MessageStanza(Bundle b) {
        super(b);
        // Missing keys yield null strings and false booleans, overwriting the field defaults, so a
        // Bundle without ext_msg_seq leaves seq null rather than empty.
        this.type = b.getString("ext_msg_type");
        this.lang = b.getString("ext_msg_lang");
        this.thread = b.getString("ext_msg_thread");
        this.subject = b.getString("ext_msg_sub");
        this.body = b.getString("ext_msg_body");
        this.bodyEncode = b.getString("ext_body_encode");
        this.appId = b.getString("ext_msg_appid");
        this.transientFlag = b.getBoolean("ext_msg_trans", false);
        this.encrypted = b.getBoolean("ext_msg_encrypt", false);
        this.seq = b.getString("ext_msg_seq");
        this.mseq = b.getString("ext_msg_mseq");
        this.fseq = b.getString("ext_msg_fseq");
        this.status = b.getString("ext_msg_status");
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = super.toBundle();
        // Two rules apply: type, bodyEncode, seq, mseq, fseq and status are stored only when
        // non-empty, while lang, subject, body, thread and appId are stored whenever non-null, so
        // an empty subject survives but an empty type is dropped.
        if (!TextUtils.isEmpty(this.type)) {
            bundle.putString("ext_msg_type", this.type);
        }
        String lang = this.lang;
        if (lang != null) {
            bundle.putString("ext_msg_lang", lang);
        }
        String subject = this.subject;
        if (subject != null) {
            bundle.putString("ext_msg_sub", subject);
        }
        String body = this.body;
        if (body != null) {
            bundle.putString("ext_msg_body", body);
        }
        if (!TextUtils.isEmpty(this.bodyEncode)) {
            bundle.putString("ext_body_encode", this.bodyEncode);
        }
        String thread = this.thread;
        if (thread != null) {
            bundle.putString("ext_msg_thread", thread);
        }
        String appId = this.appId;
        if (appId != null) {
            bundle.putString("ext_msg_appid", appId);
        }
        if (this.transientFlag) {
            bundle.putBoolean("ext_msg_trans", true);
        }
        if (!TextUtils.isEmpty(this.seq)) {
            bundle.putString("ext_msg_seq", this.seq);
        }
        if (!TextUtils.isEmpty(this.mseq)) {
            bundle.putString("ext_msg_mseq", this.mseq);
        }
        if (!TextUtils.isEmpty(this.fseq)) {
            bundle.putString("ext_msg_fseq", this.fseq);
        }
        if (this.encrypted) {
            bundle.putBoolean("ext_msg_encrypt", true);
        }
        if (!TextUtils.isEmpty(this.status)) {
            bundle.putString("ext_msg_status", this.status);
        }
        return bundle;
    }

    @Override
    public String toXML() {
        StringBuilder buf = new StringBuilder();
        buf.append("<message");
        if (getXmlns() != null) {
            buf.append(" xmlns=\"").append(getXmlns()).append("\"");
        }
        // Attributes follow the same split: lang, id, to, from and chid appear when non-null,
        // while seq, mseq, fseq, status, appid and type appear only when non-empty.
        if (this.lang != null) {
            buf.append(" xml:lang=\"").append(XmlEscaper.escape(getLang())).append("\"");
        }
        if (getId() != null) {
            buf.append(" id=\"").append(XmlEscaper.escape(getId())).append("\"");
        }
        if (getTarget() != null) {
            buf.append(" to=\"").append(XmlEscaper.escape(getTarget())).append("\"");
        }
        if (!TextUtils.isEmpty(getSeq())) {
            buf.append(" seq=\"").append(XmlEscaper.escape(getSeq())).append("\"");
        }
        if (!TextUtils.isEmpty(getMseq())) {
            buf.append(" mseq=\"").append(XmlEscaper.escape(getMseq())).append("\"");
        }
        if (!TextUtils.isEmpty(getFseq())) {
            buf.append(" fseq=\"").append(XmlEscaper.escape(getFseq())).append("\"");
        }
        if (!TextUtils.isEmpty(getStatus())) {
            buf.append(" status=\"").append(XmlEscaper.escape(getStatus())).append("\"");
        }
        if (getFrom() != null) {
            buf.append(" from=\"").append(XmlEscaper.escape(getFrom())).append("\"");
        }
        if (getChid() != null) {
            buf.append(" chid=\"").append(XmlEscaper.escape(getChid())).append("\"");
        }
        if (this.transientFlag) {
            buf.append(" transient=\"true\"");
        }
        if (!TextUtils.isEmpty(this.appId)) {
            buf.append(" appid=\"").append(XmlEscaper.escape(getAppId())).append("\"");
        }
        if (!TextUtils.isEmpty(this.type)) {
            buf.append(" type=\"").append(XmlEscaper.escape(this.type)).append("\"");
        }
        if (this.encrypted) {
            buf.append(" s=\"1\"");
        }
        // The opening tag ends here, and children follow in a fixed order: subject, body, thread,
        // error, extensions. Example: with subject null, body "hi" and empty bodyEncode, this
        // writes <body>hi</body> with no encode attribute.
        buf.append(">");
        if (this.subject != null) {
            buf.append("<subject>").append(XmlEscaper.escape(this.subject)).append("</subject>");
        }
        if (this.body != null) {
            buf.append("<body");
            if (!TextUtils.isEmpty(this.bodyEncode)) {
                buf.append(" encode=\"").append(XmlEscaper.escape(this.bodyEncode)).append("\"");
            }
            buf.append(">").append(XmlEscaper.escape(this.body)).append("</body>");
        }
        if (this.thread != null) {
            buf.append("<thread>").append(XmlEscaper.escape(this.thread)).append("</thread>");
        }
        // The error element is written only when type equals "error", ignoring case, and
        // getError() is non-null; a stanza of another type with an error set leaves it out.
        if ("error".equalsIgnoreCase(this.type)) {
            StanzaError err = getError();
            if (err != null) {
                buf.append(err.toXML());
            }
        }
        buf.append(getExtensionsXml());
        buf.append("</message>");
        return buf.toString();
    }

    public void setBodyWithEncode(String body, String encode) {
        this.body = body;
        this.bodyEncode = encode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setTransient(boolean transFlag) {
        this.transientFlag = transFlag;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getType() {
        return this.type;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getMseq() {
        return this.mseq;
    }

    public void setMseq(String mseq) {
        this.mseq = mseq;
    }

    public String getSeq() {
        return this.seq;
    }

    public void setFseq(String fseq) {
        this.fseq = fseq;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFseq() {
        return this.fseq;
    }

    public String getStatus() {
        return this.status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLang() {
        return this.lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, an instance of a subclass never equals a plain
        // MessageStanza.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageStanza that = (MessageStanza) o;
        // Superclass state must match first; then body, lang, subject and thread are compared
        // null-safely, and type with TextUtils.equals, where two nulls count as equal.
        if (!super.equals(that)) {
            return false;
        }
        String body = this.body;
        if (body != null) {
            if (!body.equals(that.body)) {
                return false;
            }
        } else if (that.body != null) {
            return false;
        }
        String lang = this.lang;
        if (lang != null) {
            if (!lang.equals(that.lang)) {
                return false;
            }
        } else if (that.lang != null) {
            return false;
        }
        String subject = this.subject;
        if (subject != null) {
            if (!subject.equals(that.subject)) {
                return false;
            }
        } else if (that.subject != null) {
            return false;
        }
        String thread = this.thread;
        if (thread != null) {
            if (!thread.equals(that.thread)) {
                return false;
            }
        } else if (that.thread != null) {
            return false;
        }
        // seq, mseq, fseq, status, appId, bodyEncode and both flags are not compared, so stanzas
        // that differ only there are equal.
        if (TextUtils.equals(this.type, that.type)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Holds the hash of subject, staying 0 when subject is null.
        int result = 0;
        String type = this.type;
        // The hash folds type, body, thread, lang and subject in that order with multiplier 31,
        // and null counts as 0, so all-null fields give 0. Superclass state is left out; this
        // still keeps equal objects' hashes equal, because equals also requires these fields to
        // match.
        int result2 = ((type != null ? type.hashCode() : 0) * 31) + (this.body != null ? this.body.hashCode() : 0);
        String thread = this.thread;
        int result3 = (result2 * 31) + (thread != null ? thread.hashCode() : 0);
        String lang = this.lang;
        int result4 = (result3 * 31) + (lang != null ? lang.hashCode() : 0);
        String subject = this.subject;
        if (subject != null) {
            result = subject.hashCode();
        }
        return (result4 * 31) + result;
    }
}
