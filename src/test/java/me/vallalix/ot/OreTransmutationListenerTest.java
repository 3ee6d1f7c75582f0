package me.vallalix.ot;

import static me.vallalix.ot.OreTransmutationTest.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Enables the plug-in once: the stand-in server, and the listener it registers, last the whole run. */
class OreTransmutationListenerTest {
    private static final OreTransmutation plugin = new OreTransmutation();
    /**
     * Holds the message text of every record the plug-in's logger publishes, in order, for all
     * test methods of the class.
     */
    private static final List<String> log = new ArrayList<>();

    @BeforeAll
    static void enable() {
        // The filter never rejects a record, since ArrayList.add returns true, so it only copies
        // each message and normal logging goes on.
        plugin.getLogger().setFilter(record -> log.add(record.getMessage()));
        plugin.onEnable();
    }

    private static void click(Player player, Action action) throws ReflectiveOperationException {
        // Going through the plugin manager means only methods marked @EventHandler that take a
        // PlayerInteractEvent see the click.
        plugin.getServer().getPluginManager().callEvent(new PlayerInteractEvent(player, action));
    }

    @Test
    void enableAndDisableLog() {
        plugin.onDisable();
        // Expects exactly these two entries in this order, so any other message logged since
        // enabling, including one from another test method here, makes the list differ.
        assertEquals(List.of("[OT] OreTransmutation has been enabled.", "[OT] OreTransmutation has been disabled."), log);
    }

    @Test
    void blazeRodRightClickTransmutesEachStepWithEight() throws ReflectiveOperationException {
        Player withoutRod = new Player("Alex");
        withoutRod.getInventory().addItem(new ItemStack(Material.COAL, 8));
        click(withoutRod, Action.RIGHT_CLICK_AIR);
        assertHas(withoutRod.getInventory(), Material.COAL, 8);

        Player player = new Player("Steve");
        PlayerInventory inventory = player.getInventory();
        inventory.setItem(0, new ItemStack(Material.BLAZE_ROD, 1));
        inventory.addItem(new ItemStack(Material.COAL, 11));
        click(player, Action.RIGHT_CLICK_BLOCK);
        inventory.addItem(new ItemStack(Material.IRON_INGOT, 7), new ItemStack(Material.GOLD_INGOT, 7));
        click(player, Action.RIGHT_CLICK_AIR);
        click(player, Action.RIGHT_CLICK_AIR);
        // Traced: 11 coal give one iron and leave 3, too few for another; that iron plus the 7
        // added makes 8 for one gold, which with the 7 added gold makes 8 for one diamond.
        assertHas(inventory, Material.COAL, 3);
        assertHas(inventory, Material.IRON_INGOT, 0);
        assertHas(inventory, Material.GOLD_INGOT, 0);
        assertHas(inventory, Material.DIAMOND, 1);
        // Counts only Steve's messages; Alex's replies went to his own list.
        assertEquals(3, player.messages.size());
    }
}
