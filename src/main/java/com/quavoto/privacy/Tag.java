/*
 * Ordinal 0 is the user agreement and 1 is the privacy policy.
 */
package com.quavoto.privacy;

/**
 * The pages that WebActivity shows; the ordinal is what is sent, so the order stays.
 */
public enum Tag {
    USER_AGREEMENT, PRIVACY_POLICY
}
