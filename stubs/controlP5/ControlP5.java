// Stand-in for the ControlP5 library, which no registry reachable here serves: it holds text
// labels by name and draws them over the sketch after every frame.
package controlP5;

import java.util.LinkedHashMap;
import java.util.Map;

import processing.core.PApplet;

public class ControlP5 {
	private final PApplet applet;
	private final Map<String, Textlabel> labels = new LinkedHashMap<String, Textlabel>();

	public ControlP5(PApplet applet) {
		this.applet = applet;
		applet.registerMethod("draw", this);
	}

	public Textlabel addTextlabel(String name, String text, int x, int y) {
		Textlabel label = new Textlabel(text, x, y);
		labels.put(name, label);
		return label;
	}

	public Textlabel controller(String name) {
		return labels.get(name);
	}

	/** Called by the applet after its own draw(); labels are placed in window pixels. */
	public void draw() {
		applet.pushMatrix();
		applet.camera();
		applet.fill(255);
		for (Textlabel label : labels.values())
			applet.text(label.text, label.x, label.y);
		applet.popMatrix();
	}
}
