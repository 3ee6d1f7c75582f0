/*
 * Registers the listener when the plugin is enabled and handles the oretransmutation command,
 * which either shows help, shows a description, or trades 8 of one item for 1 of the next in the
 * chain coal, iron ingot, gold ingot, diamond. Each trade first checks a permission for that tier,
 * then checks the inventory total, removes 8 and adds 1. The four public name lists are shared
 * with the listener, which looks up the clicking player's display name in them.
 */
package me.vallalix.ot;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class OreTransmutation extends JavaPlugin {
    
    /**
     * Lists of player display names read by the listener. They are plain ArrayLists, so each
     * lookup walks the whole list and the same name may appear more than once.
     */
    public List<String> oretransmutationUsers = new ArrayList<>();
    public List<String> oretransmutationIron = new ArrayList<>();
    public List<String> oretransmutationGold = new ArrayList<>();
    public List<String> oretransmutationDiamond = new ArrayList<>();
    
    @Override
    public void onEnable() {

        log("OreTransmutation has been enabled.", Level.INFO);
        // The listener is given this plugin so it can reach the name lists. Bukkit delivers events
        // to it only while the plugin is enabled.
        this.getServer().getPluginManager().registerEvents(new OreTransmutationListener(this), this);
    }

    @Override
    public void onDisable() {
        log("OreTransmutation has been disabled.", Level.INFO);
    }

    /**
     * Every message gets the same tag before it goes to the plugin's own logger, and the caller
     * picks the level.
     */
    public void log(String message, Level level) {
        getLogger().log(level, "[OT] " + message);
    }
    
  /**
   * The label is the alias the player typed, so only the oretransmutation alias produces any
   * output here.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Transmuting and help act on a player's inventory and chat, so other senders are turned away.
    // Returning true keeps Bukkit from also sending the usage text.
    if (!(sender instanceof Player)) {
      sender.sendMessage(ChatColor.DARK_RED + "Only players can use this command!");
      return true;
    }
    Player player = (Player)sender;
    if (label.equalsIgnoreCase("oretransmutation")) {
      if (args.length == 0) {
      player.sendMessage(ChatColor.AQUA + "----" + ChatColor.GREEN + " OreTransmutation Help " + ChatColor.AQUA + "----");
      player.sendMessage(ChatColor.DARK_GREEN + "/oretransmutation" + ChatColor.WHITE + " | " + ChatColor.GREEN + "This will show this help menu.");
      player.sendMessage(ChatColor.DARK_GREEN + "/oretransmutation iron" + ChatColor.WHITE + " | " + ChatColor.GREEN + "Transmutes Coal into Iron.");
      player.sendMessage(ChatColor.DARK_GREEN + "/oretransmutation gold" + ChatColor.WHITE + " | " + ChatColor.GREEN + "Transmutes Iron into Gold.");
      player.sendMessage(ChatColor.DARK_GREEN + "/oretransmutation diamond" + ChatColor.WHITE + " | " + ChatColor.GREEN + "Transmutes Gold into Diamond.");
      player.sendMessage(ChatColor.DARK_GREEN + "/oretransmutation description" + ChatColor.WHITE + " | " + ChatColor.GREEN + "This will show the plugin description and the credits.");
    } else if (args.length == 1) {
      if (args[0].equalsIgnoreCase("iron")) {
          // A denied permission returns at once, and the true result stops the usage text from
          // following the error.
          if (!player.hasPermission("oretransmutation.iron")) {
              player.sendMessage(ChatColor.DARK_RED + "You don't have permission!");
              return true;
          } else {
        // contains with an amount checks the total across all stacks, so 5 coal in one slot and 3
        // in another pass. removeItem then takes the 8 from those stacks.
        if (player.getInventory().contains(Material.COAL, 8)) {
          player.getInventory().removeItem(new ItemStack[]{new ItemStack(Material.COAL, 8)}); 
          player.getInventory().addItem(new ItemStack[]{new ItemStack(Material.IRON_INGOT, 1)}); 
          player.sendMessage(ChatColor.GREEN + "You transmuted 8 " + ChatColor.BLACK + "Coal" + ChatColor.GREEN + " into " + "1 " + ChatColor.GRAY + "Iron" + ChatColor.GREEN + ".");
        } else {
          player.sendMessage(ChatColor.DARK_RED + "You don't have enough coal!");
        }
          }
      } else if (args[0].equalsIgnoreCase("gold")) {
          if (!player.hasPermission("oretransmutation.gold")) {
              player.sendMessage(ChatColor.DARK_RED + "You don't have permission!");
              return true;
          } else {
        // This is the same pattern as the iron branch one tier up: 8 iron ingots become 1 gold
        // ingot.
        if (player.getInventory().contains(Material.IRON_INGOT, 8)) {
          player.getInventory().removeItem(new ItemStack[]{new ItemStack(Material.IRON_INGOT, 8)}); 
          player.getInventory().addItem(new ItemStack[]{new ItemStack(Material.GOLD_INGOT, 1)}); 
          player.sendMessage(ChatColor.GREEN + "You transmuted 8 " + ChatColor.GRAY + "Iron" + ChatColor.GREEN + " into " + "1 " + ChatColor.GOLD + "Gold" + ChatColor.GREEN + ".");
        } else {
          player.sendMessage(ChatColor.DARK_RED + "You don't have enough iron!");
        }
          }
      } else if (args[0].equalsIgnoreCase("diamond")) {
          if (!player.hasPermission("oretransmutation.diamond")) {
              player.sendMessage(ChatColor.DARK_RED + "You don't have permission!");
              return true;
          } else {
        // This is the top of the chain: 8 gold ingots become 1 diamond, and diamonds are not
        // transmuted further.
        if (player.getInventory().contains(Material.GOLD_INGOT, 8)) {
          player.getInventory().removeItem(new ItemStack[]{new ItemStack(Material.GOLD_INGOT, 8)}); 
          player.getInventory().addItem(new ItemStack[]{new ItemStack(Material.DIAMOND, 1)}); 
          player.sendMessage(ChatColor.GREEN + "You transmuted 8 " + ChatColor.GOLD + "Gold" + ChatColor.GREEN + " into " + "1 " + ChatColor.AQUA + "Diamond" + ChatColor.GREEN + ".");
        } else {
          player.sendMessage(ChatColor.DARK_RED + "You don't have enough gold!");
        }
          }
      }
      // This check stands apart from the else-if chain above. The words cannot overlap, so one
      // argument runs at most one branch.
      if (args[0].equalsIgnoreCase("description")) {
          // The version comes from the plugin's description file, so it follows plugin.yml instead
          // of being typed here.
          PluginDescriptionFile pdfFile = getDescription();
        player.sendMessage(ChatColor.AQUA + "----" + ChatColor.GREEN + " OreTransmutation Description " + ChatColor.AQUA + "----");
        player.sendMessage(ChatColor.DARK_GREEN + "Author" + ChatColor.WHITE + ": " + ChatColor.GREEN + "examplecrafter");
        player.sendMessage(ChatColor.DARK_GREEN + "Version" + ChatColor.WHITE + ": " + ChatColor.GREEN + pdfFile.getVersion());
        player.sendMessage(ChatColor.DARK_GREEN + "Description" + ChatColor.WHITE + ": " + ChatColor.GREEN + "This plugin will allow you to transmute ores into other ores.");
        // These ratio lines repeat the fixed 8-to-1 amounts used in the branches above. Changing
        // an amount there means changing its line here too.
        player.sendMessage(ChatColor.GREEN + "8 Coal will be transmuted into 1 Iron.");
        player.sendMessage(ChatColor.GREEN + "8 Iron will be transmuted into 1 Gold.");
        player.sendMessage(ChatColor.GREEN + "8 Gold will be transmuted into 1 Diamond.");
      }
    }
    }
    // A false return makes Bukkit send the command's usage text: only for an unknown word or
    // more than one argument.
    return args.length == 0 || args.length == 1 && args[0].matches("(?i)iron|gold|diamond|description");
  }
}
