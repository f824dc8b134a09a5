/*
 * Holds an immutable loading-state description: a LoadingType plus string and drawable resource
 * ids, with value equality, hashing and copy helpers. Shorter constructors and copy$default take a
 * bit mask, where bit 1 stands for type, bit 2 for content and bit 4 for loadIvRes. Each set bit
 * replaces that argument with a default (LOADING_TYPE_DEFAULT, default_loading_content,
 * default_loading_icon), or in copy$default with this model's own value.
 */
package app.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaseLoadingModel {
   @NotNull
   public final LoadingType type;
   public final int content;
   public final int loadIvRes;

   @JvmOverloads
   public BaseLoadingModel() {
      // Mask 7 sets all three bits, so every field takes its default.
      this(null, 0, 0, 7, null);
   }

   /**
    * For example, a mask of 2 keeps the passed type and loadIvRes but reuses model.content; the
    * marker argument is ignored.
    */
   public static BaseLoadingModel copy$default(BaseLoadingModel model, LoadingType type, int content, int loadIvRes, int mask, Object marker) {
      if ((mask & 1) != 0) {
         type = model.type;
      }

      if ((mask & 2) != 0) {
         content = model.content;
      }

      if ((mask & 4) != 0) {
         loadIvRes = model.loadIvRes;
      }

      return model.copy(type, content, loadIvRes);
   }

   @NotNull
   public LoadingType component1() {
      return this.type;
   }

   public int component2() {
      return this.content;
   }

   public int component3() {
      return this.loadIvRes;
   }

   @NotNull
   public BaseLoadingModel copy(@NotNull LoadingType type, @StringRes int content, @DrawableRes int loadIvRes) {
      Intrinsics.checkNotNullParameter(type, "type");
      return new BaseLoadingModel(type, content, loadIvRes);
   }

   public int getContent() {
      return this.content;
   }

   public int getLoadIvRes() {
      return this.loadIvRes;
   }

   @NotNull
   public LoadingType getType() {
      return this.type;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof BaseLoadingModel)) {
         return false;
      }
      BaseLoadingModel model = (BaseLoadingModel) other;
      // Types are compared by reference, not with equals.
      if (this.type != model.type) {
         return false;
      }
      if (this.content != model.content) {
         return false;
      }
      return this.loadIvRes == model.loadIvRes;
   }

   @Override
   public int hashCode() {
      // Combines the same three fields that equals compares with a 31 multiplier, so equal models
      // hash alike.
      return (this.type.hashCode() * 31 + Integer.hashCode(this.content)) * 31 + Integer.hashCode(this.loadIvRes);
   }

   @Override
   @NotNull
   public String toString() {
      LoadingType type = this.type;
      int content = this.content;
      int loadIvRes = this.loadIvRes;
      return "BaseLoadingModel(type=" + type + ", content=" + content + ", loadIvRes=" + loadIvRes + ")";
   }

   @JvmOverloads
   public BaseLoadingModel(@NotNull LoadingType type) {
      // Mask 6 keeps the given type and defaults both content and icon.
      this(type, 0, 0, 6, null);
   }

   @JvmOverloads
   public BaseLoadingModel(@NotNull LoadingType type, @StringRes int content) {
      // Mask 4 defaults only the icon.
      this(type, content, 0, 4, null);
   }

   @JvmOverloads
   public BaseLoadingModel(@NotNull LoadingType type, @StringRes int content, @DrawableRes int loadIvRes) {
      // Only type is null-checked; the resource ids are stored as given, including 0.
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
      this.content = content;
      this.loadIvRes = loadIvRes;
   }

   // Falls back to the default for every argument whose bit is set in mask.
   public BaseLoadingModel(LoadingType type, int content, int loadIvRes, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? LoadingType.LOADING_TYPE_DEFAULT : type,
              (mask & 2) != 0 ? com.prilara.im.base.R.string.default_loading_content : content,
              (mask & 4) != 0 ? com.prilara.im.base.R.drawable.default_loading_icon : loadIvRes);
   }
}
