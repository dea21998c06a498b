/*
 * Reads stat bonuses written in the lore of a Heroes player's items and turns them into mana,
 * spell power and magic crit values. Four patterns are built once from configured keywords. Each
 * is matched against an item's lowercased lore, and only the first match per item counts, so each
 * source adds at most one number and the sources are summed. applyManaBonus writes the mana
 * bonuses onto the hero. getSpellPowerBonus and getCritDamage give percentages to the skill-damage
 * handler, and getCritDamage rolls the shared generator on every call. displayLoreStats sends the
 * mana and spell power totals to the player.
 */
package www.arathos.de.mikeoso.plugin.loremanagment;

import com.herocraftonline.heroes.characters.Hero;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import www.arathos.de.mikeoso.plugin.Main;

public class HeroesLoreManager {

	private Main plugin;
	/**
	 * Compiled once in the constructor, so keyword changes in the config only take effect when a
	 * new manager is built.
	 */
	private Pattern manaRegex;
	private Pattern spelldmgRegex;
	private Pattern mcritchanceRegex;
	private Pattern mcritdamageRegex;
	/**
	 * Shared by every crit roll in MagicCritAttack; one instance serves all heroes.
	 */
	public Random generator;

	public HeroesLoreManager(Main plugin) {
		this.plugin = plugin;
		generator = new Random();

		// Regex for all stats
		this.manaRegex = Pattern.compile("[+](\\d+)[ ](" + Main.config.getString("LoreSystem.HeroesSupport.Mana.keyword").toLowerCase() + ")");
		// The mana pattern wants "+<digits> <keyword>", while these three want "+<digits>%
		// <keyword>". With the keyword set to spellpower, "+15% SpellPower" matches after
		// lowercasing and group 1 is 15. Each keyword must be present in the config, because its
		// value is lowercased here.
		this.spelldmgRegex = Pattern.compile("[+](\\d+)[%][ ](" + Main.config.getString("LoreSystem.HeroesSupport.SpellPower.keyword").toLowerCase() + ")");
		this.mcritchanceRegex = Pattern.compile("[+](\\d+)[%][ ](" + Main.config.getString("LoreSystem.HeroesSupport.MagicCritChance.keyword").toLowerCase() + ")");
		this.mcritdamageRegex = Pattern.compile("[+](\\d+)[%][ ](" + Main.config.getString("LoreSystem.HeroesSupport.MagicCritDamage.keyword").toLowerCase() + ")");

	}

	/**
	 * @return The base max mana of the hero's class at the hero's level
	 */
	public int getHeroesMana(Hero hero) {
		// Worked example: base max mana 100, 2.5 per level, level 7 gives 2.5 * 7 = 17.5. The cast
		// truncates that to 17, so the result is 117. Lore bonuses are not included;
		// applyManaBonus adds them on top of this value.
		int level = hero.getLevel();
		int basemana = hero.getHeroClass().getBaseMaxMana();
		double basemanaperlevel = hero.getHeroClass().getMaxManaPerLevel();
		int basemanaNew = (int) (basemanaperlevel * level);
		int mana = basemana + basemanaNew;
		return mana;
	}

