/*
 * Holds Nana, Andie and boss health in static fields, which each construction overwrites.
 */
package net.mitazo.nanaquest.model;

public class HealthBar {
	public static float nanaHealth;
	public static float andieHealth;
	public static float bossHealth;
	
	public HealthBar(float nanaH, float andieH, float bossH) {
		nanaHealth = nanaH;
		andieHealth = andieH;
		bossHealth = bossH;
	}
	
	
}
