/*
 * Builds a fixed table of seven planets when constructed and exposes it as a map keyed by
 * lowercase name. Lookups by the capitalized display name, such as "Earth", miss because HashMap
 * keys are case-sensitive.
 */
package com.weldavo.orbit.data;

import java.util.HashMap;
import java.util.Map;

public class TravelComputation {
	
	private Map<String, PlanetInfo> planets = new HashMap<String, PlanetInfo>();
	
	public TravelComputation() {
		
		// In every entry, escapeVelocity is orbitalVelocity times 1.414: for Earth, 29.83 × 1.414
		// = 42.17962. Earth's period is 1.0.
		PlanetInfo mercury = new PlanetInfo("Mercury", 5.7445584e7f, 0.238f, 3.59e23f, 48.14f, 68.06996f);
		planets.put("mercury", mercury);
		
		PlanetInfo venus = new PlanetInfo("Venus", 1.0815926e8f, 0.615f, 4.9e24f, 35.08f, 49.60312f);
		planets.put("venus", venus);
		
		PlanetInfo earth = new PlanetInfo("Earth", 1.4959787e8f, 1.0f, 5.98e24f, 29.83f, 42.17962f);
		planets.put("earth", earth);
		
		PlanetInfo mars = new PlanetInfo("Mars", 2.2798715e8f, 1.881f, 6.42e23f, 24.16f, 34.16224f);
		planets.put("mars", mars);
		
		PlanetInfo jupiter = new PlanetInfo("Jupiter", 7.783577e8f, 11.87f, 1.9e27f, 13.08f, 18.49512f);
		planets.put("jupiter", jupiter);
		
		PlanetInfo saturn = new PlanetInfo("Saturn", 1.4270141e9f, 29.46f, 5.69e26f, 9.67f, 13.67338f);
		planets.put("saturn", saturn);
		
		PlanetInfo uranus = new PlanetInfo("Uranus", 2.8709327e9f, 84.07f, 8.73e25f, 6.8f, 9.6152f);
		planets.put("uranus", uranus);
	}
	
	/**
	 * Returns the live map rather than a copy, so any put or remove by a caller changes this
	 * table.
	 */
	public Map<String, PlanetInfo> getPlanets() {
		return planets;
	}

	public void setPlanets(Map<String, PlanetInfo> planets) {
		this.planets = planets;
	}

}
