/*
 * Declares two registration calls that pair an ActivityResultContract with a callback receiving
 * its output and return a launcher taking the contract's input; they differ only in whether the
 * caller supplies the ActivityResultRegistry.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultCaller {
  public @NonNull <I, O> ActivityResultLauncher<I> registerForActivityResult(
          @NonNull ActivityResultContract<I, O> contract,
          @NonNull ActivityResultRegistry registry,
          @NonNull ActivityResultCallback<O> callback);

  public @NonNull <I, O> ActivityResultLauncher<I> registerForActivityResult(
          @NonNull ActivityResultContract<I, O> contract,
          @NonNull final ActivityResultCallback<O> callback);
}
