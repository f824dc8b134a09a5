/*
 * Holds a subscription-result message with nine fields, of which only id is required, and moves it
 * to and from a Protocol stream. writeTo fills the fields by reading field headers until one has
 * type 0, then validates. readFrom validates first, then writes each present field and a closing
 * stop marker. The reference fields count as present when they are non-null. The primitive
 * errorCode counts as present when bit 0 of issetBitfield is set. compareFields, fieldsEqual,
 * toString and readFrom all rely on these same presence checks.
 */
package app.ui;

import java.io.Serializable;
import java.util.BitSet;

public class PushSubscriptionResult implements Streamable, Serializable, Cloneable {
    /**
     * Struct descriptor that readFrom passes to writeStructBegin.
     */
    public static final StructName STRUCT_DESC = new StructName("XmPushActionSubscriptionResult");

    /**
     * Each descriptor pairs a type code with a field id, and the codes match how writeTo reads
     * them: 11 as a string, 12 as a nested TargetMessage, 10 as a 64-bit integer. No field uses id
     * 5.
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
    public TargetMessage target;
    public String id;
    public String appId;
    /**
     * Primitive, so it cannot be null. Whether it holds a received or assigned value is tracked in
     * issetBitfield instead.
     */
    public long errorCode;
    public String reason;
    public String topic;
    public String packageName;
    public String category;
    /**
     * Bit 0 is the presence flag for errorCode; no other bit is used in this class.
     */
    public BitSet issetBitfield = new BitSet(1);

    public PushSubscriptionResult() {
    }

