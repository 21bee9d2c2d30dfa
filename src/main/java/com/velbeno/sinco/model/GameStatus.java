package com.velbeno.sinco.model;

/**
 * paused is not set by the constructor, so it starts false.
 */
public class GameStatus	{
	/**
	 * delay has a setter but no getter in this class.
	 */
	private int delay;
	private boolean paused;
	private int score;
	private int level;
	
	public GameStatus(int delay, int score, int level)	{
		setDelay(delay);
		setScore(score);
		setLevel(level);
	}
	
	public void setDelay(int delay)	{
		this.delay = delay;
	}
	
	public void setPaused(boolean paused)	{
		this.paused = paused;
	}
	
	public boolean isPaused()	{
		return this.paused;
	}
	
	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
