package com.weldavo.orbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.junit.Before;
import org.junit.Test;

import toxi.geom.Vec2D;

public class SolarSystemTransportTest {
	SolarSystemTransport app;
	Planet earth;
	Planet mars;

	@Before
	public void setUp() {
		app = new SolarSystemTransport();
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
		assertEquals(Arrays.asList(earth.lagranges[0], earth.lagranges[1]), app.bodyGraph.getNeighbors(earth));
		for (String label : new String[] { "planetName", "gi11", "gi61", "gi12", "gi62", "et20", "et24" })
			assertNotNull(label, app.controlP5.controller(label));
	}

	@Test
	public void tickMovesPlanetAlongItsEllipseWithItsLagrangePoints() {
		earth.tick();
		float x = earth.x, y = earth.y;
		earth.tick();
		assertEquals(earth.orbit_speed * app.SIM_SPEED, earth.distanceTo(new Vec2D(x, y)) / earth.ellipseA, 1e-3);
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

	static List<String> names(Stack<Body> path) {
		List<String> names = new ArrayList<String>();
		while (!path.isEmpty())
			names.add(path.pop().name);
		return names;
	}

	@Test
	public void dijkstraFindsShortestRouteThroughLagrangePoints() {
		for (Planet planet : app.planets)
			planet.tick();
		assertEquals(Arrays.asList("earth", "earthl2", "marsl1", "mars"), names(app.bodyGraph.dijkstra(earth, mars)));
		assertEquals(Arrays.asList("mars", "marsl1", "earthl2", "earth"), names(app.bodyGraph.dijkstra(mars, earth)));
		assertEquals(Arrays.asList("earth"), names(app.bodyGraph.dijkstra(earth, earth)));
	}
}
