/*
 * Represents a message as a binary frame with three parts. An 8-byte header holds the type as a
 * short, the metadata length as a short and the payload length as an int; the serialized metadata
 * message and then the payload bytes follow. Most accessors read or write fields of the metadata
 * message, so user, channel, command and id are stored there rather than in Java fields. toBuffer
 * and getLength build a frame, and read parses one back into a version-2 instance. Ids are created
 * lazily from a shared prefix and counter.
 */
package app.ui;

import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class Blob {
    /**
     * Chosen once when the class loads, so every id from nextId shares it for the life of the
     * process.
     */
    public static String ID_PREFIX = (RandomUtils.randomString(5)) + "-";
    public static long sIdCounter = 0;
    public static final byte[] EMPTY_BYTES = new byte[0];
    public short type = 2;
    public byte[] payload = EMPTY_BYTES;
    /**
     * Holds most message state: user id in timestamp, channel in kind, command in note, id in tag,
     * resource in label, time in start, sequence in end and the encryption flag in rank.
     */
    public MessageProtos.ExtendedMessage meta;
    public final long createTime = System.currentTimeMillis();
    public String sender = null;
    public int version;

    public Blob() {
        meta = new MessageProtos.ExtendedMessage();
        this.version = 1;
    }

    @Deprecated
    public static Blob parseXml(Packet packet, String chatId) {
        Blob blob = new Blob();
        int nChid = 1;
        try {
            nChid = Integer.parseInt(packet.getChannelId());
        } catch (Exception e) {
            Logger2.logDebug("Blob parse chid err " + e.getMessage());
        }

        blob.setChid(nChid);
        // The id is set before setPayload because the encryption key is derived from getId;
        // setCommand with a null sid then leaves this tag untouched.
        blob.setId(packet.getPacketId());
        blob.parseUser(packet.getFrom());
        blob.setSender(packet.getSender());
        blob.setCommand("XMLMSG", null);
        try {
            blob.setPayload(packet.toXml().getBytes("utf8"), chatId);
            // Without a chat id the payload stays plain and the type is 3; with one it is
            // encrypted, typed 2 and relabelled SECMSG.
            if (TextUtils.isEmpty(chatId)) {
                blob.setType((short) 3);
            } else {
                blob.setType((short) 2);
                blob.setCommand("SECMSG", null);
            }
        } catch (UnsupportedEncodingException e) {
            Logger2.logDebug("Blob setPayload err： " + e.getMessage());
        }
        return blob;

    }

    /**
     * Synchronized so concurrent callers never get the same counter value; the first call returns
     * the prefix followed by 0.
     */
    public static synchronized String nextId() {
        return ID_PREFIX + Long.toString(sIdCounter++);
    }

    public Blob(MessageProtos.ExtendedMessage message, short type, byte[] payload) {
        this.meta = message;
        this.type = type;
        this.payload = payload;
        this.version = 2;
    }

    public void setUserId(long id) {
        meta.setTimestamp(id);
    }

    /**
     * Returns the chid.
     */
    public int getChid() {
        return meta.getKind();
    }

    /**
     * when blob is created.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getCommand() {
        return meta.getNote();
    }

    public ByteBuffer toBuffer(ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            byteBuffer = ByteBuffer.allocate(getLength());
        }

        // The header length comes from the size cached in meta; when no buffer is passed,
        // getLength has just asked meta for its serialized size.
        final int metaSize = meta.getCachedSize();

        // write type
        byteBuffer.putShort(type);
        // write the meta len
        byteBuffer.putShort((short)metaSize);
        // write the body len
        byteBuffer.putInt(payload.length);
        // write the meta
        int index = byteBuffer.position();
        // Meta is written straight into the backing array, so the buffer must be array-backed and
        // its position is advanced by hand. Example: 20 bytes of meta and a 100-byte payload give
        // a 128-byte frame, with the payload at bytes 28 to 127.
        int offset = byteBuffer.arrayOffset();

        meta.toByteArray(byteBuffer.array(), offset + index, meta.getCachedSize());
        index += meta.getCachedSize();
        ((Buffer) byteBuffer).position(index);

        // write the data
        byteBuffer.put(payload);
        return byteBuffer;
    }

    public short getType() {
        return type;
    }

    public static Blob read(ByteBuffer buffer) throws IOException {
        try {
            // Slicing makes offsets relative to the caller's current position and leaves the
            // caller's buffer position unchanged.
            ByteBuffer readBuffer = buffer.slice();

            // header: type (2 bytes), meta length (2 bytes), payload length (4 bytes)
            short type = readBuffer.getShort(0);
            short metaLen = readBuffer.getShort(2);
            int payloadLen = readBuffer.getInt(4);
            MessageProtos.ExtendedMessage message = new MessageProtos.ExtendedMessage();
            int index = 8;
            // Rejects lengths that would run past the limit: with a limit of 50 and 10 bytes of
            // meta, the payload may be at most 32 bytes.
            if (metaLen < 0 || payloadLen < 0 || payloadLen > readBuffer.limit() - index - metaLen) {
                throw new IOException("Malformed Input");
            }
            message.mergeFrom(readBuffer.array(), readBuffer.arrayOffset() + index, metaLen);
            byte[] paybody = new byte[payloadLen];
            index += metaLen;
            ((Buffer) readBuffer).position(index);
            readBuffer.get(paybody, 0, payloadLen);
            return new Blob(message, type, paybody);
        } catch (Exception e) {
            // Any failure, including a buffer shorter than the header, surfaces as the same
            // IOException.
            Logger2.logDebug("read Blob err :" + e.getMessage());
            throw new IOException("Malformed Input");
        }
    }

    /**
     * Sets the chid.
     *
     * @param id chid
     */
    public void setChid(int id) {
        meta.setKind(id);
    }

    /**
     * Sets the blob id.
     *
     * @param id blob id
     */
    public void setId(String id) {
        meta.setTag(id);
    }

    public void setCommand(String command, String sid) {
        if (TextUtils.isEmpty(command)) {
            throw new IllegalArgumentException("command should not be empty");
        }

        meta.setNote(command);
        // Clearing comment empties what getFrom returns; the tag is replaced only when a non-empty
        // sid is given.
        meta.clearComment();
        if (!TextUtils.isEmpty(sid)) {
            meta.setTag(sid);
        }
    }

    /**
     * Sets the user info; zero or empty values are skipped.
     *
     * @param uid user id
     * @param n name
     * @param r resource
     */
    public void setUser(long uid, String n, String r) {
        if (uid != 0) {
            meta.setTimestamp(uid);
        }
        if (!TextUtils.isEmpty(n)) {
            meta.setName(n);
        }
        if (!TextUtils.isEmpty(r)) {
            meta.setLabel(r);
        }
    }

    public void setPayload(byte[] payload, String chatId) {
        if (!TextUtils.isEmpty(chatId)) {
            // Rank 1 is what isEncrypted and getFlags report; the key combines the chat id with
            // getId, which may generate and store an id first.
            meta.setRank(1);
            this.payload = CryptoUtils.crypt(CryptoUtils.generateKey(chatId, getId()), payload);
        } else {
            meta.setRank(0);
            this.payload = payload;
        }
    }

    public void setType(short type) {
        this.type = type;
    }

    public boolean isEncrypted() {
        return meta.getRank() == 1;
    }

    public byte[] encode() {
        return PacketEncoder.encode(this, payload);
    }

    public int getFlags() {
        return meta.getRank();
    }

    public byte[] encryptPayload(String key) {
        // Level 1 encodes an encrypted copy and leaves this.payload unchanged; level 0 and any
        // other value encode the stored payload, the latter after logging.
        if (meta.getLevel() == 1) {
            return PacketEncoder.encode(this, CryptoUtils.crypt(CryptoUtils.generateKey(key, getId()), payload));
        } else if (meta.getLevel() == 0) {
            return PacketEncoder.encode(this, payload);
        }
        Logger2.logDebug("unknow cipher = " + meta.getLevel());
        return PacketEncoder.encode(this, payload);
    }

    public long getTime() {
        return meta.getStart();
    }

    public int getLength() {
        return 8 + meta.getSerializedSize() + payload.length;
    }

    public void setTime(long time) {
        meta.setStart(time);
    }

    public String getFrom() {
        return meta.getComment();
    }

    public void setSender(String from) {
        this.sender = from;
    }

    public boolean hasUser() {
        return meta.hasTimestamp();
    }

    public String getTarget() {
        return meta.getDescription();
    }

    public long getUserId() {
        return meta.getTimestamp();
    }

    public void setSequence(long id) {
        meta.setEnd(id);
    }

    /**
     * Parses a "uid@name/resource" address into the user fields.
     */
    public void parseUser(String from) {
        if (TextUtils.isEmpty(from)) {
            return;
        }
        // A missing @ or / makes substring throw; the exception is logged and no user field is
        // set, since all setters run after parsing.
        int k = from.indexOf("@");

        try {
            long uid = Long.parseLong(from.substring(0, k));
            String name = null;
            String resource = null;
            int l = from.indexOf("/", k);
            name = from.substring(k + 1, l);
            resource = from.substring(l + 1);
            meta.setTimestamp(uid);
            meta.setName(name);
            meta.setLabel(resource);
        } catch (Exception e) {
            Logger2.logDebug("Blob parse user err " + e.getMessage());
        }
    }

    public String getId() {
        String id_in_msgmeta = meta.getTag();
        if ("ID_NOT_AVAILABLE".equals(id_in_msgmeta)) {
            return null;
        }

        // A missing tag is filled with a generated id and stored, so later calls, key derivation
        // and toString see the same value.
        if (!meta.hasTag()) {
            id_in_msgmeta = Blob.nextId();
            meta.setTag(id_in_msgmeta);
        }
        return id_in_msgmeta;
    }

    public String getSender() {
        return sender;
    }

    public String getFromAddress() {
        if (meta.hasTimestamp()) {
            return Long.toString(meta.getTimestamp()) + "@" + meta.getName() + "/" + meta.getLabel();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder msg = new StringBuilder();
        msg.append("Blob [chid=").append(getChid());
        msg.append("; Id=").append(IdGenerator2.format(getId()));
        msg.append("; cmd=").append(this.getCommand());
        msg.append("; type=").append(this.getType());
        msg.append("; from=").append(this.getFromAddress());
        msg.append(" ]");
        return msg.toString();
    }
}
