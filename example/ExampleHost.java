// The host's stand-in: loads the mod as Fabric Loader would, then acts as the game would around the spear.
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

import welvitro.item.SilksongDashSpearItem;

/**
 * Runs the mod without the game: it loads the entrypoints listed in fabric.mod.json, then prints
 * what three hits, the HUD and three kinds of tooltip produce.
 */
public class ExampleHost {
    public static void main(String[] args) throws Exception {
        // As Fabric Loader does: read fabric.mod.json, create the entrypoints by class name and call them.
        JsonObject mod = read("/fabric.mod.json", JsonObject.class);
        // The same id is reused below for the registry key and for the language file path, so all
        // three must agree.
        String modId = mod.get("id").getAsString();
        System.out.println("Loading mod " + modId + " " + mod.get("version").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Every main entrypoint runs before any client entrypoint. If the array is missing, this
        // throws a NullPointerException, and a listed class of the wrong type fails the cast.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }

        // As the game does: build the Combat tab, take the item by its id, and land hits with it.
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        // Fires the Combat tab event into an empty list, so the list holds only what listeners
        // registered during initialization add to it.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoke(listener -> listener.modifyEntries(combat));
        System.out.println("Combat tab: " + combat.items.stream().map(item -> item.getClass().getSimpleName()).toList());
        // If nothing was registered under this key, method_46747 below throws an
        // IllegalStateException.
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(modId, "welvitro"));
        class_1792 spear = class_7923.field_41178.method_46747(key).value();
        System.out.printf("%s: max count %d, max damage %d%n", key.value(), spear.maxCount, spear.maxDamage);

        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world, 0, 64, 0);
        class_1799 stack = new class_1799(spear);
        player.hands.put(class_1268.field_5808, stack);
        // Each entity constructor adds the entity to world.entities. ahead stands 2 blocks along z
        // from the player, and outOfReach stands 10 blocks away.
        class_1309 ahead = new class_1309(world, 0, 64, 2);
        class_1309 outOfReach = new class_1309(world, 0, 64, 10);
        class_310 client = class_310.method_1551();
        // The client instance is shared, and the HUD test shows that nothing is drawn while either
        // of these fields is null.
        client.field_1724 = player;
        client.field_1687 = world;
        // As the item test expects, hit 1 counts a strike, hit 2 charges the spear, and hit 3
        // dashes and resets the count to 0.
        for (int hit = 1; hit <= 3; hit++) {
            spear.method_7873(stack, ahead, player);
            System.out.printf("Hit %d: strikes %d, charged %b, glint %b, wear %d%n", hit, SilksongDashSpearItem.getStrikeCountPublic(stack),
                SilksongDashSpearItem.isChargedPublic(stack), spear.method_7886(stack), stack.damage);
            System.out.printf("  ahead: health %.1f, velocity %s, effects %s; out of reach: health %.1f, effects %s%n",
                ahead.health, ahead.velocity, ahead.effects, outOfReach.health, outOfReach.effects);
            System.out.printf("  player velocity %s, modified %b; sounds %s; particles %s%n", player.velocity, player.field_6037, world.sounds,
                world.particles.stream().collect(Collectors.groupingBy(p -> p, TreeMap::new, Collectors.counting())));
            // Clearing here makes the next line show only what the next hit produced.
            world.sounds.clear();
            world.particles.clear();
            // No HUD is drawn after hit 3, because the count is back at 0 by then; the two images
            // show one strike and the charged state.
            if (hit < 3) {
                class_332 screen = new class_332(client.method_22683().scaledWidth, client.method_22683().method_4502());
                HudRenderCallback.EVENT.invoke(listener -> listener.onHudRender(screen, null));
                File png = new File("target/hud-after-hit-" + hit + ".png");
                // The target folder must already exist, or ImageIO cannot open the file and
                // throws.
                ImageIO.write(screen.image, "png", png);
                System.out.println("  HUD written to " + png);
            }
        }

        Map<String, String> language = read("/assets/" + modId + "/lang/en_us.json", Map.class);
        for (int shown = 0; shown < 3; shown++) {
            // shiftDown is true only on pass 1, and pass 2 turns on advanced mode through
            // class_1836, so each option shows on its own.
            class_437.shiftDown = shown == 1;
            List<class_2561> lines = new ArrayList<>();
            spear.method_67187(stack, null, null, lines::add, new class_1836(shown == 2));
            System.out.println(List.of("Tooltip:", "Tooltip, shift held:", "Tooltip, advanced:").get(shown));
            // A key that is missing from the map prints as the key itself.
            lines.forEach(line -> System.out.println("  " + line.translate(language)));
        }
    }

    /**
     * A missing resource gives a null stream and a NullPointerException. The cast to T is
     * unchecked, so a wrong type only fails where the result is used.
     */
    private static <T> T read(String resource, Class<? super T> type) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream(resource), "UTF-8")) {
            return (T) new Gson().fromJson(reader, type);
        }
    }
}
