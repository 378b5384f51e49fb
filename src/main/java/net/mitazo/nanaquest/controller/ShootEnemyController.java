/*
 * Moves the shooting enemies each frame and lets them hurt the player. Enemy data lives in
 * parallel static lists on ShootEnemy, all indexed by enemy number. update first calls
 * setBehavior, which points each enemy at the nearby Nana or Andie and drains that character's
 * HealthBar value on contact. It then applies gravity, runs checkCollisionWithBlocks against tiles
 * that getTiles reads from map layer 1, and finally damps, clamps and bounds the result. Enemies
 * only move once GameScreen.timeCount passes 150.
 */
package net.mitazo.nanaquest.controller;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import java.util.LinkedList;
import java.util.List;

import net.mitazo.nanaquest.model.Andie;
import net.mitazo.nanaquest.model.HealthBar;
import net.mitazo.nanaquest.model.Level;
import net.mitazo.nanaquest.model.Nana;
import net.mitazo.nanaquest.model.ShootEnemy;
import net.mitazo.nanaquest.model.World;
import net.mitazo.nanaquest.screens.GameScreen;

public class ShootEnemyController {
	/**
	 * Vertical acceleration in units per second squared; update scales it by delta before adding
	 * it to velocity.
	 */
	private static final float GRAVITY = -20f;
	private static final float MAX_VEL = 2f;
	/**
	 * Horizontal velocity is multiplied by this each update after the move, before the clamp to
	 * plus or minus MAX_VEL.
	 */
	private static final float DAMP = 0.90f;
	private static final float ACCELERATION = 3f;
	/**
	 * Set when any enemy hits a tile while falling; it is one flag for all enemies, so after that
	 * update turns every JUMPING enemy IDLE.
	 */
	private boolean grounded = false;
	float walkCount = 0;
	/**
	 * Blocking tiles from the latest getTiles call, refilled for each axis test.
	 */
	private Array<Rectangle> tiles = new Array<Rectangle>();
	private Pool<Rectangle> rectPool = new Pool<Rectangle>() {
		@Override
		protected Rectangle newObject() {
			return new Rectangle();
		}
	};
	/**
	 * One collision box per enemy, at the same index as the ShootEnemy lists, rebuilt from empty
	 * each update.
	 */
	public  List<Rectangle> rectList;

	public ShootEnemyController(World world) {
		if (rectList == null)
			rectList = new LinkedList<Rectangle>();

	}

	public void update(float delta) {
		// Cleared here so checkCollisionWithBlocks can append exactly one slot per enemy in index
		// order.
		rectList.clear();
		if (ShootEnemy.enemyPositions == null)
			return;

		// setBehavior walks every enemy, so it runs once per update.
		setBehavior();
		for (int i = 0; i < ShootEnemy.enemyPositions.size(); i++) {
			if (grounded && ShootEnemy.enemyStates.get(i).equals(ShootEnemy.State.JUMPING))
				ShootEnemy.enemyStates.set(i, ShootEnemy.State.IDLE);
			// Gravity becomes a per-frame velocity change, e.g. delta 0.016 gives -0.32.
			ShootEnemy.enemyAccelerations.get(i).y = GRAVITY;
			ShootEnemy.enemyAccelerations.get(i).mul(delta);
			// Until the timer passes 150, velocity does not grow and checkCollisionWithBlocks does
			// not move the position.
			if (GameScreen.timeCount > 150)
				ShootEnemy.enemyVelocities.get(i).add(ShootEnemy.enemyAccelerations.get(i));
			checkCollisionWithBlocks(delta, i);
			// Damping and clamping come after the move, so this frame's displacement used the
			// unclamped speed set by setBehavior.
			ShootEnemy.enemyVelocities.get(i).x *= DAMP;
		
			if (ShootEnemy.enemyVelocities.get(i).x > MAX_VEL)
				ShootEnemy.enemyVelocities.get(i).x = MAX_VEL;
			if (ShootEnemy.enemyVelocities.get(i).x < -MAX_VEL)
				ShootEnemy.enemyVelocities.get(i).x = -MAX_VEL;
			ShootEnemy.enemyStateTimes.set(i, ShootEnemy.enemyStateTimes.get(i) + delta);
			// Keep the enemy on or above the level floor and horizontally between 0 and the level
			// width minus half a unit.
			if (ShootEnemy.enemyPositions.get(i).y < Level.ground) {
				ShootEnemy.enemyPositions.get(i).y = Level.ground;
				ShootEnemy.enemyPositions.set(i, ShootEnemy.enemyPositions.get(i));
				if (ShootEnemy.enemyStates.get(i).equals(ShootEnemy.State.JUMPING))
					ShootEnemy.enemyStates.set(i, ShootEnemy.State.IDLE);
			}
			if (ShootEnemy.enemyPositions.get(i).x < 0) {
				ShootEnemy.enemyPositions.get(i).x = 0;
				ShootEnemy.enemyPositions.set(i, ShootEnemy.enemyPositions.get(i));
				if (!ShootEnemy.enemyStates.get(i).equals(ShootEnemy.State.JUMPING))
					ShootEnemy.enemyStates.set(i, ShootEnemy.State.IDLE);
			}
			if (ShootEnemy.enemyPositions.get(i).x > Level.getWidth() - .5) {
				ShootEnemy.enemyPositions.get(i).x = (float) (Level.getWidth() - .5);
				ShootEnemy.enemyPositions.set(i, ShootEnemy.enemyPositions.get(i));
				if (!ShootEnemy.enemyStates.get(i).equals(ShootEnemy.State.JUMPING))
					ShootEnemy.enemyStates.set(i, ShootEnemy.State.IDLE);
			}

		}

	}

