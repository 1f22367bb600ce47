/*
 * Supplies SelectSnippetMapper objects, which take no dependencies. create hands out one shared
 * factory held in a lazily initialized holder class, while get and newInstance make a new mapper
 * every time.
 */
package com.evrilin.ui.livechat.snippet.base.presentation;

import dagger.internal.Factory;

public final class SelectSnippetMapper_Factory implements Factory<SelectSnippetMapper> {
  @Override
  public SelectSnippetMapper get() {
    return newInstance();
  }

  public static SelectSnippetMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectSnippetMapper newInstance() {
    return new SelectSnippetMapper();
  }

  private static final class InstanceHolder {
    static final SelectSnippetMapper_Factory INSTANCE = new SelectSnippetMapper_Factory();
  }
}
