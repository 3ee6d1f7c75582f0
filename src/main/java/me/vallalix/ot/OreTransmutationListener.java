/*
 * Lets a player transmute by right-clicking a block or the air while holding a blaze rod. One
 * click runs three steps in order: coal to iron, iron to gold, gold to diamond. Each step takes 8
 * items and gives 1, so items made by one step count toward the next. A step also runs when the
 * player's display name is in that tier's list on the plugin, and names in the users list get a
 * final message.
 */
package me.vallalix.ot;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class OreTransmutationListener implements Listener {
    
    /**
     * This field is used only to read the plugin's shared name lists.
     */
    private final OreTransmutation main;
    public OreTransmutationListener(OreTransmutation plugin) {
        main = plugin;
    }
    
    /**
     * With ignoreCancelled, clicks that another handler has already cancelled never reach this
     * method.
     */
    @EventHandler(ignoreCancelled = true)
    public void onPlayerInteract(PlayerInteractEvent event) {
        
        Player player = event.getPlayer();

        // Left clicks and physical presses fall through and do nothing. getItemInHand reads the
        // held item.
        if ((event.getAction().equals(Action.RIGHT_CLICK_BLOCK)
                || event.getAction().equals(Action.RIGHT_CLICK_AIR))
                && event.getPlayer().getItemInHand().getType().equals(Material.BLAZE_ROD)) {
            // Each step needs 8 of its item, counted across all stacks.
            if (main.oretransmutationIron.contains(event.getPlayer().getDisplayName()) || (event.getPlayer().getInventory().contains(Material.COAL, 8))) {
                event.getPlayer().getInventory().removeItem(new ItemStack (Material.COAL, 8));
                event.getPlayer().getInventory().addItem(new ItemStack (Material.IRON_INGOT, 1));
                event.getPlayer().sendMessage(ChatColor.GREEN + "You transmuted 8 " + ChatColor.BLACK + "Coal" + ChatColor.GREEN + " into " + "1 " + ChatColor.GRAY + "Iron" + ChatColor.GREEN + ".");
            }
            // This step runs after the iron step in the same click. With 8 coal, 7 iron and 7
            // gold, the first step leaves 8 iron, this one turns them into gold for 8 gold, and
            // the next step makes a diamond.
            if (main.oretransmutationGold.contains(event.getPlayer().getDisplayName())|(event.getPlayer().getInventory().contains(Material.IRON_INGOT, 8))) {
                event.getPlayer().getInventory().removeItem(new ItemStack (Material.IRON_INGOT, 8));
                event.getPlayer().getInventory().addItem(new ItemStack (Material.GOLD_INGOT, 1));
                event.getPlayer().sendMessage(ChatColor.GREEN + "You transmuted 8 " + ChatColor.GRAY + "Iron" + ChatColor.GREEN + " into " + "1 " + ChatColor.GOLD + "Gold" + ChatColor.GREEN + ".");
            }
            if (main.oretransmutationDiamond.contains(event.getPlayer().getDisplayName())|(event.getPlayer().getInventory().contains(Material.GOLD_INGOT, 8))) {
                event.getPlayer().getInventory().removeItem(new ItemStack (Material.GOLD_INGOT, 8));
                event.getPlayer().getInventory().addItem(new ItemStack (Material.DIAMOND, 1));
                event.getPlayer().sendMessage(ChatColor.GREEN + "You transmuted 8 " + ChatColor.GOLD + "Gold" + ChatColor.GREEN + " into " + "1 " + ChatColor.AQUA + "Diamond" + ChatColor.GREEN + ".");
            }
            // This is checked after the steps, so the message goes out even when a step has just
            // run.
            if (main.oretransmutationUsers.contains(event.getPlayer().getDisplayName())) {
                player.sendMessage(ChatColor.DARK_BLUE + "[OT]" + ChatColor.GREEN + "You have disabled OreTransmute, to enable type " + ChatColor.DARK_GREEN + "/oretransmutation <Transmute>");
            }
            return;
        }
    }
}
