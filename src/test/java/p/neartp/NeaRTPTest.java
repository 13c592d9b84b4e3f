/*
 * Checks /neartp through the stub server: where players land, what they are told, and when they
 * are refused. Each Server loads and enables its own plug-in instance, so several runs on one
 * server share that instance's state.
 */
package p.neartp;

import static org.junit.Assert.*;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Test;

public class NeaRTPTest {

	/**
	 * Layers from y = 0 up are stone, stone and water, with air from y = 3.
	 */
	private World world = new World("world", Material.STONE, Material.STONE, Material.WATER);

	private Server neartp(Server server, CommandSender... senders) {
		for (CommandSender sender : senders) {
			server.getPluginCommand("neartp").execute(sender, "neartp", new String[0]);
		}
		return server;
	}

	@Test
	public void playerLandsAboveTheWaterOnceAMinute() throws Exception {
		Player steve = new Player("Steve");
		Player alex = new Player("Alex");
		Server server = neartp(new Server(world), steve);
		Location at = steve.location;
		assertTrue(at.x() >= 0.5 && at.x() <= 999.5 && at.z() >= 0.5 && at.z() <= 999.5);
		assertEquals(2, at.y(), 0);
		// The cast drops the half block, so an x of 417.5 appears as 417.
		String coordinates = ChatColor.GRAY + "Coordenadas: " + (int) (at.x() - 0.5) + ", 2, " + (int) (at.z() - 0.5);
		assertTrue(steve.messages.contains(ChatColor.RED + "RTP " + coordinates));
		assertTrue(steve.messages.contains(coordinates));
		neartp(server, steve, alex);
		// The same Location object means Steve was not teleported again, while Alex still was, so
		// the refusal applies per player.
		assertSame(at, steve.location);
		assertTrue(steve.messages.contains(ChatColor.RED + "ᴅᴇʙᴇꜱ ᴇꜱᴘᴇʀᴀʀ ᴀɴᴛᴇꜱ ᴅᴇ ᴜꜱᴀʀ ᴇꜱᴛᴇ ᴄᴏᴍᴀɴᴅᴏ ɴᴜᴇᴠᴀᴍᴇɴᴛᴇ."));
		assertNotNull(alex.location);
	}

	@Test
	public void consoleAndMissingWorldAreAnsweredWithoutTeleport() throws Exception {
		CommandSender console = new CommandSender("console");
		neartp(new Server(world), console);
		assertEquals(List.of("Este comando solo puede ser ejecutado por un jugador."), console.messages);
		Player steve = new Player("Steve");
		// This server's getWorld gives null for every name except nether.
		neartp(new Server(new World("nether")), steve);
		assertNull(steve.location);
		assertTrue(steve.messages.contains(ChatColor.RED + "ᴇʟ ᴍᴜɴᴅᴏ ᴇꜱᴘᴇᴄɪꜰɪᴄᴏ ɴᴏ ᴇxɪꜱᴛᴇ."));
	}

	@Test
	public void overOnlyLiquidThePlayerLandsAtTheMaxHeight() throws Exception {
		Player steve = new Player("Steve");
		neartp(new Server(new World("world", Material.WATER, Material.LAVA)), steve);
		// With only water and lava below, the expected height is the stub's fixed 256.
		assertEquals(world.getMaxHeight(), steve.location.y(), 0);
	}
}