	private void checkCollisionWithBlocks(float delta, int j) {
		// scale velocity to frame units
		ShootEnemy.enemyVelocities.get(j).mul(delta);

		// Obtain the rectangle from the pool instead of instantiating it
		rectList.add(null);
		Rectangle enemyRect = rectPool.obtain();
		// set the rectangle to the enemy bounding box
		enemyRect.set(ShootEnemy.enemyBounds.get(j).x, ShootEnemy.enemyBounds.get(j).y, ShootEnemy.enemyBounds.get(j).width,
				ShootEnemy.enemyBounds.get(j).height);
		// we first check the movement on the horizontal X axis
		rectList.set(j, enemyRect);

		int startX, startY, endX, endY;
		startY = (int) ShootEnemy.enemyBounds.get(j).y;
		endY = (int) (ShootEnemy.enemyBounds.get(j).y + ShootEnemy.enemyBounds.get(j).height);
		// Probe one tile column at the leading edge after the move: x 3.2, width 1, displacement
		// 0.05 gives floor(4.25) = 4; moving left by 0.05 gives floor(3.15) = 3.
		if (ShootEnemy.enemyVelocities.get(j).x < 0) // going left
			startX = endX = (int) Math.floor(ShootEnemy.enemyBounds.get(j).x + ShootEnemy.enemyVelocities.get(j).x);
		else
			// going right
			startX = endX = (int) Math
					.floor(ShootEnemy.enemyBounds.get(j).x + ShootEnemy.enemyBounds.get(j).width + ShootEnemy.enemyVelocities.get(j).x);

		getTiles(startX, startY, endX, endY, tiles);
		rectList.get(j).x += ShootEnemy.enemyVelocities.get(j).x;
		// if collide make horizontal velocity 0
		for (Rectangle tile : tiles) {
			if (rectList.get(j).overlaps(tile)) {
				
				ShootEnemy.enemyVelocities.get(j).x = 0;
				// If we collided we do not continue to check all possible
				// rectangles.
				break;
			}
		}

		// Reset the x position of the collision box
		rectList.get(j).x = ShootEnemy.enemyPositions.get(j).x;
		// the same thing but on the vertical Y axis
		startX = (int) ShootEnemy.enemyBounds.get(j).x;
		endX = (int) (ShootEnemy.enemyBounds.get(j).x + ShootEnemy.enemyBounds.get(j).width);
		if (ShootEnemy.enemyVelocities.get(j).y < 0) // going down
			startY = endY = (int) Math.floor(ShootEnemy.enemyBounds.get(j).y + ShootEnemy.enemyVelocities.get(j).y);
		else
			// going up
			startY = endY = (int) Math
					.floor(ShootEnemy.enemyBounds.get(j).y + ShootEnemy.enemyBounds.get(j).height + ShootEnemy.enemyVelocities.get(j).y);

		getTiles(startX, startY, endX, endY, tiles);
		rectList.get(j).y += ShootEnemy.enemyVelocities.get(j).y;
		// if collide make vertical velocity 0
		for (Rectangle tile : tiles) {
			if (rectList.get(j).overlaps(tile)) {
				if (ShootEnemy.enemyVelocities.get(j).y < 0) {
					// Only a downward hit counts as landing; an upward hit just stops vertical
					// motion.
					grounded = true;
				}
				ShootEnemy.enemyVelocities.get(j).y = 0;
				// If we collided we do not continue to check all possible
				// rectangles.
				break;
			}
		}
		// Reset the y position of the collision box
		rectList.get(j).y = ShootEnemy.enemyPositions.get(j).y;
		// Position moves by the per-frame velocity left after blocked axes were zeroed, then the
		// bounds follow it.
		if (GameScreen.timeCount > 150)
			ShootEnemy.enemyPositions.get(j).add(ShootEnemy.enemyVelocities.get(j));
		ShootEnemy.enemyBounds.get(j).x = ShootEnemy.enemyPositions.get(j).x;
		ShootEnemy.enemyBounds.get(j).y = ShootEnemy.enemyPositions.get(j).y;
		// scale velocity back to units per second
		ShootEnemy.enemyVelocities.get(j).mul(1 / delta);
	}

