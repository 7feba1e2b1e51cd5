package com.fenbetia;

import android.util.Log;

/**
 * Writes the SDK's log messages to the Android log, tagged with the class name.
 */
public class Logger {

  public static Logger getLogger(Class<?> cls) {
    return new Logger(cls);
  }

  protected Logger(Class<?> cls) {
    tag = cls.getSimpleName();
  }

  public boolean isDebugEnabled() {
    // Debug output is on only when the Android log level for the simple class name allows it.
    return Log.isLoggable(tag, Log.DEBUG);
  }

  public void debug(String message) {
    Log.d(tag, message);
  }

  private final String tag;
}
