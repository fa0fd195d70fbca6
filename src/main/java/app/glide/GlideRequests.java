/*
 * Request manager whose load, as and download calls hand back GlideRequest builders, and whose
 * default options are kept as GlideOptions. The casts in the load and as-methods hold because the
 * base class creates builders through as, which is overridden here to construct a GlideRequest.
 * Stored defaults go through setRequestOptions, which wraps any other RequestOptions in a
 * GlideOptions first.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that builds {@link GlideRequest}s and keeps its default options as {@link GlideOptions}.
 */
@SuppressWarnings("unused")
public final class GlideRequests extends RequestManager {
  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder load(@Nullable Bitmap bitmap) {
    return (GlideRequest) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder load(@Nullable File file) {
    return (GlideRequest) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder load(@Nullable URL url) {
    return (GlideRequest) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public final RequestBuilder load(@Nullable Object model) {
    return (GlideRequest) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public final GlideRequest load(@Nullable Drawable drawable) {
    return (GlideRequest) super.load(drawable);
  }

  /**
   * Listener added to every request this manager starts, on top of each request's own listeners.
   */
  @Override
  public final RequestManager addDefaultRequestListener(@Nullable RequestListener listener) {
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @Override
  @NonNull
  public final RequestManager applyDefaultRequestOptions(
      @NonNull RequestOptions options) {
    // Locks on this manager so the update cannot interleave with other code synchronized on the
    // same instance; the base returns this manager, hence the cast.
    synchronized (this) {
      return (GlideRequests) super.applyDefaultRequestOptions(options);
    }
  }

  @Override
  @NonNull
  @CheckResult
  public final <ResourceType> RequestBuilder<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Creates the GlideRequest that the other builder methods return, passing the inherited glide
    // and context fields; e.g. as(Bitmap.class) gives a builder that decodes bitmaps.
    return new GlideRequest(glide, this, resourceClass, context);
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder asBitmap() {
    return (GlideRequest) super.asBitmap();
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder asDrawable() {
    return (GlideRequest) super.asDrawable();
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder asFile() {
    return (GlideRequest) super.asFile();
  }

  @Override
  @NonNull
  @CheckResult
  public final RequestBuilder asGif() {
    return (GlideRequest) super.asGif();
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequest load(@Nullable Uri uri) {
    return (GlideRequest) super.load(uri);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequest load(@DrawableRes @RawRes @Nullable Integer resourceId) {
    return (GlideRequest) super.load(resourceId);
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequest load(@Nullable String string) {
    return (GlideRequest) super.load(string);
  }

  @NonNull
  @Override
  @CheckResult
  public final RequestBuilder download(@Nullable Object model) {
    // Builder that fetches model into a File, e.g. to cache it without decoding.
    return (GlideRequest) super.download(model);
  }

  @NonNull
  @Override
  @CheckResult
  public final RequestBuilder downloadOnly() {
    return (GlideRequest) super.downloadOnly();
  }

  @Override
  @NonNull
  @CheckResult
  public final GlideRequest load(@Nullable byte[] bytes) {
    return (GlideRequest) super.load(bytes);
  }

  @Override
  public final RequestManager setDefaultRequestOptions(
      @NonNull RequestOptions options) {
    synchronized (this) {
      // Replaces rather than merges the defaults, unlike applyDefaultRequestOptions, and is
      // synchronized on the same manager.
      return (GlideRequests) super.setDefaultRequestOptions(options);
    }
  }

  // Stored options are always wrapped as GlideOptions.
  @Override
  public final void setRequestOptions(@NonNull RequestOptions options) {
    // Checking the type first avoids wrapping a GlideOptions again, so that instance is stored as
    // given.
    if (options instanceof GlideOptions) {
      super.setRequestOptions(options);
    } else {
      // apply copies the settings of options into the fresh instance, so the caller's object is
      // not the one stored.
      super.setRequestOptions(new GlideOptions().apply(options));
    }
  }

  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // lifecycle and treeNode let the base manager pause, resume and clear requests along with the
    // owning screen.
    super(glide, lifecycle, treeNode, context);
  }
}
