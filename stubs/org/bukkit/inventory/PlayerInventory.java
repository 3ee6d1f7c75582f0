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

    public boolean contains(Material material, int amount) {
        for (ItemStack stack : slots) {
            if (stack != null && stack.type == material) {
                amount -= stack.amount;
            }
        }
        return amount <= 0;
    }

    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        return move(items, false);
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        return move(items, true);
    }

    // Takes from, or tops up to 64, the stacks of each item's material; adding, then fills empty slots.
    private HashMap<Integer, ItemStack> move(ItemStack[] items, boolean add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].amount;
            for (int slot = 0; slot < 36 && amount > 0; slot++) {
                ItemStack stack = slots[slot];
                if (stack != null && stack.type == items[i].type) {
                    int moved = Math.min(amount, add ? 64 - stack.amount : stack.amount);
                    amount -= moved;
                    if ((stack.amount += add ? moved : -moved) == 0) {
                        slots[slot] = null;
                    }
                }
            }
            for (int slot = 0; add && slot < 36 && amount > 0; slot++) {
                if (slots[slot] == null) {
                    slots[slot] = new ItemStack(items[i].type, Math.min(amount, 64));
                    amount -= slots[slot].amount;
                }
            }
            if (amount > 0) {
                left.put(i, new ItemStack(items[i].type, amount));
            }
        }
        return left;
    }
}
