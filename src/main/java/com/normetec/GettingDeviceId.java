package com.normetec;

/**
 * Held by Utils as an instance field. No code calls a member of it: the screens read the device
 * id themselves through TelephonyManager.getDeviceId().
 */
public class GettingDeviceId {
}
