/*
 * Runs whole levels frame by frame through TestGame and checks the controllers by the static model
 * state they share: enemy chase and contact damage, boarding, flying and landing the ship, the
 * Space ship waiting for its boss, bosses falling and leading on to the next level, the Storm hop
 * and game over in flight. Tests move characters by writing to the vectors the model classes
 * return, since those are the live positions.
 */
package net.mitazo.nanaquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

import net.mitazo.nanaquest.controller.ShipController;
import net.mitazo.nanaquest.model.Andie;
import net.mitazo.nanaquest.model.Boss;
import net.mitazo.nanaquest.model.Bullet;
import net.mitazo.nanaquest.model.FlyEnemy;
import net.mitazo.nanaquest.model.HealthBar;
import net.mitazo.nanaquest.model.Level;
import net.mitazo.nanaquest.model.Nana;
import net.mitazo.nanaquest.model.Ship;
import net.mitazo.nanaquest.model.WalkEnemy;
import net.mitazo.nanaquest.screens.CutScenes;
import net.mitazo.nanaquest.screens.GameOverScreen;
import net.mitazo.nanaquest.screens.GameScreen;

public class ControllersTest {

	private static void level(String name) {
		TestGame.start(ApplicationType.Desktop);
		TestGame.level(name);
		TestGame.frames(101);
	}

	@Test
	public void aWalkEnemyWalksToTheCharacterAndHurtsHer() {
		level("Forest");
		// The first Forest walking enemy stands at 25; her x of 20 is 5 away, inside 8, so it
		// turns left and walks toward her.
		Andie.getPosition().x = 20;
		TestGame.frames(200);
		assertEquals("left", WalkEnemy.enemyDirections.get(0));
		assertTrue(WalkEnemy.enemyPositions.get(0).x < 21);
		assertTrue(HealthBar.andieHealth < 10);
	}

	@Test
	public void onFootEachTouchingEnemyHurtsOnceAFrame() {
		level("Fire");
		// One of three shoot enemies touches her: 0.002 a frame, not once per enemy.
		Andie.getPosition().x = 60.5f;
		TestGame.frames(1);
		float health = HealthBar.andieHealth;
		TestGame.frames(1);
		// Only the Fire shooting enemy at 60 touches her at 60.5, so one frame costs 0.002.
		assertEquals(health - 0.002f, HealthBar.andieHealth, 0.0001f);
		// A fly enemy that reaches her on foot hurts her too.
		Andie.getPosition().x = 15;
		FlyEnemy.enemyPositions.get(0).set(15, Level.ground);
		TestGame.frames(2);
		health = HealthBar.andieHealth;
		TestGame.frames(1);
		// A flying enemy touching her is expected to cost 0.005 a frame, more than the 0.002 of a
		// walking enemy.
		assertEquals(health - 0.005f, HealthBar.andieHealth, 0.0001f);
	}

	@Test
	public void theCharacterBoardsFliesAndLeavesTheShip() {
		level("Ocean");
		// The ship is parked on the Ocean CharacterCheckpoint tile; Andie at 46 walks right until
		// her bounds overlap its 4-wide bounds.
		assertEquals(50, Ship.getPosition().x, 0.01f);
		Andie.getPosition().x = 46;
		TestGame.press(Keys.RIGHT);
		TestGame.until(() -> ShipController.shipFlight, 100);
		TestGame.release(Keys.RIGHT);
		// In flight the test expects LEFT to raise the ship and RIGHT to lower it.
		TestGame.press(Keys.LEFT);
		TestGame.frames(60);
		TestGame.release(Keys.LEFT);
		float high = Ship.getPosition().y;
		assertTrue(high > Level.ground + 3);
		TestGame.press(Keys.RIGHT);
		TestGame.frames(30);
		TestGame.release(Keys.RIGHT);
		assertTrue(Ship.getPosition().y < high - 1);
		// carry sets her to the ship's x and y every flying frame.
		assertEquals(Ship.getPosition().y, Andie.getPosition().y, 0.01f);

		TestGame.until(() -> !ShipController.shipFlight, 700);
		// The flight ends on the ShipCheckpoint at 100, with the ship set down on the ground row.
		assertEquals(100, Ship.getPosition().x, 0.01f);
		assertEquals(Level.ground, Ship.getPosition().y, 0.01f);
		TestGame.frames(60);
		// landed stays true, so touching the ship again does not restart the flight.
		assertFalse(ShipController.shipFlight);
		float out = Andie.getPosition().x;
		assertTrue(out > 103);
		TestGame.frames(120);
		assertEquals(out, Andie.getPosition().x, 0.01f);
		assertEquals(Level.ground, Andie.getPosition().y, 0.01f);
		assertEquals(100, Ship.getPosition().x, 0.01f);
	}

	@Test
	public void spaceIsFlownAndTheShipWaitsForItsBoss() {
		level("Space");
		// Space begins in flight without a boarding step.
		assertTrue(ShipController.shipFlight && ShipController.takeOff);
		Ship.getPosition().set(150, 2.5f);
		TestGame.fireUntil(() -> Boss.bossBattle || Boss.bossDied, 100);
		assertFalse(Boss.bossDied);
		float x = Ship.getPosition().x;
		TestGame.frames(30);
		// The ship holds its x while bossBattle is set and bossDied is not, and Nana, carried with
		// it, holds hers too.
		assertEquals(x, Ship.getPosition().x, 0.01f);
		assertEquals(x, Nana.getPosition().x, 0.01f);
		TestGame.fireUntil(() -> Boss.bossDied, 200);
		TestGame.until(CutScenes.class, 400);
		assertTrue(Ship.getPosition().x > 245);
		TestGame.until(GameScreen.class, 300);
		assertEquals("Storm", GameScreen.levelSelect);
	}

	@Test
	public void theOceanBossFallsToShotsAndItsPartLeadsToSpace() {
		level("Ocean");
		// The Ocean boss paces between 325 and 332, 10 and 3 tiles before bossPos 335.
		Andie.getPosition().x = 299;
		TestGame.press(Keys.RIGHT);
		TestGame.until(() -> Boss.bossBattle, 600);
		TestGame.release(Keys.RIGHT);
		TestGame.fireUntil(() -> Boss.bossDied, 100);
		TestGame.until(CutScenes.class, 320);
		TestGame.until(GameScreen.class, 300);
		assertEquals("Space", GameScreen.levelSelect);
	}

	@Test
	public void theStormBossHopsAndShootsWhileFalling() {
		level("Storm");
		Andie.getPosition().x = 175;
		TestGame.press(Keys.RIGHT);
		TestGame.until(() -> Boss.bossBattle, 300);
		TestGame.release(Keys.RIGHT);
		// Each landing sets the y speed to 8 against a gravity of -20, so the boss rises 1.6 tiles
		// in 0.4 seconds and then falls; the wait catches that falling half.
		TestGame.until(() -> Boss.getVelocity().y < 0 && Boss.getPosition().y > Level.ground, 120);
		TestGame.until(() -> Bullet.bulletSource.contains("Boss"), 60);
	}

	@Test
	public void deathInFlightOpensGameOver() {
		level("Storm");
		Andie.getPosition().x = 36;
		TestGame.press(Keys.RIGHT);
		TestGame.until(() -> ShipController.shipFlight, 100);
		// ShipController opens the game over screen when the active character dies in flight.
		Andie.andieDied = true;
		TestGame.until(GameOverScreen.class, 2);
	}
}
