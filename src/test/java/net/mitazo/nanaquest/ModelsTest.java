/*
 * Drives the game through TestGame's windowless stubs to check the character and enemy models. In
 * the Ocean, walking right must hand control from Andie to Nana, who keeps walking on the ground.
 * Shots must remove enemies from the parallel static lists that hold one entry per enemy, and
 * leave every list the same length.
 */
package net.mitazo.nanaquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Input.Keys;

import java.util.List;

import org.junit.Test;

import net.mitazo.nanaquest.model.Andie;
import net.mitazo.nanaquest.model.Level;
import net.mitazo.nanaquest.model.Nana;
import net.mitazo.nanaquest.model.ShootEnemy;
import net.mitazo.nanaquest.model.WalkEnemy;
import net.mitazo.nanaquest.screens.GameScreen;

public class ModelsTest {

	@Test
	public void pastX126InTheOceanNanaTakesOverAndWalksOn() {
		TestGame.start(ApplicationType.Desktop);
		TestGame.level("Ocean");
		// 101 frames take the level past its opening frames, in which the character is held still.
		TestGame.frames(101);
		// Placing Andie at x 124 puts her just short of the x 126 switch, so walking right reaches
		// it within the 100-frame limit.
		Andie.getPosition().x = 124;
		TestGame.press(Keys.RIGHT);
		TestGame.until(() -> GameScreen.characterSelect == "Nana", 100);
		TestGame.release(Keys.RIGHT);
		// RIGHT is pressed anew after the switch, instead of relying on the press made while Andie
		// was in control.
		TestGame.press(Keys.RIGHT);
		TestGame.frames(120);
		assertTrue(Nana.getPosition().x > 128);
		assertEquals(Level.ground, Nana.getPosition().y, 0.01f);
	}

	@Test
	public void shotsKillAWalkAndAShootEnemyAndTheListsStayAligned() {
		TestGame.start(ApplicationType.Desktop);
		TestGame.level("Forest");
		TestGame.frames(101);
		Andie.getPosition().x = 22;
		// At x 22 Andie shoots every ten frames until the walk enemy positions shrink to two
		// entries.
		TestGame.fireUntil(() -> WalkEnemy.enemyPositions.size() == 2, 60);
		assertEquals(60, WalkEnemy.enemyPositions.get(0).x, 0.01f);
		// Each parallel list must have shrunk with the positions. A longer one would pair a living
		// enemy with a removed enemy's velocity, state or hits.
		for (List<?> list : new List<?>[] { WalkEnemy.enemyVelocities, WalkEnemy.enemyBounds, WalkEnemy.enemyStates,
				WalkEnemy.enemyStateTimes, WalkEnemy.enemyDirections, WalkEnemy.enemyHits, WalkEnemy.enemyFrames }) {
			assertEquals(2, list.size());
		}
		// The enemy left first in the lists carries no hits.
		assertEquals(0, (int) WalkEnemy.enemyHits.get(0));

		Andie.getPosition().x = 35;
		TestGame.fireUntil(() -> ShootEnemy.enemyPositions.size() == 2, 60);
		// Shoot enemies have velocity and acceleration, so their x is checked within 2 units.
		assertEquals(80, ShootEnemy.enemyPositions.get(0).x, 2f);
		for (List<?> list : new List<?>[] { ShootEnemy.enemyVelocities, ShootEnemy.enemyAccelerations, ShootEnemy.enemyBounds,
				ShootEnemy.enemyStates, ShootEnemy.enemyStateTimes, ShootEnemy.enemyDirections, ShootEnemy.enemyHits,
				ShootEnemy.enemyFrames }) {
			assertEquals(2, list.size());
		}
		assertEquals(0, (int) ShootEnemy.enemyHits.get(0));
	}
}
