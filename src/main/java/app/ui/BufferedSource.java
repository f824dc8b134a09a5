/*
 * Declares a buffered reader of bytes: typed reads of integers, text in UTF-8 or a given charset,
 * byte strings and arrays, plus searches (indexOf, indexOfElement, rangeEquals, select) and calls
 * that check or skip buffered data (require, request, exhausted, skip). Extending
 * ReadableByteChannel also obliges every implementation to supply the java.nio read(ByteBuffer),
 * isOpen and close methods alongside the byte-array reads declared here.
 */
package app.ui;

import kotlin.DeprecationLevel;
import okio.ByteString;
import okio.Sink;
import kotlin.ReplaceWith;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends ByteSource, ReadableByteChannel {

    /**
     * Warning-level deprecation that points to the buffer property; new code should call
     * getBuffer, which also returns a Buffer2.
     */
    @KotlinDeprecated(
            level = DeprecationLevel.WARNING,
            message = "moved to val: use getBuffer() instead",
            replaceWith = @ReplaceWith(
                    expression = "buffer",
                    imports = {}
            )
    )
    @NotNull
    Buffer2 getBuffer2();

    @NotNull
    Buffer2 getBuffer();

    long indexOf(byte b, long fromIndex, long toIndex) throws IOException;

    long indexOf(byte b, long fromIndex) throws IOException;

    /**
     * Nullable, unlike the strict line reads below, so callers must handle a null result.
     */
    @Nullable
    String readUtf8Line() throws IOException;

    boolean rangeEquals(long offset, @NotNull ByteString byteString, int bytesOffset, int byteCount) throws IOException;

    @NotNull
    String readUtf8(long byteCount) throws IOException;

    void readFully(@NotNull Buffer2 sink, long byteCount) throws IOException;

    long indexOf(@NotNull ByteString bytes, long fromIndex) throws IOException;

    long indexOfElement(@NotNull ByteString byteString, long fromIndex) throws IOException;

    void require(long byteCount) throws IOException;

    long indexOf(byte b) throws IOException;

    @NotNull
    ByteString readByteString(long byteCount) throws IOException;

    int select(@NotNull Options options) throws IOException;

    @NotNull
    String readUtf8LineStrict(long limit) throws IOException;

    boolean exhausted() throws IOException;

    @NotNull
    byte[] readByteArray() throws IOException;

    long indexOf(@NotNull ByteString bytes) throws IOException;

    long readLongLe() throws IOException;

    @NotNull
    String readString(@NotNull Charset charset) throws IOException;

    int readIntLe() throws IOException;

    @NotNull
    ByteString readByteString() throws IOException;

    int readUtf8CodePoint() throws IOException;

    @NotNull
    String readUtf8() throws IOException;

    @NotNull
    String readString(long byteCount, @NotNull Charset charset) throws IOException;

    long readAll(@NotNull Sink sink) throws IOException;

    long indexOfElement(@NotNull ByteString byteString) throws IOException;

    /**
     * Wraps the source in a java.io InputStream for APIs that take one; unlike the reads here, it
     * declares no IOException.
     */
    @NotNull
    InputStream inputStream();

    long readDecimalLong() throws IOException;

    long readHexadecimalUnsignedLong() throws IOException;

    short readShortLe() throws IOException;

    @NotNull
    byte[] readByteArray(long byteCount) throws IOException;

    boolean rangeEquals(long offset, @NotNull ByteString byteString) throws IOException;

    @NotNull
    String readUtf8LineStrict() throws IOException;

    /**
     * The peeked view is itself a BufferedSource, so every read declared here also works on it.
     */
    @NotNull
    BufferedSource peek();

    int read(@NotNull byte[] sink) throws IOException;

    int read(@NotNull byte[] sink, int offset, int byteCount) throws IOException;

    byte readByte() throws IOException;

    void readFully(@NotNull byte[] sink) throws IOException;

    int readInt() throws IOException;

    long readLong() throws IOException;

    short readShort() throws IOException;

    /**
     * Answers with a boolean, where require above returns nothing and so can only report a
     * shortfall by throwing.
     */
    boolean request(long byteCount) throws IOException;

    void skip(long byteCount) throws IOException;

}
