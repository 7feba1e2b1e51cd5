package com.fenbetia;

import android.content.Context;

/**
 * Anything that can hand out an Android context.
 */
public interface ContextSource {
  /**
   * Host asks for the context each time it needs one.
   */
  Context getContext();
}