	/**
	 * Get the mana bonus from worn boots
	 * @param hero as Hero
	 * @return the mana bonus as Integer
	 */
	public int getManaBonusBoots(Hero hero) {
		Player player = hero.getPlayer();
		Integer manaBoots = 0;

		// Boots are read through getInventory, while the other three armor getters use
		// getEquipment. Either way an empty slot or an item without lore yields 0.
		ItemStack item = player.getInventory().getBoots();
		if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
			List<String> lore = item.getItemMeta().getLore();
			// List.toString joins every lore line into one string like "[+20 mana, some text]", so
			// a single search covers all lines. Lowercasing both the lore and the keyword makes
			// the match case-insensitive.
			String allLore = lore.toString().toLowerCase();
			Matcher matcher = this.manaRegex.matcher(allLore);
			// Only the first match is taken. Two mana lines on one item count only the earlier
			// one.
			if (matcher.find()) {
				manaBoots = manaBoots + Integer.valueOf(matcher.group(1));
			}
		}
		return manaBoots;
	}

	/**
	 * Get the mana bonus of worn gear chest piece by a hero.
	 * @param hero
	 * @return ChestPlate Bonus as integer value
	 */
	public int getManaBonusChest(Hero hero) {
		Player player = hero.getPlayer();
		Integer manaChest = 0;

		ItemStack item = player.getEquipment().getChestplate();
		if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
			List<String> lore = item.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher matcher = this.manaRegex.matcher(allLore);
			if (matcher.find()) {
				manaChest = manaChest + Integer.valueOf(matcher.group(1));
			}
		}
		return manaChest;
	}

	/**
	 * Get the mana bonus of worn helmet gear by a hero.
	 * @param hero
	 * @return Helmet Bonus as integer value
	 */
	public int getManaBonusHelmet(Hero hero) {
		Player player = hero.getPlayer();
		Integer manaHelmet = 0;

		ItemStack item = player.getEquipment().getHelmet();
		if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
			List<String> lore = item.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher matcher = this.manaRegex.matcher(allLore);
			if (matcher.find()) {
				manaHelmet = manaHelmet + Integer.valueOf(matcher.group(1));
			}
		}
		return manaHelmet;
	}

	/**
	 * Get the mana bonus of worn legging gear by a hero.
	 * @param hero
	 * @return Legging Bonus as integer value
	 */
	public int getManaBonusLeggings(Hero hero) {
		Player player = hero.getPlayer();
		Integer manaLeg = 0;

		ItemStack item = player.getEquipment().getLeggings();
		if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
			List<String> lore = item.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher matcher = this.manaRegex.matcher(allLore);
			if (matcher.find()) {
				manaLeg = manaLeg + Integer.valueOf(matcher.group(1));
			}
		}
		return manaLeg;
	}

	public int getManaSlot5(Hero hero) {
		Player player = hero.getPlayer();
		Integer manaSlot5 = 0;

		// Fixed inventory index 9, the same index that getSpellPowerBonus, getMagicCritChance and
		// getCritDamage read for this slot. Index 10 is used for the next getter.
		ItemStack slot5 = player.getInventory().getItem(9);
		if (slot5 != null && slot5.hasItemMeta() && slot5.getItemMeta().hasLore()) {
			List<String> lore = slot5.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher valueMatcher = this.manaRegex.matcher(allLore);
			if (valueMatcher.find()) {
				manaSlot5 = manaSlot5 + Integer.valueOf(valueMatcher.group(1));
			}
		}
		return manaSlot5;
	}

	public int getManaSlot6(Hero hero) {
		Player player = hero.getPlayer();
		Integer manaSlot6 = 0;

		ItemStack slot6 = player.getInventory().getItem(10);
		if (slot6 != null && slot6.hasItemMeta() && slot6.getItemMeta().hasLore()) {
			List<String> lore = slot6.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher valueMatcher = this.manaRegex.matcher(allLore);
			if (valueMatcher.find()) {
				manaSlot6 = manaSlot6 + Integer.valueOf(valueMatcher.group(1));
			}
		}
		return manaSlot6;
	}

	/**
	 * Get the summed up mana bonus of a hero and add it to it.
	 * @param hero
	 */
	public void applyManaBonus(Hero hero) {
		Player player = hero.getPlayer();
		// Returns early for a player that is not valid, so nothing is changed on a hero whose
		// player is gone.
		if (!player.isValid()) {
			return;
		}

		// Collect the mana bonus of all worn items and slot items
		Integer manaBoots = getManaBonusBoots(hero);
		// Each getter returns 0 when its item is missing or has no match. A zero later leads to
		// that part's bonus being removed instead of added.
		Integer manaHelmet = getManaBonusHelmet(hero);
		Integer manaLeg = getManaBonusLeggings(hero);
		Integer manaChest = getManaBonusChest(hero);
		Integer manaSlot5 = getManaSlot5(hero);
		Integer manaSlot6 = getManaSlot6(hero);

		// Reapply all stats if difference
		if (hero instanceof Hero) {
			// Adding Mana
			if (hero.getMaxMana() < getHeroesMana(hero) + manaBoots + manaSlot5 + manaSlot6 + manaHelmet + manaLeg + manaChest) {

				// Only runs when the current max mana differs from the class base plus all six
				// bonuses; when they are equal nothing is touched. Example: base 117 and boots +20
				// give 137. A max mana of 117 enters this branch and adds 20 under the key name +
				// "Boots".
				if (manaBoots > 0) {
					hero.addMaxMana(hero.getName().toString() + "Boots", manaBoots);
				} else {
					hero.removeMaxMana(hero.getName().toString() + "Boots");
				}
				if (manaHelmet > 0) {
					hero.addMaxMana(hero.getName().toString() + "Helmet", manaHelmet);
				} else {
					hero.removeMaxMana(hero.getName().toString() + "Helmet");
				}
				if (manaLeg > 0) {
					hero.addMaxMana(hero.getName().toString() + "Leg", manaLeg);
				} else {
					hero.removeMaxMana(hero.getName().toString() + "Leg");
				}
				if (manaChest > 0) {
					hero.addMaxMana(hero.getName().toString() + "Chest", manaChest);
				} else {
					hero.removeMaxMana(hero.getName().toString() + "Chest");
				}
				if (manaSlot5 > 0) {
					hero.addMaxMana(hero.getName().toString() + "Slot5", manaSlot5);
				} else {
					hero.removeMaxMana(hero.getName().toString() + "Slot5");
				}
				if (manaSlot6 > 0) {
					hero.addMaxMana(hero.getName().toString() + "Slot6", manaSlot6);
				} else {
					hero.removeMaxMana(hero.getName().toString() + "Slot6");
				}
				// Each of the six parts uses its own key built from the hero name and a fixed
				// label. Re-adding under the same key on a later call carries the new amount for
				// that part.
				return;

				// Removing Mana
			} else if (hero.getMaxMana() > getHeroesMana(hero) + manaBoots + manaSlot5 + manaSlot6 + manaHelmet + manaLeg + manaChest) {

				// This branch makes the same per-part choice as the one above: remove when the
				// bonus is 0 or less, otherwise add it. It is reached when max mana is above the
				// expected total, for example after gear with a bonus was taken off.
				if (manaBoots <= 0) {
					hero.removeMaxMana(hero.getName().toString() + "Boots");
				} else {
					hero.addMaxMana(hero.getName().toString() + "Boots", manaBoots);
				}
				if (manaHelmet <= 0) {
					hero.removeMaxMana(hero.getName().toString() + "Helmet");
				} else {
					hero.addMaxMana(hero.getName().toString() + "Helmet", manaHelmet);
				}
				if (manaLeg <= 0) {
					hero.removeMaxMana(hero.getName().toString() + "Leg");
				} else {
					hero.addMaxMana(hero.getName().toString() + "Leg", manaLeg);
				}
				if (manaChest <= 0) {
					hero.removeMaxMana(hero.getName().toString() + "Chest");
				} else {
					hero.addMaxMana(hero.getName().toString() + "Chest", manaChest);
				}
				if (manaSlot5 <= 0) {
					hero.removeMaxMana(hero.getName().toString() + "Slot5");
				} else {
					hero.addMaxMana(hero.getName().toString() + "Slot5", manaSlot5);
				}
				if (manaSlot6 <= 0) {
					hero.removeMaxMana(hero.getName().toString() + "Slot6");
				} else {
					hero.addMaxMana(hero.getName().toString() + "Slot6", manaSlot6);
				}
				return;
			}
		}
	}

	/**
	 * Get the SpellPower bonus from armor, mainhand and slot items of a hero.
	 * @param hero
	 * @return percent spellpower bonus
	 */
	public double getSpellPowerBonus(Hero hero) {
		// Sums the spell power percent from every armor piece, the item in hand and the items at
		// inventory indexes 9 and 10. Example: helmet +10% and weapon +5% give 15.
		Double spelldmg = 0d;

		// Equiped Armor
		// Armor slots can hold null; those are skipped by the null check.
		for (ItemStack item : hero.getPlayer().getInventory().getArmorContents()) {
			if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
				List<String> lore = item.getItemMeta().getLore();
				String allLore = lore.toString().toLowerCase();
				Matcher valueMatcher = this.spelldmgRegex.matcher(allLore);
				if (valueMatcher.find()) {
					// The pattern captures digits only, so each value is a whole number. The final
					// Math.round therefore leaves the sum unchanged and only widens it back to
					// double.
					spelldmg = spelldmg + Double.valueOf(valueMatcher.group(1));
				}
			}
		}

		// Mainhand
		ItemStack item = hero.getPlayer().getEquipment().getItemInHand();
		if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
			List<String> lore = item.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher valueMatcher = this.spelldmgRegex.matcher(allLore);
			if (valueMatcher.find()) {
				spelldmg = spelldmg + Double.valueOf(valueMatcher.group(1));
			}
		}

		// Slot5
		ItemStack slot5 = hero.getPlayer().getInventory().getItem(9);
		if (slot5 != null && slot5.hasItemMeta() && slot5.getItemMeta().hasLore()) {
			List<String> lore = slot5.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher valueMatcher = this.spelldmgRegex.matcher(allLore);
			if (valueMatcher.find()) {
				spelldmg = spelldmg + Double.valueOf(valueMatcher.group(1));
			}
		}

		// Slot6
		ItemStack slot6 = hero.getPlayer().getInventory().getItem(10);
		if (slot6 != null && slot6.hasItemMeta() && slot6.getItemMeta().hasLore()) {
			List<String> lore = slot6.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher valueMatcher = this.spelldmgRegex.matcher(allLore);
			if (valueMatcher.find()) {
				spelldmg = spelldmg + Double.valueOf(valueMatcher.group(1));
			}
		}

		// Return Spellpower value
		return Math.round(spelldmg);
	}

	/**
	 * Get the Magic crit chance from all equiped armor, mainhand and slot items.
	 * @param hero
	 * @return percent critical chance
	 */
	public int getMagicCritChance(Hero hero) {
		// Same sources as getSpellPowerBonus, summed as whole percent. Nothing here caps the total
		// at 100.
		Integer mcritchance = 0;
		for (ItemStack item : hero.getPlayer().getInventory().getArmorContents()) {
			if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
				List<String> lore = item.getItemMeta().getLore();
				String allLore = lore.toString().toLowerCase();
				Matcher valueMatcher = this.mcritchanceRegex.matcher(allLore);
				if (valueMatcher.find()) {
					mcritchance = mcritchance + Integer.valueOf(valueMatcher.group(1));
				}
			}
		}

		// Mainhand
		ItemStack item = hero.getPlayer().getEquipment().getItemInHand();
		if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
			List<String> lore = item.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher valueMatcher = this.mcritchanceRegex.matcher(allLore);
			if (valueMatcher.find()) {
				mcritchance = mcritchance + Integer.valueOf(valueMatcher.group(1));
			}
		}

		// Slot5
		ItemStack slot5 = hero.getPlayer().getInventory().getItem(9);
		if (slot5 != null && slot5.hasItemMeta() && slot5.getItemMeta().hasLore()) {
			List<String> lore = slot5.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher valueMatcher = this.mcritchanceRegex.matcher(allLore);
			if (valueMatcher.find()) {
				mcritchance = mcritchance + Integer.valueOf(valueMatcher.group(1));
			}
		}

		// Slot6
		ItemStack slot6 = hero.getPlayer().getInventory().getItem(10);
		if (slot6 != null && slot6.hasItemMeta() && slot6.getItemMeta().hasLore()) {
			List<String> lore = slot6.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher valueMatcher = this.mcritchanceRegex.matcher(allLore);
			if (valueMatcher.find()) {
				mcritchance = mcritchance + Integer.valueOf(valueMatcher.group(1));
			}
		}

		return mcritchance;
	}

	/**
	 * Checks if the used skill was a magic critical attack
	 * @param hero as type hero
	 * @return if the skill was a critical attack.
	 */
	private boolean MagicCritAttack(Hero hero) {
		// Check at first if the player is valid and not dead or something.
		if (!hero.getPlayer().isValid()) {
			return false;
		}
		// Get chance and random number
		Integer chance = getMagicCritChance(hero);
		// nextInt(100) + 1 gives a roll from 1 to 100. A chance of 25 crits on rolls 1 to 25,
		// which is 25 in 100. A chance of 0 never crits, and 100 or more always crits.
		Integer roll = generator.nextInt(100) + 1;

		// Check if MagicCrit
		if (chance >= roll) {
			return true;
		}
		return false;
	}

	/**
	 * Get the magic critical damage value as an percentage
	 * @param hero
	 * @return magic critical damage bonus
	 */
	public int getCritDamage(Hero hero) {
		// Only add if good chance.
		if (!MagicCritAttack(hero)) {
			// The roll happens on every call, so two calls for the same hit can disagree. A miss
			// returns 0 without reading any crit damage lore.
			return 0;
		}

		Integer damage = 0;
		// Armor
		for (ItemStack item : hero.getPlayer().getEquipment().getArmorContents()) {
			// Armor is read through getEquipment here, unlike getMagicCritChance, which uses
			// getInventory for the chance.
			if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
				List<String> lore = item.getItemMeta().getLore();
				String allLore = lore.toString().toLowerCase();
				Matcher valueMatcher = this.mcritdamageRegex.matcher(allLore);
				if (valueMatcher.find()) {
					damage = damage + Integer.valueOf(valueMatcher.group(1));
				}
			}
		}

		// Mainhand
		ItemStack item = hero.getPlayer().getEquipment().getItemInHand();
		if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()) {
			List<String> lore = item.getItemMeta().getLore();
			String allLore = lore.toString().toLowerCase();
			Matcher valueMatcher = this.mcritdamageRegex.matcher(allLore);
			if (valueMatcher.find()) {
				damage = damage + Integer.valueOf(valueMatcher.group(1));
			}
		}

		// Unlike spell power and crit chance, crit damage from indexes 9 and 10 only counts when
		// General.Features.slot-feature is true in the config.
		if ((hero.getPlayer() instanceof Player) && Main.config.getBoolean("General.Features.slot-feature")) {
			// Slot5
			ItemStack slot5 = hero.getPlayer().getInventory().getItem(9);
			if (slot5 != null && slot5.hasItemMeta() && slot5.getItemMeta().hasLore()) {
				List<String> lore = slot5.getItemMeta().getLore();
				String allLore = lore.toString().toLowerCase();
				Matcher valueMatcher = this.mcritdamageRegex.matcher(allLore);
				if (valueMatcher.find()) {
					damage = damage + Integer.valueOf(valueMatcher.group(1));
				}
			}

			// Slot6
			ItemStack slot6 = hero.getPlayer().getInventory().getItem(10);
			if (slot6 != null && slot6.hasItemMeta() && slot6.getItemMeta().hasLore()) {
				List<String> lore = slot6.getItemMeta().getLore();
				String allLore = lore.toString().toLowerCase();
				Matcher valueMatcher = this.mcritdamageRegex.matcher(allLore);
				if (valueMatcher.find()) {
					damage = damage + Integer.valueOf(valueMatcher.group(1));
				}
			}
		}
		// A percentage that the skill-damage handler adds to the spell power bonus. Example: 15%
		// spell power plus a 50% crit on 20 damage adds 20 / 100 * 65 = 13.
		return damage;
	}

	/**
	 * Shows the current equipped Values.
	 * @param hero
	 */
	public void displayLoreStats(Hero hero) {
		// Each getter is called twice, once for the test and once for the text, so the lore is
		// parsed twice per shown line. Crit chance and crit damage are not listed.
		ArrayList<String> message = new ArrayList<String>();

		if (getManaBonusBoots(hero) != 0) {
			// One line per non-zero source, so boots and chest with mana produce two separate mana
			// lines rather than one sum.
			message.add(ChatColor.BLUE + Main.config.getString("LoreSystem.HeroesSupport.Mana.keyword") + ": " + ChatColor.YELLOW + getManaBonusBoots(hero));
		}
		if (getManaBonusChest(hero) != 0) {
			message.add(ChatColor.BLUE + Main.config.getString("LoreSystem.HeroesSupport.Mana.keyword") + ": " + ChatColor.YELLOW + getManaBonusChest(hero));
		}
		if (getManaBonusLeggings(hero) != 0) {
			message.add(ChatColor.BLUE + Main.config.getString("LoreSystem.HeroesSupport.Mana.keyword") + ": " + ChatColor.YELLOW + getManaBonusLeggings(hero));
		}
		if (getManaBonusHelmet(hero) != 0) {
			message.add(ChatColor.BLUE + Main.config.getString("LoreSystem.HeroesSupport.Mana.keyword") + ": " + ChatColor.YELLOW + getManaBonusHelmet(hero));
		}
		if (getManaSlot5(hero) != 0) {
			message.add(ChatColor.BLUE + Main.config.getString("LoreSystem.HeroesSupport.Mana.keyword") + ": " + ChatColor.YELLOW + getManaSlot5(hero));
		}
		if (getManaSlot6(hero) != 0) {
			message.add(ChatColor.BLUE + Main.config.getString("LoreSystem.HeroesSupport.Mana.keyword") + ": " + ChatColor.YELLOW + getManaSlot6(hero));
		}

		// getSpellPowerBonus returns a double, so the text reads like 15.0% rather than 15%.
		if (getSpellPowerBonus(hero) != 0.0) {
			message.add(ChatColor.BLUE + Main.config.getString("LoreSystem.HeroesSupport.SpellPower.keyword") + ": " + ChatColor.YELLOW + getSpellPowerBonus(hero) + "%");
		}

		String newMessage = "";
		for (String toSend : message) {
			// Entries are joined with a five-space lead and sent once the buffer passes 40
			// characters. A short entry such as "Mana: 20" is about 17 characters with the color
			// codes, so the third one, at about 51, flushes all three together.
			newMessage += "     " + toSend;
			if (newMessage.length() > 40) {
				hero.getPlayer().sendMessage(newMessage);
				newMessage = "";
			}
		}
		// Sends whatever is left in the buffer, which is at most 40 characters. When no stat is
		// non-zero, the buffer is empty and the player gets no message.
		if (newMessage.length() > 0) {
			hero.getPlayer().sendMessage(newMessage);
		}
		message.clear();
	}

}
