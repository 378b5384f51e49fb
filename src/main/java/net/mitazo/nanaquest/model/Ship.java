package net.mitazo.nanaquest.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * The ship the characters fly between two stretches on foot. ShipController moves it.
 */
public class Ship {

	public static float width = 4f;
	public static float height = 2f;
	// Set once the rockets of Space are collected; the renderer then draws the launcher.
	public static boolean shipRocket = false;

	static Vector2 position = new Vector2();
	static Rectangle bounds = new Rectangle(0, 0, width, height);

	public Ship(Vector2 pos) {
		setPosition(pos);
	}

	public static void setPosition(Vector2 pos) {
		position = pos;
		bounds.x = pos.x;
		bounds.y = pos.y;
	}

	public static Vector2 getPosition() {
		return position;
	}

	public static Rectangle getBounds() {
		return bounds;
	}
}
