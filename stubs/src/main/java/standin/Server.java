// Stand-in for the Minecraft server that hosts a Bukkit plug-in, as none is served here: it loads the
// plug-in from plugin.yml and runs the commands typed on standard input, printing what they change.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Server {
    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static final Map<String, Command> commands = new LinkedHashMap<>();
    public static PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
    public static World world;
    public static CommandSender console;
    public static JavaPlugin plugin;
    public static BukkitScheduler scheduler;

    private Server() {}

    public static void log(String line) { out.println(line); }

    // A new flat world with the named players in it, 10 blocks apart on x, facing +z; then the plug-in
    // that plugin.yml names is created and enabled.
    @SuppressWarnings("unchecked")
    public static void start(String... names) throws Exception {
        world = new World();
        scheduler = new BukkitScheduler();
        console = new CommandSender("CONSOLE");
        players.clear();
        commands.clear();
        for (String n : names) {
            Player p = new Player(n);
            p.place(new Location(world, 10 * players.size(), 64, 0));
            players.put(n, p);
            log(n + " joined at " + p.getLocation());
        }
        Map<String, Object> yml;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        ((Map<String, Map<String, Object>>) yml.get("commands")).forEach((n, c) ->
            commands.put(n.toLowerCase(), new Command(n, c == null ? "/<command>" : (String) c.getOrDefault("usage", "/<command>"))));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        log("Enabling " + yml.get("name") + " v" + yml.get("version"));
        plugin.onEnable();
    }

    // "Steve /godmode" is typed by the online player Steve, "/slay Alex" by the console; "wait 200" lets
    // 200 ticks (10 s) pass.
    public static void run(String line) {
        if (line.trim().matches("wait \\d+")) {
            scheduler.advance(Long.parseLong(line.trim().substring(5)));
            return;
        }
        String[] w = line.trim().split("\\s+");
        int i = w[0].startsWith("/") ? 0 : 1;
        CommandSender sender = i == 0 ? console : players.get(w[0]);
        if (sender == null || w.length <= i) {
            log("No online player " + w[0] + " with a command");
            return;
        }
        String label = w[i].replaceFirst("^/", "");
        Command c = commands.get(label.toLowerCase());
        if (c == null) sender.sendMessage("Unknown command: /" + label);
        else if (!plugin.onCommand(sender, c, label, Arrays.copyOfRange(w, i + 1, w.length)))
            sender.sendMessage(c.getUsage().replace("<command>", label));
    }

    public static void main(String[] args) throws Exception {
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            log("> " + line);
            run(line);
        }
        plugin.onDisable();
        log("Disabled, bye.");
    }
}
