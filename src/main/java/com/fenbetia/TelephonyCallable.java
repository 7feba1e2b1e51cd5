/*
 * Looks up the TelephonyManager system service through the owner Host's context, wrapped as a
 * Callable so the lookup runs whenever call is invoked.
 */
package com.fenbetia;

import android.telephony.TelephonyManager;

import java.util.concurrent.Callable;

class TelephonyCallable implements Callable<TelephonyManager> {
  final Host owner;

  TelephonyCallable(Host owner) {
    this.owner = owner;
  }

  @Override
  public TelephonyManager call() {
    return (TelephonyManager)Host.getContext(owner).getSystemService(serviceName);
  }

  private static final String serviceName;

  static {
    // XOR each character with a repeating five-value key
    char[] chars = "".toCharArray();
    // serviceName is built once at class load by XOR-ing each character with a key picked by its
    // index mod 5; for example, index 7 gives 7 % 5 = 2 and uses key 118.
    for (int i = 0; i < chars.length; ++i) {
      int key;
      switch (i % 5) {
        case 0:
          key = 69;
          break;
        case 1:
          key = 108;
          break;
        case 2:
          key = 118;
          break;
        case 3:
          key = 23;
          break;
        default:
          key = 37;
          break;
      }
      chars[i] = (char) (key ^ chars[i]);
    }
    serviceName = new String(chars).intern();
  }
}
