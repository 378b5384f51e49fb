package net.mitazo.nanaquest.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Each flying enemy is one index across the static parallel lists; every add and remove
 * touches all of them so indices stay aligned.
 */
public class FlyEnemy {

	public enum State {
		IDLE, WALKING, JUMPING
	}

	public static List<Vector2> enemyPositions;
	public static List<Vector2> enemyVelocities;
	public static List<Vector2> enemyAccelerations;
	public static List<Rectangle> enemyBounds;
	public static List<State> enemyStates;
	public static List<Float> enemyStateTimes;
	public static List<String> enemyDirections;
	public static List<Integer> enemyHits;
	// Index of the enemy whose turn it is to shoot.
	public static int flyEnemyAttacker = 0;

	/** Lists are created only while still null, so another instance keeps the enemies. */
	public FlyEnemy() {
		if (enemyPositions == null) {
			enemyPositions = new LinkedList<Vector2>();
			enemyVelocities = new LinkedList<Vector2>();
			enemyAccelerations = new LinkedList<Vector2>();
			enemyBounds = new LinkedList<Rectangle>();
			enemyStates = new LinkedList<State>();
			enemyStateTimes = new LinkedList<Float>();
			enemyDirections = new LinkedList<String>();
			enemyHits = new LinkedList<Integer>();
		}
	}

	public static void newEnemy(Vector2 position) {
		enemyPositions.add(position);
		enemyVelocities.add(new Vector2());
		enemyAccelerations.add(new Vector2());
		enemyBounds.add(new Rectangle(position.x, position.y, 2f, 3f));
		enemyStates.add(State.IDLE);
		enemyStateTimes.add(0f);
		enemyDirections.add("left");
		enemyHits.add(0);
	}

	/** Removes one index from every list; the Float and Integer lists remove by position. */
	public static void removeEnemy(int index) {
		for (List<?> list : lists()) {
			list.remove(index);
		}
	}

	public static void removeAll() {
		for (List<?> list : lists()) {
			list.clear();
		}
	}

	private static List<List<?>> lists() {
		return Arrays.<List<?>>asList(enemyPositions, enemyVelocities, enemyAccelerations, enemyBounds, enemyStates,
				enemyStateTimes, enemyDirections, enemyHits);
	}
}
