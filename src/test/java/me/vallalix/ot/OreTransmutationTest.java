/*
 * Calls the plug-in's command handler directly, with a null Command, against a fresh plug-in and
 * player in each test, since JUnit builds a new instance per test method. Messages are cleared
 * before every command and read back joined and with colour codes stripped, while assertHas checks
 * exact item counts over all slots. The transmutation test runs each of the three steps three
 * times: first without permission, then with it and enough items, then one item short.
 */
package me.vallalix.ot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

class OreTransmutationTest {
    private final OreTransmutation plugin = new OreTransmutation();
    private final Player player = new Player("Steve");

    /**
     * Checks the exact count: at least amount but not amount + 1. With 5 and 3 coal,
     * contains(COAL, 8) sums to 8 and passes while contains(COAL, 9) fails. With amount 0,
     * contains is always true, so the check comes down to having none.
     */
    static void assertHas(PlayerInventory inventory, Material material, int amount) {
        assertTrue(inventory.contains(material, amount) && !inventory.contains(material, amount + 1), material + " " + amount);
    }

    private boolean command(String... args) {
        // Cleared first so that said() and the size checks see only this command's replies.
        player.messages.clear();
        return plugin.onCommand(player, null, "oretransmutation", args);
    }

    private String said() {
        return String.join("\n", player.messages).replaceAll("\u00a7.", "");
    }

    @Test
    void helpShowsSixLines() {
        assertTrue(command());
        assertEquals(6, player.messages.size());
    }

    @Test
    void consoleIsToldOnlyPlayersCanUseIt() {
        List<String> console = new ArrayList<>();
        // CommandSender has a single method, so console::add works as a sender that is not a
        // Player; said() is not used here, so the dark red code stays in the expected text.
        assertTrue(plugin.onCommand(console::add, null, "oretransmutation", new String[0]));
        assertEquals(List.of("\u00a74Only players can use this command!"), console);
    }

    @Test
    void descriptionShowsPluginYmlVersion() {
        assertTrue(command("description"));
        // The version line must sit between other lines, with a newline on each side.
        assertTrue(said().contains("\nVersion: 1.0\n"), said());
    }

    @Test
    void eightOfEachOreBecomeOneOfTheNext() {
        // Each row holds the argument as typed, in mixed case, then the input, the output, and the
        // word used in the shortfall message.
        String[][] steps = {{"IRON", "COAL", "IRON_INGOT", "coal"}, {"Gold", "IRON_INGOT", "GOLD_INGOT", "iron"}, {"diamond", "GOLD_INGOT", "DIAMOND", "gold"}};
        for (String[] step : steps) {
            Material input = Material.valueOf(step[1]), output = Material.valueOf(step[2]);
            PlayerInventory inventory = player.getInventory();
            // Eight items split 5 and 3 over two slots, so a transmutation has to take from more
            // than one stack.
            inventory.setItem(0, new ItemStack(input, 5));
            inventory.setItem(1, new ItemStack(input, 3));

            assertTrue(command(step[0]));
            assertEquals("You don't have permission!", said());
            assertHas(inventory, input, 8);

            // The permission node uses the lowercased argument, so Gold needs
            // oretransmutation.gold.
            player.permissions.add("oretransmutation." + step[0].toLowerCase());
            assertTrue(command(step[0]));
            assertHas(inventory, input, 0);
            assertHas(inventory, output, 1);

            // Seven is one short of eight, so the command must refuse and leave both the input and
            // the output counts as they were.
            inventory.setItem(1, new ItemStack(input, 7));
            assertTrue(command(step[0]));
            assertEquals("You don't have enough " + step[3] + "!", said());
            assertHas(inventory, input, 7);
            assertHas(inventory, output, 1);
        }
    }
}
