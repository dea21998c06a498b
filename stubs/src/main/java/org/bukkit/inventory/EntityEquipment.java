// Stand-in for Bukkit's EntityEquipment: what an entity wears and holds.
package org.bukkit.inventory;

public interface EntityEquipment {

	ItemStack getHelmet();

	ItemStack getChestplate();

	ItemStack getLeggings();

	ItemStack[] getArmorContents();

	ItemStack getItemInHand();
}
