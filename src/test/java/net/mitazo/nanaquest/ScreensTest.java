/*
 * Plays the game through TestGame's windowless stubs to check how screens change. It covers the
 * way from the menu into the Forest and the Forest exit to the Ocean. It also covers pause and
 * resume, death and victory, Android touch controls and the debug toggle. Most tests begin with
 * forest(), which enters by ENTER or by a centre touch depending on platform, then waits out the
 * opening frames. Texture counts taken before and after a screen change check that textures are
 * released rather than piling up.
 */
package net.mitazo.nanaquest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;

import java.lang.reflect.Field;

import org.junit.Test;

import net.mitazo.nanaquest.controller.ShipController;
import net.mitazo.nanaquest.model.Andie;
import net.mitazo.nanaquest.model.Bullet;
import net.mitazo.nanaquest.model.HealthBar;
import net.mitazo.nanaquest.screens.CutScenes;
import net.mitazo.nanaquest.screens.GameOverScreen;
import net.mitazo.nanaquest.screens.GameScreen;
import net.mitazo.nanaquest.screens.MainMenu;
import net.mitazo.nanaquest.screens.PauseScreen;
import net.mitazo.nanaquest.view.WorldRenderer;

public class ScreensTest {

	/** From the menu into the Forest, where the first frames hold the character still. */
	private static void forest(ApplicationType type) {
		TestGame.start(type);
		assertTrue(TestGame.screen() instanceof MainMenu);
		// On Android the menu is entered by a touch at the centre of the stubbed 1280 by 720
		// screen.
		if (type == ApplicationType.Android) TestGame.touch(640, 360);
		else TestGame.press(Keys.ENTER);
		assertTrue(TestGame.screen() instanceof CutScenes);
		// The cut scene gets up to 300 frames, five seconds at 1/60 s per frame.
		TestGame.until(GameScreen.class, 300);
		assertEquals("Forest", GameScreen.levelSelect);
		TestGame.frames(101);
	}

	@Test
	public void startsInTheForestAndLeavesItPastX120ForTheOcean() {
		forest(ApplicationType.Desktop);
		// From x 115 a short walk right crosses the exit at x 120, which plays a cut scene and
		// then opens the Ocean.
		Andie.getPosition().x = 115;
		TestGame.press(Keys.RIGHT);
		TestGame.until(CutScenes.class, 200);
		TestGame.until(GameScreen.class, 300);
		assertEquals("Ocean", GameScreen.levelSelect);
	}

	@Test
	public void spacePausesAndResumesWhereTheCharacterWas() {
		forest(ApplicationType.Desktop);
		Screen level = TestGame.screen();
		TestGame.press(Keys.RIGHT);
		TestGame.frames(40);
		// The count is taken after walking and before pausing, so the resume must end with the
		// same total.
		int textures = Texture.getNumManagedTextures();
		TestGame.press(Keys.SPACE);
		assertTrue(TestGame.screen() instanceof PauseScreen);
		float x = Andie.getPosition().x;
		TestGame.frames(30);
		// SPACE is released before the second press, so the resume comes from a new key-down.
		TestGame.release(Keys.SPACE);
		TestGame.press(Keys.SPACE);
		assertSame(level, TestGame.screen());
		// The map that show() loads again replaces the one before it.
		assertEquals(textures, Texture.getNumManagedTextures());
		TestGame.frames(60);
		// The held RIGHT was released on pausing: she only slides a little further.
		assertEquals(x, Andie.getPosition().x, 0.6f);
		assertTrue(x > 4);
	}

	@Test
	public void deathOpensGameOverAndEnterReturnsToTheMenu() {
		forest(ApplicationType.Desktop);
		HealthBar.andieHealth = 0.05f;
		// With health set to 0.05, the game over screen must appear within three frames.
		TestGame.until(GameOverScreen.class, 3);
		TestGame.press(Keys.ENTER);
		assertTrue(TestGame.screen() instanceof MainMenu);
	}

	@Test
	public void victoryEndsInTheMainMenu() {
		NanaQuest game = TestGame.start(ApplicationType.Desktop);
		int textures = Texture.getNumManagedTextures();
		// The CutScenes gets a separate, uncreated NanaQuest, yet MainMenu is awaited on the
		// started game. The handover must therefore reach the game that the stubbed Gdx.app
		// reports.
		game.setScreen(new CutScenes(new NanaQuest(), "Victory", true));
		TestGame.until(MainMenu.class, 100);
		// CutScenes releases its loading image and font when it hands over.
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void androidTouchesWalkJumpFireAndPause() {
		forest(ApplicationType.Android);
		// Touches use screen coordinates with y growing downward. The lower left at 150, 650
		// walks, 1200, 500 on the right jumps, 1050, 650 fires and the top centre at 640, 100
		// pauses.
		TestGame.touch(150, 650);
		TestGame.frames(30);
		TestGame.untouch(150, 650);
		assertTrue(Andie.getPosition().x > 4);
		TestGame.touch(1200, 500);
		TestGame.frames(2);
		assertEquals(Andie.AndieState.JUMPING, Andie.getState());
		TestGame.untouch(1200, 500);
		// Each fire touch must add exactly one bullet to the static list that start() emptied.
		int bullets = Bullet.bulletPositions.size();
		TestGame.touch(1050, 650);
		assertEquals(bullets + 1, Bullet.bulletPositions.size());
		TestGame.untouch(1050, 650);
		TestGame.touch(640, 100);
		assertTrue(TestGame.screen() instanceof PauseScreen);
	}

	@Test
	public void androidRocketTapFiresInFlight() {
		TestGame.start(ApplicationType.Android);
		TestGame.level("Storm");
		TestGame.frames(101);
		Andie.getPosition().x = 36;
		TestGame.touch(150, 650);
		// The walk touch is held until ShipController reports the ship in flight.
		TestGame.until(() -> ShipController.shipFlight, 100);
		TestGame.untouch(150, 650);
		TestGame.touch(1050, 650);
		// A fire touch in flight must record the ship rocket as a bullet source.
		assertTrue(Bullet.bulletSource.contains("Ship Rocket"));
	}

	@Test
	public void dTogglesTheDebugOutlines() throws Exception {
		forest(ApplicationType.Desktop);
		// renderer is private, so reflection reaches GameScreen's WorldRenderer to read its debug
		// flag.
		Field renderer = GameScreen.class.getDeclaredField("renderer");
		renderer.setAccessible(true);
		TestGame.press(Keys.D);
		TestGame.release(Keys.D);
		assertTrue(((WorldRenderer) renderer.get(TestGame.screen())).isDebug());
		// Five more frames check that the game screen keeps rendering with the debug outlines on.
		TestGame.frames(5);
		assertTrue(TestGame.screen() instanceof GameScreen);
	}
}
