/*
 * Defines eleven protobuf message types as mutable objects whose optional fields move to and from
 * the wire through ProtoMessage, StreamReader and ProtoWriter. Parsing starts either from a
 * class's static parseFrom, which makes an empty instance and hands the bytes to
 * mergeFrom(byte[]), or from a direct call to mergeFrom(StreamReader). That loop reads tags and
 * routes each known one to a setter, until a tag of 0 or a false result from skipField. Output
 * runs the other way. getSerializedSize adds up the present fields and caches the total in
 * memoizedSize, which getMemoizedSize reuses, and writeTo emits those same fields in ascending
 * field-number order. ItemMessage is the one type nested inside others, in NestedMessage,
 * ContainerMessage and LargeMessage.
 */
package app.ui;

import java.io.IOException;

/**
 * Protobuf message classes. Every field has a presence flag that is set by its
 * setter; only present fields are counted, written and merged.
 */
public final class Messages {

    // ------------------------------------------------------------------
    // StringsMessage — three string fields (1, 2, 3)
    // ------------------------------------------------------------------


    public static final class StringsMessage extends ProtoMessage {
        /**
         * StringsMessage carries three optional strings under field numbers 1 to 3, all
         * length-delimited on the wire. A new instance has every flag false and every string
         * empty, so getFirst returns "" both for a field never set and for one set to ""; only
         * hasFirst tells the two apart.
         */
        public StringsMessage() { }

        // optional string first = 1;
        public boolean hasFirst;
        /**
         * setFirst("") still raises hasFirst, so an empty string set on purpose is written as a
         * zero-length field, while this default, left unset, is not written at all.
         */
        public String first = "";
        public boolean hasFirst() { return hasFirst; }
        public String getFirst() { return first; }
        /**
         * Returns this so calls can be chained: new StringsMessage().setFirst("a").setThird("c")
         * leaves only hasSecond false. The setter does not touch memoizedSize.
         */
        public StringsMessage setFirst(String v) { hasFirst = true; first = v; return this; }

        // optional string second = 2;
        public boolean hasSecond;
        public String second = "";
        public boolean hasSecond() { return hasSecond; }
        public String getSecond() { return second; }
        public StringsMessage setSecond(String v) { hasSecond = true; second = v; return this; }

        // optional string third = 3;
        public boolean hasThird;
        public String third = "";
        public boolean hasThird() { return hasThird; }
        public String getThird() { return third; }
        public StringsMessage setThird(String v) { hasThird = true; third = v; return this; }

        /**
         * Parses into a fresh instance, so any field not found in data stays absent with its
         * default. The cast is needed because the mergeFrom(byte[]) reached here is the inherited
         * one, whose declared return type is not StringsMessage.
         */
        public static StringsMessage parseFrom(byte[] data) throws ProtoParseException {
            return (StringsMessage) new StringsMessage().mergeFrom(data);
        }

        /**
         * Each case value is the field number shifted left three bits, ORed with the wire type: 10
         * is (1<<3)|2, 18 is (2<<3)|2 and 26 is (3<<3)|2, where wire type 2 means
         * length-delimited. A field that appears twice is set twice, so the last value wins.
         * Fields missing from the input keep whatever this instance already held, which is what
         * makes this a merge and not a reset.
         */
        @Override
        public StringsMessage mergeFrom(StreamReader reader) throws IOException {
            for (;;) {
                // The loop stops only when readTag yields 0 or skipField returns false. No real
                // field can produce 0, since field numbers start at 1.
                int tag = reader.readTag();
                switch (tag) {
                    case 0:    return this;
                    // Field 1 matches only with wire type 2. Sent as a varint it would carry tag
                    // 8, miss this case and fall to the default branch.
                    case 10:   { // field 1
                        setFirst(reader.readString());
                        break;
                    }
                    case 18:   { // field 2
                        setSecond(reader.readString());
                        break;
                    }
                    case 26:   { // field 3
                        setThird(reader.readString());
                        break;
                    }
                    // Any tag not listed above lands here, including a known field number with an
                    // unexpected wire type. A false result from skipField ends parsing and returns
                    // what has been read so far, while true goes on to the next tag.
                    default: {
                        if (!skipField(reader, tag)) return this;
                        break;
                    }
                }
            }
        }

        /**
         * Holds the byte count from the last getSerializedSize call; -1 marks it as not yet
         * computed, which is the test getMemoizedSize makes.
         */
        public int memoizedSize = -1;

        /**
         * Recomputes the total on every call from the flagged fields only. Each term uses the same
         * field number and kind of compute method as the matching write in writeTo, so the sum
         * equals the bytes writeTo produces only while the two lists agree. Under the protobuf
         * encoding, first = "ab" alone costs one tag byte, one length byte and two data bytes, 4
         * in all.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasFirst)  size += ProtoWriter.computeStringSize(1, first);
            if (hasSecond) size += ProtoWriter.computeStringSize(2, second);
            if (hasThird)  size += ProtoWriter.computeStringSize(3, third);
            // Storing the total here lets getMemoizedSize skip the work on later calls. The old
            // value is overwritten unconditionally, never compared.
            memoizedSize = size;
            return size;
        }

        /**
         * Computes only while memoizedSize is still negative. Once it is set, the cached value
         * comes back without another look at the fields, so a setter called after the first
         * computation is not reflected until getSerializedSize runs again.
         */
        @Override
        public int getMemoizedSize() {
            if (memoizedSize < 0) getSerializedSize();
            return memoizedSize;
        }

        /**
         * Emits fields 1, 2, 3 in that order, the same order and the same flags that
         * getSerializedSize counts.
         */
        @Override
        public void writeTo(ProtoWriter writer) throws IOException {
            if (hasFirst)  writer.writeString(1, first);
            if (hasSecond) writer.writeString(2, second);
            if (hasThird)  writer.writeString(3, third);
        }
    }

    // ------------------------------------------------------------------
    // ScalarsMessage — message with optional scalar fields
    // ------------------------------------------------------------------

    public static final class ScalarsMessage extends ProtoMessage {
        /** Public default constructor */
        public ScalarsMessage() { }

