package com.weldavo.orbit;

import java.util.ArrayList;
import java.util.Stack;

import controlP5.ControlP5;

import processing.core.PApplet;
import processing.event.MouseEvent;

/**
 * The sketch: the sun and the planets out to Uranus on their orbits, with their Lagrange points
 * and the figures of the picked planets.
 */
public class SolarSystemTransport extends PApplet {
	// radians per tick of a planet at 1 AU
	final float SIM_SPEED = 0.005f;

	BodyGraph bodyGraph = new BodyGraph(this);
	ControlP5 controlP5;
	TravelInformation travelInformation;
	Planet[] planets;
	boolean showOrbits = true;
	boolean showLagrange = true;
	boolean showPlanets = true;
	// planets picked by clicking on their orbits; clicks alternate between the two
	Planet source;
	Planet destination;
	boolean pickSource = true;
	float zoom = 1;
	float sizeFactor = 1;

	public void settings() {
		size(1200, 800, P3D);
	}

	public void setup() {
		controlP5 = new ControlP5(this);
		controlP5.addTextlabel("planetName", "", 10, 20);
		String[] figures = { "name", "radius (km)", "period (years)", "mass (kg)",
				"orbital velocity (km/s)", "escape velocity (km/s)" };
		for (int i = 1; i <= figures.length; i++) {
			controlP5.addTextlabel("gc" + i, figures[i - 1], 10, 40 + 15 * i);
			controlP5.addTextlabel("gi" + i + "1", "", 170, 40 + 15 * i);
			controlP5.addTextlabel("gi" + i + "2", "", 290, 40 + 15 * i);
		}
		String[] transfer = { "transfer velocity at departure (km/s)", "transfer velocity at arrival (km/s)",
				"delta-v at departure (km/s)", "delta-v at arrival (km/s)", "travel time (years)" };
		for (int i = 0; i < transfer.length; i++) {
			controlP5.addTextlabel("ec" + i, transfer[i], 10, 160 + 15 * i);
			controlP5.addTextlabel("et2" + i, "", 250, 160 + 15 * i);
		}
		travelInformation = new TravelInformation(this);

		// name, size, semi-major axis (AU), eccentricity, start angle, inclination (degrees), colour
		planets = new Planet[] {
				new Planet(this, "sun", 12, 0, 0, 0, 0, 0xFFFFD040),
				new Planet(this, "mercury", 3, 0.387f, 0.2056f, 30, 7.0f, 0xFFA0A0A0),
				new Planet(this, "venus", 4, 0.723f, 0.0068f, 120, 3.39f, 0xFFE0C080),
				new Planet(this, "earth", 4, 1.0f, 0.0167f, 200, 0, 0xFF4080FF),
				new Planet(this, "mars", 3, 1.524f, 0.0934f, 250, 1.85f, 0xFFE05030),
				new Planet(this, "jupiter", 8, 5.203f, 0.0489f, 300, 1.3f, 0xFFD0A070),
				new Planet(this, "saturn", 7, 9.537f, 0.0565f, 60, 2.49f, 0xFFE0D090),
				new Planet(this, "uranus", 5, 19.19f, 0.0457f, 150, 0.77f, 0xFF80E0E0) };
		for (int i = 0; i < planets.length; i++)
			planets[i].setupGraph(i + 1 < planets.length ? planets[i + 1] : null);
	}

	public void draw() {
		background(10, 10, 30);
		ellipseMode(RADIUS);
		translate(width / 2, height / 2);
		scale(zoom);
		for (Planet planet : planets) {
			planet.tick();
			planet.display();
		}
		if (source != null && destination != null) {
			stroke(255, 255, 0);
			strokeWeight(2);
			Stack<Body> route = bodyGraph.dijkstra(source, destination);
			for (Body from = route.pop(); !route.isEmpty();) {
				Body to = route.pop();
				line(from.x, from.y, to.x, to.y);
				from = to;
			}
		}
	}

	public void mousePressed() {
		// the sun has no figures to show
		for (int i = 1; i < planets.length; i++) {
			if (planets[i].follow) {
				if (pickSource) {
					source = planets[i];
					travelInformation.updateSourceInformation(source.name);
				} else {
					destination = planets[i];
					travelInformation.updateDestinationInformation(destination.name);
				}
				pickSource = !pickSource;
				return;
			}
		}
	}

	public void keyPressed() {
		if (key == 'o')
			showOrbits = !showOrbits;
		else if (key == 'l')
			showLagrange = !showLagrange;
		else if (key == 'p')
			showPlanets = !showPlanets;
		else if (key == '+' || key == '-') {
			sizeFactor *= key == '+' ? 1.25f : 0.8f;
			for (Planet planet : planets)
				planet.setSizeFactor(sizeFactor);
		}
	}

	/** Zooms about the sun: out when the wheel turns towards the user. */
	public void mouseWheel(MouseEvent event) {
		zoom *= pow(1.1f, -event.getCount());
	}

	/**
	 * The body of least distance; the first one when none is less than another's.
	 */
	Body getSmallestDist(ArrayList<Body> bodies) {
		Body smallest = bodies.get(0);
		for (Body body : bodies) {
			if (body.distance < smallest.distance)
				smallest = body;
		}
		return smallest;
	}

	public static void main(String[] args) {
		PApplet.main(SolarSystemTransport.class.getName());
	}
}
