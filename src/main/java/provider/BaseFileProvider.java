package provider;

import androidx.core.content.FileProvider;

/**
 * The app's file provider base under the name the decompiled provider extends: AndroidX's
 * FileProvider (content:// URIs for the app's shared files, paths from the provider's meta-data).
 */
public class BaseFileProvider extends FileProvider {
}
