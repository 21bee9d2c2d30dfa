package com.velbeno.sinco.model;

/**
 * Holds the array passed in, not a copy, for the cartella numbered sectionNumber.
 */
public class Board {
	private boolean[][] cells = null;
	private int sectionNumber = -1;
	
	public Board(boolean[][] cells, int sectionNumber) {
		this.cells = cells;
		this.sectionNumber = sectionNumber;
	}

	public int getSectionNumber() {
		return sectionNumber;
	}

	public boolean[][] getCells() {
		return cells;
	}
}
