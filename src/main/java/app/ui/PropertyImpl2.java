/*
 * A property reference that reads its value through a GetterImpl which is built lazily. The getter
 * and a delegate computed from the Java field are each created on first access by lazies that hold
 * GetterFactory and JavaFieldFactory. invoke on the property and invoke on its getter both come
 * back to get, so the two give the same value.
 */
package app.ui;


import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
public class PropertyImpl2<V> extends PropertyBase<V> implements ValueSource3<V> {
    @NotNull
    public final Lazy<GetterImpl<V>> getterLazy;
    @NotNull
    public final Lazy<Object> javaFieldLazy;

    public PropertyImpl2(@NotNull DeclarationContainer container, @NotNull PropertyDescriptor descriptor) {
        super(container, descriptor);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Lazy<GetterImpl<V>> getterValue;
        Lazy<Object> javaFieldValue;
        // The factories receive this before the constructor finishes, but a Kotlin lazy runs its
        // factory only on the first read, after construction is done.
        LazyMode mode = LazyMode.PUBLICATION;
        getterValue = LazyKt.lazy(mode, new GetterFactory(this));
        this.getterLazy = getterValue;
        javaFieldValue = LazyKt.lazy(mode, new JavaFieldFactory(this));
        this.javaFieldLazy = javaFieldValue;
    }

    @Override
    public V get() {
        // Reads go through the cached getter, so the first get also creates the GetterImpl.
        return getTypeConstructor().call();
    }

    @Override
    public V invoke() {
        return get();
    }

    @Override
    @NotNull
    public GetterImpl<V> getTypeConstructor() {
        return getterLazy.getValue();
    }

    @Override
    public PropertyBase.Getter getGetter() {
        return getTypeConstructor();
    }

    @Override
    @Nullable
    public Object getTag() {
        // The delegate is computed once, on the first read, and the lazy keeps it even when it is
        // null.
        return javaFieldLazy.getValue();
    }

    /**
     * Second construction path, built from a name, a signature and an optional bound receiver in
     * place of a descriptor; it sets up the same two lazies.
     */
    public PropertyImpl2(@NotNull DeclarationContainer container, @NotNull String name, @NotNull String signature, @Nullable Object boundReceiver) {
        super(container, name, signature, boundReceiver);
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(signature, "signature");
        Lazy<GetterImpl<V>> getterValue;
        Lazy<Object> javaFieldValue;
        LazyMode mode = LazyMode.PUBLICATION;
        getterValue = LazyKt.lazy(mode, new GetterFactory(this));
        this.getterLazy = getterValue;
        javaFieldValue = LazyKt.lazy(mode, new JavaFieldFactory(this));
        this.javaFieldLazy = javaFieldValue;
    }

    public static final class GetterImpl<R> extends PropertyBase.Getter<R> implements ValueSource3.ValueListener<R> {
        @NotNull
        public final PropertyImpl2<R> property;

        public GetterImpl(@NotNull PropertyImpl2<? extends R> property) {
            super();
            Intrinsics.checkNotNullParameter(property, "property");
            // The cast from a property of ? extends R to one of R holds for reads, since the
            // getter only takes values out of the property.
            this.property = (PropertyImpl2<R>) property;
        }

        @Override
        public R invoke() {
            return getDescriptor().get();
        }

        @Override
        @NotNull
        public PropertyImpl2<R> getDescriptor() {
            return property;
        }

        @Override
        public PropertyBase getPropertyInternal() {
            return getDescriptor();
        }
    }
}
