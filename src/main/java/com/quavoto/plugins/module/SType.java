/*
 * Constant names form the config keys, e.g. oppo.Native, and their order sets the order of the
 * unit list.
 */
package com.quavoto.plugins.module;

/**
 * Ad types: banner, interstitial (ScreenAd), rewarded video, splash (OpenScreen), interstitial
 * video (FullVideo) and native.
 */
public enum SType {
    Banner, ScreenAd, Video, OpenScreen, FullVideo, Native
}
