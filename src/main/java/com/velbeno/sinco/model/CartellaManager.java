/*
 * Lazily created, process-wide holder for the list of chosen items and a Vector of Board objects.
 * Both fields start null. addCartella and removeCartella create the list on first use, and each
 * also replaces selected with a new empty Vector, so any earlier selection is dropped whenever the
 * item list changes.
 */
package com.velbeno.sinco.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.Vector;

public class CartellaManager {

    private ArrayList<CartellaItem> cartelle;
    private Vector<Board> selected;
	
    private static CartellaManager instance = null;

    private CartellaManager() {
        cartelle = null;
        selected = null;
    }
    
    public static CartellaManager getInstance() {
       if(instance == null) {
          instance = new CartellaManager();
       }else {
          Log.d("sington","gi\u00e0 creata");
       }
       return instance;
    }
	
    
    
    public void addCartella(CartellaItem elem){
    	Log.d("sington","setCartelleAdd");
        selected = new Vector<Board>();

		if (cartelle == null)
			cartelle = new ArrayList<CartellaItem>();
		
		cartelle.add(elem);

	}
	
	
	public void setCartelle(ArrayList<CartellaItem> list){
		cartelle = list;
	}
	
	public void setSelected(Vector<Board> selected){
		this.selected =selected;
	}
	
	public ArrayList<CartellaItem> getCartelle(){
		return cartelle;
	}

    

	public void removeCartella(CartellaItem elem){
    	
    	Log.d("sington","setCartelleLess");
        selected = new Vector<Board>();
		
		if (cartelle == null)
			cartelle = new ArrayList<CartellaItem>();
		
		// Removes only the first item whose number matches. If none matches, the list is left
		// unchanged.
		for (int i = 0; i < cartelle.size(); i++){

			if (cartelle.get(i).number == elem.number){
				cartelle.remove(i);
				break;
			}
		}
	}
	
	public Vector<Board> getSelected(){
		return selected;
	}

}
