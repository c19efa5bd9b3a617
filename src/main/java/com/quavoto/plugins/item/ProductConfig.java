/*
 * Holds the appId read from config, which is empty when none is set.
 */
package com.quavoto.plugins.item;

/**
 * One ad product's settings.
 */
public class ProductConfig {
    public String mAppId;

    public ProductConfig(String appId) {
        mAppId = appId;
    }
}
