package net.mitazo.nanaquest.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * The main character. Her state is static, so the controllers, the renderer and Bullet all read
 * the same Nana through the class.
 */
public class Nana {

	public enum NanaState {
		IDLE, WALKING, JUMPING
	}

	// The drawn and collision size
	private static final float WIDTH = 1.1f;
	private static final float HEIGHT = 1.2f;

	public static Vector2 position = new Vector2();
	static Vector2 velocity = new Vector2();
	static Vector2 acceleration = new Vector2();
	static Rectangle bounds = new Rectangle(0, 0, WIDTH, HEIGHT);
	static NanaState state = NanaState.IDLE;
	static boolean facingLeft = false;
	static float stateTime = 0;
	public static boolean nanaDied = false;
	public static boolean takingDamage = false;

	/**
	 * Keeps the position she already has and clears her motion, so a new level starts at rest.
	 */
	public Nana() {
		velocity = new Vector2();
		acceleration = new Vector2();
		state = NanaState.IDLE;
		stateTime = 0;
	}

	/**
	 * The vector is kept by reference, as Block does: the renderer hands her the CheckPoints
	 * vectors, which then move with her.
	 */
	public static void setPosition(Vector2 pos) {
		position = pos;
		bounds.x = pos.x;
		bounds.y = pos.y;
	}

	public static Vector2 getPosition() {
		return position;
	}

	public static Vector2 getVelocity() {
		return velocity;
	}

	public static Vector2 getAcceleration() {
		return acceleration;
	}

	public static Rectangle getBounds() {
		return bounds;
	}

	public static NanaState getState() {
		return state;
	}

	public static void setState(NanaState newState) {
		state = newState;
	}

	public static boolean isFacingLeft() {
		return facingLeft;
	}

	public static void setFacingLeft(boolean left) {
		facingLeft = left;
	}

	public static float getStateTime() {
		return stateTime;
	}

	/** The controllers move her; this only advances the animation time. */
	public static void update(float delta) {
		stateTime += delta;
	}
}
