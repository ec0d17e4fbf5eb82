// Stand-in for the OneSignal SDK, whose served versions need packages that are not: one
// received push.
package com.onesignal;

/**
 * No fields here; OneSignal's carries the push payload.
 */
public class OSNotificationReceivedResult {
}
