package app.ui;

/**
 * An element that also reports the class descriptor it comes from.
 */
public interface ReflectElement extends JavaElement, Named, ModifierOwner {
    @NotNull
    JavaClassDescriptor getSource();
}
