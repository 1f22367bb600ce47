/*
 * Returns the image loader held by its StartupTask; the context is null-checked and otherwise
 * unused.
 */
package app.message.flow;

import android.content.Context;

import app.image.sources.s_2;

public final class ImageLoaderProvider implements s_2 {

	public final StartupTask owner;
	public ImageLoaderProvider(StartupTask startupTask) {
		this.owner = startupTask;
	}
	@Override
	public y7.q_2 a(Context context) {
		context.getClass();
		return (y7.q_2)this.owner.value;
	}
}
