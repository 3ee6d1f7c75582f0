// Stand-in for Bukkit's JavaPlugin: the plug-in's description, logger and server.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private final Logger logger = Logger.getLogger(getClass().getName());

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /**
     * Parses plugin.yml on every call; Bukkit's returns the description it loaded once.
     */
    public PluginDescriptionFile getDescription() {
        return new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
    }

    public Logger getLogger() {
        return logger;
    }

    public Server getServer() {
        return Server.SERVER;
    }
}