        // optional string name = 1;
        public boolean hasName;
        /**
         * ScalarsMessage mixes two strings, two int64 values, a bool and an int32 under field
         * numbers 1 to 6. The numeric and bool fields use wire type 0 (varint), and the two
         * strings use wire type 2.
         */
        public String name = "";
        public boolean hasName() { return hasName; }
        public String getName() { return name; }
        public ScalarsMessage setName(String v) { hasName = true; name = v; return this; }

        // optional string title = 2;
        public boolean hasTitle;
        public String title = "";
        public boolean hasTitle() { return hasTitle; }
        public String getTitle() { return title; }
        public ScalarsMessage setTitle(String v) { hasTitle = true; title = v; return this; }

        // optional int64 timestamp = 3;
        public boolean hasTimestamp;
        /**
         * 0L is both the default and a legal value, so only hasTimestamp shows whether a 0 was set
         * or never sent; the same holds for total and count.
         */
        public long timestamp = 0L;
        public boolean hasTimestamp() { return hasTimestamp; }
        public long getTimestamp() { return timestamp; }
        public ScalarsMessage setTimestamp(long v) { hasTimestamp = true; timestamp = v; return this; }

        // optional int64 total = 4;
        public boolean hasTotal;
        public long total = 0L;
        public boolean hasTotal() { return hasTotal; }
        public long getTotal() { return total; }
        public ScalarsMessage setTotal(long v) { hasTotal = true; total = v; return this; }

        // optional bool active = 5;
        public boolean hasActive;
        public boolean active = false;
        public boolean hasActive() { return hasActive; }
        public boolean getActive() { return active; }
        /**
         * The bool accessor in this class is getActive, while ItemMessage and TaggedMessage name
         * theirs with the is prefix.
         */
        public ScalarsMessage setActive(boolean v) { hasActive = true; active = v; return this; }

        // optional int32 count = 6;
        public boolean hasCount;
        public int count = 0;
        public boolean hasCount() { return hasCount; }
        public int getCount() { return count; }
        public ScalarsMessage setCount(int v) { hasCount = true; count = v; return this; }

        /**
         * Starts from a new ScalarsMessage, so every flag begins false and only fields present in
         * data become set.
         */
        public static ScalarsMessage parseFrom(byte[] data) throws ProtoParseException {
            return (ScalarsMessage) new ScalarsMessage().mergeFrom(data);
        }

