/*
 * Wraps Resources through GK0 so each drawable fetched by id with the inherited OooO00o is passed,
 * along with the context and id, to pK0.OooO0oo().OooOo before being returned. The context is held
 * weakly, so once it is collected drawables are returned without that call.
 */
package app.ui;

import androidx.annotation.NonNull;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

/**
 * Resources wrapper that tints each loaded drawable for the context it was created with.
 */
public class CachingResources extends GK0
{
    public final WeakReference<Context> contextRef;

    public CachingResources(@NonNull Context context, @NonNull Resources resources) {
        super(resources);
        this.contextRef=new WeakReference<>(context);
    }

    @Override
    public Drawable getDrawable(final int id) throws NotFoundException {
        final Drawable drawable = OooO00o(id);
        final Context context = contextRef.get();

        // Null drawables and a collected context skip the call; the drawable is returned either
        // way.
        if (drawable != null && context != null) {
            pK0.OooO0oo().OooOo(context,id,drawable);
        }
        return drawable;
    }
}
