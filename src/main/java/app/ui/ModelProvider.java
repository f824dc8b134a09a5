/*
 * Supplies a non-null Glide Model to whatever asks for one.
 */
package app.ui;


import com.bumptech.glide.load.model.Model;
import org.jetbrains.annotations.NotNull;
public interface ModelProvider {
    @NotNull Model getModel();
}
