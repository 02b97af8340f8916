/*
 * Moves a body along an ellipse around the origin and keeps five Lagrange-point bodies at fixed
 * offsets from it. The constructor adds those points and the planet to the route graph. setupGraph
 * then adds the edges, including edges to the next planet's points. tick advances the orbit angle
 * and repositions the points. display draws the orbit, highlights it when the mouse is near, and
 * draws the points and the planet according to the app's toggles.
 */
package com.weldavo.orbit;

import controlP5.Textlabel;

import processing.core.PApplet;

import toxi.geom.Vec2D;

class Planet extends Body {
  float angle_to_ecliptic;
  Body[] lagranges = new Body[5];
  int tick;

  Planet(SolarSystemTransport parentApp, String name, float sz, float ellipseA, float ellipseE, float pathAngle, float angle_to_ecliptic, int theColor) {
    super(parentApp, name,sz);
    for (int i = 0; i < lagranges.length; i++) {
      lagranges[i] = new Body(parentApp, this, name+"l"+String.valueOf(i+1),sz,i+1);
      lagranges[i].setSize(mySize);
      parentApp.bodyGraph.addVertex(lagranges[i]);
    }

    // semi-major axis in AU, converted to km and mapped onto half the screen width
    this.ellipseA = PApplet.map((ellipseA*1.49598E08f), 0, 1.2E09f, 0, parentApp.width/2);
    this.ellipseE = ellipseE;
    // Focal distance c = a·e. For example, a = 200 and e = 0.1 give an offset of 20.
    this.ellipseCenter = this.ellipseA*ellipseE;
    // Semi-minor axis b = a·√(1−e²). For e = 0.6, b = 0.8a.
    this.ellipseB = (float)(this.ellipseA*Math.sqrt(1-(ellipseE*ellipseE)));
    // Uses the raw AU parameter, not the mapped field, so an orbit of 4 AU turns at a quarter of
    // the rate of 1 AU. A zero axis gives zero speed instead of dividing by zero.
    this.orbit_speed = ellipseA == 0 ? 0 : 1/ellipseA;
    this.angle_to_ecliptic = PApplet.radians(angle_to_ecliptic);
    this.pathAngle = PApplet.radians(pathAngle);
    this.myColor = theColor;
    update();
    parentApp.bodyGraph.addVertex(this);
  }
  
  void setupGraph(Planet next) {
    // Links the planet to L1 and L2, and links L2 to L4 and L5.
    parentApp.bodyGraph.addEdge(this,lagranges[0]);
    parentApp.bodyGraph.addEdge(this,lagranges[1]);
    parentApp.bodyGraph.addEdge(lagranges[1],lagranges[3]);
    parentApp.bodyGraph.addEdge(lagranges[1],lagranges[4]);
    if (next != null) {
      // Starts at index 1 and skips j == 1, so L2–L5 each link to the next planet's L1, L3, L4 and
      // L5, giving sixteen edges.
      for (int i = 1; i < lagranges.length; i++)
        for (int j = 0; j < lagranges.length; j++) {
          if (j != 1)
            parentApp.bodyGraph.addEdge(lagranges[i], next.lagranges[j]);
        }
    }
  }

  void display() {
    if (isMouseOverOrbit())
    {
      parentApp.strokeWeight(3);
      follow = true;
      ((Textlabel) parentApp.controlP5.controller("planetName")).setValue(name.toUpperCase());
    }
    else {
      parentApp.strokeWeight(1);
      follow = false;
    }
    
    parentApp.stroke(myColor);

    if (parentApp.showOrbits) {
      parentApp.noFill();
      parentApp.ellipse(ellipseCenter, 0, ellipseA, ellipseB);   
    } 
    
    parentApp.noStroke();
    
    // The first planet never shows its Lagrange points.
    if (parentApp.showLagrange && !this.equals(parentApp.planets[0])) {
      showLagrange();
    }
    
    if (parentApp.showPlanets)
      super.display();
  }

  void tick() {
    pathAngle+=orbit_speed*parentApp.SIM_SPEED;
    set(ellipseCenter+ellipseA*SolarSystemTransport.sin(pathAngle), ellipseB*SolarSystemTransport.cos(pathAngle));
    update();
  }

  void update() {
    // L1 and L2 lie on the planet's radius at 0.95 and 1.15 of its distance. L3 is rotated half a
    // turn, and L4 and L5 are rotated ±60°.
    lagranges[0].set(scale(0.95f));
    lagranges[1].set(scale(1.15f)); 
    lagranges[2].set(getRotated(PApplet.PI));
    lagranges[3].set(getRotated(PApplet.PI/3.0f));
    lagranges[4].set(getRotated(-PApplet.PI/3.0f));
  }

  boolean isMouseOverOrbit()
  {
    // sample points along the orbit and compare their screen position to the mouse
    for (float i = 0; i < PApplet.TWO_PI; i+=PApplet.PI/(ellipseA))
    {
      float dist = SolarSystemTransport.dist(parentApp.screenX(ellipseCenter+ellipseA*SolarSystemTransport.sin(i), ellipseB*SolarSystemTransport.cos(i), 0),
      parentApp.screenY(ellipseCenter+ellipseA*SolarSystemTransport.sin(i), ellipseB*SolarSystemTransport.cos(i), 0),
      parentApp.mouseX,
      parentApp.mouseY);
      if (dist < 5 )
        return true;
    }
    return false;
  }

  void setSizeFactor(float sizeFactor) {
    displaySize = mySize*sizeFactor;
    for (int i = 0; i < lagranges.length; i++)
      lagranges[i].setSize(displaySize);
  }

  void showLagrange() {
    for (Body l : lagranges) {
      l.display();
      parentApp.fill(255);
    }
  }
  
  Vec2D locationAtAngle(float angle) {
    return new Vec2D(ellipseCenter+ellipseA*SolarSystemTransport.sin(angle),ellipseB*SolarSystemTransport.cos(angle));    
  }
  
  float angle() {
    float angle = (getNormalized().angleBetween(new Vec2D(1.0f,0.0f)));
    // The unsigned angle from +x is shifted by π and negated below the x-axis. For example, (0,1)
    // gives 3π/2 and (0,−1) gives −3π/2.
    return y < 0 ? -(angle+PApplet.PI) : (angle+PApplet.PI);
  }
}
