/*
 * On the first lookup, builds a static list of ad units and a map of product configs from the
 * config file; later lookups answer from these. AppConfig's context must be set before that first
 * lookup, and the file is never read again afterwards.
 */
package com.quavoto.plugins;

import android.content.Context;

import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.helper.PropertyHelper;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.ProductConfig;
import com.quavoto.plugins.module.SProduct;
import com.quavoto.plugins.module.SType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The ad units and each product's config, read once from config.properties: "<product>.appId",
 * and per type "<product>.<SType>" = comma-separated unit ids, e.g. oppo.Video=1001,1002.
 */
public class PluginControlDataCenter {
    private static ArrayList<ControlItem> sUnits = null;
    private static final Map<SProduct, ProductConfig> sConfigs = new HashMap<>();

    private static void loadConfig() {
        // sUnits doubles as the loaded flag. It is assigned before it is filled, so later calls
        // return at once.
        if (sUnits != null) {
            return;
        }
        Context context = AppConfig.getContext();
        sUnits = new ArrayList<>();
        for (SProduct product : SProduct.values()) {
            // EMPTY gets no config and no units, so getProductConfig(EMPTY) returns null.
            if (product == SProduct.EMPTY) {
                continue;
            }
            sConfigs.put(product, new ProductConfig(PropertyHelper.readConfig(context, product + ".appId", "")));
            for (SType type : SType.values()) {
                // Example: "oppo.Video=1001, ,1002" gives two units, 1001 and 1002. A missing key
                // yields "", whose split is one empty string that the check below skips.
                for (String unit : PropertyHelper.readConfig(context, product + "." + type, "").split(",")) {
                    if (!unit.trim().isEmpty()) {
                        sUnits.add(new ControlItem(product, type, unit.trim()));
                    }
                }
            }
        }
    }

    public static ProductConfig getProductConfig(SProduct product) {
        loadConfig();
        return sConfigs.get(product);
    }

    /**
     * The units of one type of one product, or of every product when allProducts is set. The
     * same ControlItem objects come back on every call, so they can key maps.
     */
    public static ArrayList<ControlItem> findProductAllUnitsofType(SProduct product, SType type, boolean allProducts) {
        loadConfig();
        ArrayList<ControlItem> result = new ArrayList<>();
        // Units come out in enum order of product and type, then in their order in the file, so
        // index 0 is the first id listed.
        for (ControlItem item : sUnits) {
            if (item.mType == type && (allProducts || item.mProduct == product)) {
                result.add(item);
            }
        }
        return result;
    }
}
