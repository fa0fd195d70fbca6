/*
 * Builds a single Glide load. Each overridden call forwards to RequestBuilder and casts the result
 * back to GlideRequest, so a chain started from GlideRequests stays a GlideRequest at run time.
 * The declared return types vary: some overrides return GlideRequest, others RequestBuilder or
 * BaseRequestOptions. The static type a caller sees therefore depends on which method ran last,
 * while the runtime object stays a GlideRequest. Builders come from the four-argument constructor,
 * which GlideRequests.as calls, or from copying another builder, as getDownloadOnlyRequest does.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder whose builder methods hand back this subclass instead of the base type.
 */
@SuppressWarnings("unused")
public final class GlideRequest extends RequestBuilder {
  /**
   * Copies the state of other into a new builder whose resource class is File;
   * getDownloadOnlyRequest uses this to derive a download request from the current one.
   */
  public GlideRequest(@NonNull RequestBuilder other) {
    super(File.class, other);
  }

  /**
   * Fresh builder tied to glide, its owning request manager and context, producing resources of
   * transcodeClass.
   */
  public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class transcodeClass, @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Copies the whole builder, so the original can be reused for another load without the copy's
   * later changes reaching it.
   */
  @Override
  @NonNull
  public final RequestBuilder clone() {
    return (GlideRequest) super.clone();
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions fallback(@Nullable Drawable drawable) {
    return (GlideRequest) super.fallback(drawable);
  }

  /**
   * Sets the model to load; the typed overloads below (Bitmap, Drawable, String, Uri, File,
   * Integer, URL, byte[]) do the same for specific sources.
   */
  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder load(@Nullable Object model) {
    return (GlideRequest) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions optionalTransform(@NonNull Transformation transformation) {
    return (GlideRequest) super.optionalTransform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions override(int width, int height) {
    return (GlideRequest) super.override(width, height);
  }

  /**
   * Runs thumbnailRequest alongside the main load, and its result is shown until the main load
   * finishes.
   */
  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder thumbnail(@Nullable RequestBuilder thumbnailRequest) {
    return (GlideRequest) super.thumbnail(thumbnailRequest);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions error(@Nullable Drawable drawable) {
    return (GlideRequest) super.error(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions fallback(@DrawableRes int resourceId) {
    return (GlideRequest) super.fallback(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions optionalTransform(@NonNull Class resourceClass,
      @NonNull Transformation transformation) {
    return (GlideRequest) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions override(int size) {
    return (GlideRequest) super.override(size);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions placeholder(@Nullable Drawable drawable) {
    return (GlideRequest) super.placeholder(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder thumbnail(@Nullable RequestBuilder[] thumbnails) {
    return (GlideRequest) super.thumbnail(thumbnails);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions transform(@NonNull Transformation transformation) {
    return (GlideRequest) super.transform(transformation);
  }

  /**
   * Starts errorBuilder as a second load when the main one fails, unlike error(Drawable), which
   * only shows a fixed image.
   */
  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder error(@Nullable RequestBuilder errorBuilder) {
    return (GlideRequest) super.error(errorBuilder);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder load(@Nullable Bitmap bitmap) {
    return (GlideRequest) super.load(bitmap);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder thumbnail(@Nullable List thumbnails) {
    return (GlideRequest) super.thumbnail(thumbnails);
  }

  @Override
  @NonNull
  @CheckResult
  public final BaseRequestOptions transform(@NonNull Class resourceClass,
      @NonNull Transformation transformation) {
    return (GlideRequest) super.transform(resourceClass, transformation);
  }

  /**
   * Like error(RequestBuilder), but takes only the model for the fallback load.
   */
  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder error(@Nullable Object model) {
    return (GlideRequest) super.error(model);
  }

  /**
   * Loads the same model as a thumbnail at a fraction of the target size, e.g. 0.25 on a 400 by
   * 400 target gives a 100 by 100 thumbnail.
   */
  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder thumbnail(float sizeMultiplier) {
    return (GlideRequest) super.thumbnail(sizeMultiplier);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder load(@Nullable Drawable drawable) {
    return (GlideRequest) super.load(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder load(@Nullable String string) {
    return (GlideRequest) super.load(string);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder load(@Nullable Uri uri) {
    return (GlideRequest) super.load(uri);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder load(@Nullable File file) {
    return (GlideRequest) super.load(file);
  }

  /**
   * Id of a raw or drawable resource, as the two annotations allow.
   */
  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest) super.load(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder load(@Nullable URL url) {
    return (GlideRequest) super.load(url);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder load(@Nullable byte[] bytes) {
    return (GlideRequest) super.load(bytes);
  }

  /**
   * Merges options into this builder's own; a GlideOptions can be passed here because it is a
   * RequestOptions.
   */
  @Override
  @CheckResult
  @NonNull
  public final GlideRequest apply(@NonNull BaseRequestOptions options) {
    return (GlideRequest) super.apply(options);
  }

  /**
   * Adds to the listeners already set, whereas listener further down replaces them all.
   */
  @Override
  @CheckResult
  @NonNull
  public final RequestBuilder addListener(@Nullable RequestListener listener) {
    return (GlideRequest) super.addListener(listener);
  }

  /**
   * Same locking rule as GlideOptions.autoClone: option calls on a locked builder then work on a
   * copy, so keep the returned object.
   */
  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions autoClone() {
    return (GlideRequest) super.autoClone();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideRequest centerCrop() {
    return (GlideRequest) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideRequest diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequest) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions centerInside() {
    return (GlideRequest) super.centerInside();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions circleCrop() {
    return (GlideRequest) super.circleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideRequest error(@DrawableRes int resourceId) {
    return (GlideRequest) super.error(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions decode(@NonNull Class resourceClass) {
    return (GlideRequest) super.decode(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions disallowHardwareConfig() {
    return (GlideRequest) super.disallowHardwareConfig();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions dontAnimate() {
    return (GlideRequest) super.dontAnimate();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions dontTransform() {
    return (GlideRequest) super.dontTransform();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequest) super.downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideRequest placeholder(@DrawableRes int resourceId) {
    return (GlideRequest) super.placeholder(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequest) super.encodeFormat(format);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions encodeQuality(int quality) {
    return (GlideRequest) super.encodeQuality(quality);
  }

  /**
   * When true, this load neither reads nor writes the in-memory cache.
   */
  @Override
  @CheckResult
  @NonNull
  public final GlideRequest skipMemoryCache(boolean skip) {
    return (GlideRequest) super.skipMemoryCache(skip);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions fitCenter() {
    return (GlideRequest) super.fitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions format(@NonNull DecodeFormat format) {
    return (GlideRequest) super.format(format);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
    return (GlideRequest) super.frame(frameTimeMicros);
  }

  /**
   * Bitmap transformations applied in argument order; transforms below takes the same arguments.
   */
  @Override
  @CheckResult
  @NonNull
  public final GlideRequest transform(@NonNull Transformation... transformations) {
    return (GlideRequest) super.transform(transformations);
  }

  /**
   * Builds the copy through the File constructor and applies DOWNLOAD_ONLY_OPTIONS, an inherited
   * constant, to that copy only, so this builder keeps its own settings.
   */
  @Override
  @CheckResult
  @NonNull
  public final RequestBuilder getDownloadOnlyRequest() {
    return new GlideRequest(this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideRequest transforms(@NonNull Transformation... transformations) {
    return (GlideRequest) super.transforms(transformations);
  }

  /**
   * Replaces every listener added so far with this one.
   */
  @Override
  @CheckResult
  @NonNull
  public final RequestBuilder listener(@Nullable RequestListener listener) {
    return (GlideRequest) super.listener(listener);
  }

  /**
   * Fixes the builder's options; later option calls are refused unless autoClone was called.
   */
  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions lock() {
    return (GlideRequest) super.lock();
  }

  /**
   * When true, a load with no cached copy fails instead of going to the source.
   */
  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideRequest) super.onlyRetrieveFromCache(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions optionalCenterCrop() {
    return (GlideRequest) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions optionalCenterInside() {
    return (GlideRequest) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions optionalCircleCrop() {
    return (GlideRequest) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions optionalFitCenter() {
    return (GlideRequest) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequest) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
    // Raw Option and Object parameters: unlike GlideOptions.set, the compiler does not tie the
    // value type to the option here.
    return (GlideRequest) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions signature(@NonNull Key key) {
    return (GlideRequest) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions sizeMultiplier(@FloatRange(
  from = 0.0D,
  to = 1.0D
) float multiplier) {
    // Scales the target size by 0 to 1, e.g. 0.5 turns a 300 by 300 target into 150 by 150.
    return (GlideRequest) super.sizeMultiplier(multiplier);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions theme(@NonNull Resources.Theme theme) {
    return (GlideRequest) super.theme(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions timeout(@IntRange(from = 0L) int timeoutMs) {
    // Timeout in milliseconds; the annotation requires zero or more.
    return (GlideRequest) super.timeout(timeoutMs);
  }

  @Override
  @CheckResult
  @NonNull
  public final RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
    // Sets the animation used when the finished resource is shown.
    return (GlideRequest) super.transition(transitionOptions);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions useAnimationPool(boolean flag) {
    return (GlideRequest) super.useAnimationPool(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public final BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequest) super.useUnlimitedSourceGeneratorsPool(flag);
  }
}
