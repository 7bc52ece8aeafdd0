/*
 * Checks the main entrypoint and the mod descriptor. After onInitialize, the registry must hold a
 * SilksongDashSpearItem under the mod id and path welvitro, and it must be the same object as
 * SILKSONG_DASH_SPEAR_ITEM. Its stack size and durability must be 1 and 512, and the Combat tab
 * event must add exactly that item. The second test reads fabric.mod.json and checks that its id
 * matches MOD_ID and that the first main and client classes build as the right entrypoint types.
 */
package welvitro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import welvitro.item.SilksongDashSpearItem;

class SilksongDashSpearTest {
    @Test
    void initializeRegistersSpearAndAddsItToCombatTab() {
        // The registry and the tab event are static, so what this registers outlives the test.
        new SilksongDashSpear().onInitialize();

        // The mod id is written out literally here, so a change to MOD_ID must be made here too.
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("silksong-dash-spear-z5z4ur46", "welvitro"));
        class_1792 item = class_7923.field_41178.method_46747(key).value();
        assertInstanceOf(SilksongDashSpearItem.class, item);
        assertSame(item, SilksongDashSpear.SILKSONG_DASH_SPEAR_ITEM);
        assertEquals(1, item.maxCount);
        assertEquals(512, item.maxDamage);

        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoke(listener -> listener.modifyEntries(entries));
        // List equality requires exactly one entry, and it must be the registered instance.
        assertEquals(List.of(item), entries.items);
    }

    @Test
    void fabricModJsonNamesTheEntrypointsUnderTheModId() throws Exception {
        // A missing resource gives a null stream and a NullPointerException.
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(SilksongDashSpear.MOD_ID, mod.get("id").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Only the first entry of each array is checked, and each class needs an accessible
        // no-argument constructor.
        assertInstanceOf(ModInitializer.class, Class.forName(entrypoints.getAsJsonArray("main").get(0).getAsString()).getDeclaredConstructor().newInstance());
        assertInstanceOf(ClientModInitializer.class, Class.forName(entrypoints.getAsJsonArray("client").get(0).getAsString()).getDeclaredConstructor().newInstance());
    }
}
