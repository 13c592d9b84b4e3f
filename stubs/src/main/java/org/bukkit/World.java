// Stand-in for Bukkit's World: a flat world, its layers of materials from y = 0 up, air above them.
package org.bukkit;

import org.bukkit.block.Block;

public record World(String name, Material... layers) {

	/**
	 * This is a fixed 256 here, while Bukkit gives each world's own height.
	 */
	public int getMaxHeight() {
		return 256;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(y < layers.length ? layers[y] : Material.AIR);
	}
}
