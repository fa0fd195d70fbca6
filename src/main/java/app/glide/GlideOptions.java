/*
 * Wraps Glide's request options so that each overridden option call returns GlideOptions, which
 * keeps chained calls on the subclass type. Each override forwards to the same method of
 * RequestOptions and casts what comes back. The cast holds because those base methods return
 * either this object or a clone of it, and Object.clone keeps the runtime class. No state of its
 * own is added: every setting lives in the inherited fields, so call order and locking follow the
 * base class.
 */
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

// Request options whose option methods hand back this subclass instead of the base type.
public final class GlideOptions extends RequestOptions {
  /**
   * Gives an independent copy, the usual starting point when options shared elsewhere must change
   * without affecting their other users.
   */
  @Override
  @NonNull
  @CheckResult
  public final GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  /**
   * Drawable shown when the load fails; the int overload further down takes a drawable resource id
   * instead.
   */
  @Override
  @NonNull
  @CheckResult
  public final GlideOptions error(@Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  /**
   * Drawable used when the model passed to load is null, as distinct from error, which covers a
   * load that fails.
   */
  @Override
  @NonNull
  @CheckResult
  public final GlideOptions fallback(@Nullable Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  /**
   * Bitmap transformation applied only where the decoded resource can take it; unlike transform, a
   * resource type it cannot handle does not make the load fail.
   */
  @Override
  @NonNull
  @CheckResult
  public final GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  /**
   * Fixes the target size in pixels instead of measuring the view, e.g. override(200, 100) decodes
   * for a 200 by 100 target.
   */
  @Override
  @NonNull
  @CheckResult
  public final GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  /**
   * Drawable shown while the load is still running.
   */
  @Override
  @NonNull
  @CheckResult
  public final GlideOptions placeholder(@Nullable Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideOptions error(@DrawableRes int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideOptions fallback(@DrawableRes int resourceId) {
    return (GlideOptions) super.fallback(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public final <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  /**
   * Square form: override(64) gives the same target as override(64, 64).
   */
  @Override
  @NonNull
  @CheckResult
  public final GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideOptions placeholder(@DrawableRes int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @Override
  @NonNull
  @SafeVarargs
  @CheckResult
  public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transform(transformations);
  }

  /**
   * Stores one typed option value; the shared type parameter T ties value to option, so a
   * mismatched pair does not compile.
   */
  @Override
  @CheckResult
  @NonNull
  public final <T> GlideOptions set(@NonNull Option<T> option, @NonNull T value) {
    return (GlideOptions) super.set(option, value);
  }

  /**
   * The type parameter Y forces resourceClass and transformation to agree, so a transformation is
   * registered only for the class it accepts.
   */
  @Override
  @CheckResult
  @NonNull
  public final <Y> GlideOptions transform(@NonNull Class<Y> resourceClass,
      @NonNull Transformation<Y> transformation) {
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  /**
   * Copies the settings present in options onto this object, so values set there win over values
   * set earlier here.
   */
  @Override
  @CheckResult
  @NonNull
  public final GlideOptions apply(@NonNull BaseRequestOptions options) {
    return (GlideOptions) super.apply(options);
  }

  /**
   * After this call, option calls on a locked instance act on a copy instead of failing, so the
   * returned object may not be this one; use the return value.
   */
  @Override
  @CheckResult
  @NonNull
  public final GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions decode(@NonNull Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  /**
   * Quality used with encodeFormat when bitmaps are written to the disk cache.
   */
  @Override
  @CheckResult
  @NonNull
  public final GlideOptions encodeQuality(int quality) {
    return (GlideOptions) super.encodeQuality(quality);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions format(@NonNull DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  /**
   * Time in microseconds of the video frame to decode; the annotation limits it to zero or more.
   */
  @Override
  @CheckResult
  @NonNull
  public final GlideOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
    return (GlideOptions) super.frame(frameTimeMicros);
  }

  /**
   * Marks the options as fixed; the base class then refuses further option calls on this instance
   * unless autoClone was set.
   */
  @Override
  @CheckResult
  @NonNull
  public final GlideOptions lock() {
    return (GlideOptions) super.lock();
  }

  /**
   * When true, a load with no cached copy fails instead of fetching from the source.
   */
  @Override
  @CheckResult
  @NonNull
  public final GlideOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions priority(@NonNull Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions signature(@NonNull Key key) {
    return (GlideOptions) super.signature(key);
  }

  /**
   * Scales the target size by a factor from 0 to 1, e.g. 0.5 on a 200 by 100 target decodes at 100
   * by 50.
   */
  @Override
  @CheckResult
  @NonNull
  public final GlideOptions sizeMultiplier(@FloatRange(
  from = 0.0D,
  to = 1.0D
) float multiplier) {
    return (GlideOptions) super.sizeMultiplier(multiplier);
  }

  /**
   * When true, the in-memory cache is neither read nor written for this load.
   */
  @Override
  @CheckResult
  @NonNull
  public final GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions theme(@NonNull Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions timeout(@IntRange(from = 0L) int timeoutMs) {
    // Timeout in milliseconds; the annotation requires zero or more.
    return (GlideOptions) super.timeout(timeoutMs);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions transforms(@NonNull Transformation<Bitmap>[] transformations) {
    // Array form of the varargs transform, applying the transformations in array order.
    return (GlideOptions) super.transforms(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @Override
  @CheckResult
  @NonNull
  public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }
}
