package com.evrilin.file;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider. All behaviour comes from the base class.
 */
public final class EvrilinFileProvider extends FileProvider {
}
