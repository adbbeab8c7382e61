/*
 * Opens a color picker dialog for a palette item and forwards each color its selection handler
 * reports to a SelectionListener. Both constructors call buildDialog with the same mixed layout.
 * The first always shows the hex field and disables compound mode; the second takes the hex choice
 * from the caller and enables compound mode. buildDialog creates the dialog, styles it by palette
 * item, wires buttons that only dismiss, builds it, then applies scale and contrast before showing
 * it.
 */
package br.com.talverel.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import br.com.talverel.color.ColorListener;
import br.com.talverel.color.ColorSelectionHandler;
import br.com.talverel.color.ColorWheel;
import br.com.talverel.j.colordialog.ButtonListener;
import br.com.talverel.j.colordialog.ColorItem;
import br.com.talverel.j.colordialog.ColorPickerDialog;
import br.com.talverel.j.colordialog.DialogLayout;

public class PaletteDialog 
{
    /**
     * Holds the same object the handlers call, which is the constructor parameter they capture.
     */
    final SelectionListener        listener;

    public PaletteDialog( Context context, DisplayMetrics dm, int startColor, ColorItem paletteItem, SelectionListener listener )
    {
    	this.listener = listener;
    
		buildDialog(	context, 
						dm, 
						DialogLayout.CTE_DIALOG_MIXED_DOIS_AO_MESMO_TEMPO, 
						true, 
						startColor, 
						paletteItem, 
						false,
						new ColorSelectionHandler() {
        					@Override
        					public void onColorPicked(int colorSelection ) 
        					{     							
        						listener.onSelect( colorSelection);
        					}
						} );    	
    }

    public PaletteDialog( Context context, DisplayMetrics dm, int startColor, ColorItem paletteItem, boolean bColorDialogHexaShow, final SelectionListener listener )
    {
   this.listener = listener;
    
		buildDialog( 	context, 
				dm, 
				DialogLayout.CTE_DIALOG_MIXED_DOIS_AO_MESMO_TEMPO, 
				bColorDialogHexaShow, 
				startColor, 
				paletteItem, 
				true,
				new ColorSelectionHandler() {
					@Override
					public void onColorPicked(int colorSelection ) 
					{     							
						listener.onSelect( colorSelection);
					}
					
				} );
    }
    
//------------------------------------------------------------	
    
    
    private void buildDialog( 	Context context, 
								DisplayMetrics dm, 
								DialogLayout dialogLayout, 
            					boolean bShowColorHexa,
            					int startColor, 
            					ColorItem paletteItem, 		
            					boolean bColorCompoundMode,
            					ColorSelectionHandler colorHander)
    {
    	
    	ColorPickerDialog cpd;

    		cpd = ColorPickerDialog.create( 	context, 
    				dm, 
    				bShowColorHexa, 
    				dialogLayout, 
    				bColorCompoundMode, 
    				paletteItem, 
    				startColor, 
    				colorHander );    	
       
    	// Final copy captured by the button listeners below.
    	final ColorPickerDialog cpda = cpd;
        
    	
        cpd.setTitle("");

	    cpd.setRenderer( ColorWheel.RenderMode.FLOWER);
	    cpd.setDensity( 16 );
    	cpd.setEditShown( false );
        
	    cpd.setDensity( paletteItem.getDensity() );
	    cpd.setLightnessSliderEnabled(true);
	    
        // Background per palette: black for both mixed palettes and for the light and
        // reference-background solid ones, white for the dark solid one; other items keep the
        // dialog's default.
        switch ( paletteItem )
        {
        	case CTE_PALETA_MISTA_CORES_TODAS:
        	case CTE_PALETA_MISTA_CORES_CLARAS:
        		cpd.setFlowerBackground( ResourceIds.Color2.black );
        	break;
        	case CTE_PALETA_SOLIDA_CORES_ESCURAS:
        		cpd.setFlowerBackground( ResourceIds.Color2.white);
        	
        	break;
        	case CTE_PALETA_SOLIDA_CORES_CLARAS:
        	case CTE_PALETA_SOLIDA_CORES_FUNDO_REF:
        		cpd.setFlowerBackground( ResourceIds.Color2.black );
        	break;
        	
        	default:
        }
        
        // Whatever their label, both buttons only dismiss; a color reaches the listener only
        // through colorHander, which was passed to create.
        cpd.setPositiveButton("Cancelar", new ButtonListener() {
            @Override
            public void onClick(ColorPickerDialog dialog, View v) {
                cpda.dismiss();
            }
        });
        cpd.setNegativeButton("OK", new ButtonListener() {
            @Override
            public void onClick(ColorPickerDialog dialog, View v) {
            	cpda.dismiss();
            }
        });

        ColorListener cpdlis = new ColorListener() {

            @Override
            public void onColorSelected(ColorPickerDialog dialog, int colorValue, int presetNumber ) {
            }
            @Override
            public void onColorChanged(ColorPickerDialog dialog, int colorValue, int presetNumber ) {
            }
        };
        
        // setColorListener returns the dialog, so buildDialog chains on it; scale and contrast are
        // set after this build and before show.
        cpd.setColorListener( cpdlis ).buildDialog();

        // Both default to 1.0. The dark solid palette halves scale and the transparent one halves
        // contrast, e.g. CTE_PALETA_SOLIDA_CORES_ESCURAS gives scale 0.5 and contrast 1.0.
        float fScale     = 1.0f;
        float fContrast  = 1.0f;

        
        switch ( paletteItem )
        {
        	case CTE_PALETA_MISTA_CORES_TODAS:
        	case CTE_PALETA_MISTA_CORES_CLARAS:
    	        fScale     = 1.0f;
    	        fContrast  = 1.0f;
        	break;
        	
        	case CTE_PALETA_SOLIDA_CORES_ESCURAS:
    	        fScale     = 0.5f;
    	        fContrast  = 1.0f;
    	        break;

        	case CTE_PALETA_TRANSPARENTE_COM_TRANSPRENTE:
    	        fScale     = 1.0f;
    	        fContrast  = 0.5f;
    	        break;
    	        
        	default:
        }
        
        cpd.setScale( fScale );
        cpd.setContrast( fContrast );

        cpd.show();
        
    }
    
    
    public void dismiss( )
    {
    	
    }
    
}
