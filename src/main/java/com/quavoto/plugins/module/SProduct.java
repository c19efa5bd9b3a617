/*
 * Config keys use each constant's name as prefix, e.g. oppo.appId.
 */
package com.quavoto.plugins.module;

/**
 * Ad products; EMPTY means no particular product.
 */
public enum SProduct {
    oppo, EMPTY
}
