/*
 * Plain holder created once per configured unit. It does not override equals or hashCode, so maps
 * keyed by it match only the same object.
 */
package com.quavoto.plugins.item;

import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;

/**
 * One ad unit: its product, its type and the SDK's unit id.
 */
public class ControlItem {
    public SProduct mProduct;
    public SType mType;
    public String mUnitParam;

    public ControlItem(SProduct product, SType type, String unitParam) {
        mProduct = product;
        mType = type;
        mUnitParam = unitParam;
    }
}
