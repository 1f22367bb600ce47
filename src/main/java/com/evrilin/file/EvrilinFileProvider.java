package com.evrilin.file;

import provider.BaseFileProvider;

/**
 * Adds nothing to BaseFileProvider. All behaviour comes from the base class.
 */
public final class EvrilinFileProvider extends BaseFileProvider {
}
