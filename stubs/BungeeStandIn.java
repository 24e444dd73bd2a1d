// Stands in for the BungeeCord proxy: loads plugin jars through the API's own PluginManager and
// dispatches the commands typed on standard input ("ping Bob" from the console, "Alice: bc hi" from Alice).
package stubs;

import static org.mockito.Mockito.*;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import net.md_5.bungee.api.*;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.PluginManager;

public class BungeeStandIn {
    public final List<String> said = new ArrayList<>();
    final Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
    final CommandSender console = sender(CommandSender.class, "CONSOLE", 0, null);
    public PluginManager plugins;

    // online players as name:ping:perm,perm
    public BungeeStandIn(File folder, String... online) {
        for (String p : online) {
            String[] f = p.split(":");
            players.put(f[0], sender(ProxiedPlayer.class, f[0], Integer.parseInt(f[1]), List.of(f.length > 2 ? f[2].split(",") : new String[0])));
        }
        Logger log = Logger.getLogger("Proxy");
        ProxyServer proxy = mock(ProxyServer.class, i -> switch (i.getMethod().getName()) {
            case "getLogger" -> log;
            case "getPlayer" -> players.get(i.getArgument(0));
            case "getPlayers" -> players.values();
            case "getConsole" -> console;
            case "getPluginManager" -> plugins;
            // Returns the message key itself and ignores the format arguments, unlike BungeeCord,
            // which looks the key up in its message bundle; so a refused command shows as
            // "no_permission".
            case "getTranslation" -> i.getArgument(0);
            case "broadcast" -> {
                players.keySet().forEach(n -> say(n, i.getArgument(0)));
                yield null;
            }
            default -> RETURNS_DEEP_STUBS.answer(i);
        });
        ProxyServer.setInstance(proxy);
        plugins = new PluginManager(proxy);
        plugins.detectPlugins(folder);
        plugins.loadPlugins();
        plugins.enablePlugins();
    }

    <T extends CommandSender> T sender(Class<T> type, String name, int ping, List<String> perms) {
        return mock(type, i -> switch (i.getMethod().getName()) {
            case "getName" -> name;
            case "getPing" -> ping;
            case "hasPermission" -> perms == null || perms.contains(i.getArgument(0));
            case "sendMessage" -> say(name, i.getArgument(0));
            default -> RETURNS_DEFAULTS.answer(i);
        });
    }

    Object say(String name, Object msg) {
        String line = "[" + name + "] " + (msg instanceof BaseComponent c ? c.toPlainText() : msg);
        System.out.println(line);
        said.add(line);
        return null;
    }

    public void run(String line) {
        String[] f = line.split(": ", 2);
        if (!plugins.dispatchCommand(f.length > 1 ? players.get(f[0]) : console, f[f.length - 1])) {
            System.out.println("Unknown command: " + line);
        }
    }

    public static void main(String[] args) {
        BungeeStandIn proxy = new BungeeStandIn(new File(args[0]), Arrays.copyOfRange(args, 1, args.length));
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(proxy::run);
    }
}
