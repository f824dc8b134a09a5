/*
 * Reads and writes an android.util.AtomicFile as a whole, either as bytes or as text in a given or
 * default charset. Each write calls startWrite, then finishWrite on success, or failWrite on any
 * thrown error before rethrowing it, so a failed write leaves the last committed content in place.
 * Text writes encode the string first and pass the bytes to writeBytes. Text reads decode the
 * bytes returned by readFully. Each method first rejects null arguments through
 * checkNotNullParameter, which throws NullPointerException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.RequiresApi;
import org.jetbrains.annotations.NotNull;
import android.annotation.SuppressLint;
import android.util.AtomicFile;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

// Kotlin extension
@SuppressLint("ClassVerificationFailure")
public final class AtomicFileKt {

    /**
     * The caller fills the stream through block. The file is committed only if block returns
     * normally. Any Throwable, checked or unchecked, causes failWrite to run before the Throwable
     * propagates.
     */
    @RequiresApi(17)
    public static final void writeWith(@NotNull AtomicFile receiver, @NotNull Transformer<? super FileOutputStream, Unit> block) throws IOException {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        FileOutputStream stream = receiver.startWrite();
        try {
            Intrinsics.checkNotNullExpressionValue(stream, "stream");
            block.invoke(stream);
        } catch (Throwable error) {
            InlineMarkers.finallyStart(1);
            receiver.failWrite(stream);
            InlineMarkers.finallyEnd(1);
            throw error;
        }
        InlineMarkers.finallyStart(1);
        receiver.finishWrite(stream);
        InlineMarkers.finallyEnd(1);
    }

    /**
     * Used when charset is omitted. Bit 1 of mask marks it as missing, so mask 1 substitutes
     * TextCharsets.DEFAULT_CHARSET before the same decode that readText does, and mask 0 keeps the
     * charset passed in.
     */
    public static String readText$default(AtomicFile file, Charset charset, int mask, Object marker) throws IOException {
        if ((mask & 1) != 0) {
            charset = TextCharsets.DEFAULT_CHARSET;
        }
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = file.readFully();
        Intrinsics.checkNotNullExpressionValue(bytes, "readFully()");
        return new String(bytes, charset);
    }

    /**
     * Same scheme as readText$default, except that the charset flag is bit 2 of mask. Mask 2 uses
     * DEFAULT_CHARSET and mask 0 keeps the given charset.
     */
    public static void writeText$default(AtomicFile file, String text, Charset charset, int mask, Object marker) throws IOException {
        if ((mask & 2) != 0) {
            charset = TextCharsets.DEFAULT_CHARSET;
        }
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        writeBytes(file, bytes);
    }


    /**
     * Returns the whole committed content in one array, so the file has to fit in memory.
     */
    @NotNull
    @RequiresApi(17)
    public static final byte[] readBytes(@NotNull AtomicFile file) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        byte[] bytes = file.readFully();
        Intrinsics.checkNotNullExpressionValue(bytes, "readFully()");
        return bytes;
    }

    @NotNull
    @RequiresApi(17)
    public static final String readText(@NotNull AtomicFile file, @NotNull Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = file.readFully();
        Intrinsics.checkNotNullExpressionValue(bytes, "readFully()");
        return new String(bytes, charset);
    }

    @RequiresApi(17)
    public static final void writeBytes(@NotNull AtomicFile file, @NotNull byte[] array) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(array, "array");
        FileOutputStream stream = file.startWrite();
        // Unlike writeWith, the whole array is written in a single call. An IOException from write
        // still reaches failWrite before it is rethrown.
        try {
            Intrinsics.checkNotNullExpressionValue(stream, "stream");
            stream.write(array);
        } catch (Throwable error) {
            file.failWrite(stream);
            throw error;
        }
        file.finishWrite(stream);
    }

    @RequiresApi(17)
    public static final void writeText(@NotNull AtomicFile file, @NotNull String text, @NotNull Charset charset) throws IOException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(charset, "charset");
        byte[] bytes = text.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        writeBytes(file, bytes);
    }
}
