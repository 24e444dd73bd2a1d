/*
 * Registers the plugin's three proxy commands when the proxy enables it, then writes status lines
 * to the proxy log.
 */
package me.SolmeTo.bm;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {

    public void onEnable() {
        ProxyServer.getInstance().getLogger().severe("[BungeeUtils] Loading...");

        // Each command is registered with this plugin as its owner, and the proxy calls the
        // command's execute when someone runs it.
        ProxyServer.getInstance().getPluginManager().registerCommand(this, new PM());
        ProxyServer.getInstance().getPluginManager().registerCommand(this, new Ping());
        ProxyServer.getInstance().getPluginManager().registerCommand(this, new BC());
        ProxyServer.getInstance().getLogger().severe("[BungeeUtils] Loaded PM Command");
        ProxyServer.getInstance().getLogger().severe("[BungeeUtils] Loaded Ping Command");
        ProxyServer.getInstance().getLogger().severe("[BungeeUtils] Loaded BC Command");
        ProxyServer.getInstance().getLogger().severe("[BungeeUtils] Loaded!");
    }
}
