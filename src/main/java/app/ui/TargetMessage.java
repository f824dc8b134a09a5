/*
 * Holds a target record made of a channel id, user id, server, resource, preview flag and token.
 * It serializes that record field by field through a Protocol, using field ids 1 to 5 and 7.
 * Presence is tracked two ways: the two primitive fields use bits in isSetBitVector, while each
 * string field counts as set when it is non-null. read fills the fields and then requires
 * channelId and userId. write checks userId before emitting anything. equals and compareTo walk
 * the fields in the same order.
 */
package app.ui;

import java.io.Serializable;
import java.util.BitSet;

public class TargetMessage implements Streamable, Serializable, Cloneable {

    /**
     * Struct name passed to writeStructBegin at the start of write.
     */
    public static final StructName TARGET_DESC = new StructName("Target");

    /**
     * Each descriptor pairs a type code with a field id. channelId uses type 10, read with
     * readI64. The string fields use type 11, and isPreview uses type 2, read as a bool. read
     * expects these same pairs and skips a field whose type differs.
     */
    public static final FieldDesc CHANNEL_ID_FIELD_DESC = new FieldDesc("", (byte) 10, (short) 1);
    public static final FieldDesc USER_ID_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 2);
    public static final FieldDesc SERVER_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 3);
    public static final FieldDesc RESOURCE_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 4);
    public static final FieldDesc IS_PREVIEW_FIELD_DESC = new FieldDesc("", (byte) 2, (short) 5);
    /**
     * The token field uses id 7, and no id 6 appears here, so a field 6 arriving on the wire falls
     * to the default skip in read.
     */
    public static final FieldDesc TOKEN_FIELD_DESC = new FieldDesc("", (byte) 11, (short) 7);

    public long channelId ;
    public String userId ;
    public String server ;
    public String resource ;
    public boolean isPreview;
    public String token ;

    // isset id assignments
    private static final int __CHANNELID_ISSET_ID = 0;
    private static final int __ISPREVIEW_ISSET_ID = 1;

    /**
     * Bit 0 records channelId presence and bit 1 records isPreview. Only these primitive fields
     * need bits, because the string fields use null for absence.
     */
    public BitSet isSetBitVector = new BitSet(2);
    
    public TargetMessage() {
        // These defaults leave both bits clear. So channelId counts as unset until setChannelIdSet
        // or read runs. Server and resource already count as set, because they are non-null.
        channelId = 5L;

        server = "xiaomi.com";

        resource = "";

        isPreview = false;

    }
    
    /**
     * Compares with the specified object.
     * <p>
     * If the specified object is not an instance of the same class as this
     * object, their class names are compared and the result is returned
     */
    public int compareToTarget(TargetMessage other) {
        // Objects of different runtime classes, such as a subclass, are ordered by class name
        // before any field is looked at. A null other throws NullPointerException here.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // For each field, an object with the field set sorts after one without, since Boolean
        // false orders before true. Values are compared only when both sides are set. For example,
        // a null userId sorts before "a".
        lastComparison = Boolean.valueOf(isChannelIdSet()).compareTo(other.isChannelIdSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isChannelIdSet()) {
            lastComparison = CompareUtils.compareLongs(channelId, other.channelId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isUserIdSet()).compareTo(other.isUserIdSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isUserIdSet()) {
            lastComparison = CompareUtils.compareStrings(userId, other.userId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isServerSet()).compareTo(other.isServerSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isServerSet()) {
            lastComparison = CompareUtils.compareStrings(server, other.server);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isResourceSet()).compareTo(other.isResourceSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isResourceSet()) {
            lastComparison = CompareUtils.compareStrings(resource, other.resource);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isPreviewSet()).compareTo(other.isPreviewSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isPreviewSet()) {
            lastComparison = CompareUtils.compareBooleans(isPreview, other.isPreview);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isTokenSet()).compareTo(other.isTokenSet());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isTokenSet()) {
            lastComparison = CompareUtils.compareStrings(token, other.token);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // All six fields agree in presence and value.
        return 0;
    }

    /**
     * Only userId is checked. channelId presence is checked only at the end of read, so write
     * accepts an object whose channelId bit was never set.
     */
    public void validate() throws ValidationException {
        // check for required fields
        if (userId == null) {
            throw new ValidationException("Required field 'userId' was not present! Struct: " + toString());
        }   
    }
    
    /**
     * Call this after assigning channelId directly, or compareTo treats the value as absent.
     * equalsTarget ignores this bit.
     */
    public void setChannelIdSet(boolean value) {
        isSetBitVector.set(__CHANNELID_ISSET_ID, value);     
    }

    // returns true if field channelId is set (has been assigned a value) and false otherwise
    public boolean isChannelIdSet() {
        return isSetBitVector.get(__CHANNELID_ISSET_ID);
    }

    /**
     * A field present on only one side makes the objects unequal. Both-absent fields are skipped.
     */
    public boolean equalsTarget(TargetMessage that) {
        if (that == null) {
            return false;
        }
        {
            // channelId counts as present on both sides whatever its bit says, so the values are
            // always compared. For example, two fresh objects both hold 5 and match here.
            boolean this_present_channelId = true;
            boolean that_present_channelId = true;
            if (this_present_channelId || that_present_channelId) {
                if (!(this_present_channelId && that_present_channelId)) {
                    return false;
                }
                if (this.channelId != that.channelId) {
                    return false;
                }
            }
        }
        {
            boolean this_present_userId = this.isUserIdSet();
            boolean that_present_userId = that.isUserIdSet();
            if (this_present_userId || that_present_userId) {
                if (!(this_present_userId && that_present_userId)) {
                    return false;
                }
                // Presence means non-null on both sides, so equals is never called on a null
                // userId here.
                if (!this.userId.equals(that.userId)) {
                    return false;
                }
            }
        }
        {
            boolean this_present_server = this.isServerSet();
            boolean that_present_server = that.isServerSet();
            if (this_present_server || that_present_server) {
                if (!(this_present_server && that_present_server)) {
                    return false;
                }
                if (!this.server.equals(that.server)) {
                    return false;
                }
            }
        }
        {
            boolean this_present_resource = this.isResourceSet();
            boolean that_present_resource = that.isResourceSet();
            if (this_present_resource || that_present_resource) {
                if (!(this_present_resource && that_present_resource)) {
                    return false;
                }
                if (!this.resource.equals(that.resource)) {
                    return false;
                }
            }
        }
        {
            // isPreview presence comes from the bit. Two objects holding false, where only one has
            // the bit set, are unequal.
            boolean this_present_isPreview = isPreviewSet();
            boolean that_present_isPreview = that.isPreviewSet();
            if (this_present_isPreview || that_present_isPreview) {
                if (!(this_present_isPreview && that_present_isPreview)) {
                    return false;
                }
                if (this.isPreview != that.isPreview) {
                    return false;
                }
            }
        }
        {
            boolean this_present_token = this.isTokenSet();
            boolean that_present_token = that.isTokenSet();
            if (this_present_token || that_present_token) {
                if (!(this_present_token && that_present_token)) {
                    return false;
                }
                if (!this.token.equals(that.token)) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setPreviewSet(boolean value) {
        isSetBitVector.set(__ISPREVIEW_ISSET_ID, value);     
    }

    // returns true if field isPreview is set (has been assigned a value) and false otherwise
    public boolean isPreviewSet() {
        return isSetBitVector.get(__ISPREVIEW_ISSET_ID);
    }

    // returns true if field userId is set (has been assigned a value) and false otherwise
    public boolean isUserIdSet() {
        // String fields have no bit; setting one to null is what makes it absent.
        return userId != null;
    }

    // returns true if field server is set (has been assigned a value) and false otherwise
    public boolean isServerSet() {
        return this.server != null;
    }

    // returns true if field resource is set (has been assigned a value) and false otherwise
    public boolean isResourceSet() {
        return this.resource != null;
    }

    // returns true if field token is set (has been assigned a value) and false otherwise
    public boolean isTokenSet() {
        return this.token != null;
    }

    @Override
    public int compareTo(Object t) {
        // A null t throws NullPointerException inside compareToTarget. An argument of any other
        // class throws ClassCastException.
        return compareToTarget((TargetMessage) t);
    }
    
    @Override
    public boolean equals(Object that) {
        // A subclass instance passes instanceof and is compared field by field. Any other class,
        // or null, is unequal.
        if (that == null)
            return false;
        if (that instanceof TargetMessage)
            return equalsTarget((TargetMessage)that);
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, which equal objects trivially share. Hash-based collections
        // therefore place all instances in one bucket.
        return 0;
    }

    /**
     * Read the object from protocol and populate objects attributes. Don't rely on the fact that all fields are sent in a particular order.
     */
    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();

        while (true) {
            FieldDesc field = protocol.readFieldBegin();

            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }

            // A known id with an unexpected type, or an unknown id, is skipped through
            // ProtocolUtils.skip. This keeps the reader aligned for the next field.
            switch (field.id) {
                case 1:
                    if (field.type == 10) {
                        channelId = protocol.readI64();
                        // Setting the bit here is what lets the channelId check after
                        // readStructEnd pass.
                        this.setChannelIdSet(true);
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;

                case 2:
                    if (field.type == 11) {
                        // A field absent from the stream keeps its prior value. For example, a
                        // fresh object keeps its default server and empty resource.
                        userId = protocol.readString();
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;

                case 3:
                    if (field.type == 11) {
                        server = protocol.readString();
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;

                case 4:
                    if (field.type == 11) {
                        resource = protocol.readString();
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;

                case 5:
                    if (field.type == 2) {
                        isPreview = protocol.readBool();
                        this.setPreviewSet(true);
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                case 7:
                    if (field.type == 11) {
                        token = protocol.readString();
                    } else {
                        ProtocolUtils.skip(protocol, field.type);
                    }
                    break;
                default:
                    ProtocolUtils.skip(protocol, field.type);
                    break;
            }

            // Runs after every field, including skipped ones.
            protocol.readFieldEnd();
        }

        protocol.readStructEnd();

        // check required fields
        if (!isChannelIdSet()) {
            // A stream without field 1 of type 10 fails here, even though the constructor gave
            // channelId a value. A stream that has it but lacks userId fails next, in validate.
            throw new ValidationException("Required field 'channelId' was not found in serialized data! Struct: " + toString());
        }
        this.validate();
    }

    /**
     * Writes the object out to the protocol
     */
    @Override
    public void write(Protocol protocol) throws ProtocolException {

        // The check runs before any output, so a missing userId throws without writing a partial
        // struct.
        validate();

        protocol.writeStructBegin(TARGET_DESC);

        // channelId is written whether or not its bit is set. A default of 5 therefore goes out,
        // and a reader of this class then marks it set.
        protocol.writeFieldBegin(CHANNEL_ID_FIELD_DESC);
        protocol.writeI64(this.channelId);
        protocol.writeFieldEnd();

        if (this.userId != null) {
            protocol.writeFieldBegin(USER_ID_FIELD_DESC);
            protocol.writeString(this.userId);
            protocol.writeFieldEnd();

        }

        // Server and resource are written whenever they are non-null, which includes their
        // constructor defaults unless they are set to null.
        if (this.server != null && isServerSet()) {
            protocol.writeFieldBegin(SERVER_FIELD_DESC);
            protocol.writeString(this.server);
            protocol.writeFieldEnd();
        }

        if (this.resource != null && isResourceSet()) {
            protocol.writeFieldBegin(RESOURCE_FIELD_DESC);
            protocol.writeString(this.resource);
            protocol.writeFieldEnd();
        }

        // Written only when its bit is set. A false value with the bit clear is omitted, and a
        // reader of this class keeps its own default.
        if (isPreviewSet()) {
            protocol.writeFieldBegin(IS_PREVIEW_FIELD_DESC);
            protocol.writeBool(this.isPreview);
            protocol.writeFieldEnd();
        }

        if (this.token != null && isTokenSet()) {
            protocol.writeFieldBegin(TOKEN_FIELD_DESC);
            protocol.writeString(this.token);
            protocol.writeFieldEnd();
        }

        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public String toString() {
        // channelId and userId are printed every time. Server, resource and token appear only when
        // non-null, and isPreview only when its bit is set. For example, userId "u" with server
        // and resource set to null gives Target(channelId:5, userId:u).
        StringBuilder sb = new StringBuilder("Target(");

        sb.append("channelId:");
        sb.append(this.channelId);
        sb.append(", ");
        sb.append("userId:");
        if (this.userId == null) {
            sb.append("null");
        } else {
            sb.append(this.userId);
        }
        
        if (isServerSet()) {
            sb.append(", ");
            sb.append("server:");
            if (this.server == null) {
                sb.append("null");
            } else {
                sb.append(this.server);
            }
        }
        if (isResourceSet()) {
            sb.append(", ");
            sb.append("resource:");
            if (this.resource == null) {
                sb.append("null");
            } else {
                sb.append(this.resource);
            }
        }
        if (isPreviewSet()) {
            sb.append(", ");
            sb.append("isPreview:");
            sb.append(this.isPreview);
        }
        if (isTokenSet()) {
            sb.append(", ");
            sb.append("token:");
            if (this.token == null) {
                sb.append("null");
            } else {
                sb.append(this.token);
            }
        }
        sb.append(")");
        return sb.toString();
    }

}
