package com.velbeno.sinco.model;

/**
 * One card of the deck: its number 1 to 40, its full-size and resized images, and whether it is
 * drawn. drawn is not set by the constructor, so it starts false.
 */
public class GameStatus	{
	/**
	 * number has a setter but no getter in this class.
	 */
	private int number;
	private boolean drawn;
	private int image;
	private int resizedImage;
	
	public GameStatus(int number, int image, int resizedImage)	{
		setNumber(number);
		setImage(image);
		setResizedImage(resizedImage);
	}
	
	public void setNumber(int number)	{
		this.number = number;
	}
	
	public void setDrawn(boolean drawn)	{
		this.drawn = drawn;
	}
	
	public boolean isDrawn()	{
		return this.drawn;
	}
	
	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}

	public int getResizedImage() {
		return resizedImage;
	}

	public void setResizedImage(int resizedImage) {
		this.resizedImage = resizedImage;
	}
}
