/*
 * Shows stored data for a chosen source and destination planet in text labels and, once both are
 * chosen, fills a second set of labels with transfer-orbit speeds, burns and travel time. Each
 * update method stores its name, looks the planet up in the table held by travelInfo, writes six
 * labels on the parent's controlP5 and then calls updateTravelInformation, which does nothing
 * until both names are set.
 */
package com.weldavo.orbit;

import com.weldavo.orbit.data.PlanetInfo;
import com.weldavo.orbit.data.TravelComputation;

import controlP5.Textlabel;

public class TravelInformation {

	SolarSystemTransport parent;
	/**
	 * Holds the planet table that every lookup here reads by the names passed to the update
	 * methods.
	 */
	TravelComputation travelInfo;
	
	/**
	 * Both stay null until their update method is first called, which is what
	 * updateTravelInformation checks.
	 */
	private String source;
	private String destination;
	
	
	
	public TravelInformation(SolarSystemTransport parent) {
		this.parent = parent;
		travelInfo = new TravelComputation();
	}
	
	
	
	
	
	public void updateSourceInformation(String source) {
		// Labels gi11 to gi61 form the source column; the middle digit picks the row: name,
		// radius, period, mass, orbital velocity, escape velocity.
		this.source = source;
		PlanetInfo pInfo = travelInfo.getPlanets().get(source);
		System.out.println(pInfo);
		
		((Textlabel) parent.controlP5.controller("gi11")).setValue(" ").setValue(pInfo.getName() + "");
		((Textlabel) parent.controlP5.controller("gi21")).setValue(" ").setValue(pInfo.getRadius() + "");
		((Textlabel) parent.controlP5.controller("gi31")).setValue(" ").setValue(pInfo.getPeriod() + "");
		((Textlabel) parent.controlP5.controller("gi41")).setValue(" ").setValue(pInfo.getMass() + "");
		((Textlabel) parent.controlP5.controller("gi51")).setValue(" ").setValue(pInfo.getOrbitalVelocity() + "");
		((Textlabel) parent.controlP5.controller("gi61")).setValue(" ").setValue(pInfo.getEscapeVelocity() + "");
	
		// Recomputing after every change keeps the et labels in step with the latest pair.
		updateTravelInformation();
	}

	public void updateDestinationInformation(String destination) {
		this.destination = destination;
		PlanetInfo pInfo = travelInfo.getPlanets().get(destination);
		System.out.println(pInfo);
		
		((Textlabel) parent.controlP5.controller("gi12")).setValue(pInfo.getName() + "");
		((Textlabel) parent.controlP5.controller("gi22")).setValue(pInfo.getRadius() + "");
		((Textlabel) parent.controlP5.controller("gi32")).setValue(pInfo.getPeriod() + "");
		((Textlabel) parent.controlP5.controller("gi42")).setValue(pInfo.getMass() + "");
		((Textlabel) parent.controlP5.controller("gi52")).setValue(pInfo.getOrbitalVelocity() + "");
		((Textlabel) parent.controlP5.controller("gi62")).setValue(pInfo.getEscapeVelocity() + "");
		
		updateTravelInformation();
	}

	private void updateTravelInformation() {
		if (source != null && destination != null) {
			PlanetInfo sInfo = travelInfo.getPlanets().get(source);
			PlanetInfo dInfo = travelInfo.getPlanets().get(destination);
			
			// transfer orbit velocities and the burns needed at departure and arrival
			float v1 = (float) (sInfo.getOrbitalVelocity() * Math.pow((2.0f * dInfo.getRadius() / (dInfo.getRadius() + sInfo.getRadius())), 0.5));
			// Speed scales inversely with radius along the ellipse: with radii 1 and 2, v1 is
			// about 1.155 times the source speed and v2 about 0.577 times it.
			float v2 = v1 * sInfo.getRadius() / dInfo.getRadius();
			// Positive when the destination radius is larger, negative when moving inward.
			float deltaV1 = v1 - sInfo.getOrbitalVelocity();
			float deltaV2 = dInfo.getOrbitalVelocity() - v2;
			// half the period of the transfer ellipse around the sun, in years
			float t =  (float) (3.1416f * Math.pow(Math.pow((sInfo.getRadius() + dInfo.getRadius()) * 1000.0f, 3) / 8.0 / 6.67384f * Math.pow(10, 11) / 1.9891f / Math.pow(10, 30), 0.5) / 365.2f / 24 / 3600);
			
			((Textlabel) parent.controlP5.controller("et20")).setValue(v1 + "");
			((Textlabel) parent.controlP5.controller("et21")).setValue(v2 + "");
			((Textlabel) parent.controlP5.controller("et22")).setValue(deltaV1 + "");
			((Textlabel) parent.controlP5.controller("et23")).setValue(deltaV2 + "");
			((Textlabel) parent.controlP5.controller("et24")).setValue(t + "");
		}
	}	
	
}
