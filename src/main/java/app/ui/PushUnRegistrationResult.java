/*
 * Holds the result of an unregistration and moves it through a Protocol as a struct of numbered
 * fields. write validates first, then emits each present field with its FieldDesc and ends with a
 * stop marker. read loops over incoming fields until it meets type 0, matching each one on both
 * its id and its type code and skipping any mismatch, then requires errorCode and revalidates.
 * Presence is tracked in two ways: object fields count as set when non-null, and the three long
 * fields use issetBits. compareWith, isEqualTo and toString all follow that same notion of
 * presence.
 */
package app.ui;

import java.io.Serializable;
import java.util.BitSet;

public class PushUnRegistrationResult implements Streamable, Serializable, Cloneable {
    public static final StructName STRUCT_DESC = new StructName("XmPushActionUnRegistrationResult");
    /**
     * Descriptors carry an empty name, a type code and a field id; read matches incoming fields by
     * id and type, never by name. No field uses id 5.
     */
    public static final FieldDesc DEBUG_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 1);
    public static final FieldDesc TARGET_FIELD_DESC = new FieldDesc("", (byte) 12, (short) 2);
    public static final FieldDesc ID_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 3);
    public static final FieldDesc APP_ID_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 4);
    public static final FieldDesc ERROR_CODE_FIELD_DESC = new FieldDesc("", (byte) 10, (short) 6);
    public static final FieldDesc REASON_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 7);
    public static final FieldDesc PACKAGE_NAME_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 8);
    public static final FieldDesc UN_REGISTERED_AT_FIELD_DESC = new FieldDesc("", (byte) 10, (short) 9);
    public static final FieldDesc COST_TIME_FIELD_DESC = new FieldDesc("", (byte) 10, (short) 10);
    /**
     * Longs cannot be null, so errorCode, unRegisteredAt and costTime need the issetBits flags to
     * tell an unset field from a value of 0.
     */
    public long unRegisteredAt;
    public String debug;
    public TargetMessage target;
    public String id;
    public long errorCode;
    public String appId;
    public String reason;
    public String packageName;
    public long costTime;
    // Set flags of the primitive fields: 0 = errorCode, 1 = unRegisteredAt, 2 = costTime
    public BitSet issetBits = new BitSet(3);

    @Override
    public int compareTo(Object o) {
        return compareWith((PushUnRegistrationResult) o);
    }

    public int compareWith(PushUnRegistrationResult pushUnRegistrationResult) {
        int compareTo;
        int i;
        // Objects of different runtime classes are ordered by class name before any field is
        // looked at.
        if (!getClass().equals(pushUnRegistrationResult.getClass())) {
            return getClass().getName().compareTo(pushUnRegistrationResult.getClass().getName());
        }
        // Boolean ordering puts unset before set: if this debug is null and the other's is not,
        // the result is -1.
        int debugOrder = Boolean.valueOf(isSetDebug()).compareTo(Boolean.valueOf(pushUnRegistrationResult.isSetDebug()));
        if (debugOrder != 0) {
            return debugOrder;
        }
        // Values are compared only when both sides have the field, because the presence check
        // above has already returned on any mismatch.
        if (isSetDebug() && (i = CompareUtils.compareStrings(this.debug, pushUnRegistrationResult.debug)) != 0) {
            return i;
        }
        int targetOrder = Boolean.valueOf(isSetTarget()).compareTo(Boolean.valueOf(pushUnRegistrationResult.isSetTarget()));
        if (targetOrder != 0) {
            return targetOrder;
        }
        if (isSetTarget() && (i = CompareUtils.compareObjects(this.target, pushUnRegistrationResult.target)) != 0) {
            return i;
        }
        int idOrder = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(pushUnRegistrationResult.isSetId()));
        if (idOrder != 0) {
            return idOrder;
        }
        if (isSetId() && (i = CompareUtils.compareStrings(this.id, pushUnRegistrationResult.id)) != 0) {
            return i;
        }
        int appIdOrder = Boolean.valueOf(isSetAppId()).compareTo(Boolean.valueOf(pushUnRegistrationResult.isSetAppId()));
        if (appIdOrder != 0) {
            return appIdOrder;
        }
        if (isSetAppId() && (i = CompareUtils.compareStrings(this.appId, pushUnRegistrationResult.appId)) != 0) {
            return i;
        }
        int errorCodeOrder = Boolean.valueOf(isSetErrorCode()).compareTo(Boolean.valueOf(pushUnRegistrationResult.isSetErrorCode()));
        if (errorCodeOrder != 0) {
            return errorCodeOrder;
        }
        // errorCode is compared only when bit 0 of issetBits is set on both sides, not whenever
        // the value is non-zero.
        if (isSetErrorCode() && (i = CompareUtils.compareLongs(this.errorCode, pushUnRegistrationResult.errorCode)) != 0) {
            return i;
        }
        int reasonOrder = Boolean.valueOf(isSetReason()).compareTo(Boolean.valueOf(pushUnRegistrationResult.isSetReason()));
        if (reasonOrder != 0) {
            return reasonOrder;
        }
        if (isSetReason() && (i = CompareUtils.compareStrings(this.reason, pushUnRegistrationResult.reason)) != 0) {
            return i;
        }
        int packageNameOrder = Boolean.valueOf(isSetPackageName()).compareTo(Boolean.valueOf(pushUnRegistrationResult.isSetPackageName()));
        if (packageNameOrder != 0) {
            return packageNameOrder;
        }
        if (isSetPackageName() && (i = CompareUtils.compareStrings(this.packageName, pushUnRegistrationResult.packageName)) != 0) {
            return i;
        }
        int unRegisteredAtOrder = Boolean.valueOf(isSetUnRegisteredAt()).compareTo(Boolean.valueOf(pushUnRegistrationResult.isSetUnRegisteredAt()));
        if (unRegisteredAtOrder != 0) {
            return unRegisteredAtOrder;
        }
        if (isSetUnRegisteredAt() && (i = CompareUtils.compareLongs(this.unRegisteredAt, pushUnRegistrationResult.unRegisteredAt)) != 0) {
            return i;
        }
        int costTimeOrder = Boolean.valueOf(isSetCostTime()).compareTo(Boolean.valueOf(pushUnRegistrationResult.isSetCostTime()));
        if (costTimeOrder != 0) {
            return costTimeOrder;
        }
        // costTime is the last field: the result is 0 if neither side has it or both hold the same
        // value, and otherwise the compareLongs result.
        if (!isSetCostTime() || (compareTo = CompareUtils.compareLongs(this.costTime, pushUnRegistrationResult.costTime)) == 0) {
            return 0;
        }
        return compareTo;
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        // Validating first means a null id or appId throws before anything is written to the
        // protocol.
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // isSetDebug is itself a null check, so both tests in the condition agree.
        if (this.debug != null && isSetDebug()) {
            protocol.writeFieldBegin(DEBUG_FIELD_DESC);
            protocol.writeString(this.debug);
            protocol.writeFieldEnd();
        }
        if (this.target != null && isSetTarget()) {
            protocol.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.write(protocol);
            protocol.writeFieldEnd();
        }
        // id and appId are written without a presence check, because validate has already ensured
        // they are non-null.
        if (this.id != null) {
            protocol.writeFieldBegin(ID_FIELD_DESC);
            protocol.writeString(this.id);
            protocol.writeFieldEnd();
        }
        if (this.appId != null) {
            protocol.writeFieldBegin(APP_ID_FIELD_DESC);
            protocol.writeString(this.appId);
            protocol.writeFieldEnd();
        }
        // errorCode is written even when its set bit is clear, so an unset value goes out as 0;
        // this matters because read rejects a struct without it.
        protocol.writeFieldBegin(ERROR_CODE_FIELD_DESC);
        protocol.writeI64(this.errorCode);
        protocol.writeFieldEnd();
        if (this.reason != null && isSetReason()) {
            protocol.writeFieldBegin(REASON_FIELD_DESC);
            protocol.writeString(this.reason);
            protocol.writeFieldEnd();
        }
        if (this.packageName != null && isSetPackageName()) {
            protocol.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            protocol.writeString(this.packageName);
            protocol.writeFieldEnd();
        }
        // Unset long fields are left out of the stream entirely, so the reader leaves their flags
        // clear.
        if (isSetUnRegisteredAt()) {
            protocol.writeFieldBegin(UN_REGISTERED_AT_FIELD_DESC);
            protocol.writeI64(this.unRegisteredAt);
            protocol.writeFieldEnd();
        }
        if (isSetCostTime()) {
            protocol.writeFieldBegin(COST_TIME_FIELD_DESC);
            protocol.writeI64(this.costTime);
            protocol.writeFieldEnd();
        }
        // Ends the field list; read stops at the field whose type is 0.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(Protocol protocol) throws ProtocolException {
        // Nothing is cleared before the loop, so any field missing from the stream keeps whatever
        // value this object already held.
        protocol.readStructBegin();
        while (true) {
            FieldDesc field = protocol.readFieldBegin();
            byte b = field.type;
            // A type of 0 marks the end of the fields and leads to the final checks in the else
            // branch.
            if (b != 0) {
                switch (field.id) {
                    case 1:
                        if (b != 11) {
                            // A field with the right id but an unexpected type is skipped, which
                            // keeps the stream aligned and leaves the field unchanged.
                            ProtocolUtils.skip(protocol, b);
                            break;
                        } else {
                            this.debug = protocol.readString();
                            break;
                        }
                    case 2:
                        if (b != 12) {
                            ProtocolUtils.skip(protocol, b);
                            break;
                        } else {
                            TargetMessage targetMessage = new TargetMessage();
                            // target is assigned before its contents are read, so if the nested
                            // read throws, a partly filled TargetMessage remains attached.
                            this.target = targetMessage;
                            targetMessage.read(protocol);
                            break;
                        }
                    case 3:
                        if (b != 11) {
                            ProtocolUtils.skip(protocol, b);
                            break;
                        } else {
                            this.id = protocol.readString();
                            break;
                        }
                    case 4:
                        if (b != 11) {
                            ProtocolUtils.skip(protocol, b);
                            break;
                        } else {
                            this.appId = protocol.readString();
                            break;
                        }
                    case 5:
                    // Id 5 and any unknown ids are skipped, so newer senders can add fields
                    // without breaking this reader.
                    default:
                        ProtocolUtils.skip(protocol, b);
                        break;
                    case 6:
                        if (b != 10) {
                            ProtocolUtils.skip(protocol, b);
                            break;
                        } else {
                            this.errorCode = protocol.readI64();
                            // The set bit is raised only after a successful read of type 10; that
                            // bit is what the errorCode check at the end of the struct depends on.
                            setErrorCodeIsSet(true);
                            break;
                        }
                    case 7:
                        if (b != 11) {
                            ProtocolUtils.skip(protocol, b);
                            break;
                        } else {
                            this.reason = protocol.readString();
                            break;
                        }
                    case 8:
                        if (b != 11) {
                            ProtocolUtils.skip(protocol, b);
                            break;
                        } else {
                            this.packageName = protocol.readString();
                            break;
                        }
                    case 9:
                        if (b != 10) {
                            ProtocolUtils.skip(protocol, b);
                            break;
                        } else {
                            this.unRegisteredAt = protocol.readI64();
                            setUnRegisteredAtIsSet(true);
                            break;
                        }
                    case 10:
                        if (b != 10) {
                            ProtocolUtils.skip(protocol, b);
                            break;
                        } else {
                            this.costTime = protocol.readI64();
                            setCostTimeIsSet(true);
                            break;
                        }
                }
                protocol.readFieldEnd();
            } else {
                protocol.readStructEnd();
                // errorCode must have been read during this call or set earlier; validate then
                // checks id and appId, so a struct missing any of the three throws
                // ValidationException.
                if (isSetErrorCode()) {
                    validate();
                    return;
                }
                throw new ValidationException("Required field 'errorCode' was not found in serialized data! Struct: " + toString());
            }
        }
    }

    public boolean isSetDebug() {
        return this.debug != null;
    }

    /**
     * Bit 0 is the errorCode flag; read sets it, and the other setters below handle bits 1 and 2.
     */
    public boolean isSetErrorCode() {
        return this.issetBits.get(0);
    }

    public boolean isSetTarget() {
        return this.target != null;
    }

    public boolean isSetId() {
        return this.id != null;
    }

    public boolean isSetAppId() {
        return this.appId != null;
    }

    public boolean isSetReason() {
        return this.reason != null;
    }

    public boolean isSetPackageName() {
        return this.packageName != null;
    }

    public boolean isSetUnRegisteredAt() {
        return this.issetBits.get(1);
    }

    public boolean isSetCostTime() {
        return this.issetBits.get(2);
    }

    public void setErrorCodeIsSet(boolean z) {
        this.issetBits.set(0, z);
    }

    public void setUnRegisteredAtIsSet(boolean z) {
        this.issetBits.set(1, z);
    }

    public void setCostTimeIsSet(boolean z) {
        this.issetBits.set(2, z);
    }

    public String getPackageName() {
        return this.packageName;
    }

    /**
     * Checks only id and appId; the errorCode requirement is enforced by read alone.
     */
    public void validate() throws ValidationException {
        if (this.id == null) {
            throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
        }
        if (this.appId == null) {
            throw new ValidationException("Required field 'appId' was not present! Struct: " + toString());
        }
    }

    public boolean equals(Object obj) {
        // Any object that is not a PushUnRegistrationResult, including null, is unequal.
        if (obj == null) {
            return false;
        }
        if (obj instanceof PushUnRegistrationResult) {
            return isEqualTo((PushUnRegistrationResult) obj);
        }
        return false;
    }

    public boolean isEqualTo(PushUnRegistrationResult pushUnRegistrationResult) {
        if (pushUnRegistrationResult == null) {
            return false;
        }
        boolean thisHasDebug = isSetDebug();
        boolean otherHasDebug = pushUnRegistrationResult.isSetDebug();
        // A field present on only one side makes the objects unequal; when present on both, the
        // values must be equal.
        if ((thisHasDebug || otherHasDebug) && !(thisHasDebug && otherHasDebug && this.debug.equals(pushUnRegistrationResult.debug))) {
            return false;
        }
        boolean thisHasTarget = isSetTarget();
        boolean otherHasTarget = pushUnRegistrationResult.isSetTarget();
        // Targets are compared through equalsTarget, not equals.
        if ((thisHasTarget || otherHasTarget) && !(thisHasTarget && otherHasTarget && this.target.equalsTarget(pushUnRegistrationResult.target))) {
            return false;
        }
        boolean thisHasId = isSetId();
        boolean otherHasId = pushUnRegistrationResult.isSetId();
        if ((thisHasId || otherHasId) && !(thisHasId && otherHasId && this.id.equals(pushUnRegistrationResult.id))) {
            return false;
        }
        boolean thisHasAppId = isSetAppId();
        boolean otherHasAppId = pushUnRegistrationResult.isSetAppId();
        if ((thisHasAppId || otherHasAppId) && !(thisHasAppId && otherHasAppId && this.appId.equals(pushUnRegistrationResult.appId))) {
            return false;
        }
        // errorCode is compared by value alone, ignoring its set flag: an unset 0 equals a set 0.
        if (this.errorCode != pushUnRegistrationResult.errorCode) {
            return false;
        }
        boolean thisHasReason = isSetReason();
        boolean otherHasReason = pushUnRegistrationResult.isSetReason();
        if ((thisHasReason || otherHasReason) && !(thisHasReason && otherHasReason && this.reason.equals(pushUnRegistrationResult.reason))) {
            return false;
        }
        boolean thisHasPackageName = isSetPackageName();
        boolean otherHasPackageName = pushUnRegistrationResult.isSetPackageName();
        if ((thisHasPackageName || otherHasPackageName) && !(thisHasPackageName && otherHasPackageName && this.packageName.equals(pushUnRegistrationResult.packageName))) {
            return false;
        }
        boolean thisHasUnRegisteredAt = isSetUnRegisteredAt();
        boolean otherHasUnRegisteredAt = pushUnRegistrationResult.isSetUnRegisteredAt();
        // Unlike errorCode, the two timestamps must agree on presence as well as on value.
        if ((thisHasUnRegisteredAt || otherHasUnRegisteredAt) && !(thisHasUnRegisteredAt && otherHasUnRegisteredAt && this.unRegisteredAt == pushUnRegistrationResult.unRegisteredAt)) {
            return false;
        }
        boolean thisHasCostTime = isSetCostTime();
        boolean otherHasCostTime = pushUnRegistrationResult.isSetCostTime();
        if ((thisHasCostTime || otherHasCostTime) && !(thisHasCostTime && otherHasCostTime && this.costTime == pushUnRegistrationResult.costTime)) {
            return false;
        }
        return true;
    }

    /**
     * Returns 0 for every instance, so equal objects always share a hash code.
     */
    public int hashCode() {
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("XmPushActionUnRegistrationResult(");
        // i is 1 only while nothing has been printed yet, and it decides whether a ", " separator
        // goes before the target and id entries.
        int i = 0;
        if (isSetDebug()) {
            sb.append("debug:");
            String str = this.debug;
            if (str == null) {
                sb.append("null");
            } else {
                sb.append(str);
            }
        } else {
            // With debug unset and target unset, i stays 1 and id prints without a leading
            // separator, giving for example "XmPushActionUnRegistrationResult(id:a, appId:b,
            // errorCode:0)".
            i = 1;
        }
        if (isSetTarget()) {
            if (i == 0) {
                sb.append(", ");
            }
            sb.append("target:");
            TargetMessage targetValue = this.target;
            if (targetValue == null) {
                sb.append("null");
            } else {
                sb.append(targetValue);
            }
            // Once target has been printed, a separator is always due before id.
            i = 0;
        }
        if (i == 0) {
            sb.append(", ");
        }
        // id and appId are always printed, as the literal "null" when absent.
        sb.append("id:");
        String str2 = this.id;
        if (str2 == null) {
            sb.append("null");
        } else {
            sb.append(str2);
        }
        sb.append(", ");
        sb.append("appId:");
        String str3 = this.appId;
        if (str3 == null) {
            sb.append("null");
        } else {
            sb.append(str3);
        }
        sb.append(", ");
        sb.append("errorCode:");
        // errorCode is printed whether or not its set bit is on.
        sb.append(this.errorCode);
        if (isSetReason()) {
            sb.append(", ");
            sb.append("reason:");
            String str4 = this.reason;
            if (str4 == null) {
                sb.append("null");
            } else {
                sb.append(str4);
            }
        }
        if (isSetPackageName()) {
            sb.append(", ");
            sb.append("packageName:");
            String str5 = this.packageName;
            if (str5 == null) {
                sb.append("null");
            } else {
                sb.append(str5);
            }
        }
        // The optional long fields appear only when their issetBits flag is set.
        if (isSetUnRegisteredAt()) {
            sb.append(", ");
            sb.append("unRegisteredAt:");
            sb.append(this.unRegisteredAt);
        }
        if (isSetCostTime()) {
            sb.append(", ");
            sb.append("costTime:");
            sb.append(this.costTime);
        }
        sb.append(")");
        return sb.toString();
    }
}
