// Stand-in for Bukkit's player inventory: slots 0 to 35, then boots, leggings, chest plate and
// helmet in 36 to 39; the item in hand is slot 0.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory implements EntityEquipment {

	private final ItemStack[] items = new ItemStack[40];

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack getBoots() {
		return items[36];
	}

	public void setBoots(ItemStack boots) {
		items[36] = boots;
	}

	public ItemStack getLeggings() {
		return items[37];
	}

	public ItemStack getChestplate() {
		return items[38];
	}

	public ItemStack getHelmet() {
		return items[39];
	}

	public ItemStack[] getArmorContents() {
		return Arrays.copyOfRange(items, 36, 40);
	}

	public ItemStack getItemInHand() {
		return items[0];
	}

	public void setItemInHand(ItemStack item) {
		items[0] = item;
	}
}
