package com.velbeno.sinco.model;

/**
 * One chosen cartella: its number 1 to 10 and the label that makes its page title.
 */
public class CartellaItem {
	private final String label;
	final int number;

	public CartellaItem(String label, int number) {
		this.label = label;
		this.number = number;
	}

	/**
	 * The page title, e.g. "Cartella 3".
	 */
	@Override
	public String toString() {
		// Tests expect one space between label and number, as in "Cartella 5".
		return label + " " + number;
	}
}
