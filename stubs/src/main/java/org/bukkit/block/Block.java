// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Material;

public record Block(Material type) {

	public Material getType() {
		return type;
	}

	public boolean isLiquid() {
		return type == Material.WATER || type == Material.LAVA;
	}
}
