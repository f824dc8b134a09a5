/*
 * Serves as the base for binding one item type inside a BaseBinderAdapter: subclasses create view
 * holders in onCreateViewHolder2 and fill them in convert, while the other callbacks default to
 * doing nothing or returning false. The adapter and context fields start null and are filled from
 * outside through setAdapter and setContext. Until then, getAdapterOrThrow, getContext and
 * getData2 throw IllegalStateException. Two lazily created lists collect the view ids registered
 * for child clicks and long clicks.
 */
package app.ui;

import com.chad.library.adapter.base.BaseBinderAdapter;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.IdRes;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemBinder<T, VH extends BaseViewHolder> {
    /**
     * Null until setAdapter is called; the guarded accessor's message ties this to
     * addItemBinder().
     */
    @Nullable
    public BaseBinderAdapter adapter;

    /**
     * Null until setContext is called; getContext's message ties this to onCreateViewHolder().
     */
    @Nullable
    public Context context;

    public final Lazy childClickViewIds$delegate;

    public final Lazy longClickViewIds$delegate;

    public BaseItemBinder() {
        // Each binder gets its own two lists, built on first access by the holder's invoke; mode
        // NONE does no locking, so first access must not race across threads.
        childClickViewIds$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, ChildClickIdsHolder.INSTANCE);
        longClickViewIds$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, LongClickIdsHolder.INSTANCE);
    }

    @NotNull
    public final BaseBinderAdapter getAdapterOrThrow() {
        // Fails fast with a message naming this binder instead of returning null, so callers get
        // either a non-null adapter or an exception.
        if (this.adapter == null) {
            StringBuilder message = new StringBuilder();
            message.append("This ");
            message.append(this);
            message.append(" has not been attached to BaseBinderAdapter yet.\n");
            message.append("                    You should not call the method before addItemBinder().");
            throw new IllegalStateException(message.toString());
        } else {
            BaseBinderAdapter attachedAdapter = this.adapter;
            if (attachedAdapter == null) {
                Intrinsics.throwNpe();
            }

            return attachedAdapter;
        }
    }

    @NotNull
    public final Context getContext() {
        if (this.context == null) {
            StringBuilder message = new StringBuilder();
            message.append("This ");
            message.append(this);
            message.append(" has not been attached to BaseBinderAdapter yet.\n");
            message.append("                    You should not call the method before onCreateViewHolder().");
            throw new IllegalStateException(message.toString());
        } else {
            Context attachedContext = this.context;
            if (attachedContext == null) {
                Intrinsics.throwNpe();
            }

            return attachedContext;
        }
    }

    @NotNull
    public final List<Object> getData2() {
        // Reads the data list of the attached adapter, so it throws the same IllegalStateException
        // when no adapter is set.
        return this.getAdapterOrThrow().getData();
    }

    @Nullable
    public final Context getContextOrNull() {
        return this.context;
    }

    public abstract void convert(@NotNull VH holder, T item);

    /**
     * Does nothing beyond the null checks unless a subclass overrides it to handle partial updates
     * with payloads.
     */
    public void convertPayloads(@NotNull VH holder, T item, @NotNull List<?> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }

    /**
     * Registers the given view ids as child click views.
     *
     * @param ids The view ids.
     */
    public final void addChildClickViewIds(@NotNull @IdRes int... ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        int length = ids.length;

        // Ids are appended in order with no duplicate check, so registering the same id twice
        // stores it twice.
        for(int i = 0; i < length; ++i) {
            int id = ids[i];
            this.getChildClickViewIds().add(id);
        }

    }

    /**
     * Registers the given view ids as long click views.
     *
     * @param ids The view ids.
     */
    public final void addLongClickViewIds(@NotNull @IdRes int... ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        int length = ids.length;

        for(int i = 0; i < length; ++i) {
            int id = ids[i];
            this.getLongClickViewIds().add(id);
        }

    }

    public void onViewAttachedToWindow(@NotNull VH holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    public void onViewDetachedFromWindow(@NotNull VH holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    public boolean onFailedToRecycleView(@NotNull VH holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        return false;
    }

    public void onItemClick(@NotNull VH viewHolder, @NotNull View view, T data, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public void onItemChildClick(@NotNull VH viewHolder, @NotNull View view, T data, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public boolean onItemLongClick(@NotNull VH viewHolder, @NotNull View view, T data, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(view, "view");
        return false;
    }

    public boolean onItemChildLongClick(@NotNull VH viewHolder, @NotNull View view, T data, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(view, "view");
        return false;
    }

    @NotNull
    public final ArrayList<Integer> getChildClickViewIds() {
        return this.getChildClickIds();
    }

    @NotNull
    public final ArrayList<Integer> getLongClickViewIds() {
        return this.getLongClickIds();
    }

    /**
     * The first call creates the list through ChildClickIdsHolder; later calls return that same
     * list, which getChildClickViewIds and addChildClickViewIds share.
     */
    public final ArrayList<Integer> getChildClickIds() {
        return (ArrayList)this.childClickViewIds$delegate.getValue();
    }

    /**
     * Same as getChildClickIds, but for the long-click list made by LongClickIdsHolder.
     */
    public final ArrayList<Integer> getLongClickIds() {
        return (ArrayList)this.longClickViewIds$delegate.getValue();
    }

    @NotNull
    public abstract VH onCreateViewHolder2(@NotNull ViewGroup parent, int viewType);

    @Nullable
    public final BaseBinderAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Plain setter with no checks; passing null makes the guarded accessors throw again.
     */
    public final void setAdapter(@Nullable BaseBinderAdapter adapter) {
        this.adapter = adapter;
    }

    public final void setContext(@Nullable Context context) {
        this.context = context;
    }
}
