/*
 * Base classes and helpers for generated messages that carry extension fields alongside their
 * regular ones. Extensions live in a FieldSet keyed by ExtensionDescriptor: builders fill it while
 * merging, buildExtensions freezes it and the ExtendableMessage constructor adopts it. Each
 * Extension object ties a descriptor to its containing type's default instance and a default
 * value, and for enums a reflective valueOf that turns the stored integer back into a constant.
 * parseExtension reads one tagged field from a CodedInput into the set or hands it to the
 * unknown-field output, and ExtensionWriter writes the set back out interleaved with regular
 * fields by number.
 */
package app.ui;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class GeneratedMessage extends AbstractMessage implements Serializable {

    /**
     * Builder base that carries an unknown-field set and leaves clone, buildPartial and mergeFrom
     * to generated subclasses.
     */
    public abstract static class GeneratedBuilder<MessageType extends GeneratedMessage, BuilderType extends GeneratedBuilder> extends AbstractMessage.Builder<BuilderType> {
        public UnknownFieldSet unknownFields = UnknownFieldSet.DEFAULT_INSTANCE;

        @Override
        public BuilderType clone() {
            // Subclasses must override clone; calling this version always fails.
            throw new UnsupportedOperationException("This is supposed to be overridden by subclasses.");
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public final BuilderType setUnknownFields(UnknownFieldSet unknownFields) {
            this.unknownFields = unknownFields;
            // Returns this builder cast to its own type so calls can be chained.
            return (BuilderType) this;
        }

        @Override
        public abstract MessageType buildPartial();

        public abstract BuilderType mergeFrom(MessageType param);
    }

    public abstract static class ExtendableBuilder<MessageType extends ExtendableMessage<MessageType>, BuilderType extends ExtendableBuilder<MessageType, BuilderType>> extends GeneratedMessage.GeneratedBuilder<MessageType, BuilderType> implements GeneratedMessage.ExtendableMessageOrBuilder<MessageType> {

        public FieldSet<GeneratedMessage.ExtensionDescriptor> extensions = FieldSet.newFieldSet();
        /**
         * True once this builder holds its own clone of extensions; false means the set may be one
         * that a built message also holds.
         */
        public boolean extensionsShared;

        public final void mergeExtensionsFrom(MessageType other) {
            // Cloning first means merging never alters a set that buildExtensions already handed
            // to a message.
            this.ensureExtensionsMutable();
            this.extensions.mergeFrom(ExtendableMessage.extensionsOf(other));
        }

        public final void ensureExtensionsMutable() {
            // Copy-on-write: while the flag is false the set is cloned and the flag set, so later
            // mutations reuse that private copy.
            if (!this.extensionsShared) {
                this.extensions = this.extensions.clone();
                this.extensionsShared = true;
            }
        }

        public boolean hasExtensions() {
            return this.extensions.isInitialized();
        }

        public final FieldSet<GeneratedMessage.ExtensionDescriptor> buildExtensions() {
            // Freezes the set and clears the flag, so the next mutation through
            // ensureExtensionsMutable clones it instead of touching the set now owned by the built
            // message.
            this.extensions.makeImmutable();
            this.extensionsShared = false;
            return this.extensions;
        }

        @Override
        public BuilderType clone() {
            throw new UnsupportedOperationException("This is supposed to be overridden by subclasses.");
        }

        /**
         * Static accessor the ExtendableMessage constructor uses to take the builder's frozen set.
         */
        public static FieldSet buildExtensionsOf(ExtendableBuilder extendableBuilder) {
            return extendableBuilder.buildExtensions();
        }
    }


    public abstract static class ExtendableMessage<MessageType extends GeneratedMessage.ExtendableMessage<MessageType>> extends GeneratedMessage implements GeneratedMessage.ExtendableMessageOrBuilder<MessageType> {

        public final FieldSet<GeneratedMessage.ExtensionDescriptor> extensions;

        public ExtendableMessage() {
            // A message made without a builder starts with an empty mutable set, which
            // parseUnknownField adds to.
            this.extensions = FieldSet.newMutableFieldSet();
        }

        public ExtendableMessage(GeneratedMessage.ExtendableBuilder<MessageType, ?> builder) {
            // Adopts the builder's extensions after buildExtensions freezes them; the builder's
            // next change works on a clone.
            this.extensions = GeneratedMessage.ExtendableBuilder.buildExtensionsOf(builder);
        }

        public int extensionsSerializedSize() {
            return this.extensions.getSerializedSize();
        }

        public boolean hasExtensions() {
            return this.extensions.isInitialized();
        }

        @Override
        public boolean parseUnknownField(CodedInput input, CodedOutput output, ExtensionRegistryLite extensionRegistry, int tag) throws IOException {
            // Tags that match no registered extension for this type go to the unknown-field
            // output; matches are stored in this message's own extensions.
            return GeneratedMessage.parseExtensionField(this.extensions, getDefaultInstanceForType(), input, output, extensionRegistry, tag);
        }

        public final void verifyExtensionContainingType(GeneratedMessage.Extension<MessageType, ?> extension) {
            // Identity comparison: the extension must have been created with the very default
            // instance this message type returns, not merely an equal one.
            if (extension.getContainingTypeDefaultInstance() != getDefaultInstanceForType()) {
                throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
            }
        }

        public final <Type> int getExtensionCount(Extension<MessageType, List<Type>> extension) {
            verifyExtensionContainingType(extension);
            return this.extensions.getRepeatedFieldCount(extension.descriptor);
        }

        public final <Type> Type getExtensionElement(Extension<MessageType, List<Type>> extension, int index) {
            verifyExtensionContainingType(extension);
            // Stored enum elements are integers, so fromFieldType converts each back through the
            // enum's valueOf.
            return (Type) extension.fromFieldType(this.extensions.getRepeatedField(extension.descriptor, index));
        }

        public ExtendableMessage<MessageType>.ExtensionWriter newExtensionWriter() {
            // Always uses the regular encoding, never the message-set form.
            return new ExtensionWriter(false);
        }

        /**
         * Walks the extension entries once, keeping the next unwritten entry in next, which is
         * null when all are written or the set is empty.
         */
        public class ExtensionWriter {
            public final Iterator<Map.Entry<ExtensionDescriptor, Object>> iterator;
            public Map.Entry<ExtensionDescriptor, Object> next;
            public final boolean messageSetWireFormat;

            public ExtensionWriter(boolean messageSetWireFormat) {
                this.iterator = ExtendableMessage.extensionsOf(ExtendableMessage.this).iterator();
                if (this.iterator.hasNext()) {
                    this.next = this.iterator.next();
                }
                this.messageSetWireFormat = messageSetWireFormat;
            }

            /**
             * Writes pending entries until it meets one whose number is not below end, leaving
             * that entry pending. With entries 5, 9 and 20, writeUntil(10) writes 5 and 9, and a
             * later call with end 25 writes 20; callers pass increasing bounds to slot extensions
             * between regular fields.
             */
            public void writeUntil(int end, CodedOutput output) throws IOException {
                while (true) {
                    if (this.next != null && this.next.getKey().getNumber() < end) {
                        ExtensionDescriptor extension = this.next.getKey();
                        // Only singular message extensions use the message-set encoding when it is
                        // enabled; everything else goes through FieldSet.writeField.
                        if (this.messageSetWireFormat && extension.getLiteJavaType() == WireFormat.JavaType.MESSAGE && !extension.isRepeated()) {
                            output.writeMessageSetExtension(extension.getNumber(), (MessageLite) this.next.getValue());
                        } else {
                            FieldSet.writeField(extension, this.next.getValue(), output);
                        }
                        if (this.iterator.hasNext()) {
                            this.next = this.iterator.next();
                        } else {
                            this.next = null;
                        }
                    } else {
                        return;
                    }
                }
            }
        }

        public final <Type> Type getExtension(Extension<MessageType, Type> extension) {
            Object obj;
            verifyExtensionContainingType(extension);
            Object value = this.extensions.getField(extension.descriptor);
            // An absent extension yields the Extension's default, an empty list for repeated ones;
            // present values go through toReflectionValue so stored integers become enum
            // constants.
            if (value == null) {
                obj = extension.defaultValue;
            } else {
                obj = extension.toReflectionValue(value);
            }
            return (Type) obj;
        }

        public final <Type> boolean hasExtension(Extension<MessageType, Type> extension) {
            verifyExtensionContainingType(extension);
            return this.extensions.hasField(extension.descriptor);
        }

        public static FieldSet extensionsOf(ExtendableMessage extendableMessage) {
            return extendableMessage.extensions;
        }

        @Override
        public void makeExtensionsImmutable() {
            // Freezes the set that the default constructor left mutable.
            this.extensions.makeImmutable();
        }
    }


    /**
     * Describes one extension field by number, wire type, repetition and packing, plus the enum
     * map used to resolve enum numbers.
     */
    public static final class ExtensionDescriptor implements FieldSet.FieldDescriptorLite<ExtensionDescriptor> {

        public final Internal.EnumLiteMap<?> enumTypeMap;
        public final int number;
        public final WireFormat.FieldType fieldType;
        public final boolean isRepeated;
        public final boolean isPacked;

        public ExtensionDescriptor(Internal.EnumLiteMap<?> enumTypeMap, int number, WireFormat.FieldType fieldType, boolean isRepeated, boolean isPacked) {
            this.enumTypeMap = enumTypeMap;
            this.number = number;
            this.fieldType = fieldType;
            this.isRepeated = isRepeated;
            this.isPacked = isPacked;
        }

        @Override
        public int getNumber() {
            return this.number;
        }

        @Override
        public WireFormat.FieldType getLiteType() {
            return this.fieldType;
        }

        @Override
        public WireFormat.JavaType getLiteJavaType() {
            return this.fieldType.getJavaType();
        }

        @Override
        public boolean isRepeated() {
            return this.isRepeated;
        }

        @Override
        public boolean isPacked() {
            return this.isPacked;
        }

        public Internal.EnumLiteMap<?> getEnumTypeMap() {
            return this.enumTypeMap;
        }

        @Override // java.lang.Comparable
        public int compareTo(ExtensionDescriptor other) {
            // Orders descriptors by field number: 3 against 7 gives -4.
            return this.number - other.number;
        }

        @Override
        public MessageLite.Builder internalMergeFrom(MessageLite.Builder to, MessageLite from) {
            // The target builder must be a GeneratedBuilder and the source a GeneratedMessage, or
            // the casts throw ClassCastException.
            return ((GeneratedBuilder) to).mergeFrom((GeneratedMessage) from);
        }
    }

    public interface ExtendableMessageOrBuilder<MessageType extends ExtendableMessage> extends BaseConfig {

    }

    /**
     * Typed handle for one extension: it checks the containing type, supplies the default and
     * converts between stored and user-facing values.
     */
    public static class Extension<ContainingType extends MessageLite, Type> {

        public final ContainingType containingTypeDefaultInstance;
        public final Type defaultValue;
        public final Class extensionType;
        public final Method enumValueOfMethod;
        public final ExtensionDescriptor descriptor;
        public final MessageLite messageDefaultInstance;

        public Extension(ContainingType containingTypeDefaultInstance, Type defaultValue, MessageLite messageDefaultInstance, ExtensionDescriptor descriptor, Class extensionType) {
            // A containing type is always required, and message-typed extensions also need a
            // default message to build sub-builders from during parsing.
            if (containingTypeDefaultInstance != null) {
                if (descriptor.getLiteType() == WireFormat.FieldType.MESSAGE && messageDefaultInstance == null) {
                    throw new IllegalArgumentException("Null messageDefaultInstance");
                }
                this.containingTypeDefaultInstance = containingTypeDefaultInstance;
                this.defaultValue = defaultValue;
                this.messageDefaultInstance = messageDefaultInstance;
                this.descriptor = descriptor;
                this.extensionType = extensionType;
                // For enum extension types the static valueOf(int) is looked up now, so a missing
                // method fails here, when the Extension is built.
                if (Internal.EnumLite.class.isAssignableFrom(extensionType)) {
                    this.enumValueOfMethod = GeneratedMessage.getMethodOrDie(extensionType, "valueOf", Integer.TYPE);
                } else {
                    this.enumValueOfMethod = null;
                }
            } else {
                throw new IllegalArgumentException("Null containingTypeDefaultInstance");
            }
        }

        public ContainingType getContainingTypeDefaultInstance() {
            return this.containingTypeDefaultInstance;
        }

        public int getNumber() {
            return this.descriptor.getNumber();
        }

        public MessageLite getMessageDefaultInstance() {
            return this.messageDefaultInstance;
        }

        public Object fromFieldType(Object value) {
            if (this.descriptor.getLiteJavaType() != WireFormat.JavaType.ENUM) {
                return value;
            }
            // Converts the stored Integer to an enum constant through valueOf; non-enum values
            // pass through unchanged.
            return GeneratedMessage.invokeOrDie(this.enumValueOfMethod, null, (Integer) value);
        }

        public Object toFieldType(Object value) {
            if (this.descriptor.getLiteJavaType() != WireFormat.JavaType.ENUM) {
                return value;
            }
            // Stores an enum by its number as an Integer, the inverse of fromFieldType.
            return Integer.valueOf(((Internal.EnumLite) value).getNumber());
        }

        public Object toReflectionValue(Object value) {
            // Singular values convert directly; repeated non-enum lists are returned as stored,
            // and repeated enum lists are copied into a new list with each element converted.
            if (!this.descriptor.isRepeated()) {
                return fromFieldType(value);
            }
            if (this.descriptor.getLiteJavaType() != WireFormat.JavaType.ENUM) {
                return value;
            }
            List result = new ArrayList();
            for (Object element : (List) value) {
                result.add(fromFieldType(element));
            }
            return result;
        }
    }

    public static boolean parseExtensionField(FieldSet<ExtensionDescriptor> unknownFields, MessageLite defaultInstance, CodedInput input, CodedOutput unknownFieldsCodedOutput, ExtensionRegistryLite extensionRegistry, int tag) throws IOException {
        return parseExtension(unknownFields, defaultInstance, input, unknownFieldsCodedOutput, extensionRegistry, tag);
    }

    public static <MessageType extends MessageLite> boolean parseExtension(FieldSet<ExtensionDescriptor> unknownFields, MessageType containingTypeDefaultInstance, CodedInput input, CodedOutput unknownFieldsCodedOutput, ExtensionRegistryLite extensionRegistry, int rawTag) throws IOException {
        Object value;
        MessageLite.Builder subBuilder;
        MessageLite existingValue;

        // The extension is looked up by the tag's field number for this containing type; the wire
        // type then decides whether the data can be read as that extension.
        int wireType = WireFormat.getTagWireType(rawTag);
        Extension<MessageType, ?> extension = extensionRegistry.findExtensionByNumber(containingTypeDefaultInstance, WireFormat.getTagFieldNumber(rawTag));
        boolean unknown = false;
        boolean packed = false;
        if (extension == null) {
            unknown = true;
        } else if (wireType != FieldSet.getWireFormatForFieldType(extension.descriptor.getLiteType(), false)) {
            if (!extension.descriptor.isRepeated || !extension.descriptor.getLiteType().isPackable() || wireType != FieldSet.getWireFormatForFieldType(extension.descriptor.getLiteType(), true)) {
                unknown = true;
            } else {
                packed = true;
            }
        }
        if (unknown) {
            // Unknown fields are handed to skipField together with the unknown-field output, and
            // its result is returned.
            return input.skipField(rawTag, unknownFieldsCodedOutput);
        }
        if (packed) {
            // Packed data is a length followed by elements; pushLimit confines reading to that
            // length so the loops stop at bytesUntilLimit 0, and popLimit restores the outer
            // limit.
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            if (extension.descriptor.getLiteType() == WireFormat.FieldType.ENUM) {
                while (input.bytesUntilLimit() > 0) {
                    int rawValue = input.readEnum();
                    Internal.EnumLite value2 = extension.descriptor.getEnumTypeMap().findValueByNumber(rawValue);
                    // Packed enum numbers the map does not know are dropped, unlike the singular
                    // path below, which writes them to the unknown-field output.
                    if (value2 == null) {
                        continue;
                    }
                    unknownFields.addRepeatedField(extension.descriptor, extension.toFieldType(value2));
                }
            } else {
                while (input.bytesUntilLimit() > 0) {
                    value = FieldSet.readPrimitiveField(input, extension.descriptor.getLiteType(), false);
                    unknownFields.addRepeatedField(extension.descriptor, value);
                }
            }
            input.popLimit(limit);
        } else {
            switch (extension.descriptor.getLiteJavaType()) {
                case MESSAGE:
                    subBuilder = null;
                    // A singular message seen again is merged into the existing value through its
                    // builder; repeated ones and first occurrences start from the message default
                    // instance.
                    if (!extension.descriptor.isRepeated() && (existingValue = (MessageLite) unknownFields.getField(extension.descriptor)) != null) {
                        subBuilder = existingValue.toBuilder();
                    }
                    if (subBuilder == null) {
                        subBuilder = extension.getMessageDefaultInstance().newBuilderForType();
                    }
                    if (extension.descriptor.getLiteType() == WireFormat.FieldType.GROUP) {
                        input.readGroup(extension.getNumber(), subBuilder, extensionRegistry);
                    } else {
                        input.readMessage(subBuilder, extensionRegistry);
                    }
                    value = subBuilder.build();
                    break;
                case ENUM:
                    int rawValue2 = input.readEnum();
                    Internal.EnumLite value3 = extension.descriptor.getEnumTypeMap().findValueByNumber(rawValue2);
                    if (value3 == null) {
                        // An unrecognised enum number is written back with its original tag to the
                        // unknown-field output and not stored, yet the field still counts as
                        // parsed.
                        unknownFieldsCodedOutput.writeRawVarint32(rawTag);
                        unknownFieldsCodedOutput.writeEnumNoTag(rawValue2);
                        return true;
                    }
                    value = value3;
                    break;
                default:
                    value = FieldSet.readPrimitiveField(input, extension.descriptor.getLiteType(), false);
                    break;
            }
            // Repeated values are appended; singular ones replace any earlier value, except
            // messages, which were merged above.
            if (extension.descriptor.isRepeated()) {
                unknownFields.addRepeatedField(extension.descriptor, extension.toFieldType(value));
            } else {
                unknownFields.setField(extension.descriptor, extension.toFieldType(value));
            }
        }
        return true;
    }

    public static <ContainingType extends MessageLite, Type> Extension<ContainingType, Type> newSingularGeneratedExtension(ContainingType containingTypeDefaultInstance, Type defaultValue, MessageLite messageDefaultInstance, Internal.EnumLiteMap<?> enumTypeMap, int number, WireFormat.FieldType type, Class singularType) {
        // Singular descriptors are never repeated or packed.
        return new Extension(containingTypeDefaultInstance, defaultValue, messageDefaultInstance, new ExtensionDescriptor(enumTypeMap, number, type, false, false), singularType);
    }

    public static <ContainingType extends MessageLite, Type> Extension<ContainingType, Type> newRepeatedGeneratedExtension(ContainingType containingTypeDefaultInstance, MessageLite messageDefaultInstance, Internal.EnumLiteMap<?> enumTypeMap, int number, WireFormat.FieldType type, boolean isPacked, Class singularType) {
        // Repeated extensions default to an immutable empty list.
        return new Extension(containingTypeDefaultInstance, Collections.emptyList(), messageDefaultInstance, new ExtensionDescriptor(enumTypeMap, number, type, true, isPacked), singularType);
    }

    public static Method getMethodOrDie(Class clazz, String name, Class... params) {
        try {
            return clazz.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            // A missing method is wrapped in a RuntimeException naming the class and method; the
            // builder capacity is only a size hint.
            StringBuilder message = new StringBuilder(String.valueOf(clazz.getName()).length() + 45 + String.valueOf(name).length());
            message.append("Generated message class \"");
            message.append(clazz.getName());
            message.append("\" missing method \"");
            message.append(name);
            message.append("\".");
            throw new RuntimeException(message.toString(), e);
        }
    }

    /**
     * Access failures become RuntimeException, and exceptions thrown by the invoked method are
     * rethrown as they are when unchecked or wrapped when checked.
     */
    public static Object invokeOrDie(Method method, Object object, Object... parameters) {
        try {
            return method.invoke(object, parameters);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e2) {
            Throwable cause = e2.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            } else if (cause instanceof Error) {
                throw ((Error) cause);
            } else {
                throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
            }
        }
    }

    @Override
    public Parser<? extends MessageLite> getParserForType() {
        // Subclasses must supply their own parser.
        throw new UnsupportedOperationException("This is supposed to be overridden by subclasses.");
    }

    public GeneratedMessage() {
    }

    /**
     * The builder is accepted but not used here.
     */
    public GeneratedMessage(GeneratedBuilder builder) {

    }

    /**
     * No-op for messages without extensions; ExtendableMessage freezes its set.
     */
    public void makeExtensionsImmutable() {
    }

    public boolean parseUnknownField(CodedInput input, CodedOutput unknownFieldsCodedOutput, ExtensionRegistryLite extensionRegistry, int tag) throws IOException {
        // Without extensions every unrecognised field is simply skipped through skipField.
        return input.skipField(tag, unknownFieldsCodedOutput);
    }
}
