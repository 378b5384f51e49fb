package net.mitazo.nanaquest;

import static org.junit.Assume.assumeTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;

import net.mitazo.nanaquest.model.Bullet;
import net.mitazo.nanaquest.screens.CutScenes;
import net.mitazo.nanaquest.screens.GameScreen;

/**
 * Runs the real game without a window: Gdx's graphics, GL and input are stand-ins that do
 * nothing (input keeps its processor, GL hands out texture handles), files are read for real, and a test renders frame by
 * frame as the backend would.
 */
public class TestGame {

	public static NanaQuest game;
	private static InputProcessor processor;

	/** Starts a new game: create() shows the main menu. Skipped where gdx has no natives. */
	public static NanaQuest start(final Application.ApplicationType type) {
		String arch = System.getProperty("os.arch");
		assumeTrue("libGDX 0.9.9 has desktop natives for x86 only", arch.equals("amd64") || arch.equals("x86")
				|| arch.equals("x86_64") || arch.equals("i386"));
		GdxNativesLoader.load();
		game = new NanaQuest();
		final GL10 gl = stub(GL10.class, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				// A texture gets a handle, so that its dispose() releases it.
				if (method.getName().equals("glGenTextures")) ((IntBuffer) args[1]).put(0, 1);
				return null;
			}
		});
		Gdx.gl = gl;
		Gdx.gl10 = gl;
		Gdx.app = stub(Application.class, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				return method.getName().equals("getType") ? type : method.getName().equals("getApplicationListener") ? game : null;
			}
		});
		Gdx.graphics = stub(Graphics.class, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				String name = method.getName();
				if (name.equals("getWidth")) return 1280;
				if (name.equals("getHeight")) return 720;
				if (name.equals("getDeltaTime")) return 1 / 60f;
				return name.startsWith("getGL") ? gl : null;
			}
		});
		Gdx.input = stub(Input.class, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if (method.getName().equals("setInputProcessor")) processor = (InputProcessor) args[0];
				return method.getName().equals("getInputProcessor") ? processor : null;
			}
		});
		Gdx.files = new LwjglFiles();
		// Bullets are static and outlive a game; each test starts with none.
		new Bullet();
		while (!Bullet.bulletPositions.isEmpty()) Bullet.removeBullet(0);
		game.create();
		return game;
	}

	/** Answers handler's value, or the return type's zero where the handler gives null. */
	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type, final InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? proxy == args[0]
						: method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
				Object value = handler == null ? null : handler.invoke(proxy, method, args);
				Class<?> r = method.getReturnType();
				if (value != null || !r.isPrimitive() || r == void.class) return value;
				return r == boolean.class ? false : r == float.class ? 0f : r == long.class ? 0L : r == double.class ? 0d : 0;
			}
		});
	}

	public static Screen screen() {
		return game.getScreen();
	}

	public static void frames(int count) {
		for (int i = 0; i < count; i++) game.render();
	}

	/** Renders until the condition holds; fails after max frames. */
	public static void until(BooleanSupplier condition, int max) {
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) game.render();
		if (!condition.getAsBoolean()) throw new AssertionError("not reached after " + max + " frames on " + screen());
	}

	public static void until(final Class<? extends Screen> type, int max) {
		until(() -> type.isInstance(screen()), max);
	}

	/** Opens a level as the level exits do: timeCount back to 0, then its CutScenes. */
	public static void level(String name) {
		GameScreen.timeCount = 0;
		game.setScreen(new CutScenes(game, name, true));
		until(GameScreen.class, 300);
	}

	/** Fires a shot every ten frames until the condition holds; fails after the given shots. */
	public static void fireUntil(BooleanSupplier condition, int shots) {
		for (int i = 0; i < shots && !condition.getAsBoolean(); i++) {
			press(Keys.X);
			frames(5);
			release(Keys.X);
			frames(5);
		}
		if (!condition.getAsBoolean()) throw new AssertionError("not reached after " + shots + " shots");
	}

	public static void press(int key) {
		processor.keyDown(key);
	}

	public static void release(int key) {
		processor.keyUp(key);
	}

	public static void touch(int x, int y) {
		processor.touchDown(x, y, 0, 0);
	}

	public static void untouch(int x, int y) {
		processor.touchUp(x, y, 0, 0);
	}
}
