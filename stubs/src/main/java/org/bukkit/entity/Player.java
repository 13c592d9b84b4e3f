// Stand-in for Bukkit's Player: it keeps and prints where it stands; titles are lines shown.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Location location;

	public Player(String name) {
		super(name);
	}

	public boolean teleport(Location location) {
		this.location = location;
		System.out.println(getName() + " teleported to " + location.x() + ", " + location.y() + ", " + location.z());
		return true;
	}

	/**
	 * A title is kept and printed as a chat line here, unlike Bukkit.
	 */
	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		sendMessage(title + " " + subtitle);
	}
}
