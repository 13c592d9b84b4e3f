// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	private Server server;

	public void onEnable() {
	}

	public void enable(Server server) {
		this.server = server;
		onEnable();
	}

	public Server getServer() {
		return server;
	}

	/**
	 * No owner check, unlike Bukkit.
	 */
	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}
}
