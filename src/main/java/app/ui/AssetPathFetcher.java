/*
 * Glide data fetcher that opens an asset synchronously through the subclass's openData, hands the
 * result to Glide's callback, and later releases it through closeData when Glide calls cleanup.
 */
package app.ui;

import com.bumptech.glide.load.DataSource;
import okhttp3.Callback;
import com.bumptech.glide.load.data.DataFetcher;
import androidx.annotation.NonNull;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
   public static final String TAG = "AssetPathFetcher";
   public final String assetPath;
   public final AssetManager assetManager;
   public T data;

   public AssetPathFetcher(AssetManager assetManager, String assetPath) {
      this.assetManager = assetManager;
      this.assetPath = assetPath;
   }

   @Override
   public void loadData(@NonNull LoadPriority priority, @NonNull DataFetcher.Callback<? super T> callback) {
      try {
         this.data = this.openData(this.assetManager, this.assetPath);
      } catch (IOException e) {
         // 3 is Log.DEBUG; the failure is logged only when that level is enabled for the tag, and
         // the callback is told either way.
         if (Log.isLoggable("AssetPathFetcher", 3)) {
            Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
         }

         callback.onLoadFailed(e);
         // Returning here keeps onDataReady from being called after a failure.
         return;
      }

      callback.onDataReady(this.data);
   }

   @Override
   public void cleanup() {
      if (this.data != null) {
         try {
            // An IOException from closing is ignored, so cleanup itself never throws.
            this.closeData(this.data);
         } catch (IOException e) {
         }
      }

   }

   /**
    * Does nothing; openData runs to completion inside loadData.
    */
   @Override
   public void cancel() {
   }

   @Override
   @NonNull
   public DataSource getDataSource() {
      return DataSource.LOCAL;
   }

   public abstract void closeData(T data) throws IOException;

   public abstract T openData(AssetManager assetManager, String path) throws IOException;
}
