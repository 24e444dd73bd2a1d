/*
 * Handles the bpm command, which sends a private message to one online player named in the first
 * argument. execute checks the argument count, looks up the target through the proxy instance in
 * ps, joins the remaining arguments into the message, and sends the same formatted line to both
 * the target and the sender.
 */
package me.SolmeTo.bm;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class PM extends Command {

    public PM() {
        super("bpm", "bu.bpm");
    }
    ProxyServer ps = ProxyServer.getInstance();
    public void execute(CommandSender sender, String[] args) {

        // Needs a player name plus at least one word of message.
        if (args.length < 2) {
            sender.sendMessage(new TextComponent(ChatColor.GREEN + "" + ChatColor.BOLD + "Bungee >>" + ChatColor.RED + "Usage: /bpm <player> <message>"));
            return;
        }

        ProxiedPlayer p = ps.getPlayer(args[0]);

        if (p == null) {
            sender.sendMessage(new TextComponent(ChatColor.GREEN + "" + ChatColor.BOLD + "Bungee >>" + ChatColor.RED + "Could not find " + args[0] + "."));
            return;
        }


        StringBuilder sb = new StringBuilder();

        // Starts at index 1 to skip the player name, so args {Steve, hi, &athere} build "hi
        // &athere " and trim then drops the trailing space.
        for(int i = 1; i < args.length; i++) {
            sb.append(args[i]).append(" ");
        }
        // Color codes the sender writes with & are converted here, so the sender can color the
        // message text.
        String msg = ChatColor.translateAlternateColorCodes('&', sb.toString().trim());
        p.sendMessage(new TextComponent("\u00a7c\u00a7l(\u00a7a\u00a7lPM\u00a7c\u00a7l) \u00a7r\u00a76" + sender.getName() + "\u00a77 --> \u00a76" + p.getName() + "\u00a75\u00a7l]\u00a7r\u00a7a " + msg));
        sender.sendMessage(new TextComponent("\u00a7c\u00a7l(\u00a7a\u00a7lPM\u00a7c\u00a7l) \u00a7r\u00a76" + sender.getName() + "\u00a77 --> \u00a76" + p.getName() + "\u00a75\u00a7l]\u00a7r\u00a7a " + msg));
    }


    public String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
