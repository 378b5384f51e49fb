package net.mitazo.nanaquest.controller;

import com.badlogic.gdx.math.Vector2;

import net.mitazo.nanaquest.model.Andie;
import net.mitazo.nanaquest.model.Boss;
import net.mitazo.nanaquest.model.Level;
import net.mitazo.nanaquest.model.Nana;
import net.mitazo.nanaquest.model.World;
import net.mitazo.nanaquest.screens.GameScreen;

/**
 * Moves the boss during a boss battle: it faces the active character and paces the right part of
 * its arena. In Space it floats up and down in reach of the ship's gun, in Storm it hops.
 */
public class BossController {

	private static final float SPEED = 2f;
	private static final float GRAVITY = -20f;
	private static final float HOP = 8f;

	public BossController(World world) {
	}

	public void update(float delta) {
		Vector2 characterPos = GameScreen.characterSelect == "Nana" ? Nana.getPosition() : Andie.getPosition();
		Vector2 position = Boss.getPosition();
		Vector2 velocity = Boss.getVelocity();
		Boss.setFacingLeft(characterPos.x < position.x);
		Boss.setState(Nana.NanaState.WALKING);
		Boss.update(delta);

		if (GameScreen.levelSelect == "Space") {
			// Floats between y 1.5 and 6, in front of the ship's gun.
			if (position.y <= 1.5f) velocity.y = SPEED;
			else if (position.y >= 6 || velocity.y == 0) velocity.y = -SPEED;
		} else {
			// Paces between bossPos - 10 and bossPos - 3.
			if (position.x <= Level.bossPos - 10) velocity.x = SPEED;
			else if (position.x >= Level.bossPos - 3 || velocity.x == 0) velocity.x = -SPEED;
			velocity.y += GRAVITY * delta;
			if (position.y <= Level.ground && velocity.y < 0) {
				position.y = Level.ground;
				velocity.y = GameScreen.levelSelect == "Storm" ? HOP : 0;
			}
		}
		position.add(velocity.x * delta, velocity.y * delta);
		Boss.setPosition(position);
	}
}
