/*
 * Drives the sketch without a window and checks it end to end. setUp builds an app whose line()
 * records each segment into lines, runs setup and looks up Earth and Mars by name in the body
 * graph. The tests then call tick, the graph's dijkstra, mousePressed, draw, mouseWheel and
 * keyPressed directly, and read the results back from body positions, the text labels and the
 * recorded segments.
 */
package com.weldavo.orbit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.junit.Before;
import org.junit.Test;

import processing.awt.PGraphicsJava2D;
import processing.event.MouseEvent;
import toxi.geom.Vec2D;

public class SolarSystemTransportTest {
	SolarSystemTransport app;
	Planet earth;
	Planet mars;
	List<float[]> lines = new ArrayList<float[]>();

	@Before
	public void setUp() {
		// Overriding line lets a test read the route that draw strokes, segment by segment, in
		// drawing order.
		app = new SolarSystemTransport() {
			@Override
			public void line(float x1, float y1, float x2, float y2) {
				lines.add(new float[] { x1, y1, x2, y2 });
			}
		};
		// No window runs settings here, so the size is set by hand; draw centres on width / 2,
		// height / 2 and drawFrame sizes its renderer from these.
		app.width = 1200;
		app.height = 800;
		app.setup();
		earth = (Planet) app.bodyGraph.get("earth");
		mars = (Planet) app.bodyGraph.get("mars");
	}

	@Test
	public void setupJoinsPlanetsGraphAndLabels() {
		assertEquals(8, app.planets.length);
		assertEquals("sun", app.planets[0].name);
		assertEquals("uranus", app.planets[7].name);
		// every planet and its five Lagrange points
		assertEquals(48, app.bodyGraph.vertices().size());
		// Earth is joined only to its own L1 and L2, in that order.
		assertEquals(Arrays.asList(earth.lagranges[0], earth.lagranges[1]), app.bodyGraph.getNeighbors(earth));
		for (String label : new String[] { "planetName", "gi11", "gi61", "gi12", "gi62", "et20", "et24" })
			assertNotNull(label, app.controlP5.controller(label));
	}

	@Test
	public void tickMovesPlanetAlongItsEllipseWithItsLagrangePoints() {
		// The first tick places Earth, and the second measures one step: the distance moved over
		// the semi-major axis approximates the angle stepped, orbit_speed times SIM_SPEED.
		earth.tick();
		float x = earth.x, y = earth.y;
		earth.tick();
		assertEquals(earth.orbit_speed * app.SIM_SPEED, earth.distanceTo(new Vec2D(x, y)) / earth.ellipseA, 1e-3);
		// Scaled by the semi-axes about the ellipse's centre at (ellipseCenter, 0), a point on the
		// orbit gives u² + v² = 1.
		float u = (earth.x - earth.ellipseCenter) / earth.ellipseA, v = earth.y / earth.ellipseB;
		assertEquals(1, u * u + v * v, 1e-4);
		assertEquals(0.95f * earth.x, earth.lagranges[0].x, 1e-3);
		assertEquals(1.15f * earth.y, earth.lagranges[1].y, 1e-3);
		assertEquals(-earth.x, earth.lagranges[2].x, 1e-3);
		// L4 and L5 make equilateral triangles with the sun and the planet
		float r = earth.distanceTo(new Vec2D());
		assertEquals(r, earth.distanceTo(earth.lagranges[3]), 1e-3);
		assertEquals(r, earth.distanceTo(earth.lagranges[4]), 1e-3);
	}

	/**
	 * Popping empties the stack, so each route can be read only once; the start comes out first.
	 */
	static List<String> names(Stack<Body> path) {
		List<String> names = new ArrayList<String>();
		while (!path.isEmpty())
			names.add(path.pop().name);
		return names;
	}

	@Test
	public void dijkstraFindsShortestRouteThroughLagrangePoints() {
		// One tick first, so that every body has a position and the edge lengths the search
		// compares are set.
		for (Planet planet : app.planets)
			planet.tick();
		assertEquals(Arrays.asList("earth", "earthl2", "marsl1", "mars"), names(app.bodyGraph.dijkstra(earth, mars)));
		assertEquals(Arrays.asList("mars", "marsl1", "earthl2", "earth"), names(app.bodyGraph.dijkstra(mars, earth)));
		// When start and end are the same body, the route holds that body alone.
		assertEquals(Arrays.asList("earth"), names(app.bodyGraph.dijkstra(earth, earth)));
		// The graph walked as its own Iterator yields each body once, then stops.
		List<Body> walked = new ArrayList<Body>();
		// The cap of one more than the vertex count ends the loop even if hasNext never turns
		// false, and the extra element would then fail the comparison.
		for (int i = 0; app.bodyGraph.hasNext() && i <= app.bodyGraph.vertices().size(); i++)
			walked.add(app.bodyGraph.next());
		assertEquals(app.bodyGraph.vertices(), walked);
	}

