// Stand-in for a Bukkit server: loads the plug-in named in plugin.yml and plays one player's
// actions read from standard input, one a line (see README.md).
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public static final Server SERVER = new Server();
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Bukkit's Server has no entry point like this one. It creates the plug-in by its no-argument
     * constructor, runs one player's lines from standard input, and after each line prints and
     * clears that player's messages with the colour codes stripped.
     */
    public static void main(String[] args) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Player player = new Player("Player");
        PlayerInventory inventory = player.getInventory();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].startsWith("/")) {
                String label = words[0].substring(1);
                Map<String, Object> command = description.getCommands().entrySet().stream()
                        .filter(entry -> entry.getKey().equalsIgnoreCase(label)).map(Map.Entry::getValue).findFirst().orElse(null);
                if (command == null) {
                    player.sendMessage("Unknown command.");
                } else if (!plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 1, words.length))) {
                    player.sendMessage(String.valueOf(command.get("usage")).replace("<command>", label));
                }
            } else if (words[0].equals("give")) {
                inventory.addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
            } else if (words[0].equals("perm")) {
                player.permissions.add(words[1]);
            } else if (words[0].equals("inv")) {
                for (int slot = 0; slot < 36; slot++) {
                    if (inventory.getItem(slot) != null) {
                        System.out.println(inventory.getItem(slot));
                    }
                }
            } else if (words[0].equals("hold")) {
                ItemStack held = inventory.getItem(0);
                inventory.setItem(0, new ItemStack(Material.valueOf(words[1]), 1));
                if (held != null) {
                    inventory.addItem(held);
                }
            } else if (words[0].equals("click")) {
                SERVER.pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf("RIGHT_CLICK_" + words[1].toUpperCase())));
            }
            player.messages.forEach(message -> System.out.println(message.replaceAll("\u00a7.", "")));
            player.messages.clear();
        }
        plugin.onDisable();
    }
}
