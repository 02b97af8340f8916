/*
 * Stores bodies as vertices with undirected edges between them and finds the shortest route
 * through those edges using straight-line distances between bodies. Neighbours are found by
 * scanning every edge. dijkstra writes its working state into the distance and prev fields of the
 * Body objects themselves. It reads vertices and neighbours from parentApp.bodyGraph rather than
 * from this instance. The next and hasNext cursor is separate from the iterators that iterator()
 * returns.
 */
package com.weldavo.orbit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

class BodyGraph implements Iterable<Body>, Iterator<Body> {
	private ArrayList<Body> vertices = new ArrayList<Body>();
	private ArrayList<Edge> edges = new ArrayList<Edge>();
	private int cursor = 0;
	
	SolarSystemTransport parentApp;
	
	BodyGraph(SolarSystemTransport parentApp) {
		this.parentApp = parentApp;	
	}

	void addVertex(Body node) {
		vertices.add(node);
	}

	void addEdge(Body node1, Body node2)  {
		edges.add(new Edge(node1,node2));
	}

	/**
	 * Each edge that yields a non-null neighbour adds one entry, so duplicate edges give duplicate
	 * neighbours.
	 */
	ArrayList<Body> getNeighbors(Body body) {
		ArrayList<Body> neighbors = new ArrayList<Body>();
		for (Edge edge : edges) {
			Body neighbor = edge.getNeighbor(body);
			if (neighbor != null)
				neighbors.add(neighbor);
		}
		
		return neighbors;
	}

	/**
	 * Linear scan that returns the first body with a matching name, or null if none matches.
	 */
	Body get(String name) {
		for (Body b : vertices) {
			if (b.name.equals(name))
				return b;
		}
		return null;
	}
	public ArrayList<Body> vertices() {
		return vertices;
	}
	public Iterator iterator() {
	    return vertices.iterator();
	}

	public Body next() {
		return vertices.get(cursor++);
	}
	
	public boolean hasNext() {
		return cursor < vertices.size();
	}
	
	public void remove() {
	    throw new UnsupportedOperationException();
	}
	boolean isEmpty() {
		return vertices.isEmpty();
	}
	
	Stack<Body>dijkstra(Body a, Body b) {
		// A shallow copy, so removing visited bodies leaves the graph's own list intact while the
		// Body objects stay shared.
		ArrayList<Body> vertices = (ArrayList<Body>) parentApp.bodyGraph.vertices().clone();
	    for (Body ver : vertices) {
	        ver.distance = Float.MAX_VALUE;
	        ver.prev = null;
	    }
	    // Zero distance for the start means the first selection picks a, provided getSmallestDist
	    // chooses the minimum.
	    a.distance = 0;
		    
	    while (!vertices.isEmpty()) {
	        Body body = parentApp.getSmallestDist(vertices);
	        
	        // remaining vertices are unreachable
	        if (body.distance == Float.MAX_VALUE) 
	        	break;
	        
	        vertices.remove(body);

	        for (Body neighbor : parentApp.bodyGraph.getNeighbors(body)) {
	        	if (vertices.contains(neighbor)) {
	            	float altDist = body.distance + body.distanceTo(neighbor);
	            	if (altDist < neighbor.distance) {
	            		neighbor.distance = altDist;
	                    neighbor.prev = body;
	                }
	            }
	        }
	    }
	    
	    // The path is rebuilt backwards from b, so popping yields the route from a. For a→x→b it
	    // pushes b, x, a, and pops a, x, b. If b is unreachable, or is a itself, only a is pushed.
	    Stack<Body> path = new Stack<Body>();
	    while (b.prev != null) {
	        path.push(b);
	        b = b.prev;
	    }
	    path.push(a);

	    return path;
	  }
}
