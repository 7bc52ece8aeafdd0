/*
 * Mod entry point. When the loader calls onInitialize, it builds a registry key under the mod id
 * and creates the spear through registerItem. It then stores the spear in a static field and
 * registers a Fabric item-group callback that adds that field's item to one group's entries.
 */
package welvitro;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import welvitro.item.SilksongDashSpearItem;

public class SilksongDashSpear implements ModInitializer {
    public static final String MOD_ID = "silksong-dash-spear-z5z4ur46";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Set once in onInitialize and null before that, so the item-group callback depends on
     * initialization having run first.
     */
    public static class_1792 SILKSONG_DASH_SPEAR_ITEM;


    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Silksong Dash Spear Mod!");

        // Register Item
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "welvitro"));
        // The settings passed in already carry the key and both chained options, and the lambda
        // chains the same two options again on the settings it receives before building the item.
        SILKSONG_DASH_SPEAR_ITEM = registerItem(itemKey, settings -> new SilksongDashSpearItem(settings
                .method_7889(1).method_61648(class_1802.field_8786)), new class_1792.class_1793()
                .method_63686(itemKey)
                .method_7889(1)
                .method_61648(class_1802.field_8786));

        // Add to Combat tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(SILKSONG_DASH_SPEAR_ITEM);
        });

        LOGGER.info("Silksong Dash Spear Mod initialized successfully!");
    }

    private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
        // The key is attached to the settings before the factory runs, so the item is built with
        // its key. It is then registered under that same key, and the result of method_39197 is
        // returned.
        T item = factory.apply(settings.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

}
