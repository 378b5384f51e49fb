/*
 * Holds checkpoint-reached flags and fixed checkpoint coordinates in static fields; the first
 * three checkpoints also have an upper position at the same x.
 */
package net.mitazo.nanaquest.model;

import com.badlogic.gdx.math.Vector2;

public class CheckPoints {
	
	public static boolean checkPoint1 = false;
	public static boolean checkPoint2 = false;
	public static boolean checkPoint3 = false;
	public static boolean checkPoint4 = false;
	public static boolean checkPoint5 = false;
	public static boolean checkPoint6 = false;
	public static Vector2 checkPoint1_position;
	public static Vector2 checkPoint1_position_upper;
	public static Vector2 checkPoint2_position;
	public static Vector2 checkPoint2_position_upper;
	public static Vector2 checkPoint3_position;
	public static Vector2 checkPoint3_position_upper;
	public static Vector2 checkPoint4_position;
	public static Vector2 checkPoint5_position;
	public static Vector2 checkPoint6_position;
	
	/**
	 * Each construction sets the static positions, so they stay null until a CheckPoints instance
	 * exists.
	 */
	public CheckPoints() {
		checkPoint1_position_upper = new Vector2(126, 29);
		checkPoint1_position = new Vector2(126, 11);
		checkPoint2_position_upper = new Vector2(221, 37);
		checkPoint2_position = new Vector2(221, 11);
		checkPoint3_position_upper = new Vector2(298, 39);
		checkPoint3_position = new Vector2(298, 11);
		checkPoint4_position = new Vector2(135, 37);
		checkPoint5_position = new Vector2(121, 15);
		checkPoint6_position = new Vector2(326, 21);
	}
	
	/**
	 * Clears flags one through five; checkPoint6 and all positions keep their values.
	 */
	public static void restart() {
		checkPoint1 = false;
		checkPoint2 = false;
		checkPoint3 = false;
		checkPoint4 = false;
		checkPoint5 = false;
	}
}
