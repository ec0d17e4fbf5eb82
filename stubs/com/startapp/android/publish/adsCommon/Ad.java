// Stand-in for the StartApp ad SDK, an ad service that no registry serves: one ad.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
