// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.plugin.java;

import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import standin.Server;

public class JavaPlugin {
    // Sends the plug-in's log to the server console.
    private final Logger logger = new Logger(getClass().getSimpleName(), null) {
        @Override
        public void log(LogRecord r) { Server.log("[" + r.getLevel() + "] " + r.getMessage()); }
    };

    public Logger getLogger() { return logger; }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
