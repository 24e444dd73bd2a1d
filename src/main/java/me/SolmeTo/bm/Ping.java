/*
 * Handles the ping command, which reports the latency in milliseconds of the online player named
 * in the first argument. execute checks that an argument is present, looks up the player through
 * the proxy instance in ps, and then replies either to the console or to the sender.
 */
package me.SolmeTo.bm;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class Ping extends Command {

    public Ping() {
        super("ping", "bu.ping");
    }
    ProxyServer ps = ProxyServer.getInstance();
    public void execute(CommandSender sender, String[] args) {

        if (args.length == 0) {
            sender.sendMessage(new TextComponent(ChatColor.GREEN + "" + ChatColor.BOLD + "Bungee >> " + ChatColor.RED + "Usage: /ping <player>"));
            return;
        }

        ProxiedPlayer p = ps.getPlayer(args[0]);

        if (p == null) {
            sender.sendMessage(new TextComponent(ChatColor.GREEN + "" + ChatColor.BOLD + "Bungee >> "  + ChatColor.RED + "The player " + args[0] + " is not online!"));
            return;
        }

        int ping = p.getPing();

        // The sender is compared by identity with the proxy's console sender, and the console gets
        // the reply even when extra arguments are given.
        if (sender == ProxyServer.getInstance().getConsole()) {
            ProxyServer.getInstance().getConsole().sendMessage(new TextComponent(ChatColor.GREEN + "" + ChatColor.BOLD + "Bungee >> " + ChatColor.GOLD + "Ping of player "  + args[0] + ": " + ping + " ms!"));
            return;
        }

        // A sender other than the console is answered only when exactly one argument is given, so
        // with more arguments nothing is sent.
        if (args.length == 1) {
            sender.sendMessage(new TextComponent(ChatColor.GREEN + "" + ChatColor.BOLD + "Bungee >> " + ChatColor.GOLD + "Ping of player "  + args[0] + ": " + ping + " ms!"));
        }
    }


    public String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
