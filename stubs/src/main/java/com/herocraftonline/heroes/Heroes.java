// Stand-in for the Heroes plug-in: the one instance that hands out its character manager.
package com.herocraftonline.heroes;

import com.herocraftonline.heroes.characters.CharacterManager;

public class Heroes {

	private static final Heroes instance = new Heroes();
	private final CharacterManager characterManager = new CharacterManager();

	public static Heroes getInstance() {
		return instance;
	}

	public CharacterManager getCharacterManager() {
		return characterManager;
	}
}
