/*
 * Goes from the main menu through the cut scenes into the Forest. It then opens each other level
 * as a level exit does, and checks in each that the level name is set and the game screen survives
 * its first frames.
 */
package net.mitazo.nanaquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Input.Keys;

import org.junit.Test;

import net.mitazo.nanaquest.screens.CutScenes;
import net.mitazo.nanaquest.screens.GameScreen;
import net.mitazo.nanaquest.screens.MainMenu;

public class LevelsTest {

	@Test
	public void everyLevelLoadsAndPlaysItsFirstFrames() {
		TestGame.start(ApplicationType.Desktop);
		assertTrue(TestGame.screen() instanceof MainMenu);
		TestGame.press(Keys.ENTER);
		assertTrue(TestGame.screen() instanceof CutScenes);
		TestGame.until(GameScreen.class, 300);
		for (String level : new String[] { "Forest", "Ocean", "Space", "Storm", "Fire" }) {
			if (level != "Forest") TestGame.level(level);
			assertEquals(level, GameScreen.levelSelect);
			// 120 frames at the stubbed 1/60 s delta are two seconds of play.
			TestGame.frames(120);
			assertTrue(TestGame.screen() instanceof GameScreen);
		}
	}
}