    /**
     * Orders two results field by field, in the fixed order debug, target, id, appId, errorCode,
     * reason, topic, packageName, category. For each field, presence is compared first and the
     * value second. The first difference decides the result.
     */
    public int compareFields(PushSubscriptionResult o) {
        // Objects of different classes, such as a subclass, are ordered by class name before any
        // field is examined. A null o throws NullPointerException here.
        if (!getClass().equals(o.getClass())) {
            return getClass().getName().compareTo(o.getClass().getName());
        }
        // An unset field sorts before a set one because false compares below true. If this has no
        // debug and o has one, the result is -1.
        int lastComparison2 = Boolean.valueOf(isDebugSet()).compareTo(Boolean.valueOf(o.isDebugSet()));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // Values are compared only when this side has the field, and by then o is known to have it
        // too.
        if (isDebugSet() && (lastComparison2 = CompareUtils.compareStrings(this.debug, o.debug)) != 0) {
            return lastComparison2;
        }
        int lastComparison3 = Boolean.valueOf(isTargetSet()).compareTo(Boolean.valueOf(o.isTargetSet()));
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isTargetSet() && (lastComparison3 = CompareUtils.compareObjects(this.target, o.target)) != 0) {
            return lastComparison3;
        }
        int lastComparison4 = Boolean.valueOf(isIdSet()).compareTo(Boolean.valueOf(o.isIdSet()));
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isIdSet() && (lastComparison4 = CompareUtils.compareStrings(this.id, o.id)) != 0) {
            return lastComparison4;
        }
        int lastComparison5 = Boolean.valueOf(isAppIdSet()).compareTo(Boolean.valueOf(o.isAppIdSet()));
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        if (isAppIdSet() && (lastComparison5 = CompareUtils.compareStrings(this.appId, o.appId)) != 0) {
            return lastComparison5;
        }
        int lastComparison6 = Boolean.valueOf(isErrorCodeSet()).compareTo(Boolean.valueOf(o.isErrorCodeSet()));
        if (lastComparison6 != 0) {
            return lastComparison6;
        }
        if (isErrorCodeSet() && (lastComparison6 = CompareUtils.compareLongs(this.errorCode, o.errorCode)) != 0) {
            return lastComparison6;
        }
        int lastComparison7 = Boolean.valueOf(isReasonSet()).compareTo(Boolean.valueOf(o.isReasonSet()));
        if (lastComparison7 != 0) {
            return lastComparison7;
        }
        if (isReasonSet() && (lastComparison7 = CompareUtils.compareStrings(this.reason, o.reason)) != 0) {
            return lastComparison7;
        }
        int lastComparison8 = Boolean.valueOf(isTopicSet()).compareTo(Boolean.valueOf(o.isTopicSet()));
        if (lastComparison8 != 0) {
            return lastComparison8;
        }
        if (isTopicSet() && (lastComparison8 = CompareUtils.compareStrings(this.topic, o.topic)) != 0) {
            return lastComparison8;
        }
        int lastComparison9 = Boolean.valueOf(isPackageNameSet()).compareTo(Boolean.valueOf(o.isPackageNameSet()));
        if (lastComparison9 != 0) {
            return lastComparison9;
        }
        if (isPackageNameSet() && (lastComparison9 = CompareUtils.compareStrings(this.packageName, o.packageName)) != 0) {
            return lastComparison9;
        }
        int lastComparison10 = Boolean.valueOf(isCategorySet()).compareTo(Boolean.valueOf(o.isCategorySet()));
        if (lastComparison10 != 0) {
            return lastComparison10;
        }
        if (isCategorySet() && (lastComparison10 = CompareUtils.compareStrings(this.category, o.category)) != 0) {
            return lastComparison10;
        }
        // Reached only when every field matches in both presence and value.
        return 0;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Only id is required. This check runs after every read in writeTo and before anything is
     * written in readFrom, so an object without an id is neither accepted from the stream nor
     * emitted.
     */
    public void validate() throws ValidationException {
        if (this.id != null) {
            return;
        }
        throw new ValidationException("Required field 'id' was not present! Struct: " + toString());
    }

    /**
     * errorCode presence must be set explicitly. Assigning errorCode alone leaves isErrorCodeSet
     * false, and then the value is neither written, compared nor printed.
     */
    public void setErrorCodeIsSet(boolean value) {
        this.issetBitfield.set(0, value);
    }

    public boolean isDebugSet() {
        return this.debug != null;
    }

    /**
     * Two objects match when, for every field, the field is either absent on both sides or present
     * on both with equal values. A field present on only one side makes them unequal. Strings use
     * equals, target uses its own fieldsEqual, and errorCode uses ==.
     */
    public boolean fieldsEqual(PushSubscriptionResult that) {
        if (that == null) {
            return false;
        }
        boolean this_present_debug = isDebugSet();
        boolean that_present_debug = that.isDebugSet();
        // The presence checks short-circuit before debug.equals is reached, so a null debug on
        // either side is never dereferenced.
        if ((this_present_debug || that_present_debug) && !(this_present_debug && that_present_debug && this.debug.equals(that.debug))) {
            return false;
        }
        boolean this_present_target = isTargetSet();
        boolean that_present_target = that.isTargetSet();
        if ((this_present_target || that_present_target) && !(this_present_target && that_present_target && this.target.fieldsEqual(that.target))) {
            return false;
        }
        boolean this_present_id = isIdSet();
        boolean that_present_id = that.isIdSet();
        if ((this_present_id || that_present_id) && !(this_present_id && that_present_id && this.id.equals(that.id))) {
            return false;
        }
        boolean this_present_appId = isAppIdSet();
        boolean that_present_appId = that.isAppIdSet();
        if ((this_present_appId || that_present_appId) && !(this_present_appId && that_present_appId && this.appId.equals(that.appId))) {
            return false;
        }
        boolean this_present_errorCode = isErrorCodeSet();
        boolean that_present_errorCode = that.isErrorCodeSet();
        if ((this_present_errorCode || that_present_errorCode) && !(this_present_errorCode && that_present_errorCode && this.errorCode == that.errorCode)) {
            return false;
        }
        boolean this_present_reason = isReasonSet();
        boolean that_present_reason = that.isReasonSet();
        if ((this_present_reason || that_present_reason) && !(this_present_reason && that_present_reason && this.reason.equals(that.reason))) {
            return false;
        }
        boolean this_present_topic = isTopicSet();
        boolean that_present_topic = that.isTopicSet();
        if ((this_present_topic || that_present_topic) && !(this_present_topic && that_present_topic && this.topic.equals(that.topic))) {
            return false;
        }
        boolean this_present_packageName = isPackageNameSet();
        boolean that_present_packageName = that.isPackageNameSet();
        if ((this_present_packageName || that_present_packageName) && !(this_present_packageName && that_present_packageName && this.packageName.equals(that.packageName))) {
            return false;
        }
        boolean this_present_category = isCategorySet();
        boolean that_present_category = that.isCategorySet();
        if ((this_present_category || that_present_category) && !(this_present_category && that_present_category && this.category.equals(that.category))) {
            return false;
        }
        return true;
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
     * Casts without a check, so an argument of another type throws ClassCastException.
     */
    @Override
    public int compareTo(Object obj) {
        return compareFields((PushSubscriptionResult) obj);
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof PushSubscriptionResult) {
            return fieldsEqual((PushSubscriptionResult) object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override // app.ui.Streamable
    public void writeTo(Protocol oprot) throws ProtocolException {
        oprot.readStructBegin();
        while (true) {
            FieldDesc field = oprot.readFieldBegin();
            if (field.type == 0) {
                oprot.readStructEnd();
                validate();
                return;
            }
            // A known id with an unexpected type code, or an unknown id such as 5, is skipped with
            // ProtocolUtils.skip rather than rejected. This way, extra or changed fields in the
            // stream do not stop the read.
            switch (field.id) {
                case 1:
                    if (field.type != 11) {
                        ProtocolUtils.skip(oprot, field.type);
                        break;
                    } else {
                        this.debug = oprot.readString();
                        break;
                    }
                case 2:
                    if (field.type != 12) {
                        ProtocolUtils.skip(oprot, field.type);
                        break;
                    } else {
                        // A new TargetMessage is created for each occurrence, and it reads its own
                        // nested struct from the same stream before control returns to this loop.
                        this.target = new TargetMessage();
                        this.target.writeTo(oprot);
                        break;
                    }
                case 3:
                    if (field.type != 11) {
                        ProtocolUtils.skip(oprot, field.type);
                        break;
                    } else {
                        this.id = oprot.readString();
                        break;
                    }
                case 4:
                    if (field.type != 11) {
                        ProtocolUtils.skip(oprot, field.type);
                        break;
                    } else {
                        this.appId = oprot.readString();
                        break;
                    }
                case 6:
                    if (field.type != 10) {
                        ProtocolUtils.skip(oprot, field.type);
                        break;
                    } else {
                        this.errorCode = oprot.readI64();
                        // Marks errorCode present, so a received value of 0 is still written back,
                        // compared and printed. Without this, the field would look unset.
                        setErrorCodeIsSet(true);
                        break;
                    }
                case 7:
                    if (field.type != 11) {
                        ProtocolUtils.skip(oprot, field.type);
                        break;
                    } else {
                        this.reason = oprot.readString();
                        break;
                    }
                case 8:
                    if (field.type != 11) {
                        ProtocolUtils.skip(oprot, field.type);
                        break;
                    } else {
                        this.topic = oprot.readString();
                        break;
                    }
                case 9:
                    if (field.type != 11) {
                        ProtocolUtils.skip(oprot, field.type);
                        break;
                    } else {
                        this.packageName = oprot.readString();
                        break;
                    }
                case 10:
                    if (field.type != 11) {
                        ProtocolUtils.skip(oprot, field.type);
                        break;
                    } else {
                        this.category = oprot.readString();
                        break;
                    }
                default:
                    ProtocolUtils.skip(oprot, field.type);
                    break;
            }
            // Called after every field, including skipped ones, so the next loop iteration starts
            // at the following field header.
            oprot.readFieldEnd();
        }
    }

    @Override // app.ui.Streamable
    public void readFrom(Protocol oprot) throws ProtocolException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.debug != null && isDebugSet()) {
            oprot.writeFieldBegin(DEBUG_FIELD_DESC);
            oprot.writeString(this.debug);
            oprot.writeFieldEnd();
        }
        if (this.target != null && isTargetSet()) {
            oprot.writeFieldBegin(TARGET_FIELD_DESC);
            this.target.readFrom(oprot);
            oprot.writeFieldEnd();
        }
        // id has only the null check. validate has already ensured it is non-null, so id is always
        // written.
        if (this.id != null) {
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }
        if (this.appId != null && isAppIdSet()) {
            oprot.writeFieldBegin(APP_ID_FIELD_DESC);
            oprot.writeString(this.appId);
            oprot.writeFieldEnd();
        }
        // errorCode is written only when its presence bit is set, not whenever its value is
        // nonzero.
        if (isErrorCodeSet()) {
            oprot.writeFieldBegin(ERROR_CODE_FIELD_DESC);
            oprot.writeI64(this.errorCode);
            oprot.writeFieldEnd();
        }
        if (this.reason != null && isReasonSet()) {
            oprot.writeFieldBegin(REASON_FIELD_DESC);
            oprot.writeString(this.reason);
            oprot.writeFieldEnd();
        }
        if (this.topic != null && isTopicSet()) {
            oprot.writeFieldBegin(TOPIC_FIELD_DESC);
            oprot.writeString(this.topic);
            oprot.writeFieldEnd();
        }
        if (this.packageName != null && isPackageNameSet()) {
            oprot.writeFieldBegin(PACKAGE_NAME_FIELD_DESC);
            oprot.writeString(this.packageName);
            oprot.writeFieldEnd();
        }
        if (this.category != null && isCategorySet()) {
            oprot.writeFieldBegin(CATEGORY_FIELD_DESC);
            oprot.writeString(this.category);
            oprot.writeFieldEnd();
        }
        // Ends the field list before closing the struct, so a reader knows that no more fields
        // follow.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public boolean isErrorCodeSet() {
        return this.issetBitfield.get(0);
    }

    public boolean isCategorySet() {
        return this.category != null;
    }

    public boolean isPackageNameSet() {
        return this.packageName != null;
    }

    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder("XmPushActionSubscriptionResult(");
        // first tells whether a comma is needed before id. Every field after id gets a comma
        // prefix unconditionally, because id has always been printed by then.
        boolean first = true;
        if (isDebugSet()) {
            ret.append("debug:");
            String str = this.debug;
            if (str == null) {
                ret.append("null");
            } else {
                ret.append(str);
            }
            first = false;
        }
        if (isTargetSet()) {
            if (!first) {
                ret.append(", ");
            }
            ret.append("target:");
            TargetMessage targetMessage = this.target;
            if (targetMessage == null) {
                ret.append("null");
            } else {
                ret.append(targetMessage);
            }
            first = false;
        }
        if (!first) {
            ret.append(", ");
        }
        ret.append("id:");
        String str2 = this.id;
        if (str2 == null) {
            ret.append("null");
        } else {
            ret.append(str2);
        }
        if (isAppIdSet()) {
            ret.append(", ");
            ret.append("appId:");
            String str3 = this.appId;
            if (str3 == null) {
                ret.append("null");
            } else {
                ret.append(str3);
            }
        }
        if (isErrorCodeSet()) {
            ret.append(", ");
            ret.append("errorCode:");
            ret.append(this.errorCode);
        }
        if (isReasonSet()) {
            ret.append(", ");
            ret.append("reason:");
            String str4 = this.reason;
            if (str4 == null) {
                ret.append("null");
            } else {
                ret.append(str4);
            }
        }
        if (isTopicSet()) {
            ret.append(", ");
            ret.append("topic:");
            String str5 = this.topic;
            if (str5 == null) {
                ret.append("null");
            } else {
                ret.append(str5);
            }
        }
        if (isPackageNameSet()) {
            ret.append(", ");
            ret.append("packageName:");
            String str6 = this.packageName;
            if (str6 == null) {
                ret.append("null");
            } else {
                ret.append(str6);
            }
        }
        if (isCategorySet()) {
            ret.append(", ");
            ret.append("category:");
            String str7 = this.category;
            if (str7 == null) {
                ret.append("null");
            } else {
                ret.append(str7);
            }
        }
        ret.append(")");
        return ret.toString();
    }
}
