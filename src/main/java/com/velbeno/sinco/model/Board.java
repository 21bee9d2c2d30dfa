package com.velbeno.sinco.model;

/**
 * Holds the array passed in, not a copy; -1 is the default selected value.
 */
public class Board {
	private boolean[][] cells = null;
	private int selected = -1;
	
	public Board(boolean[][] cells, int selected) {
		this.cells = cells;
		this.selected  = selected;
	}

	public int getSelected() {
		return selected;
	}

	public boolean[][] getCells() {
		return cells;
	}
}
