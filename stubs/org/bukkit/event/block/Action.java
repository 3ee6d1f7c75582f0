// Stand-in for Bukkit's Action: the clicks the stand-in server can make.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
