package com.weldavo.orbit;

import toxi.geom.Vec2D;

/**
 * A body drawn in the sketch and a vertex of the BodyGraph: a planet, the sun or a Lagrange point.
 */
class Body extends Vec2D {
	SolarSystemTransport parentApp;
	String name;
	float mySize;
	float displaySize;
	int myColor;
	// set by Planet.display while the mouse is over this body's orbit
	boolean follow;

	// orbit, set by Planet
	float ellipseA;
	float ellipseB;
	float ellipseE;
	float ellipseCenter;
	float orbit_speed;
	float pathAngle;

	// shortest known distance from the start and the body before this one, for BodyGraph.dijkstra
	float distance;
	Body prev;

	Body(SolarSystemTransport parentApp, String name, float sz) {
		this.parentApp = parentApp;
		this.name = name;
		this.mySize = sz;
		this.displaySize = sz;
	}

	/**
	 * Lagrange point number (1 to 5) of the planet; Planet places it and adds it to the graph.
	 */
	Body(SolarSystemTransport parentApp, Planet planet, String name, float sz, int number) {
		this(parentApp, name, sz);
		myColor = 0xFFFFFFFF;
	}

	void setSize(float size) {
		displaySize = size;
	}

	void display() {
		parentApp.fill(myColor);
		parentApp.ellipse(x, y, displaySize, displaySize);
	}
}
