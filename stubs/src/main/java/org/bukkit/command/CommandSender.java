// Stand-in for the Bukkit API, not the real one: who runs a command, with the permissions granted to it.
package org.bukkit.command;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

public class CommandSender {
    private final String name;
    private final PrintStream out;
    public final Set<String> permissions = new HashSet<>();

    public CommandSender(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    /** Printed on the stand-in server's console as it comes. */
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }
}
