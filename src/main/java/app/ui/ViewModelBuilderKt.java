/*
 * Helpers that register a view model initializer for a class on a builder, and that build a
 * ViewModelProvider.Factory from a configuring lambda.
 */
package app.ui;

import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelBuilderKt {
    /**
     * @param <VM>
     */
    public static final <VM extends ClearableViewModel> void initViewModel(ViewModelBuilder builder, Class<VM> modelClass, Transformer<? super InitializerScope, ? extends VM> initializer) {
        builder.addInitializer(KotlinReflection.kotlinClassOf(modelClass), initializer);
    }
    
    @NotNull
    public static final ViewModelProvider.Factory buildViewModelStore(@NotNull Transformer<? super ViewModelBuilder, Unit> builder) {
        ViewModelBuilder viewModelBuilder = new ViewModelBuilder();
        // The lambda runs before build, so every initializer it adds is included in the returned
        // factory.
        builder.invoke(viewModelBuilder);
        return viewModelBuilder.build();
    }
}
