package me.SolmeTo.bm;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.plugin.Command;

public class BC extends Command {

    public BC() {
        // The proxy refuses /bc to senders without the bu.bc permission.
        super("bc", "bu.bc");
    }
    ProxyServer ps = ProxyServer.getInstance();
    public void execute(CommandSender sender, String[] args) {

        // Needs at least one message word; otherwise usage is shown and nothing is sent.
        if (args.length == 0) {
            sender.sendMessage(new TextComponent(ChatColor.GREEN + "" + ChatColor.BOLD + "Bungee >> " + ChatColor.RED + "Usage: /bc <message>"));
            return;
        }

        // Every online player gets the words, joined with single spaces, with & codes translated.
        ps.broadcast(new TextComponent(ChatColor.GREEN + "" + ChatColor.BOLD + "Bungee >> " + format(String.join(" ", args))));
    }


    public String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
