/*
 * Value holder pairing a fetched image with whether it was sampled and with its data source;
 * equality, hashing and text output are all built from those three fields.
 */
package app.image;

import app.decode.DataSourceType;

import coil3.Image;

import app.ui.lambdas.HashUtils;

public final class ImageFetchResult implements FetchResult {

	public final Image image;
	public final boolean isSampled;
	public final DataSourceType dataSource;

	public ImageFetchResult(Image sprite, boolean z, DataSourceType dataSourceType) {
		this.image = sprite;
		this.isSampled = z;
		this.dataSource = dataSourceType;
	}

	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ImageFetchResult) {
				ImageFetchResult imageFetchResult = (ImageFetchResult) obj;
				if (this.image.equals(imageFetchResult.image) && this.isSampled == imageFetchResult.isSampled && this.dataSource == imageFetchResult.dataSource) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// Passes the image hash times 31 and the sampled flag to HashUtils.hashWith, then adds the
		// data source hash.
		return this.dataSource.hashCode() + HashUtils.hashWith(this.image.hashCode() * 31, 31, this.isSampled);
	}

	public final String toString() {
		return "ImageFetchResult(image=" + this.image + ", isSampled=" + this.isSampled + ", dataSource=" + this.dataSource + ")";
	}
}
