/*
 * Holds one dictionary row, an Odia word, its part of speech and a Hindi word, through plain
 * getters and setters.
 */
package epa.epu.hindiodiadictionary.model;

public class AllRows {
	String odia;
	String pos;
	String hindi;

	public String getOdia() {
		return odia;
	}

	public void setOdia(String odia) {
		this.odia = odia;
	}

	public String getPos() {
		return pos;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public String getHindi() {
		return hindi;
	}

	public void setHindi(String hindi) {
		this.hindi = hindi;
	}

}
