/*
 * Registers the neartp command, which teleports a player to a random column in the world named
 * "world" and places them just above the highest block that is neither air nor liquid. A cooldown
 * map keyed by player name is checked before teleporting. It is updated only after the teleport
 * succeeds, so a failed attempt does not start the wait. Non-player senders get a message and
 * nothing else.
 */
package p.neartp;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class NeaRTP extends JavaPlugin {

	/**
	 * Maps a player name to the millisecond time of their last successful teleport; entries are
	 * never removed.
	 */
	private Map<String, Long> cooldowns = new HashMap<>();

	@Override
	public void onEnable() {
		getCommand("neartp").setExecutor(new NearTpCommand());
	}

	private class NearTpCommand implements CommandExecutor {

		@Override
		public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("Este comando solo puede ser ejecutado por un jugador.");
				return true;
			}

			Player player = (Player) sender;

			if (hasCooldown(player)) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lɴᴇᴀʀᴛᴘ "));
				player.sendMessage(" ");
				player.sendMessage(ChatColor.RED + "ᴅᴇʙᴇꜱ ᴇꜱᴘᴇʀᴀʀ ᴀɴᴛᴇꜱ ᴅᴇ ᴜꜱᴀʀ ᴇꜱᴛᴇ ᴄᴏᴍᴀɴᴅᴏ ɴᴜᴇᴠᴀᴍᴇɴᴛᴇ.");
				player.sendMessage(ChatColor.GRAY + "ᴅᴇᴠᴇʟᴏᴘᴇʀ ᴏꜰ ©ᴇxᴀᴍᴘʟᴇᴅᴇᴠ");
				player.sendMessage(" ");
				return true;
			}

			World targetWorld = getServer().getWorld("world");

			if (targetWorld == null) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lɴᴇᴀʀᴛᴘ "));
				player.sendMessage(" ");
				player.sendMessage(ChatColor.RED + "ᴇʟ ᴍᴜɴᴅᴏ ᴇꜱᴘᴇᴄɪꜰɪᴄᴏ ɴᴏ ᴇxɪꜱᴛᴇ.");
				player.sendMessage(ChatColor.GRAY + "ᴅᴇᴠᴇʟᴏᴘᴇʀ ᴏꜰ ©ᴇxᴀᴍᴘʟᴇᴅᴇᴠ");
				player.sendMessage(" ");
				return true;
			}

			// Each coordinate is 0 to 999, so destinations fall only in the positive x and z
			// quadrant near the origin.
			int x = getRandomCoordinate();
			int z = getRandomCoordinate();
			int y = getSafeTeleportHeight(targetWorld, x, z);

			// The 0.5 offsets center the player on the block; if the teleport returns false, no
			// messages are sent and no cooldown is recorded.
			if (!player.teleport(new Location(targetWorld, x + 0.5, y, z + 0.5))) {
				return true;
			}
			sendTitle(player, ChatColor.RED + "RTP", ChatColor.GRAY + "Coordenadas: " + x + ", " + y + ", " + z, 10, 70,
					20);

			player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lɴᴇᴀʀᴛᴘ "));
			player.sendMessage(" ");
			player.sendMessage(ChatColor.WHITE + "ᴛᴇ ʜᴀꜱ ᴛᴇʟᴇᴛʀᴀɴꜱᴘᴏʀᴛᴀᴅᴏ ᴀ ᴜɴ ʟᴜɢᴀʀ ᴄᴇʀᴄᴀɴᴏ ᴇɴ");
			player.sendMessage(ChatColor.GRAY + "Coordenadas: " + x + ", " + y + ", " + z);
			player.sendMessage(ChatColor.GRAY + "ᴅᴇᴠᴇʟᴏᴘᴇʀ ᴏꜰ ©ᴇxᴀᴍᴘʟᴇᴅᴇᴠ");
			player.sendMessage(" ");

			setCooldown(player);
			return true;
		}

		private int getRandomCoordinate() {
			return new Random().nextInt(1000);
		}

		private boolean hasCooldown(Player player) {
			if (cooldowns.containsKey(player.getName())) {
				long lastTime = cooldowns.get(player.getName());
				long currentTime = System.currentTimeMillis();
				// For example, a last use at 1000 and a current time of 50000 give 49000, which is
				// under 60000, so the player must still wait.
				long cooldownTime = 60000L;
				return currentTime - lastTime < cooldownTime;
			}
			return false;
		}

		private void setCooldown(Player player) {
			cooldowns.put(player.getName(), System.currentTimeMillis());
		}

		private void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
			player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
		}

		// Scans down from the top of the world and returns the height just above the first solid block
		private int getSafeTeleportHeight(World world, int x, int z) {
			int maxY = world.getMaxHeight();
			int minY = 1;

			for (int y = maxY; y >= minY; y--) {
				Block block = world.getBlockAt(x, y, z);
				// Liquids count as empty, so over water the scan continues down to the first solid
				// block beneath it.
				if (block.getType() != Material.AIR && !block.isLiquid()) {
					return y + 1;
				}
			}

			// Reached only when every block from the top down to y = 1 is air or liquid.
			return maxY;
		}
	}
}