	private void getTiles(int startX, int startY, int endX, int endY, Array<Rectangle> tiles) {
		// The collision layer is reread as map layer index 1 on every scan.
		GameScreen.collisionLayer = (TiledMapTileLayer) GameScreen.tiledMap.getLayers().get(1);
		// Return the previous scan's rectangles to the pool before reusing the list.
		rectPool.freeAll(tiles);
		tiles.clear();
		// Both ranges are inclusive, so a probe with start equal to end still scans one row or
		// column; every non-checkpoint cell becomes a 1 by 1 rectangle.
		for (int y = startY; y <= endY; y++) {
			for (int x = startX; x <= endX; x++) {
				TiledMapTileLayer.Cell cell = GameScreen.collisionLayer.getCell(x, y);
				if (cell != null) {
					// checkpoint tiles do not block movement
					if(!cell.getTile().getProperties().containsKey("CharacterCheckpoint"))
					if(!cell.getTile().getProperties().containsKey("ShipCheckpoint")) {
					Rectangle rect = rectPool.obtain();
					rect.set(x, y, 1, 1);
					tiles.add(rect);
				}
				}
			}
		}
	}

	private void setBehavior() {
		for (int i = 0; i < ShootEnemy.enemyPositions.size(); i++) {
			Vector2 characterPos;
			if (GameScreen.characterSelect == "Nana")
				characterPos = Nana.getPosition();
			else
				characterPos = Andie.getPosition();
			// The enemy reacts only while the character is strictly within 8 units sideways and 10
			// units vertically.
			if (characterPos.x > ShootEnemy.enemyPositions.get(i).x - 8 && characterPos.x < ShootEnemy.enemyPositions.get(i).x + 8
					&& characterPos.y > ShootEnemy.enemyPositions.get(i).y - 10 && characterPos.y < ShootEnemy.enemyPositions.get(i).y + 10) {
				// Inside that box the enemy walks only when more than 6 units away; within 6 it
				// keeps its last state and velocity. The new vector discards earlier speed: 3
				// units per second left or 2 right, and 20 down.
				if (ShootEnemy.enemyPositions.get(i).x > characterPos.x + 6) {
					ShootEnemy.enemyDirections.set(i, "left");
					ShootEnemy.enemyStates.set(i, ShootEnemy.State.WALKING);
					ShootEnemy.enemyVelocities.set(i, new Vector2(-3, -20));
				} else if (ShootEnemy.enemyPositions.get(i).x < characterPos.x - 6) {
					ShootEnemy.enemyDirections.set(i, "right");
					ShootEnemy.enemyStates.set(i, ShootEnemy.State.WALKING);
					ShootEnemy.enemyVelocities.set(i, new Vector2(2, -20));
				}
			} else {
				ShootEnemy.enemyStates.set(i, ShootEnemy.State.IDLE);
				ShootEnemy.enemyAccelerations.set(i, new Vector2(0, GRAVITY));

			}
			if (GameScreen.characterSelect == "Nana") {
				// Damage applies once per overlapping enemy per frame unless the ship is flying;
				// at 0.002 each, one enemy removes 0.9 of health in 450 frames.
				if ((!ShipController.shipFlight) && ShootEnemy.enemyBounds.get(i).overlaps(Nana.getBounds())) {
					if (HealthBar.nanaHealth > 0) {
						HealthBar.nanaHealth -= 0.002;
						Nana.takingDamage =true;
					}
					// Death is flagged at 0.1 or below, before health reaches zero.
					if (HealthBar.nanaHealth <= 0.1) {

						Nana.nanaDied = true;
					}
				}
			} else {
				if ((!ShipController.shipFlight) && ShootEnemy.enemyBounds.get(i).overlaps(Andie.getBounds())) {
					if (HealthBar.andieHealth > 0) {
						HealthBar.andieHealth -= 0.002;
						Andie.takingDamage =true;
						
					}
					if (HealthBar.andieHealth <= 0.1) {
						Andie.andieDied = true;
					}

				}

			}
		}
	}

	

}
