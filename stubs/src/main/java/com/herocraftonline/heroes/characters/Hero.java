// Stand-in for a Heroes Hero: a player's character of a class and level, with max-mana bonuses
// kept under their keys.
package com.herocraftonline.heroes.characters;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import com.herocraftonline.heroes.characters.classes.HeroClass;

public class Hero extends CharacterTemplate {

	private final Player player;
	private final HeroClass heroClass;
	private final int level;
	private final Map<String, Integer> maxManaBonuses = new HashMap<>();

	public Hero(Player player, HeroClass heroClass, int level) {
		this.player = player;
		this.heroClass = heroClass;
		this.level = level;
	}

	public Player getPlayer() {
		return player;
	}

	public String getName() {
		return player.getName();
	}

	public int getLevel() {
		return level;
	}

	public HeroClass getHeroClass() {
		return heroClass;
	}

	public int getMaxMana() {
		int maxMana = heroClass.getBaseMaxMana() + (int) (heroClass.getMaxManaPerLevel() * level);
		for (int bonus : maxManaBonuses.values()) {
			maxMana += bonus;
		}
		return maxMana;
	}

	public void addMaxMana(String key, int mana) {
		maxManaBonuses.put(key, mana);
	}

	public void removeMaxMana(String key) {
		maxManaBonuses.remove(key);
	}
}
