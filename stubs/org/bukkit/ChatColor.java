// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, each printing as its colour code.
package org.bukkit;

public enum ChatColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_RED, GOLD, GRAY, GREEN, AQUA, WHITE;

    @Override
    public String toString() {
        return "\u00a7" + "012467abf".charAt(ordinal());
    }
}