        /**
         * Varint fields take tags of the form field<<3: 24 for field 3, 32 for 4, 40 for 5 and 48
         * for 6. The strings take 10 and 18. Each case reads with the method matching the declared
         * type: readInt64 for timestamp and total, readBool for active, readInt32 for count.
         */
        @Override
        public ScalarsMessage mergeFrom(StreamReader reader) throws IOException {
            for (;;) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0:    return this;
                    case 10:   { setName(reader.readString()); break; }       // field 1
                    case 18:   { setTitle(reader.readString()); break; }      // field 2
                    case 24:   { setTimestamp(reader.readInt64()); break; }   // field 3
                    case 32:   { setTotal(reader.readInt64()); break; }       // field 4
                    case 40:   { setActive(reader.readBool()); break; }       // field 5
                    case 48:   { setCount(reader.readInt32()); break; }       // field 6
                    default: {
                        if (!skipField(reader, tag)) return this;
                        break;
                    }
                }
            }
        }

        public int memoizedSize = -1;

        /**
         * Under the protobuf varint encoding the int64 terms grow with magnitude. A timestamp of 1
         * costs a tag byte plus one value byte, while a negative value costs ten value bytes,
         * because int64 is encoded as a 64-bit two's complement varint.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasName)      size += ProtoWriter.computeStringSize(1, name);
            if (hasTitle)     size += ProtoWriter.computeStringSize(2, title);
            if (hasTimestamp) size += ProtoWriter.computeInt64Size(3, timestamp);
            if (hasTotal)     size += ProtoWriter.computeInt64Size(4, total);
            if (hasActive)    size += ProtoWriter.computeBoolSize(5, active);
            // In the protobuf encoding a negative int32 is sign-extended to 64 bits, so count = -1
            // takes a tag byte plus ten value bytes, the same as an int64.
            if (hasCount)     size += ProtoWriter.computeInt32Size(6, count);
            memoizedSize = size;
            return size;
        }

        @Override
        public int getMemoizedSize() {
            if (memoizedSize < 0) getSerializedSize();
            return memoizedSize;
        }

        @Override
        public void writeTo(ProtoWriter writer) throws IOException {
            // Writes in field-number order 1 to 6, each guarded by the same flag used in
            // getSerializedSize, so the written length matches the computed size.
            if (hasName)      writer.writeString(1, name);
            if (hasTitle)     writer.writeString(2, title);
            if (hasTimestamp) writer.writeInt64(3, timestamp);
            if (hasTotal)     writer.writeInt64(4, total);
            if (hasActive)    writer.writeBool(5, active);
            if (hasCount)     writer.writeInt32(6, count);
        }
    }

    // ------------------------------------------------------------------
    // ItemMessage — a small message used as nested item within others
    // ------------------------------------------------------------------

    public static final class ItemMessage extends ProtoMessage {
        /** Public default constructor */
        public ItemMessage() { }

        // optional bool active = 1;
        public boolean hasActive;
        /**
         * ItemMessage holds one bool and three int32 values under field numbers 1, 3, 4 and 5. No
         * case handles field number 2, so a field 2 in the input goes to skipField.
         */
        public boolean active = false;
        public boolean hasActive() { return hasActive; }
        /**
         * The bool accessor here is isActive, while ScalarsMessage uses getActive for the same
         * kind of field.
         */
        public boolean isActive() { return active; }
        public ItemMessage setActive(boolean v) { hasActive = true; active = v; return this; }

        // optional int32 count = 3;
        public boolean hasCount;
        public int count = 0;
        public boolean hasCount() { return hasCount; }
        public int getCount() { return count; }
        public ItemMessage setCount(int v) { hasCount = true; count = v; return this; }

        // optional int32 size = 4;
        public boolean hasSize;
        /**
         * This field is hidden inside getSerializedSize by a local variable also named size, which
         * is why that method reads it as this.size.
         */
        public int size = 0;
        public boolean hasSize() { return hasSize; }
        public int getSize() { return size; }
        public ItemMessage setSize(int v) { hasSize = true; size = v; return this; }

        // optional int32 weight = 5;
        public boolean hasWeight;
        public int weight = 0;
        public boolean hasWeight() { return hasWeight; }
        public int getWeight() { return weight; }
        public ItemMessage setWeight(int v) { hasWeight = true; weight = v; return this; }

        /**
         * Parses into a fresh ItemMessage. The containers do not use this; they fill their nested
         * ItemMessage through reader.readMessage instead.
         */
        public static ItemMessage parseFrom(byte[] data) throws ProtoParseException {
            return (ItemMessage) new ItemMessage().mergeFrom(data);
        }

        /**
         * All four fields are varints (wire type 0): tag 8 is field 1, and 24, 32 and 40 are
         * fields 3 to 5. A bool sent as 1 turns on active, and later duplicates overwrite earlier
         * ones.
         */
        @Override
        public ItemMessage mergeFrom(StreamReader reader) throws IOException {
            for (;;) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0:  return this;
                    case 8:  { setActive(reader.readBool()); break; }   // field 1
                    case 24: { setCount(reader.readInt32()); break; }   // field 3
                    case 32: { setSize(reader.readInt32()); break; }    // field 4
                    case 40: { setWeight(reader.readInt32()); break; }  // field 5
                    default: {
                        if (!skipField(reader, tag)) return this;
                        break;
                    }
                }
            }
        }

        public int memoizedSize = -1;

        /**
         * The local size holds the running total and hides the field of the same name. The field's
         * value is therefore added via this.size; plain size there would add the total to itself.
         * Example: with size = 5 and only hasSize set, the term is computeInt32Size(4, 5), which
         * under the protobuf encoding is 2 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasActive) size += ProtoWriter.computeBoolSize(1, active);
            if (hasCount)  size += ProtoWriter.computeInt32Size(3, count);
            if (hasSize)   size += ProtoWriter.computeInt32Size(4, this.size);
            if (hasWeight) size += ProtoWriter.computeInt32Size(5, weight);
            memoizedSize = size;
            return size;
        }

        @Override
        public int getMemoizedSize() {
            // The same caching rule applies as in the other classes: a negative memoizedSize
            // triggers one computation, and after that the stored number is returned as is.
            if (memoizedSize < 0) getSerializedSize();
            return memoizedSize;
        }

        @Override
        public void writeTo(ProtoWriter writer) throws IOException {
            if (hasActive) writer.writeBool(1, active);
            if (hasCount)  writer.writeInt32(3, count);
            // No local variable hides the field in writeTo, so size here is the int32 value of
            // field 4.
            if (hasSize)   writer.writeInt32(4, size);
            if (hasWeight) writer.writeInt32(5, weight);
        }
    }

    // ------------------------------------------------------------------
    // NestedMessage — byte arrays and nested messages mixed (fields 1–2)
    // ------------------------------------------------------------------

    public static final class NestedMessage extends ProtoMessage {
        /** Public default constructor */
        public NestedMessage() { }

        // optional bytes data = 1;
        public boolean hasData;
        /**
         * NestedMessage pairs a bytes field at number 1 with a nested ItemMessage at number 2.
         * Both are length-delimited, which gives tags 10 and 18. data starts as ProtoBytes.EMPTY,
         * not null.
         */
        public ProtoBytes data = ProtoBytes.EMPTY;
        public boolean hasData() { return hasData; }
        public ProtoBytes getData() { return data; }
        public NestedMessage setData(ProtoBytes v) { hasData = true; data = v; return this; }

        // optional ItemMessage item = 2;
        public boolean hasItem;
        /**
         * item stays null until set, so getItem returns null for an absent field; hasItem is the
         * check that tells.
         */
        public ItemMessage item = null;
        public boolean hasItem() { return hasItem; }
        public ItemMessage getItem() { return item; }
        /**
         * Rejects null with NullPointerException, so a call through this setter never pairs a
         * raised hasItem with a null item for getSerializedSize and writeTo to pass on.
         */
        public NestedMessage setItem(ItemMessage v) { if (v == null) throw new NullPointerException(); hasItem = true; item = v; return this; }

        public static NestedMessage parseFrom(byte[] data) throws ProtoParseException {
            return (NestedMessage) new NestedMessage().mergeFrom(data);
        }

        /**
         * Field 1 is stored as whatever readBytes returns. Field 2 gets a fresh ItemMessage each
         * time it appears, so two field-2 entries in the input leave only the second one's values
         * instead of a merge of both.
         */
        @Override
        public NestedMessage mergeFrom(StreamReader reader) throws IOException {
            for (;;) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0:  return this;
                    case 10: { // field 1
                        setData(reader.readBytes());
                        break;
                    }
                    case 18: { // field 2
                        ItemMessage sub = new ItemMessage();
                        // The new ItemMessage is filled by readMessage before it is stored. If
                        // readMessage throws, setItem is never reached and any earlier item stays
                        // in place.
                        reader.readMessage(sub);
                        setItem(sub);
                        break;
                    }
                    default: {
                        if (!skipField(reader, tag)) return this;
                        break;
                    }
                }
            }
        }

        public int memoizedSize = -1;

        /**
         * The nested item is sized with computeByteStringSize and the bytes with
         * computeByteArraySize. writeTo uses the matching writeByteString and writeByteArray, and
         * each pair must stay matched for the cached size to equal the written length.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasData) size += ProtoWriter.computeByteArraySize(1, data);
            if (hasItem) size += ProtoWriter.computeByteStringSize(2, item);
            memoizedSize = size;
            return size;
        }

        @Override
        public int getMemoizedSize() {
            if (memoizedSize < 0) getSerializedSize();
            return memoizedSize;
        }

        @Override
        public void writeTo(ProtoWriter writer) throws IOException {
            // Bytes come first, then the nested item, following field-number order and the order
            // of the size terms.
            if (hasData) writer.writeByteArray(1, data);
            if (hasItem) writer.writeByteString(2, item);
        }
    }

    // ------------------------------------------------------------------
    // TextMessage — six string fields
    // field numbers: 1, 2, 3, 4, 5, 6 (all present)
    // ------------------------------------------------------------------

    public static final class TextMessage extends ProtoMessage {
        /** Public default constructor */
        public TextMessage() { }

        // optional string name = 1;
        public boolean hasName;
        /**
         * TextMessage holds six strings at fields 1 to 6. Their tags run from 10 to 50 in steps of
         * 8, since each is (n<<3)|2.
         */
        public String name = "";
        public boolean hasName() { return hasName; }
        public String getName() { return name; }
        public TextMessage setName(String v) { hasName = true; name = v; return this; }

        // optional string title = 2;
        public boolean hasTitle;
        public String title = "";
        public boolean hasTitle() { return hasTitle; }
        public String getTitle() { return title; }
        public TextMessage setTitle(String v) { hasTitle = true; title = v; return this; }

        // optional string summary = 3;
        public boolean hasSummary;
        public String summary = "";
        public boolean hasSummary() { return hasSummary; }
        public String getSummary() { return summary; }
        public TextMessage setSummary(String v) { hasSummary = true; summary = v; return this; }

        // optional string description = 4;
        public boolean hasDescription;
        public String description = "";
        public boolean hasDescription() { return hasDescription; }
        public String getDescription() { return description; }
        public TextMessage setDescription(String v) { hasDescription = true; description = v; return this; }

        // optional string url = 5;
        public boolean hasUrl;
        public String url = "";
        public boolean hasUrl() { return hasUrl; }
        public String getUrl() { return url; }
        public TextMessage setUrl(String v) { hasUrl = true; url = v; return this; }

        // optional string email = 6;
        public boolean hasEmail;
        public String email = "";
        public boolean hasEmail() { return hasEmail; }
        public String getEmail() { return email; }
        public TextMessage setEmail(String v) { hasEmail = true; email = v; return this; }

        public int memoizedSize = -1;

        /**
         * Adds up to six string terms. Under the protobuf encoding, name = "x" plus email = "yz"
         * gives 3 + 4 = 7 bytes, each term being a tag byte, a length byte and the UTF-8 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasName)        size += ProtoWriter.computeStringSize(1, name);
            if (hasTitle)       size += ProtoWriter.computeStringSize(2, title);
            if (hasSummary)     size += ProtoWriter.computeStringSize(3, summary);
            if (hasDescription) size += ProtoWriter.computeStringSize(4, description);
            if (hasUrl)         size += ProtoWriter.computeStringSize(5, url);
            if (hasEmail)       size += ProtoWriter.computeStringSize(6, email);
            memoizedSize = size;
            return size;
        }

        @Override
        public int getMemoizedSize() {
            // Only the first call computes while memoizedSize is -1; later calls return the stored
            // total even if a setter has changed a field since.
            if (memoizedSize < 0) getSerializedSize();
            return memoizedSize;
        }

        @Override
        public void writeTo(ProtoWriter writer) throws IOException {
            if (hasName)        writer.writeString(1, name);
            if (hasTitle)       writer.writeString(2, title);
            if (hasSummary)     writer.writeString(3, summary);
            if (hasDescription) writer.writeString(4, description);
            if (hasUrl)         writer.writeString(5, url);
            if (hasEmail)       writer.writeString(6, email);
        }

        /**
         * The same tag loop as in the other classes, placed here after writeTo: 0 returns, 10 to
         * 50 set fields 1 to 6, and everything else goes to skipField.
         */
        @Override
        public TextMessage mergeFrom(StreamReader reader) throws IOException {
            for (;;) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0:   return this;
                    case 10:  setName(reader.readString()); break;        // field 1
                    case 18:  setTitle(reader.readString()); break;       // field 2
                    case 26:  setSummary(reader.readString()); break;     // field 3
                    case 34:  setDescription(reader.readString()); break; // field 4
                    case 42:  setUrl(reader.readString()); break;         // field 5
                    case 50:  setEmail(reader.readString()); break;       // field 6
                    default: {
                        if (!skipField(reader, tag)) return this;
                        break;
                    }
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // ContainerMessage — two strings and a nested message
    // field numbers: 1, 2, 3
    // ------------------------------------------------------------------

    public static final class ContainerMessage extends ProtoMessage {
        /** Public default constructor */
        public ContainerMessage() { }

        // optional string name = 1;
        public boolean hasName;
        /**
         * ContainerMessage has strings at fields 1 and 2 (tags 10 and 18) and a nested ItemMessage
         * at field 3 (tag 26).
         */
        public String name = "";
        public boolean hasName() { return hasName; }
        public String getName() { return name; }
        public ContainerMessage setName(String v) { hasName = true; name = v; return this; }

        // optional string label = 2;
        public boolean hasLabel;
        public String label = "";
        public boolean hasLabel() { return hasLabel; }
        public String getLabel() { return label; }
        public ContainerMessage setLabel(String v) { hasLabel = true; label = v; return this; }

        // optional ItemMessage item = 3;
        public boolean hasItem;
        public ItemMessage item = null;
        public boolean hasItem() { return hasItem; }
        public ItemMessage getItem() { return item; }
        /**
         * Throws on null before touching either field, so a failed call leaves hasItem and item as
         * they were.
         */
        public ContainerMessage setItem(ItemMessage v) { if (v == null) throw new NullPointerException(); hasItem = true; item = v; return this; }

        public static ContainerMessage parseFrom(byte[] data) throws ProtoParseException {
            return (ContainerMessage) new ContainerMessage().mergeFrom(data);
        }

        @Override
        public ContainerMessage mergeFrom(StreamReader reader) throws IOException {
            for (;;) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0:  return this;
                    case 10: { // field 1
                        setName(reader.readString());
                        break;
                    }
                    case 18: { // field 2
                        setLabel(reader.readString());
                        break;
                    }
                    // Each field-3 entry makes a new ItemMessage, so a repeated field 3 replaces
                    // the earlier item instead of merging into it.
                    case 26: { // field 3 — nested message
                        ItemMessage sub = new ItemMessage();
                        reader.readMessage(sub);
                        setItem(sub);
                        break;
                    }
                    default: {
                        if (!skipField(reader, tag)) return this;
                        break;
                    }
                }
            }
        }

        public int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasName)  size += ProtoWriter.computeStringSize(1, name);
            if (hasLabel) size += ProtoWriter.computeStringSize(2, label);
            // The nested item goes through computeByteStringSize, paired with writeByteString in
            // writeTo. The two strings before it use the string size and write methods.
            if (hasItem)  size += ProtoWriter.computeByteStringSize(3, item);
            memoizedSize = size;
            return size;
        }

        @Override
        public int getMemoizedSize() {
            if (memoizedSize < 0) getSerializedSize();
            return memoizedSize;
        }

        @Override
        public void writeTo(ProtoWriter writer) throws IOException {
            if (hasName)  writer.writeString(1, name);
            if (hasLabel) writer.writeString(2, label);
            if (hasItem)  writer.writeByteString(3, item);
        }
    }

    // ------------------------------------------------------------------
    // TaggedMessage — bool + string fields (1, 2, 3, 4)
    // ------------------------------------------------------------------

    public static final class TaggedMessage extends ProtoMessage {
        /** Public default constructor */
        public TaggedMessage() { }

        // optional bool enabled = 1;
        public boolean hasEnabled;
        /**
         * TaggedMessage has a bool at field 1 (varint, tag 8) followed by three strings at fields
         * 2 to 4 (tags 18, 26, 34).
         */
        public boolean enabled = false;
        public boolean hasEnabled() { return hasEnabled; }
        public boolean isEnabled() { return enabled; }
        public TaggedMessage setEnabled(boolean v) { hasEnabled = true; enabled = v; return this; }

        // optional string label = 2;
        public boolean hasLabel;
        public String label = "";
        public boolean hasLabel() { return hasLabel; }
        public String getLabel() { return label; }
        public TaggedMessage setLabel(String v) { hasLabel = true; label = v; return this; }

        // optional string note = 3;
        public boolean hasNote;
        public String note = "";
        public boolean hasNote() { return hasNote; }
        public String getNote() { return note; }
        public TaggedMessage setNote(String v) { hasNote = true; note = v; return this; }

        // optional string extra = 4;
        public boolean hasExtra;
        public String extra = "";
        public boolean hasExtra() { return hasExtra; }
        public String getExtra() { return extra; }
        public TaggedMessage setExtra(String v) { hasExtra = true; extra = v; return this; }

        public static TaggedMessage parseFrom(byte[] data) throws ProtoParseException {
            return (TaggedMessage) new TaggedMessage().mergeFrom(data);
        }

        /**
         * Field 1 is the only varint here. A bool arriving with the length-delimited tag 10 would
         * not match case 8 and goes to skipField.
         */
        @Override
        public TaggedMessage mergeFrom(StreamReader reader) throws IOException {
            for (;;) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0:  return this;
                    case 8:  { setEnabled(reader.readBool()); break; }     // field 1
                    case 18: { setLabel(reader.readString()); break; }     // field 2
                    case 26: { setNote(reader.readString()); break; }      // field 3
                    case 34: { setExtra(reader.readString()); break; }     // field 4
                    default: {
                        if (!skipField(reader, tag)) return this;
                        break;
                    }
                }
            }
        }

        public int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = 0;
            // Under the protobuf encoding a bool term is two bytes, one for the tag and one for
            // the value, whether the value is true or false.
            if (hasEnabled) size += ProtoWriter.computeBoolSize(1, enabled);
            if (hasLabel)   size += ProtoWriter.computeStringSize(2, label);
            if (hasNote)    size += ProtoWriter.computeStringSize(3, note);
            if (hasExtra)   size += ProtoWriter.computeStringSize(4, extra);
            memoizedSize = size;
            return size;
        }

        @Override
        public int getMemoizedSize() {
            if (memoizedSize < 0) getSerializedSize();
            return memoizedSize;
        }

        @Override
        public void writeTo(ProtoWriter writer) throws IOException {
            // Writes enabled first, then the three strings in field order, using the same flags
            // the size sum checks.
            if (hasEnabled) writer.writeBool(1, enabled);
            if (hasLabel)   writer.writeString(2, label);
            if (hasNote)    writer.writeString(3, note);
            if (hasExtra)   writer.writeString(4, extra);
        }
    }

    // ------------------------------------------------------------------
    // IntStringMessage — int32 + string fields (1, 2)
    // ------------------------------------------------------------------

    public static final class IntStringMessage extends ProtoMessage {
        /** Public default constructor */
        public IntStringMessage() { }

        // optional int32 count = 1;
        public boolean hasCount;
        /**
         * IntStringMessage pairs an int32 count at field 1 (tag 8) with a string label at field 2
         * (tag 18).
         */
        public int count = 0;
        public boolean hasCount() { return hasCount; }
        public int getCount() { return count; }
        public IntStringMessage setCount(int v) { hasCount = true; count = v; return this; }

        // optional string label = 2;
        public boolean hasLabel;
        public String label = "";
        public boolean hasLabel() { return hasLabel; }
        public String getLabel() { return label; }
        public IntStringMessage setLabel(String v) { hasLabel = true; label = v; return this; }

        public static IntStringMessage parseFrom(byte[] data) throws ProtoParseException {
            return (IntStringMessage) new IntStringMessage().mergeFrom(data);
        }

        @Override
        public IntStringMessage mergeFrom(StreamReader reader) throws IOException {
            for (;;) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0:  return this;
                    // The varint count is read with readInt32, matching computeInt32Size and
                    // writeInt32 on the output side.
                    case 8:  { setCount(reader.readInt32()); break; }    // field 1
                    case 18: { setLabel(reader.readString()); break; }   // field 2
                    default: {
                        if (!skipField(reader, tag)) return this;
                        break;
                    }
                }
            }
        }

        public int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = 0;
            // Example under the protobuf encoding: count = 300 needs two varint bytes because it
            // exceeds 127, so its term is 3. Adding label = "ok" at 4 bytes gives a total of 7.
            if (hasCount) size += ProtoWriter.computeInt32Size(1, count);
            if (hasLabel) size += ProtoWriter.computeStringSize(2, label);
            memoizedSize = size;
            return size;
        }

        @Override
        public int getMemoizedSize() {
            if (memoizedSize < 0) getSerializedSize();
            return memoizedSize;
        }

        @Override
        public void writeTo(ProtoWriter writer) throws IOException {
            if (hasCount) writer.writeInt32(1, count);
            if (hasLabel) writer.writeString(2, label);
        }
    }

    // ------------------------------------------------------------------
    // BytesMessage — single bytes field
    // ------------------------------------------------------------------

    public static final class BytesMessage extends ProtoMessage {
        /** Public default constructor */
        public BytesMessage() { }

        // optional bytes data = 1;
        public boolean hasData;
        /**
         * data starts as the shared ProtoBytes.EMPTY. setData does no null check, unlike the
         * nested-message setters.
         */
        public ProtoBytes data = ProtoBytes.EMPTY;
        public boolean hasData() { return hasData; }
        public ProtoBytes getData() { return data; }
        public BytesMessage setData(ProtoBytes v) { hasData = true; data = v; return this; }

        public static BytesMessage parseFrom(byte[] bytes) throws ProtoParseException {
            return (BytesMessage) new BytesMessage().mergeFrom(bytes);
        }

        /**
         * The only case is tag 10, field 1 length-delimited. Any other tag goes to skipField, and
         * tag 0 ends the loop.
         */
        @Override
        public BytesMessage mergeFrom(StreamReader reader) throws IOException {
            for (;;) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0:   return this;
                    case 10:  setData(reader.readBytes()); break;
                    default: {
                        if (!skipField(reader, tag)) return this;
                        break;
                    }
                }
            }
        }

        public int memoizedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = 0;
            // An empty ProtoBytes that was set still counts. Under the protobuf encoding it costs
            // two bytes: the tag and a zero length.
            if (hasData) size += ProtoWriter.computeByteArraySize(1, data);
            memoizedSize = size;
            return size;
        }

        @Override
        public int getMemoizedSize() {
            if (memoizedSize < 0) getSerializedSize();
            return memoizedSize;
        }

        @Override
        public void writeTo(ProtoWriter writer) throws IOException {
            if (hasData) writer.writeByteArray(1, data);
        }
    }

    // ------------------------------------------------------------------
    // LargeMessage — 13 fields (field numbers: 1..13)
    // ------------------------------------------------------------------

    public static final class LargeMessage extends ProtoMessage {
        /** Public default constructor */
        public LargeMessage() { }

        /**
         * LargeMessage spans fields 1 to 13 with uint32, int32, string and bytes values and one
         * nested ItemMessage. code is a uint32 held in a Java int, so wire values from 2^31 upward
         * read back as negative ints.
         */
        public boolean hasCode;
        public int code = 0;
        public boolean hasCode() { return hasCode; }
        public int getCode() { return code; }
        public LargeMessage setCode(int v) { hasCode = true; code = v; return this; }

        public boolean hasTitle;
        public String title = "";
        public boolean hasTitle() { return hasTitle; }
        public String getTitle() { return title; }
        public LargeMessage setTitle(String v) { hasTitle = true; title = v; return this; }

        public boolean hasDescription;
        public String description = "";
        public boolean hasDescription() { return hasDescription; }
        public String getDescription() { return description; }
        public LargeMessage setDescription(String v) { hasDescription = true; description = v; return this; }

        public boolean hasUrl;
        public String url = "";
        public boolean hasUrl() { return hasUrl; }
        public String getUrl() { return url; }
        public LargeMessage setUrl(String v) { hasUrl = true; url = v; return this; }

        public boolean hasPriority;
        public int priority = 0;
        public boolean hasPriority() { return hasPriority; }
        public int getPriority() { return priority; }
        public LargeMessage setPriority(int v) { hasPriority = true; priority = v; return this; }

        public boolean hasAuthor;
        public String author = "";
        public boolean hasAuthor() { return hasAuthor; }
        public String getAuthor() { return author; }
        public LargeMessage setAuthor(String v) { hasAuthor = true; author = v; return this; }

        public boolean hasSource;
        public String source = "";
        public boolean hasSource() { return hasSource; }
        public String getSource() { return source; }
        public LargeMessage setSource(String v) { hasSource = true; source = v; return this; }

        public boolean hasReference;
        public String reference = "";
        public boolean hasReference() { return hasReference; }
        public String getReference() { return reference; }
        public LargeMessage setReference(String v) { hasReference = true; reference = v; return this; }

        public boolean hasDetail;
        /**
         * detail is the nested ItemMessage at field 9. It stays null until set, so getDetail
         * returns null while hasDetail is false.
         */
        public ItemMessage detail = null;
        public boolean hasDetail() { return hasDetail; }
        public ItemMessage getDetail() { return detail; }
        /**
         * The null check keeps a raised hasDetail paired with a real ItemMessage whenever the
         * value arrives through this setter.
         */
        public LargeMessage setDetail(ItemMessage v) { if (v == null) throw new NullPointerException(); hasDetail = true; detail = v; return this; }

        public boolean hasRank;
        public int rank = 0;
        public boolean hasRank() { return hasRank; }
        public int getRank() { return rank; }
        public LargeMessage setRank(int v) { hasRank = true; rank = v; return this; }

        public boolean hasPayload;
        /**
         * payload (field 11) and blob (field 12) share the bytes type and the same size and write
         * methods, and differ only in field number.
         */
        public ProtoBytes payload = ProtoBytes.EMPTY;
        public boolean hasPayload() { return hasPayload; }
        public ProtoBytes getPayload() { return payload; }
        public LargeMessage setPayload(ProtoBytes v) { hasPayload = true; payload = v; return this; }

        public boolean hasBlob;
        public ProtoBytes blob = ProtoBytes.EMPTY;
        public boolean hasBlob() { return hasBlob; }
        public ProtoBytes getBlob() { return blob; }
        public LargeMessage setBlob(ProtoBytes v) { hasBlob = true; blob = v; return this; }

        public boolean hasLevel;
        public int level = 0;
        public boolean hasLevel() { return hasLevel; }
        public int getLevel() { return level; }
        public LargeMessage setLevel(int v) { hasLevel = true; level = v; return this; }

        /**
         * Tags follow (n<<3)|wiretype. Varint fields 1, 5, 10 and 13 give 8, 40, 80 and 104.
         * Length-delimited fields 2 to 4, 6 to 9, 11 and 12 give 18, 26, 34, 50, 58, 66, 74, 90
         * and 98. Even 104 is below 128, so every tag here fits in one varint byte.
         */
        @Override
        public LargeMessage mergeFrom(StreamReader reader) throws IOException {
            for (;;) {
                int tag = reader.readTag();
                switch (tag) {
                    case 0:  return this;
                    // Field 1 is read with readUInt32 and sized and written with the uint32
                    // methods, while priority, rank and level use the int32 ones. Under the
                    // protobuf encoding -1 takes five value bytes as uint32 but ten as int32, so
                    // the read, size and write methods for each field must stay in the same
                    // family.
                    case 8:  {   setCode(reader.readUInt32()); break;}   // field 1
                    case 18:  {  setTitle(reader.readString()); break;}  // field 2
                    case 26:  {  setDescription(reader.readString()); break;}    // field 3
                    case 34:  {  setUrl(reader.readString()); break;}    // field 4
                    case 40: {   setPriority(reader.readInt32());break; }    // field 5
                    case 50:  {  setAuthor(reader.readString()); break;}    // field 6
                    case 58:  {  setSource(reader.readString()); break;}    // field 7
                    case 66:  {   setReference(reader.readString());break; }    // field 8
                    // Each field-9 entry builds a new ItemMessage through readMessage and replaces
                    // any earlier detail.
                    case 74: {  // field 9 — nested message
                        ItemMessage sub = new ItemMessage();
                        reader.readMessage(sub);
                        setDetail(sub);
                        break;
                    }
                    case 80:  {  setRank(reader.readInt32());break; }    // field 10
                    case 90:  {  setPayload(reader.readBytes()); break;}   // field 11
                    case 98: { setBlob(reader.readBytes()); break; }        // field 12
                    case 104: { setLevel(reader.readInt32()); break; }      // field 13
                    default: {
                        if (!skipField(reader, tag)) return this;
                        break;
                    }
                }
            }
        }

        public int memoizedSize = -1;

        /**
         * Thirteen guarded terms in field order. With no flag set the result is 0, and writeTo
         * then writes nothing.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasCode)        size += ProtoWriter.computeUInt32Size(1, code);
            if (hasTitle)       size += ProtoWriter.computeStringSize(2, title);
            if (hasDescription) size += ProtoWriter.computeStringSize(3, description);
            if (hasUrl)         size += ProtoWriter.computeStringSize(4, url);
            if (hasPriority)    size += ProtoWriter.computeInt32Size(5, priority);
            if (hasAuthor)      size += ProtoWriter.computeStringSize(6, author);
            if (hasSource)      size += ProtoWriter.computeStringSize(7, source);
            if (hasReference)   size += ProtoWriter.computeStringSize(8, reference);
            if (hasDetail)      size += ProtoWriter.computeByteStringSize(9, detail);
            if (hasRank)        size += ProtoWriter.computeInt32Size(10, rank);
            if (hasPayload)     size += ProtoWriter.computeByteArraySize(11, payload);
            if (hasBlob)        size += ProtoWriter.computeByteArraySize(12, blob);
            if (hasLevel)       size += ProtoWriter.computeInt32Size(13, level);
            memoizedSize = size;
            return size;
        }

        @Override
        public int getMemoizedSize() {
            if (memoizedSize < 0) getSerializedSize();
            return memoizedSize;
        }

        @Override
        public void writeTo(ProtoWriter writer) throws IOException {
            // Writes fields 1 to 13 in ascending order. Each line mirrors the size term with the
            // same field number, so the cached size and the output length agree.
            if (hasCode)        writer.writeUInt32(1, code);
            if (hasTitle)       writer.writeString(2, title);
            if (hasDescription) writer.writeString(3, description);
            if (hasUrl)         writer.writeString(4, url);
            if (hasPriority)    writer.writeInt32(5, priority);
            if (hasAuthor)      writer.writeString(6, author);
            if (hasSource)      writer.writeString(7, source);
            if (hasReference)   writer.writeString(8, reference);
            if (hasDetail)      writer.writeByteString(9, detail);
            if (hasRank)        writer.writeInt32(10, rank);
            if (hasPayload)     writer.writeByteArray(11, payload);
            if (hasBlob)        writer.writeByteArray(12, blob);
            if (hasLevel)       writer.writeInt32(13, level);
        }
    }

    // ------------------------------------------------------------------
    // ExtendedMessage — 13 fields (field numbers: 1..13)
    // ------------------------------------------------------------------

    public static final class ExtendedMessage extends ProtoMessage {
        /** Public default constructor */
        public ExtendedMessage() { }

        /**
         * ExtendedMessage spans fields 1 to 13 with int32 and uint64 numbers and strings. Unlike
         * every other field in this file, version defaults to 1, so getVersion returns 1 while
         * hasVersion is false.
         */
        public boolean hasKind;
        public int kind = 0;
        public boolean hasKind() { return hasKind; }
        public int getKind() { return kind; }
        public ExtendedMessage setKind(int v) { hasKind = true; kind = v; return this; }

        public boolean hasTimestamp;
        /**
         * timestamp, start and end hold uint64 values in a Java long, which cannot represent
         * values of 2^63 and above as positive, so those appear negative.
         */
        public long timestamp = 0L;
        public boolean hasTimestamp() { return hasTimestamp; }
        public long getTimestamp() { return timestamp; }
        public ExtendedMessage setTimestamp(long v) { hasTimestamp = true; timestamp = v; return this; }

        public boolean hasName;
        public String name = "";
        public boolean hasName() { return hasName; }
        public String getName() { return name; }
        public ExtendedMessage setName(String v) { hasName = true; name = v; return this; }

        public boolean hasLabel;
        public String label = "";
        public boolean hasLabel() { return hasLabel; }
        public String getLabel() { return label; }
        public ExtendedMessage setLabel(String v) { hasLabel = true; label = v; return this; }

        public boolean hasNote;
        public String note = "";
        public boolean hasNote() { return hasNote; }
        public String getNote() { return note; }
        public ExtendedMessage setNote(String v) { hasNote = true; note = v; return this; }

        public boolean hasComment;
        public String comment = "";
        public boolean hasComment() { return hasComment; }
        public String getComment() { return comment; }
        public ExtendedMessage setComment(String v) { hasComment = true; comment = v; return this; }

        public boolean hasTag;
        /**
         * This field is named tag, while mergeFrom names its loop variable fieldTag, which keeps
         * the two apart inside that method.
         */
        public String tag = "";
        public boolean hasTag() { return hasTag; }
        public String getTag() { return tag; }
        public ExtendedMessage setTag(String v) { hasTag = true; tag = v; return this; }

        public boolean hasVersion;
        /**
         * Because writeTo skips version while hasVersion is false, a message built without
         * setVersion sends no field 8. A new instance parsed from it still reports 1, and that
         * value comes from this default, not from the wire.
         */
        public int version = 1;
        public boolean hasVersion() { return hasVersion; }
        public int getVersion() { return version; }
        public ExtendedMessage setVersion(int v) { hasVersion = true; version = v; return this; }

        public boolean hasLevel;
        public int level = 0;
        public boolean hasLevel() { return hasLevel; }
        public int getLevel() { return level; }
        public ExtendedMessage setLevel(int v) { hasLevel = true; level = v; return this; }

        public boolean hasRank;
        public int rank = 0;
        public boolean hasRank() { return hasRank; }
        public int getRank() { return rank; }
        public ExtendedMessage setRank(int v) { hasRank = true; rank = v; return this; }

        public boolean hasDescription;
        public String description = "";
        public boolean hasDescription() { return hasDescription; }
        public String getDescription() { return description; }
        public ExtendedMessage setDescription(String v) { hasDescription = true; description = v; return this; }

        public boolean hasStart;
        public long start = 0L;
        public boolean hasStart() { return hasStart; }
        public long getStart() { return start; }
        public ExtendedMessage setStart(long v) { hasStart = true; start = v; return this; }

        public boolean hasEnd;
        public long end = 0L;
        public boolean hasEnd() { return hasEnd; }
        public long getEnd() { return end; }
        public ExtendedMessage setEnd(long v) { hasEnd = true; end = v; return this; }

        /**
         * Varint fields 1, 2, 8, 9, 10, 12 and 13 give tags 8, 16, 64, 72, 80, 96 and 104.
         * Length-delimited string fields 3 to 7 and 11 give 26, 34, 42, 50, 58 and 90. timestamp,
         * start and end are read with readUInt64, while kind, version, level and rank use
         * readInt32.
         */
        @Override
        public ExtendedMessage mergeFrom(StreamReader reader) throws IOException {
            for (;;) {
                int fieldTag = reader.readTag();
                switch (fieldTag) {
                    case 0:   return this;
                    case 8:   setKind(reader.readInt32()); break;          // field 1
                    case 16:  setTimestamp(reader.readUInt64()); break;    // field 2
                    case 26:  setName(reader.readString()); break;         // field 3
                    case 34:  setLabel(reader.readString()); break;        // field 4
                    case 42:  setNote(reader.readString()); break;         // field 5
                    case 50:  setComment(reader.readString()); break;      // field 6
                    case 58:  setTag(reader.readString()); break;          // field 7
                    case 64:  setVersion(reader.readInt32()); break;       // field 8
                    case 72:  setLevel(reader.readInt32()); break;         // field 9
                    case 80:  setRank(reader.readInt32()); break;          // field 10
                    case 90:  setDescription(reader.readString()); break;  // field 11
                    case 96:  setStart(reader.readUInt64()); break;        // field 12
                    case 104: setEnd(reader.readUInt64()); break;          // field 13
                    default: {
                        if (!skipField(reader, fieldTag)) return this;
                        break;
                    }
                }
            }
        }

        public int memoizedSize = -1;

        /**
         * Example under the protobuf encoding: with only kind = 1 and version = 1 set, the tags 8
         * and 64 each fit in one byte, so each term is 2 and the total is 4.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (hasKind)        size += ProtoWriter.computeInt32Size(1, kind);
            if (hasTimestamp)   size += ProtoWriter.computeUInt64Size(2, timestamp);
            if (hasName)        size += ProtoWriter.computeStringSize(3, name);
            if (hasLabel)       size += ProtoWriter.computeStringSize(4, label);
            if (hasNote)        size += ProtoWriter.computeStringSize(5, note);
            if (hasComment)     size += ProtoWriter.computeStringSize(6, comment);
            if (hasTag)         size += ProtoWriter.computeStringSize(7, tag);
            if (hasVersion)     size += ProtoWriter.computeInt32Size(8, version);
            if (hasLevel)       size += ProtoWriter.computeInt32Size(9, level);
            if (hasRank)        size += ProtoWriter.computeInt32Size(10, rank);
            if (hasDescription) size += ProtoWriter.computeStringSize(11, description);
            if (hasStart)       size += ProtoWriter.computeUInt64Size(12, start);
            if (hasEnd)         size += ProtoWriter.computeUInt64Size(13, end);
            memoizedSize = size;
            return size;
        }

        @Override
        public int getMemoizedSize() {
            if (memoizedSize < 0) getSerializedSize();
            return memoizedSize;
        }

        /**
         * Output follows field numbers 1 to 13, pairing writeUInt64 with the uint64 fields and
         * writeInt32 with the int32 ones, exactly as the size sum does.
         */
        @Override
        public void writeTo(ProtoWriter writer) throws IOException {
            if (hasKind)        writer.writeInt32(1, kind);
            if (hasTimestamp)   writer.writeUInt64(2, timestamp);
            if (hasName)        writer.writeString(3, name);
            if (hasLabel)       writer.writeString(4, label);
            if (hasNote)        writer.writeString(5, note);
            if (hasComment)     writer.writeString(6, comment);
            if (hasTag)         writer.writeString(7, tag);
            if (hasVersion)     writer.writeInt32(8, version);
            if (hasLevel)       writer.writeInt32(9, level);
            if (hasRank)        writer.writeInt32(10, rank);
            if (hasDescription) writer.writeString(11, description);
            if (hasStart)       writer.writeUInt64(12, start);
            if (hasEnd)         writer.writeUInt64(13, end);
        }

        /**
         * Clears the flag and restores the empty default, so writeTo stops emitting field 6.
         * memoizedSize is left as it was, and the returned this allows chaining.
         */
        public ExtendedMessage clearComment() { hasComment = false; comment = ""; return this; }
    }
}
