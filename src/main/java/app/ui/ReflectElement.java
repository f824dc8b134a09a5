/*
 * Named element with modifiers that exposes its non-null source descriptor.
 */
package app.ui;


import org.jetbrains.annotations.NotNull;
public interface ReflectElement extends JavaElement, Named, ModifierOwner {
    @NotNull
    JavaClassDescriptor getSource();
}
