// Stand-in for a Heroes class: its max mana at level 0 and what each level adds.
package com.herocraftonline.heroes.characters.classes;

public class HeroClass {

	private final int baseMaxMana;
	private final double maxManaPerLevel;

	public HeroClass(int baseMaxMana, double maxManaPerLevel) {
		this.baseMaxMana = baseMaxMana;
		this.maxManaPerLevel = maxManaPerLevel;
	}

	public int getBaseMaxMana() {
		return baseMaxMana;
	}

	public double getMaxManaPerLevel() {
		return maxManaPerLevel;
	}
}
