// Stand-in for the ad SDK's com.superad.ad_lib.listener.AdError: an ad that could not be shown. The
// app reads nothing from it, so it carries nothing.
package com.superad.ad_lib.listener;

public class AdError {
}
