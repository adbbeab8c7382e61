/*
 * Receives each color value that PaletteDialog's picker handler reports.
 */
package br.com.talverel.ui;

public interface SelectionListener 
{

	    void onSelect(int selectionNumber );
	
}
