// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import standin.Server;

public class CommandSender {
    protected String name;
    // What this sender was told, oldest first.
    public final List<String> messages = new ArrayList<>();

    public CommandSender(String name) { this.name = name; }

    public String getName() { return name; }

    public void sendMessage(String message) {
        messages.add(message);
        Server.log(name + " <- " + message);
    }

    @Override
    public String toString() { return name; }
}
