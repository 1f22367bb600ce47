/*
 * Gives a typed builder for Glide image loads. Every option method defers to RequestBuilder and
 * casts the result back to GlideRequest<TranscodeType>, so a chain such as
 * load(url).centerCrop().placeholder(id) keeps the GlideRequest type instead of falling back to
 * RequestBuilder. The casts hold because the base methods return either this builder or a clone of
 * it, and cloning keeps the runtime class. The class has no fields of its own: options build up in
 * the RequestBuilder state until a base-class call such as into starts the load.
 */
package com.evrilin.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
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

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Copies the state of another builder, including its model and options, while switching the
   * result type to transcodeClass; getDownloadOnlyRequest uses this to turn any request into a
   * File request.
   */
  GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Starts an empty builder bound to one Glide instance, to the RequestManager that will track its
   * requests, and to the context used for resources.
   */
  GlideRequest(@NonNull Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // The copy keeps this builder's model and options but targets File, and the base class's
    // DOWNLOAD_ONLY_OPTIONS are then laid on top, so they win wherever both set the same option.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    // Scales the load size by a factor that the base class requires to lie between 0 and 1, or it
    // throws IllegalArgumentException; for example, 0.5 with a 400x300 target decodes at about
    // 200x150.
    return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
      boolean flag) {
    return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> useAnimationPool(
      boolean flag) {
    return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(
      boolean flag) {
    // With true, a load that misses both caches fails instead of fetching from the source.
    return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> priority(
      @NonNull Priority priority) {
    return (GlideRequest<TranscodeType>) super.priority(priority);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> placeholder(
      @Nullable Drawable drawable) {
    // The placeholder shows while the load runs; the int overload takes a drawable resource ID
    // instead of a Drawable.
    return (GlideRequest<TranscodeType>) super.placeholder(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
    // Shown in place of the image when load was given a null model, instead of the error drawable.
    return (GlideRequest<TranscodeType>) super.fallback(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.fallback(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
    // Shown when the load fails; the error overloads further down start a whole second request
    // instead.
    return (GlideRequest<TranscodeType>) super.error(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
    return (GlideRequest<TranscodeType>) super.error(resourceId);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> theme(
      @Nullable Resources.Theme theme) {
    return (GlideRequest<TranscodeType>) super.theme(theme);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    // Fixes the decode size in pixels regardless of the target view's size; the one-argument form
    // below passes the same value as width and height, so override(200) equals override(200, 200).
    return (GlideRequest<TranscodeType>) super.override(width, height);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> override(int size) {
    return (GlideRequest<TranscodeType>) super.override(size);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> signature(
      @NonNull Key signature) {
    // The signature key becomes part of the cache key, so changing it, for example to a file's
    // modification time, makes cached copies of the same model miss.
    return (GlideRequest<TranscodeType>) super.signature(signature);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> set(
      @NonNull Option<Y> option, @NonNull Y value) {
    return (GlideRequest<TranscodeType>) super.set(option, value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> decode(
      @NonNull Class<?> clazz) {
    return (GlideRequest<TranscodeType>) super.decode(clazz);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> encodeFormat(
      @NonNull Bitmap.CompressFormat format) {
    return (GlideRequest<TranscodeType>) super.encodeFormat(format);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> encodeQuality(int value) {
    // Quality from 0 to 100, used when a decoded Bitmap is written to the disk cache in the
    // compress format set above.
    return (GlideRequest<TranscodeType>) super.encodeQuality(value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> frame(long value) {
    // Picks the video frame to decode as a time in microseconds; for example, 2000000 takes the
    // frame at two seconds.
    return (GlideRequest<TranscodeType>) super.frame(value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> format(
      @NonNull DecodeFormat format) {
    return (GlideRequest<TranscodeType>) super.format(format);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    // Prevents Bitmap.Config.HARDWARE bitmaps, which is needed when the pixels must be read or
    // drawn in software.
    return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> downsample(
      @NonNull DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.downsample(strategy);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> timeout(int value) {
    // Timeout in milliseconds for the network fetch of this load.
    return (GlideRequest<TranscodeType>) super.timeout(value);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    // The optional forms skip resource types that have no matching transformation, while
    // centerCrop and the other plain forms throw for such types.
    return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest<TranscodeType>) super.centerCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest<TranscodeType>) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest<TranscodeType>) super.fitCenter();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest<TranscodeType>) super.optionalCenterInside();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest<TranscodeType>) super.centerInside();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest<TranscodeType>) super.circleCrop();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transform(
      @NonNull Transformation<Bitmap>... transformations) {
    // Several transformations are applied in the given order, each one to the output of the one
    // before.
    return (GlideRequest<TranscodeType>) super.transform(transformations);
  }

  @Deprecated
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transforms(
      @NonNull Transformation<Bitmap>... transformations) {
    // Has the same effect as the varargs transform above.
    return (GlideRequest<TranscodeType>) super.transforms(transformations);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> optionalTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(
      @NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public <Y> GlideRequest<TranscodeType> transform(
      @NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
    return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    // Removes every transformation set so far, including those added by centerCrop and the similar
    // calls.
    return (GlideRequest<TranscodeType>) super.dontTransform();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> dontAnimate() {
    // Disables the decoders that return animated resources, so an animated image such as a GIF
    // comes back static.
    return (GlideRequest<TranscodeType>) super.dontAnimate();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> lock() {
    // After lock, any further option call throws IllegalStateException unless autoClone is also
    // on.
    return (GlideRequest<TranscodeType>) super.lock();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> autoClone() {
    // With autoClone, each later option call works on a fresh clone and returns it, leaving the
    // locked object unchanged.
    return (GlideRequest<TranscodeType>) super.autoClone();
  }

  @NonNull
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> apply(
      @NonNull BaseRequestOptions<?> o) {
    // Merges the given options into this builder: for each option the argument sets, its value
    // replaces the current one.
    return (GlideRequest<TranscodeType>) super.apply(o);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> listener(
      @NonNull RequestListener<TranscodeType> listener) {
    // Replaces all listeners with just this one, while addListener below appends to the list.
    return (GlideRequest<TranscodeType>) super.listener(listener);
  }

  @NonNull
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<TranscodeType> addListener(
      @Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.addListener(requestListener);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(
      @Nullable RequestBuilder<TranscodeType> errorBuilder) {
    // If this load fails, the given builder runs as a follow-up request; passing null clears it.
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> error(@Nullable Object errorBuilder) {
    // Takes a model instead of a builder and loads it with this builder's options as the error
    // request.
    return (GlideRequest<TranscodeType>) super.error(errorBuilder);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType> thumbnailBuilder) {
    // Runs the given request alongside the main one and shows its result until the main result
    // arrives.
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilder);
  }

  @NonNull
  @SafeVarargs
  @CheckResult
  @Override
  public final GlideRequest<TranscodeType> thumbnail(
      @Nullable RequestBuilder<TranscodeType>... thumbnails) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      @Nullable List<RequestBuilder<TranscodeType>> thumbnails) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnails);
  }

  @NonNull
  @CheckResult
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    // Loads the same model again at the given fraction of the target size as a thumbnail; for
    // example, 0.1 with a 500-pixel target gives about 50 pixels.
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    // The model's runtime type decides which registered loader fetches it; the typed overloads
    // below narrow the argument type.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
    // For in-memory bitmaps the base class turns off the disk cache.
    return (GlideRequest<TranscodeType>) super.load(bitmap);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.load(drawable);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(
      @RawRes @DrawableRes @Nullable Integer id) {
    return (GlideRequest<TranscodeType>) super.load(id);
  }

  @Deprecated
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    // Unless they were set earlier, the base class switches off the disk and memory caches for
    // byte arrays.
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> clone() {
    // The copy has its own options, so changing it leaves this builder as it was; autoClone relies
    // on this.
    return (GlideRequest<TranscodeType>) super.clone();
  }
}
