// Stand-in for a Heroes character: what deals skill damage, a Hero or not.
package com.herocraftonline.heroes.characters;

public class CharacterTemplate {
}
