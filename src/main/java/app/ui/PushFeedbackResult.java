/*
 * Holds a feedback-send result as a struct of numbered, typed fields and converts it to and from a
 * Protocol stream. writeTo fills this object by reading fields from the protocol; readFrom
 * validates and then emits them, each framed by its descriptor. Presence is tracked by nullness
 * for strings and the target, and by a bit set for the primitive errorCode. Parsing requires
 * errorCode and then runs validate, which requires id and appId. Equality, ordering and toString
 * all treat a null string or target as absent.
 */
package app.ui;

import java.io.Serializable;
import java.util.BitSet;

public class PushFeedbackResult implements Streamable, Serializable, Cloneable {

    /**
     * This name opens each emitted struct, and toString prints the same name as its prefix.
     */
    public static final StructName STRUCT_DESC = new StructName("XmPushActionSendFeedbackResult");
    /**
     * Each descriptor pairs a type code with a field id. Fields with code 11 are handled as
     * strings, code 12 as a nested TargetMessage, and code 10 as a 64-bit integer. No field here
     * uses id 5.
     */
    public static final FieldDesc DEBUG_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 1);
    public static final FieldDesc TARGET_FIELD_DESC = new FieldDesc("", (byte) 12, (short) 2);
    public static final FieldDesc ID_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 3);
    public static final FieldDesc APP_ID_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 4);
    public static final FieldDesc ERROR_CODE_FIELD_DESC = new FieldDesc("", (byte) 10, (short) 6);
    public static final FieldDesc REASON_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 7);
    public static final FieldDesc CATEGORY_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 8);

    public String debug;
    public TargetMessage target;
    public String id;
    public long errorCode;
    public String appId;
    public String reason;
    public String category;
    /**
     * Bit 0 records whether errorCode was read or marked. Because errorCode is a primitive long,
     * its value alone cannot show absence.
     */
    public BitSet fieldsSet = new BitSet(1);

    @Override
    public void writeTo(Protocol iprot) throws ProtocolException {
        FieldDesc fieldDesc;
        iprot.readStructBegin();
        while (true) {
            fieldDesc = iprot.readFieldBegin();
            // Fields may arrive in any order and are matched by id. The loop ends when a
            // descriptor's type is 0.
            if (fieldDesc.type != 0) {
                switch (fieldDesc.id) {
                    case 1:
                        // A known id with an unexpected type code is skipped rather than rejected,
                        // so that field keeps whatever value it had before.
                        if (fieldDesc.type != (byte) 11) {
                            ProtocolUtils.skip(iprot, fieldDesc.type);
                            break;
                        } else {
                            this.debug = iprot.readString();
                            break;
                        }
                    case 2:
                        if (fieldDesc.type != (byte) 12) {
                            ProtocolUtils.skip(iprot, fieldDesc.type);
                            break;
                        } else {
                            // A fresh TargetMessage parses itself from the same protocol and
                            // consumes the nested struct before the outer loop continues.
                            this.target = new TargetMessage();
                            this.target.writeTo(iprot);
                            break;
                        }
                    case 3:
                        if (fieldDesc.type != (byte) 11) {
                            ProtocolUtils.skip(iprot, fieldDesc.type);
                            break;
                        } else {
                            this.id = iprot.readString();
                            break;
                        }
                    case 4:
                        if (fieldDesc.type != (byte) 11) {
                            ProtocolUtils.skip(iprot, fieldDesc.type);
                            break;
                        } else {
                            this.appId = iprot.readString();
                            break;
                        }
                    case 6:
                        if (fieldDesc.type != (byte) 10) {
                            ProtocolUtils.skip(iprot, fieldDesc.type);
                            break;
                        } else {
                            this.errorCode = iprot.readI64();
                            // errorCode is the only field whose presence is recorded in fieldsSet;
                            // each string field counts as present exactly when it is non-null.
                            setErrorCodeSet(true);
                            break;
                        }
                    case 7:
                        if (fieldDesc.type != (byte) 11) {
                            ProtocolUtils.skip(iprot, fieldDesc.type);
                            break;
                        } else {
                            this.reason = iprot.readString();
                            break;
                        }
                    case 8:
                        if (fieldDesc.type != (byte) 11) {
                            ProtocolUtils.skip(iprot, fieldDesc.type);
                            break;
                        } else {
                            this.category = iprot.readString();
                            break;
                        }
                    default:
                        // Unknown ids, including 5, are skipped, so extra fields in the stream do
                        // not break parsing.
                        ProtocolUtils.skip(iprot, fieldDesc.type);
                        break;
                }
                // Each field read must be closed before the next descriptor is read.
                iprot.readFieldEnd();
            } else {
                iprot.readStructEnd();
                // For example, a stream with id and appId but no field 6 ends here with a
                // ValidationException. With field 6 present, validate still rejects a missing id
                // or appId.
                if (isErrorCodeSet()) {
                    validate();
                    return;
                }
                throw new ValidationException("Required field 'errorCode' was not found in serialized data! Struct: " + toString());
            }
        }
    }

    /**
     * Checks only id and appId. The parser checks errorCode separately, and readFrom writes
     * errorCode without consulting its bit.
     */
    public void validate() throws ValidationException {

        if (id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        }

        if (appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
        }

    }

    /**
     * validate runs before anything is written, so a struct missing id or appId never produces
     * partial output.
     */
    @Override
    public void readFrom(Protocol oprot) throws ProtocolException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);

        // Optional fields are written only when non-null, so parsing the output leaves them null
        // again.
        if (this.debug != null && hasDebug()) {
            oprot.writeFieldBegin(DEBUG_FIELD_DESC);
            oprot.writeString(this.debug);
            oprot.writeFieldEnd();
        }

        if (this.target != null && hasTarget()) {
            oprot.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.readFrom(oprot);
            oprot.writeFieldEnd();
        }

        // These null checks always pass, because validate above has already thrown if id or appId
        // was null.
        if (this.id != null) {
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }

        if (this.appId != null) {
            oprot.writeFieldBegin(APP_ID_FIELD_DESC);
            oprot.writeString(this.appId);
            oprot.writeFieldEnd();
        }

        // errorCode is always written, even when its bit is clear. Parsing the output therefore
        // always sets the bit and satisfies the required-field check.
        oprot.writeFieldBegin(ERROR_CODE_FIELD_DESC);
        oprot.writeI64(this.errorCode);
        oprot.writeFieldEnd();

        if (this.reason != null && hasReason()) {
            oprot.writeFieldBegin(REASON_FIELD_DESC);
            oprot.writeString(this.reason);
            oprot.writeFieldEnd();
        }

        if (this.category != null && hasCategory()) {
            oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
            oprot.writeString(this.category);
            oprot.writeFieldEnd();
        }

        // The stop marker ends the field list and is what ends the reading loop in writeTo.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // debug and target appear only when set, and the first flag decides whether a separator
        // goes before id. id, appId and errorCode always appear; reason and category appear only
        // when set. For example, with only id "a", appId "b" and errorCode 3, the result is
        // XmPushActionSendFeedbackResult(id:a, appId:b, errorCode:3).
        StringBuilder localStringBuilder = new StringBuilder("XmPushActionSendFeedbackResult(");
        boolean first = true;

        if (hasDebug()) {
            localStringBuilder.append("debug:");
            if (this.debug == null) {
                localStringBuilder.append("null");
            } else {
                localStringBuilder.append(this.debug);
            }
            first = false;
        }
        if (hasTarget()) {
            if (!first) {
                localStringBuilder.append(", ");
            }
            localStringBuilder.append("target:");
            if (this.target == null) {
                localStringBuilder.append("null");
            } else {
                localStringBuilder.append(this.target);
            }
            first = false;
        }
        if (!first) {
            localStringBuilder.append(", ");
        }
        localStringBuilder.append("id:");
        if (this.id == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.id);
        }
        localStringBuilder.append(", ");
        localStringBuilder.append("appId:");
        if (this.appId == null) {
            localStringBuilder.append("null");
        } else {
            localStringBuilder.append(this.appId);
        }
        localStringBuilder.append(", ");
        localStringBuilder.append("errorCode:");
        localStringBuilder.append(this.errorCode);
        if (hasReason()) {
            localStringBuilder.append(", ");
            localStringBuilder.append("reason:");
            if (this.reason == null) {
                localStringBuilder.append("null");
            } else {
                localStringBuilder.append(this.reason);
            }
        }
        if (hasCategory()) {
            localStringBuilder.append(", ");
            localStringBuilder.append("category:");
            if (this.category == null) {
                localStringBuilder.append("null");
            } else {
                localStringBuilder.append(this.category);
            }
        }
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }

    /**
     * Compares the fields in declaration order, and the first field that differs decides the
     * result. For each field, an instance without it sorts before one that has it, because Boolean
     * false orders below true. Values are compared only when both instances have the field. For
     * example, if this lacks debug and the other has it, the result is negative at once.
     */
    public int compareTyped(PushFeedbackResult otherStruct) {
        if (getClass().equals(otherStruct.getClass())) {
            int objectComp = Boolean.valueOf(hasDebug()).compareTo(otherStruct.hasDebug());
            if (objectComp != 0) {
                return objectComp;
            }
            if (hasDebug()) {
                objectComp = CompareUtils.compareString(this.debug, otherStruct.debug);
                if (objectComp != 0) {
                    return objectComp;
                }
            }
            objectComp = Boolean.valueOf(hasTarget()).compareTo(otherStruct.hasTarget());
            if (objectComp != 0) {
                return objectComp;
            }
            if (hasTarget()) {
                objectComp = CompareUtils.compareObject(this.target, otherStruct.target);
                if (objectComp != 0) {
                    return objectComp;
                }
            }
            objectComp = Boolean.valueOf(hasId()).compareTo(otherStruct.hasId());
            if (objectComp != 0) {
                return objectComp;
            }
            if (hasId()) {
                objectComp = CompareUtils.compareString(this.id, otherStruct.id);
                if (objectComp != 0) {
                    return objectComp;
                }
            }
            objectComp = Boolean.valueOf(hasAppId()).compareTo(otherStruct.hasAppId());
            if (objectComp != 0) {
                return objectComp;
            }
            if (hasAppId()) {
                objectComp = CompareUtils.compareString(this.appId, otherStruct.appId);
                if (objectComp != 0) {
                    return objectComp;
                }
            }
            // Unlike equalsTyped, the ordering takes errorCode's presence bit into account and
            // compares the values only when both bits are set.
            objectComp = Boolean.valueOf(isErrorCodeSet()).compareTo(otherStruct.isErrorCodeSet());
            if (objectComp != 0) {
                return objectComp;
            }
            if (isErrorCodeSet()) {
                objectComp = CompareUtils.compareLong(this.errorCode, otherStruct.errorCode);
                if (objectComp != 0) {
                    return objectComp;
                }
            }
            objectComp = Boolean.valueOf(hasReason()).compareTo(otherStruct.hasReason());
            if (objectComp != 0) {
                return objectComp;
            }
            if (hasReason()) {
                objectComp = CompareUtils.compareString(this.reason, otherStruct.reason);
                if (objectComp != 0) {
                    return objectComp;
                }
            }
            objectComp = Boolean.valueOf(hasCategory()).compareTo(otherStruct.hasCategory());
            if (objectComp != 0) {
                return objectComp;
            }
            if (hasCategory()) {
                objectComp = CompareUtils.compareString(this.category, otherStruct.category);
                if (objectComp != 0) {
                    return objectComp;
                }
            }
            return 0;
        }
        // Instances of different classes are ordered by class name.
        return getClass().getName().compareTo(otherStruct.getClass().getName());
    }

    public boolean hasDebug() {
        return this.debug != null;
    }

    public boolean hasTarget() {
        return this.target != null;
    }

    public boolean hasId() {
        return this.id != null;
    }

    public boolean hasAppId() {
        return this.appId != null;
    }

    public boolean isErrorCodeSet() {
        return this.fieldsSet.get(0);
    }

    /**
     * Callers that assign errorCode directly can use this to mark it present. compareTyped takes
     * the bit into account.
     */
    public void setErrorCodeSet(boolean value) {
        this.fieldsSet.set(0, value);
    }

    public boolean hasReason() {
        return this.reason != null;
    }

    public boolean hasCategory() {
        return this.category != null;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        } else if (otherObject instanceof PushFeedbackResult) {
            return equalsTyped((PushFeedbackResult) otherObject);
        } else {
            return false;
        }
    }

    /**
     * Two instances match when each optional field is either absent on both or present and equal
     * on both. errorCode is compared by value alone, whatever its presence bit.
     */
    public boolean equalsTyped(PushFeedbackResult otherProperties) {
        if (otherProperties == null) {
            return false;
        }
        boolean equals;

        boolean this_present_debug = hasDebug();
        boolean that_present_debug = otherProperties.hasDebug();
        if (this_present_debug || that_present_debug) {
            if (!this_present_debug) {
                return false;
            }
            if (!that_present_debug) {
                return false;
            }
            if (!this.debug.equals(otherProperties.debug)) {
                return false;
            }
        }

        boolean this_present_target = hasTarget();
        boolean that_present_target = otherProperties.hasTarget();
        if (this_present_target || that_present_target) {
            if (!this_present_target) {
                return false;
            }
            if (!that_present_target) {
                return false;
            }
            // Targets are compared with equalsTarget rather than equals.
            if (!this.target.equalsTarget(otherProperties.target)) {
                return false;
            }
        }

        boolean this_present_id = hasId();
        boolean that_present_id = otherProperties.hasId();
        if (this_present_id || that_present_id) {
            if (!this_present_id) {
                return false;
            }
            if (!that_present_id) {
                return false;
            }
            if (!this.id.equals(otherProperties.id)) {
                return false;
            }
        }

        boolean this_present_appId = hasAppId();
        boolean that_present_appId = otherProperties.hasAppId();
        if (this_present_appId || that_present_appId) {
            if (!this_present_appId) {
                return false;
            }
            if (!that_present_appId) {
                return false;
            }
            if (!this.appId.equals(otherProperties.appId)) {
                return false;
            }
        }

        // Two instances whose errorCode is 0, one parsed and one never set, compare equal here.
        equals = this.errorCode == otherProperties.errorCode;
        if (!equals) {
            return false;
        }
        boolean this_present_reason = hasReason();
        boolean that_present_reason = otherProperties.hasReason();
        if (this_present_reason || that_present_reason) {
            if (!this_present_reason) {
                return false;
            }
            if (!that_present_reason) {
                return false;
            }
            if (!this.reason.equals(otherProperties.reason)) {
                return false;
            }
        }

        boolean this_present_category = hasCategory();
        boolean that_present_category = otherProperties.hasCategory();
        if (this_present_category || that_present_category) {
            if (!this_present_category) {
                return false;
            }
            if (!that_present_category) {
                return false;
            }
            if (!this.category.equals(otherProperties.category)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(Object o) {
        // An argument that is not a PushFeedbackResult fails this cast with ClassCastException, so
        // compareTyped's class-name branch is reached only for subclasses.
        return this.compareTyped((PushFeedbackResult) o);
    }
}
