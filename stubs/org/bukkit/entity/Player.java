// Stand-in for Bukkit's Player: a name, an inventory, granted permissions and the messages sent to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final String name;

    public Player(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Only names added to permissions pass here; Bukkit also grants permissions to ops and by
     * permission defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public ItemStack getItemInHand() {
        ItemStack held = inventory.getItem(0);
        return held == null ? new ItemStack(Material.AIR, 0) : held;
    }
}