	/** A click with only this planet's orbit under the mouse, as Planet.display marks it. */
	void click(Planet planet) {
		// Passing null clears follow on every planet, like a click on no orbit.
		for (Planet p : app.planets)
			p.follow = p == planet;
		app.mousePressed();
	}

	String label(String name) {
		return app.controlP5.controller(name).getText();
	}

	float number(String label) {
		return Float.parseFloat(label(label));
	}

	@Test
	public void clicksPickSourceThenDestinationAndFillTheTransfer() {
		click(earth);
		click(mars);
		assertEquals("Earth", label("gi11"));
		assertEquals(1.4959787e8f, number("gi21"), 0);
		assertEquals("29.83", label("gi51"));
		assertEquals("Mars", label("gi12"));
		assertEquals(2.2798715e8f, number("gi22"), 0);
		assertEquals("1.881", label("gi32"));
		assertEquals("6.42E23", label("gi42"));
		assertEquals("24.16", label("gi52"));
		assertEquals(32.78, number("et20"), 0.01);
		assertEquals(21.51, number("et21"), 0.01);
		assertEquals(2.95, number("et22"), 0.01);
		assertEquals(2.65, number("et23"), 0.01);
		assertEquals(0.709, number("et24"), 0.001);

		// inward, from Mars to Earth: both burns slow the craft
		click(mars);
		click(earth);
		assertEquals("Mars", label("gi11"));
		assertEquals("Earth", label("gi12"));
		assertTrue(number("et22") < 0 && number("et23") < 0);

		// neither a click on no orbit nor one on the sun picks, nor turns the next pick
		click(null);
		click(app.planets[0]);
		assertEquals("Mars", label("gi11"));
		click(earth);
		assertEquals("Earth", label("gi11"));
		assertEquals("Earth", label("gi12"));
	}

	/** Frames drawn off the screen, as a test has no window. */
	void drawFrame() {
		// The renderer is made only once; beginDraw must precede draw's drawing calls on each
		// frame.
		if (app.g == null) {
			app.g = new PGraphicsJava2D();
			app.g.setParent(app);
			app.g.setPrimary(false);
			app.g.setSize(app.width, app.height);
		}
		app.g.beginDraw();
		app.draw();
	}

	static float[] segment(Body from, Body to) {
		return new float[] { from.x, from.y, to.x, to.y };
	}

	@Test
	public void drawShowsTheRouteBetweenThePickedPlanets() {
		app.mouseX = -100;
		click(earth);
		drawFrame();
		// With only a source picked, draw strokes no route.
		assertTrue(lines.isEmpty());
		click(mars);
		drawFrame();
		// The three segments follow the route dijkstra found: Earth, Earth's L2, Mars's L1, Mars.
		assertEquals(3, lines.size());
		assertArrayEquals(segment(earth, earth.lagranges[1]), lines.get(0), 0);
		assertArrayEquals(segment(earth.lagranges[1], mars.lagranges[0]), lines.get(1), 0);
		assertArrayEquals(segment(mars.lagranges[0], mars), lines.get(2), 0);
	}

	@Test
	public void mouseWheelZoomsOutUntilUranusIsInTheWindow() {
		Planet uranus = app.planets[7];
		drawFrame();
		assertTrue(app.screenX(uranus.ellipseCenter + uranus.ellipseA, 0) > 1200);
		// A count of 10 scales zoom by 1.1^-10, about 0.39.
		app.mouseWheel(new MouseEvent(null, 0, MouseEvent.WHEEL, 0, 0, 0, 0, 10));
		drawFrame();
		assertTrue(app.screenX(uranus.ellipseCenter + uranus.ellipseA, 0) < 1200);
	}

	void press(char key) {
		app.key = key;
		app.keyPressed();
	}

	@Test
	public void keysSwitchTheViewsAndResizeTheBodies() {
		press('o');
		press('l');
		press('p');
		assertFalse(app.showOrbits || app.showLagrange || app.showPlanets);
		press('o');
		assertTrue(app.showOrbits);

		float size = earth.displaySize;
		// '+' multiplies sizeFactor by 1.25 and '-' by 0.8, so one '+' and two '-' leave 1.25 ×
		// 0.64 = 0.8 of the starting size.
		press('+');
		assertTrue(earth.displaySize > size);
		assertEquals(earth.displaySize, earth.lagranges[4].displaySize, 0);
		press('-');
		press('-');
		assertTrue(earth.displaySize < size);
		assertEquals(earth.displaySize, earth.lagranges[0].displaySize, 0);
	}
}
