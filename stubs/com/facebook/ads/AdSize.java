/* Stand-in for the ad service SDK (not rebuilt here): only the members the app calls. */
package com.facebook.ads;

/**
 * An enum constant with no width or height, unlike the SDK's AdSize class.
 */
public enum AdSize {
    BANNER_320_50
}
