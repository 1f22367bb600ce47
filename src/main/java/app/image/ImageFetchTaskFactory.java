/*
 * Builds a FetchTask for the given data, callback and contact fetcher.
 */
package app.image;

import app.image.request.FetchCallback;
import app.image.sources.ContactFetcher;

public interface ImageFetchTaskFactory {
	FetchTask create(Object obj, FetchCallback callback, ContactFetcher contactFetcher);
}
