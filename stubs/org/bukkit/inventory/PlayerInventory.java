// Stand-in for Bukkit's PlayerInventory: 36 slots of stacks of at most 64; slot 0 is the held one.
// removeItem and addItem return what could not be taken or did not fit.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    public boolean contains(Material material) {
        return contains(material, 1);
    }

    public boolean contains(Material material, int amount) {
        for (ItemStack stack : slots) {
            if (stack != null && stack.type == material) {
                amount -= stack.amount;
            }
        }
        return amount <= 0;
    }

    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        return move(items, -1);
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        return move(items, 1);
    }

    // Slots 0-35: takes from (way -1) or tops up to 64 (way 1) the stacks of the item's material;
    // adding, slots 36-71 go over the slots again and fill the empty ones.
    private HashMap<Integer, ItemStack> move(ItemStack[] items, int way) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].amount;
            for (int slot = 0; slot < 72 && amount > 0; slot++) {
                if (slot >= 36 && way > 0 && slots[slot - 36] == null) {
                    slots[slot - 36] = new ItemStack(items[i].type, 0);
                }
                ItemStack stack = slots[slot % 36];
                if (stack != null && stack.type == items[i].type) {
                    int moved = Math.min(amount, way > 0 ? 64 - stack.amount : stack.amount);
                    amount -= moved;
                    if ((stack.amount += way * moved) == 0) {
                        slots[slot % 36] = null;
                    }
                }
            }
            if (amount > 0) {
                left.put(i, new ItemStack(items[i].type, amount));
            }
        }
        return left;
    }
}
