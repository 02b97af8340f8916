// Stand-in for ControlP5's Textlabel, which no registry reachable here serves: a line of text at a
// position in the window, drawn by the ControlP5 stand-in.
package controlP5;

public class Textlabel {
	String text;
	final float x, y;

	Textlabel(String text, float x, float y) {
		this.text = text;
		this.x = x;
		this.y = y;
	}

	public Textlabel setValue(String text) {
		this.text = text;
		return this;
	}

	public String getText() {
		return text;
	}
}
