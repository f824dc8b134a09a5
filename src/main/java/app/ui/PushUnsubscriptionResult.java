/*
 * Carries the outcome of a push unsubscription as nine optional fields and moves them through a
 * Protocol keyed by numeric field ids. String and struct fields count as present when non-null,
 * while the primitive errorCode is marked present by bit 0 of setFields. writeTo reads fields
 * until a type-0 field, skipping unknown ids and mismatched types, then calls validate; readFrom
 * calls validate first and writes only present fields in id order. compareFields, equalsFields and
 * toString walk the fields in that same order, and id is the one field every successful read or
 * write requires.
 */
package app.ui;

import java.io.Serializable;
import java.util.BitSet;

/**
 * push取消订阅结果
 */
public class PushUnsubscriptionResult implements Streamable, Serializable, Cloneable {
    /**
     * Passed to writeStructBegin when readFrom writes this struct.
     */
    public static final StructName STRUCT_DESC = new StructName("XmPushActionUnSubscriptionResult");
    /*
     * field desc
     */
    public static final FieldDesc DEBUG_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 1);
    public static final FieldDesc TARGET_FIELD_DESC = new FieldDesc("", (byte) 12, (short) 2);
    public static final FieldDesc ID_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 3);
    public static final FieldDesc APP_ID_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 4);
    public static final FieldDesc ERROR_CODE_FIELD_DESC = new FieldDesc("", (byte) 10, (short) 6);
    public static final FieldDesc REASON_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 7);
    public static final FieldDesc TOPIC_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 8);
    public static final FieldDesc PACKAGE_NAME_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 9);
    public static final FieldDesc CATEGORY_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 10);
    public String debug;
    /**
     * Nested struct read and written by its own writeTo and readFrom, and compared with
     * equalsTarget and compareComparables.
     */
    public TargetMessage target;
    public String id;
    public String appId;
    /**
     * A primitive, so 0 cannot mean absent; assigning this field alone leaves bit 0 of setFields
     * clear, and readFrom then omits it until setErrorCodeSet(true) is called.
     */
    public long errorCode;
    public String reason;
    public String topic;
    public String packageName;
    public String category;
    /*
     * bit 0: whether errorCode is set
     */
    public BitSet setFields = new BitSet(1);

    /**
     * default constructor
     */
    public PushUnsubscriptionResult() {
    }

    /**
     * Orders field by field in id order, stopping at the first difference: for each field an
     * absent value sorts before a present one, and values are compared only when both are present.
     * Example: if this has no debug and other has debug set, Boolean false compared to true gives
     * -1 and later fields are never looked at. other must be non-null, since getClass is called on
     * it.
     */
    public int compareFields(PushUnsubscriptionResult other) {
        int result;
        // The parameter type admits only this class and its subclasses, so this branch orders two
        // different subclasses by class name.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            result = Boolean.valueOf(this.isDebugSet()).compareTo(other.isDebugSet());
            if (result != 0) {
                return result;
            } else if (this.isDebugSet() && (result = CompareUtils.compareStrings(this.debug, other.debug)) != 0) {
                return result;
            } else {
                result = Boolean.valueOf(this.isTargetSet()).compareTo(other.isTargetSet());
                if (result != 0) {
                    return result;
                } else if (this.isTargetSet() && (result = CompareUtils.compareComparables(this.target, other.target)) != 0) {
                    return result;
                } else {
                    result = Boolean.valueOf(this.isIdSet()).compareTo(other.isIdSet());
                    if (result != 0) {
                        return result;
                    } else if (this.isIdSet() && (result = CompareUtils.compareStrings(this.id, other.id)) != 0) {
                        return result;
                    } else {
                        result = Boolean.valueOf(this.isAppIdSet()).compareTo(other.isAppIdSet());
                        if (result != 0) {
                            return result;
                        } else if (this.isAppIdSet() && (result = CompareUtils.compareStrings(this.appId, other.appId)) != 0) {
                            return result;
                        } else {
                            // errorCode presence comes from setFields, so two objects holding
                            // different values with the bit clear tie here.
                            result = Boolean.valueOf(this.isErrorCodeSet()).compareTo(other.isErrorCodeSet());
                            if (result != 0) {
                                return result;
                            } else if (this.isErrorCodeSet() && (result = CompareUtils.compareLongs(this.errorCode, other.errorCode)) != 0) {
                                return result;
                            } else {
                                result = Boolean.valueOf(this.isReasonSet()).compareTo(other.isReasonSet());
                                if (result != 0) {
                                    return result;
                                } else if (this.isReasonSet() && (result = CompareUtils.compareStrings(this.reason, other.reason)) != 0) {
                                    return result;
                                } else {
                                    result = Boolean.valueOf(this.isTopicSet()).compareTo(other.isTopicSet());
                                    if (result != 0) {
                                        return result;
                                    } else if (this.isTopicSet() && (result = CompareUtils.compareStrings(this.topic, other.topic)) != 0) {
                                        return result;
                                    } else {
                                        result = Boolean.valueOf(this.isPackageNameSet()).compareTo(other.isPackageNameSet());
                                        if (result != 0) {
                                            return result;
                                        } else if (this.isPackageNameSet() && (result = CompareUtils.compareStrings(this.packageName, other.packageName)) != 0) {
                                            return result;
                                        } else {
                                            result = Boolean.valueOf(this.isCategorySet()).compareTo(other.isCategorySet());
                                            if (result != 0) {
                                                return result;
                                            } else {
                                                // Last field: returns 0 only when every field has
                                                // the same presence and every present pair compared
                                                // equal.
                                                return this.isCategorySet() && (result = CompareUtils.compareStrings(this.category, other.category)) != 0 ? result : 0;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public String getId() {
        return this.id;
    }

    /**
     * validate the struct attributes
     */
    public void validate() throws ValidationException {
        // id is the only required field; writeTo calls this after reading the whole struct and
        // readFrom before writing anything, so neither succeeds without an id. The message uses
        // toString, which prints id even when null.
        if (this.id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Sets or clears bit 0 without touching errorCode, so false hides the current value from
     * readFrom, equalsFields, compareFields and toString.
     */
    public void setErrorCodeSet(boolean value) {
        this.setFields.set(0, value);
    }

    public boolean isDebugSet() {
        return this.debug != null;
    }

    /**
     * Two fields match when both are absent, or both present with equal values; a presence
     * mismatch or a value difference returns false at once. Example: errorCode 5 and 7 with both
     * bits clear still match, while 5 and 5 with only one bit set do not.
     */
    public boolean equalsFields(PushUnsubscriptionResult other) {
        if (other == null) {
            return false;
        } else {
            boolean thisSet = this.isDebugSet();
            boolean otherSet = other.isDebugSet();
            if (!thisSet && !otherSet || thisSet && otherSet && this.debug.equals(other.debug)) {
                thisSet = this.isTargetSet();
                otherSet = other.isTargetSet();
                // Target equality is delegated to equalsTarget on this object's target.
                if (!thisSet && !otherSet || thisSet && otherSet && this.target.equalsTarget(other.target)) {
                    thisSet = this.isIdSet();
                    otherSet = other.isIdSet();
                    if (!thisSet && !otherSet || thisSet && otherSet && this.id.equals(other.id)) {
                        thisSet = this.isAppIdSet();
                        otherSet = other.isAppIdSet();
                        if (!thisSet && !otherSet || thisSet && otherSet && this.appId.equals(other.appId)) {
                            thisSet = this.isErrorCodeSet();
                            otherSet = other.isErrorCodeSet();
                            if (!thisSet && !otherSet || thisSet && otherSet && this.errorCode == other.errorCode) {
                                thisSet = this.isReasonSet();
                                otherSet = other.isReasonSet();
                                if (!thisSet && !otherSet || thisSet && otherSet && this.reason.equals(other.reason)) {
                                    thisSet = this.isTopicSet();
                                    otherSet = other.isTopicSet();
                                    if (!thisSet && !otherSet || thisSet && otherSet && this.topic.equals(other.topic)) {
                                        thisSet = this.isPackageNameSet();
                                        otherSet = other.isPackageNameSet();
                                        if (!thisSet && !otherSet || thisSet && otherSet && this.packageName.equals(other.packageName)) {
                                            thisSet = this.isCategorySet();
                                            otherSet = other.isCategorySet();
                                            return !thisSet && !otherSet || thisSet && otherSet && this.category.equals(other.category);
                                        } else {
                                            return false;
                                        }
                                    } else {
                                        return false;
                                    }
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public boolean isIdSet() {
        return this.id != null;
    }

    public String getTopic() {
        return this.topic;
    }

    public boolean isTargetSet() {
        return this.target != null;
    }

    public String getCategory() {
        return this.category;
    }

    public boolean isAppIdSet() {
        return this.appId != null;
    }

    public boolean isReasonSet() {
        return this.reason != null;
    }

    public boolean isTopicSet() {
        return this.topic != null;
    }

    /**
     * Casts the argument, so anything that is not a PushUnsubscriptionResult throws
     * ClassCastException rather than returning an order.
     */
    @Override
    public int compareTo(Object other) {
        return this.compareFields((PushUnsubscriptionResult) other);
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            // instanceof lets subclass instances through to equalsFields.
            return other instanceof PushUnsubscriptionResult ? this.equalsFields((PushUnsubscriptionResult) other) : false;
        }
    }

    @Override
    public int hashCode() {
        // The same value for every instance, so objects that equalsFields reports equal always
        // share a hash code.
        return 0;
    }

    /**
     * Reads the fields of this struct from the protocol.
     */
    @Override
    public void writeTo(Protocol protocol) throws ProtocolException {
        // Fields missing from the stream keep whatever values the object already held, including a
        // set errorCode bit.
        protocol.readStructBegin();

        while (true) {
            FieldDesc field = protocol.readFieldBegin();
            // A field type of 0 ends the struct; validate runs only after readStructEnd, so a
            // missing id throws ValidationException after the whole struct has been consumed.
            if (field.type == 0) {
                protocol.readStructEnd();
                this.validate();
                return;
            }

            // An id that appears twice is read twice and the later value wins; a known id arriving
            // with an unexpected type is skipped and leaves the field unchanged.
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        this.debug = protocol.readString();
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 12) {
                        // A fresh TargetMessage is created on each read, replacing any earlier one
                        // before it fills itself from the stream.
                        this.target = new TargetMessage();
                        this.target.writeTo(protocol);
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 11) {
                        this.id = protocol.readString();
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if (field.type == 11) {
                        this.appId = protocol.readString();
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                // Id 5 shares the default branch, so it is skipped like any unknown id; the
                // position of these labels does not change which case matches.
                case 5:
                default:
                    ProtocolUtils.skip(protocol, field.type);
                    break;
                case 6:
                    if (field.type == 10) {
                        this.errorCode = protocol.readI64();
                        // Marks errorCode present so readFrom writes it again and comparisons take
                        // it into account.
                        this.setErrorCodeSet(true);
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 11) {
                        this.reason = protocol.readString();
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                case 8:
                    if (field.type == 11) {
                        this.topic = protocol.readString();
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                case 9:
                    if (field.type == 11) {
                        this.packageName = protocol.readString();
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                // Last case, so leaving the switch here needs no break.
                case 10:
                    if (field.type == 11) {
                        this.category = protocol.readString();
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
            }

            // Called after every field, including skipped ones, but not after the type-0 field
            // that ends the loop.
            protocol.readFieldEnd();
        }
    }

    /**
     * Writes the fields of this struct to the protocol.
     */
    @Override
    public void readFrom(Protocol protocol) throws ProtocolException {
        // Validating first means nothing at all is written when id is null.
        this.validate();
        protocol.writeStructBegin(STRUCT_DESC);
        if (this.debug != null && this.isDebugSet()) {
            protocol.writeFieldBegin(DEBUG_FIELD_DESC);
            protocol.writeString(this.debug);
            protocol.writeFieldEnd();
        }

        if (this.target != null && this.isTargetSet()) {
            protocol.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.readFrom(protocol);
            protocol.writeFieldEnd();
        }

        // id needs no presence test because validate above has already thrown if it were null.
        if (this.id != null) {
            protocol.writeFieldBegin(ID_FIELD_DESC);
            protocol.writeString(this.id);
            protocol.writeFieldEnd();
        }

        if (this.appId != null && this.isAppIdSet()) {
            protocol.writeFieldBegin(APP_ID_FIELD_DESC);
            protocol.writeString(this.appId);
            protocol.writeFieldEnd();
        }

        // Written only when bit 0 is set, whatever the value; errorCode 0 with the bit set is
        // still written.
        if (this.isErrorCodeSet()) {
            protocol.writeFieldBegin(ERROR_CODE_FIELD_DESC);
            protocol.writeI64(this.errorCode);
            protocol.writeFieldEnd();
        }

        if (this.reason != null && this.isReasonSet()) {
            protocol.writeFieldBegin(REASON_FIELD_DESC);
            protocol.writeString(this.reason);
            protocol.writeFieldEnd();
        }

        if (this.topic != null && this.isTopicSet()) {
            protocol.writeFieldBegin(TOPIC_FIELD_DESC);
            protocol.writeString(this.topic);
            protocol.writeFieldEnd();
        }

        if (this.packageName != null && this.isPackageNameSet()) {
            protocol.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            protocol.writeString(this.packageName);
            protocol.writeFieldEnd();
        }

        if (this.category != null && this.isCategorySet()) {
            protocol.writeFieldBegin(CATEGORY_FIELD_DESC);
            protocol.writeString(this.category);
            protocol.writeFieldEnd();
        }

        // Fields are emitted in id order 1, 2, 3, 4, 6, 7, 8, 9, 10, then the stop and struct end
        // close the struct.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    public boolean isErrorCodeSet() {
        return this.setFields.get(0);
    }

    public boolean isCategorySet() {
        return this.category != null;
    }

    public boolean isPackageNameSet() {
        return this.packageName != null;
    }

    @Override
    public String toString() {
        // Prints debug and target only when present, then id unconditionally, then each remaining
        // present field with a leading separator. Example: with only id "x" and errorCode 3 set,
        // the text after the opening parenthesis is id:x, errorCode:3).
        StringBuilder builder = new StringBuilder("XmPushActionUnSubscriptionResult(");
        // first stays true until something is printed, deciding whether target and id need a
        // separator.
        boolean first = true;
        if (this.isDebugSet()) {
            builder.append("debug:");
            if (this.debug == null) {
                builder.append("null");
            } else {
                builder.append(this.debug);
            }

            first = false;
        }

        if (this.isTargetSet()) {
            if (!first) {
                builder.append(", ");
            }

            builder.append("target:");
            if (this.target == null) {
                builder.append("null");
            } else {
                builder.append(this.target);
            }

            first = false;
        }

        // id follows a separator only when debug or target was printed before it.
        if (!first) {
            builder.append(", ");
        }

        builder.append("id:");
        if (this.id == null) {
            builder.append("null");
        } else {
            builder.append(this.id);
        }

        // Since id is always printed before this point, every later field takes a separator
        // unconditionally.
        if (this.isAppIdSet()) {
            builder.append(", ");
            builder.append("appId:");
            if (this.appId == null) {
                builder.append("null");
            } else {
                builder.append(this.appId);
            }
        }

        // errorCode shows only when bit 0 is set, so a value assigned without setErrorCodeSet is
        // left out.
        if (this.isErrorCodeSet()) {
            builder.append(", ");
            builder.append("errorCode:");
            builder.append(this.errorCode);
        }

        if (this.isReasonSet()) {
            builder.append(", ");
            builder.append("reason:");
            if (this.reason == null) {
                builder.append("null");
            } else {
                builder.append(this.reason);
            }
        }

        if (this.isTopicSet()) {
            builder.append(", ");
            builder.append("topic:");
            if (this.topic == null) {
                builder.append("null");
            } else {
                builder.append(this.topic);
            }
        }

        if (this.isPackageNameSet()) {
            builder.append(", ");
            builder.append("packageName:");
            if (this.packageName == null) {
                builder.append("null");
            } else {
                builder.append(this.packageName);
            }
        }

        if (this.isCategorySet()) {
            builder.append(", ");
            builder.append("category:");
            if (this.category == null) {
                builder.append("null");
            } else {
                builder.append(this.category);
            }
        }

        builder.append(")");
        return builder.toString();
    }
}
