/*
 * Holds the one boss as static state, so BossController, World and the tests share it through the
 * class. BossController reads the live position and velocity vectors, changes them in place and
 * passes the position back through setPosition, which is what moves the 3 by 3 bounds.
 */
package net.mitazo.nanaquest.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * The level boss. Its state uses Nana's state type, as the renderer compares it with
 * Nana.NanaState.IDLE.
 */
public class Boss {

	public static final float WIDTH = 3f;
	public static final float HEIGHT = 3f;

	static Vector2 position = new Vector2();
	static Vector2 velocity = new Vector2();
	static Rectangle bounds = new Rectangle(0, 0, WIDTH, HEIGHT);
	static Nana.NanaState state = Nana.NanaState.IDLE;
	static boolean facingLeft = true;
	static float stateTime = 0;
	public static boolean bossBattle = false;
	public static boolean bossDied = false;

	/**
	 * Resets motion and animation time for a new level; bossBattle, bossDied and facingLeft keep
	 * their values.
	 */
	public Boss(Vector2 pos) {
		velocity = new Vector2();
		state = Nana.NanaState.IDLE;
		stateTime = 0;
		setPosition(pos);
	}

	/**
	 * Stores the vector itself, so moving it in place leaves the bounds stale until this is called
	 * again.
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

	public static Rectangle getBounds() {
		return bounds;
	}

	public static Nana.NanaState getState() {
		return state;
	}

	public static void setState(Nana.NanaState newState) {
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

	public static void update(float delta) {
		stateTime += delta;
	}
}
