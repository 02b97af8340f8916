/*
 * Holds one planet's name and five float figures as a plain mutable record, with a getter and
 * setter for each field and a toString that prints them all. Nothing here checks or relates the
 * values, so any float, including a negative or NaN, is kept as given.
 */
package com.weldavo.orbit.data;

public class PlanetInfo {
	
	private String name;
	private float radius;
	private float period;
	private float mass;
	private float orbitalVelocity;
	private float escapeVelocity;
	
	/**
	 * Five of the six parameters are floats, so passing them in the wrong order still compiles.
	 * Callers must follow the order name, radius, period, mass, orbitalVelocity, escapeVelocity.
	 */
	public PlanetInfo(String name, float radius, float period, float mass,
			float orbitalVelocity, float escapeVelocity) {
		this.name = name;
		this.radius = radius;
		this.period = period;
		this.mass = mass;
		this.orbitalVelocity = orbitalVelocity;
		this.escapeVelocity = escapeVelocity;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public float getPeriod() {
		return period;
	}

	public void setPeriod(float period) {
		this.period = period;
	}

	public float getMass() {
		return mass;
	}

	public void setMass(float mass) {
		this.mass = mass;
	}

	public float getOrbitalVelocity() {
		return orbitalVelocity;
	}

	public void setOrbitalVelocity(float orbitalVelocity) {
		this.orbitalVelocity = orbitalVelocity;
	}

	public float getEscapeVelocity() {
		return escapeVelocity;
	}

	public void setEscapeVelocity(float escapeVelocity) {
		this.escapeVelocity = escapeVelocity;
	}

	@Override
	public String toString() {
		return "PlanetInfo [name=" + name + ", radius=" + radius + ", period="
				+ period + ", mass=" + mass + ", orbitalVelocity="
				+ orbitalVelocity + ", escapeVelocity=" + escapeVelocity + "]";
	}
	
}
