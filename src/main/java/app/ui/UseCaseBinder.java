package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import android.os.Build;

/**
 * Extends CameraPipeline with use cases that can be added, cleared and queried. Marked for API 21
 * and up.
 */
@RequiresApi(value = Build.VERSION_CODES.LOLLIPOP)
public interface UseCaseBinder extends CameraPipeline {

    /**
     * Adds a variable number of use cases.
     *
     * @param useCases The use cases to add.
     */
    void addUseCases(@NonNull androidx.camera.core.OooOOoo... useCases);

    /**
     * Clear the list of attached use cases.
     */
    void clear();

    /**
     * Check if the particular use case is attached.
     *
     * @param useCase The use case that is queried.
     *
     * @return True if the use case is attached, false otherwise.
     */
    boolean containsUseCase(@NonNull androidx.camera.core.OooOOoo useCase);
}
