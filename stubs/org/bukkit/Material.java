// Stand-in for Bukkit's Material: the item types the plug-in and the stand-in server use.
package org.bukkit;

public enum Material {
    AIR, COAL, IRON_INGOT, GOLD_INGOT, DIAMOND, BLAZE_ROD
}
