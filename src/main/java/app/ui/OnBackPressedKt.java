/*
 * Registers a back-press callback whose handler forwards each back press to the given function,
 * passing the callback itself. When an owner is supplied, the dispatcher ties the callback to that
 * owner's lifecycle; otherwise it is added directly. addCallback$default fills in defaults chosen
 * by mask bits before delegating.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.activity.OnBackPressedDispatcher;

public final class OnBackPressedKt {
   @NotNull
   public static final OnBackPressedCallback addCallback(@NotNull OnBackPressedDispatcher dispatcher, @Nullable LifecycleOwner owner, boolean enabled, @NotNull Transformer<? super OnBackPressedCallback, Unit> onBackPressed) {

      final OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
         @Override
         public void handleOnBackPressed() {
            onBackPressed.invoke(this);
         }
      };
      if(owner != null) {
         dispatcher.addCallback(owner, callback);
      } else {
         dispatcher.addCallback(callback);
      }

      return callback;
   }

   public static OnBackPressedCallback addCallback$default(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, boolean enabled, Transformer onBackPressed, int mask, Object marker) {
      // Bit value 1 resets owner to null and bit value 2 resets enabled to true. A mask of 3
      // applies both defaults.
      if((mask & 1) != 0) {
         owner = null;
      }

      if((mask & 2) != 0) {
         enabled = true;
      }

   
      return addCallback(dispatcher, owner, enabled, onBackPressed);
   }
}
