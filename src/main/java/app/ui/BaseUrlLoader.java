package app.ui;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.Headers;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * A base {@link ModelLoader} for translating models into arbitrary URLs.
 *
 * @param <Model> The type of the model (the model will be translated to a URL).
 */
public abstract class BaseUrlLoader<Model> implements ModelLoader<Model, InputStream> {
  public final ModelLoader<GlideUrl, InputStream> loader;
  @Nullable
  public final ModelCache<Model, GlideUrl> urlTranslator;

  /**
   * Constructs a new UrlLoader that delegates to the given concrete loader without a url cache.
   *
   * @param concreteLoader The {@link ModelLoader} that will be used to download data from
   * fully constructed {@link GlideUrl}s
   */
  public BaseUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
    this(concreteLoader, null);
  }

  public BaseUrlLoader(ModelLoader<GlideUrl, InputStream> concreteLoader,
      @Nullable ModelCache<Model, GlideUrl> urlTranslator) {
    this.loader = concreteLoader;
    this.urlTranslator = urlTranslator;
  }

  public abstract String getUrl(Model model, int width, int height, Options options);

  public List<String> getAlternateUrls(Model model, int width, int height, Options options) {
    return Collections.emptyList();
  }

  /**
   * The cached URL is tried first. On a miss, getUrl builds one, and the result is cached per
   * model, width and height. The same model at another size calls getUrl again.
   */
  @Nullable
  @Override
  public LoadData<InputStream> buildLoadData(@NonNull Model model, int width, int height,
      @NonNull Options options) {
    GlideUrl url = null;
    if (urlTranslator != null) {
      url = urlTranslator.get(model, width, height);
    }
    if (url == null) {
      String stringUrl = getUrl(model, width, height, options);
      // A null or empty URL means this model is not handled, so no load data is returned.
      if (TextUtils.isEmpty(stringUrl)) {
        return null;
      }
      url = new GlideUrl(stringUrl, getOptions(model, width, height, options));
      if (urlTranslator != null) {
        urlTranslator.put(model, width, height, url);
      }
    }

    // Alternate URLs are asked for on every call, even on a cache hit. They are not cached.
    List<String> alternateUrlStrings = getAlternateUrls(model, width, height, options);
    LoadData<InputStream> concreteLoadData =
        loader.buildLoadData(url, width, height, options);

    // If the concrete loader declines, or there are no alternates, its result is returned
    // unchanged.
    if (concreteLoadData == null || alternateUrlStrings.isEmpty()) {
      return concreteLoadData;
    }

    // Keeps the concrete source key and fetcher and adds the alternate URLs as extra keys.
    return new LoadData<>(
        concreteLoadData.sourceKey, toSourceList(alternateUrlStrings), concreteLoadData.fetcher);
  }

  public static List<Key> toSourceList(Collection<String> stringUrls) {
    List<Key> alternateKeys = new ArrayList<>(stringUrls.size());
    for (String stringUrl : stringUrls) {
      // Alternate URLs are built without the headers from getOptions.
      alternateKeys.add(new GlideUrl(stringUrl));
    }
    return alternateKeys;
  }

  @Nullable
  public Headers getOptions(Model model, int width, int height, Options options) {
    return Headers.DEFAULT;
  }
}
