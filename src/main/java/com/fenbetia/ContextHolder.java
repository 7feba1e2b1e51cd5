/*
 * Holds an Android Context for ContextSource callers, keeping the application context in place of
 * the given one while the shared ContextHolderCount value is zero, and raising that count when
 * CountingSwitch.flag is nonzero.
 */
package com.fenbetia;

import android.content.Context;

public class ContextHolder implements ContextSource {
  public Context getContext() {
    return context;
  }

  public ContextHolder(Context context) {
    int holderCount = ContextHolderCount.value;

    // A null context is rejected before getApplicationContext would be called on it.
    if (context == null) throw new NullPointerException(nullMessage);

    if (context.getApplicationContext() != null) {
      // Example: with the count at 0 the application context is stored; once a holder has raised
      // it to 1, later holders store the context passed in.
      this.context = holderCount != 0 ? context : context.getApplicationContext();
    } else {
      this.context = context;
    }

    if (CountingSwitch.flag != 0) ContextHolderCount.value = holderCount + 1;
  }

  private final Context context;

  private static final String nullMessage;

  static {
    // XOR each character with a repeating five-value key
    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; ++i) {
      int key;
      switch (i % 5) {
        case 0:
          key = 26;
          break;
        case 1:
          key = 84;
          break;
        case 2:
          key = 61;
          break;
        case 3:
          key = 19;
          break;
        default:
          key = 106;
          break;
      }
      chars[i] = (char) (key ^ chars[i]);
    }
    nullMessage = new String(chars).intern();
  }
}
