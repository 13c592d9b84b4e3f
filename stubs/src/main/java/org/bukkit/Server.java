// Stand-in for Bukkit's Server and a Minecraft server: it enables the plug-in from plugin.yml in one
// world; main runs /neartp for each sender named on the command line.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private World world;
	private Map<String, PluginCommand> commands = new HashMap<>();

	public Server(World world) throws Exception {
		this.world = world;
		Map<String, Map<String, ?>> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : yml.get("commands").keySet()) {
			commands.put(name, new PluginCommand());
		}
		((JavaPlugin) Class.forName(String.valueOf(yml.get("main"))).getDeclaredConstructor().newInstance()).enable(this);
	}

	public World getWorld(String name) {
		// It holds a single world; any other name gives null, as Bukkit does for a world that is
		// not loaded.
		return world.name().equals(name) ? world : null;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new World(args[0], Material.STONE, Material.STONE, Material.WATER));
		Map<String, CommandSender> senders = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			CommandSender sender = senders.computeIfAbsent(args[i],
					name -> name.equals("console") ? new CommandSender(name) : new Player(name));
			server.getPluginCommand("neartp").execute(sender, "neartp", new String[0]);
		}
	}
}
