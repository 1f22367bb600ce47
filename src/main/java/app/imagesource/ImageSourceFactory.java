/*
 * Turns a model object into an ImageSource according to the kind fixed at construction. Kind 0
 * expects a Uri, 1 a File, 2 a FilePath, 3 an Android resource id as a Number, and any other kind
 * a String URL. The object must match its kind, or the cast throws ClassCastException.
 */
package app.imagesource;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.image.sources.ImageSource;
import app.image.sources.ImageSources;

import fetch.FetchCallback;

import java.io.File;

import paths.FilePath;

public final class ImageSourceFactory {
    public final int kind;

    public ImageSourceFactory(int kind) {
        this.kind = kind;
    }

    public final ImageSource create(Object obj, FetchCallback fetchCallback) {
        ImageSource source;
        switch (this.kind) {
            case 0:
                source = ImageSources.fromUrl(((Uri) obj).toString());
                break;
            case 1:
                source = ImageSources.fromPath(((File) obj).getPath());
                break;
            case 2:
                source = ImageSources.fromPath(((FilePath) obj).value.asString());
                break;
            case 3:
                // The resource id is checked first: if getResourceEntryName throws
                // NotFoundException or returns null, the method returns null instead of a source,
                // so callers must handle null for kind 3.
                int intValue = ((Number) obj).intValue();
                Context context = fetchCallback.context;
                try {
                    if (context.getResources().getResourceEntryName(intValue) == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException e) {
                    return null;
                }
                source = ImageSources.fromUrl("android.resource://" + context.getPackageName() + "/" + intValue);
                break;
            default:
                source = ImageSources.fromUrl((String) obj);
                break;
        }
        return source;
    }
}
