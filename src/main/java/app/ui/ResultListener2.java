package app.ui;


import androidx.annotation.Nullable;
/**
 * Both callbacks receive the model object and target of the same load.
 */
public interface ResultListener2<R>{
    // Called when a load has finished successfully with its result.
    boolean onSuccess(R item, Object glideFrameworkModel,
                      LoadTarget<R> targetImpl, DataSource dataSource, boolean diskCache);

    // Called when a load has failed.
    boolean onFailure(@Nullable LoadException errorModel, Object glideFrameworkModel,
                      LoadTarget<R> targetImpl, boolean loadCleared);
}
