/*
 * Turns in-memory data into a fetch result by branching on kind. Bitmaps and drawables become
 * images wrapped in ImageFetchResult, while byte arrays and ByteBuffers become ImageSource streams
 * wrapped in SourceFetchResult. Every branch reports the MEMORY data source. The callback supplies
 * the resources, file system, size, scale and precision that the branches need. fetch returns its
 * result directly without suspending.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import app.decode.ByteBufferMetadata;
import app.decode.DataSourceType;
import app.decode.ImageSource;

import app.image.request.FetchCallback;
import app.image.request.FetchCallbackUtils;

import coil3.Image;
import app.image.sources.SpriteUtils;

import app.lifecycle.BitmapUtils;

import app.size.Precision;

import app.ui.util2.UiUtils;

import drawable.wrapper.CompatVectorDrawable;

import yf0.d0_2;
import yf0.j_2;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class ImageFetchTask implements FetchTask {
	// Selects the data type: 0 bitmap, 1 byte array, 2 byte buffer, otherwise drawable.
	public final int kind;
	public final Object data;
	public final FetchCallback callback;

	public ImageFetchTask(Object obj, FetchCallback callback, int kind) {
		this.kind = kind;
		this.data = obj;
		this.callback = callback;
	}

	@Override
	public final Object fetch(Continuation continuation) {
		boolean isSampled;
		DataSourceType dataSourceType = DataSourceType.MEMORY;
		Object obj = this.data;
		FetchCallback callback = this.callback;
		switch (this.kind) {
			case 0:
				// A bitmap is wrapped in a BitmapDrawable using the context's resources, and
				// isSampled is false because nothing is rasterized.
				Image sprite = SpriteUtils.fromDrawable(new BitmapDrawable(callback.context.getResources(), (Bitmap) obj));
				return new ImageFetchResult(sprite, false, dataSourceType);
			case 1:
				j_2 buffer = new j_2();
				byte[] bytes = (byte[]) obj;
				buffer.V(bytes.length, bytes);
				ImageSource imageSource = new ImageSource(buffer, callback.fileSystem, null);
				return new SourceFetchResult(imageSource, null, dataSourceType);
			case 2:
				ByteBuffer byteBuffer = (ByteBuffer) obj;
				// The buffer is read through ByteBufferSource, and ByteBufferMetadata receives the
				// same buffer alongside that source.
				ImageSource bufferImageSource = new ImageSource(new d0_2(new ByteBufferSource(byteBuffer)), callback.fileSystem, new ByteBufferMetadata(byteBuffer));
				return new SourceFetchResult(bufferImageSource, null, dataSourceType);
			default:
				Drawable drawable = (Drawable) obj;
				Bitmap.Config[] configs = BitmapUtils.configs;
				if (drawable instanceof VectorDrawable) {
					isSampled = true;
				} else {
					isSampled = drawable instanceof CompatVectorDrawable;
				}
				// Vector drawables are rasterized to a bitmap first.
				if (isSampled) {
					// Rasterizes at the callback's size and scale, and the final flag is true only
					// when precision is INEXACT.
					Bitmap bitmap = UiUtils.toBitmap(drawable, FetchCallbackUtils.bitmapConfig(callback), callback.size, callback.scale, callback.precision == Precision.INEXACT);
					drawable = new BitmapDrawable(callback.context.getResources(), bitmap);
				}
				Image drawableSprite = SpriteUtils.fromDrawable(drawable);
				return new ImageFetchResult(drawableSprite, isSampled, dataSourceType);
		}
	}
}
