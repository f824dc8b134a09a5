/*
 * Records drawing into a Picture. record begins recording at the given width and height and passes
 * the recording Canvas to block. It ends recording in a finally block, so recording stops even
 * when block throws, and then returns the same picture.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.InlineMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import android.graphics.Canvas;
import android.graphics.Picture;

public final class PictureKt {

    @NotNull
    public static final Picture record(@NotNull Picture picture, int width, int height, @NotNull Function1<? super Canvas, Unit> block) {
        // These checks fail at once with an exception naming the parameter if the receiver or
        // block is null.
        Intrinsics.checkNotNullParameter(picture, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        Canvas canvasBeginRecording = picture.beginRecording(width, height);
        Intrinsics.checkNotNullExpressionValue(canvasBeginRecording, "beginRecording(width, height)");
        try {
            block.invoke(canvasBeginRecording);
        } finally {
            InlineMarker.finallyStart(1);
            picture.endRecording();
            InlineMarker.finallyEnd(1);
        }
        return picture;
    }
}
