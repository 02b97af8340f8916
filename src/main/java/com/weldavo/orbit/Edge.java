package com.weldavo.orbit;

/**
 * An undirected edge between two bodies of the BodyGraph.
 */
class Edge {
	private Body node1;
	private Body node2;

	Edge(Body node1, Body node2) {
		this.node1 = node1;
		this.node2 = node2;
	}

	/**
	 * The other end of this edge, or null when body is neither end.
	 */
	Body getNeighbor(Body body) {
		if (body == node1)
			return node2;
		if (body == node2)
			return node1;
		return null;
	}
}
