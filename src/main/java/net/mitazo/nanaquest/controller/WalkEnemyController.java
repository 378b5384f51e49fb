/*
 * Runs one step a frame for each walking enemy: it turns and walks toward the active character
 * when she is near, falls under gravity, stays on the map and drains her health on contact. Every
 * step reads and writes the WalkEnemy parallel lists by the same index i.
 */
package net.mitazo.nanaquest.controller;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import net.mitazo.nanaquest.model.Andie;
import net.mitazo.nanaquest.model.HealthBar;
import net.mitazo.nanaquest.model.Level;
import net.mitazo.nanaquest.model.Nana;
import net.mitazo.nanaquest.model.WalkEnemy;
import net.mitazo.nanaquest.model.World;
import net.mitazo.nanaquest.screens.GameScreen;

/**
 * Walks every walking enemy toward the active character once it is within 8 tiles, and hurts
 * the character on contact.
 */
public class WalkEnemyController {
	private static final float GRAVITY = -20f;
	private static final float MAX_VEL = 2f;

	public WalkEnemyController(World world) {
	}

	public void update(float delta) {
		// The lists exist only once a WalkEnemy has been built, so an update before World creates
		// them does nothing.
		if (WalkEnemy.enemyPositions == null)
			return;
		boolean nana = GameScreen.characterSelect == "Nana";
		Vector2 characterPos = nana ? Nana.getPosition() : Andie.getPosition();
		Rectangle characterBounds = nana ? Nana.getBounds() : Andie.getBounds();

		for (int i = 0; i < WalkEnemy.enemyPositions.size(); i++) {
			Vector2 position = WalkEnemy.enemyPositions.get(i);
			Vector2 velocity = WalkEnemy.enemyVelocities.get(i);
			// Example: character at 20 and enemy at 25 give a gap of 5, under 8, so the enemy
			// faces left and gets x speed -2.
			if (Math.abs(characterPos.x - position.x) < 8) {
				boolean left = characterPos.x < position.x;
				WalkEnemy.enemyDirections.set(i, left ? "left" : "right");
				WalkEnemy.enemyStates.set(i, WalkEnemy.State.WALKING);
				velocity.x = left ? -MAX_VEL : MAX_VEL;
			} else {
				WalkEnemy.enemyStates.set(i, WalkEnemy.State.IDLE);
				velocity.x = 0;
			}
			velocity.y += GRAVITY * delta;
			// Enemies hold still until timeCount passes 150, as the shooting enemies do.
			if (GameScreen.timeCount > 150)
				position.add(velocity.x * delta, velocity.y * delta);
			// Lands the enemy on the ground row with no fall speed left.
			if (position.y < Level.ground) {
				position.y = Level.ground;
				velocity.y = 0;
			}
			// Keeps the whole 1-wide enemy on the map: x runs from 0 to the map width minus 1.
			position.x = Math.max(0, Math.min(position.x, Level.getWidth() - WalkEnemy.WIDTH));
			WalkEnemy.enemyBounds.get(i).setPosition(position);
			WalkEnemy.enemyStateTimes.set(i, WalkEnemy.enemyStateTimes.get(i) + delta);

			// No contact damage while the ship is flying; death is flagged at 0.1 health or below.
			if (!ShipController.shipFlight && WalkEnemy.enemyBounds.get(i).overlaps(characterBounds)) {
				if (nana) {
					// The drop is per frame and per touching enemy, not scaled by delta: two
					// walking enemies touching her take 0.004 a frame.
					HealthBar.nanaHealth -= 0.002;
					Nana.takingDamage = true;
					if (HealthBar.nanaHealth <= 0.1)
						Nana.nanaDied = true;
				} else {
					HealthBar.andieHealth -= 0.002;
					Andie.takingDamage = true;
					if (HealthBar.andieHealth <= 0.1)
						Andie.andieDied = true;
				}
			}
		}
	}
}

