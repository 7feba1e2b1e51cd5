package com.fenbetia;

import android.content.Context;

/**
 * The owner of SDK work, reaching its Android context through a context source.
 */
final class Host {

  Host(ContextSource source) {
    this.source = source;
  }

  static Context getContext(Host host) {
    // Reads the context from the source on every call; nothing is cached.
    return host.source.getContext();
  }

  private final ContextSource source;
}
