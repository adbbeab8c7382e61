/*
 * Binds library table rows to grid cells inflated from row_list_lib_organizador, sizing each image
 * so that the set number of columns fits inside cellBounds. bindView() colors the cell by row
 * parity and sets the id and LibrarySentido views to the visibility mapped from false. It also
 * attaches the shared click and long-click listeners to the image and tags it with the cursor
 * position, so a listener can tell which row was touched. setColumns() and setCellBounds() only
 * affect cells bound after the call.
 */
package br.com.talverel.library;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.roadbookmaker.R;

public class LibraryGridAdapter extends CursorAdapter {

	private LayoutInflater inflater;
    /**
     * Defaults to a 100x100 area split into 2 columns until the setters change them.
     */
    private Rect cellBounds = new Rect(0, 0, 100, 100);
    private int columns = 2;
    
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;
    private final MainScreenLayout layoutConfig;
    
	public LibraryGridAdapter(Context context, Cursor c, int flags, MainScreenLayout layoutConfig, final OnClickListener clickListener, final OnLongClickListener longClickListener) {
		super(context, c);
		this.clickListener = clickListener; 
		this.longClickListener = longClickListener; 
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.layoutConfig = layoutConfig;
	}

	
    public void setColumns(int columns) 
    {
    	this.columns = columns;
    }

    public void setCellBounds(Rect SeCellBounds) 
    {
    	this.cellBounds = SeCellBounds;
    }

	@Override
	public void bindView(View view, Context context, Cursor cursor) 
	{
        // Odd positions get amarelo_claro_medio and even ones verde_claro_medio; it is reset on
        // every bind because views are reused.
        if (cursor.getPosition() % 2 == 1) 
        {
            view.setBackgroundColor(context.getResources().getColor( R.color.amarelo_claro_medio ));
        } 
        else 
        {
            view.setBackgroundColor(context.getResources().getColor( R.color.verde_claro_medio ));
        }
		
		
    	TextView LibraryID = (TextView)view.findViewById(R.id.idLibOrg_ID);
     	TextView LibraryID_TULIPA_UNICA = (TextView)view.findViewById(R.id.idLibOrg_ID_TULIPA_UNICA);
     	TextView LibrarySentido = (TextView)view.findViewById(R.id.idLibOrg_SENTIDO);
     	ImageView tulipaImage = (ImageView)view.findViewById(R.id.idLibOrg_ImgTulipa);
    	
    
    	LibraryID.setVisibility( VisibilityUtil.toVisibility(false) );
    	LibraryID_TULIPA_UNICA.setVisibility( VisibilityUtil.toVisibility(false) );
    	LibrarySentido.setVisibility( VisibilityUtil.toVisibility(false) );
    	
    	tulipaImage.setOnClickListener(clickListener);
    	tulipaImage.setOnLongClickListener(longClickListener);

    	// The tag is the row's cursor position, boxed as an Integer, and it is the only row
    	// reference the shared listeners receive.
    	tulipaImage.setTag( cursor.getPosition() );
    	
    	
    	// Takes one gapNarrowY for each gap between and around the columns, divides the rest by
    	// columns, then subtracts gapWide, e.g. width 500, 2 columns, gapNarrowY 10, gapWide 5
    	// gives (500-30)/2-5 = 230.
    	int width  = (cellBounds.width()  - (columns+1) * layoutConfig.gapNarrowY) / columns - layoutConfig.gapWide;
    	
    	Rect bounds = new Rect(0, 0, width, width);
    	// Half the width wide and a quarter high for LibrarySentido, e.g. 115x57 for width 230.
    	Rect smallBounds = new Rect(0, 0, width/2, width/4);

      	tulipaImage.setLayoutParams( LayoutRectConverter.toLayoutParams(bounds) );
    	LibrarySentido.setLayoutParams( LayoutRectConverter.toLayoutParams(smallBounds) );
     		
        
     	LibraryID.setText(cursor.getString(cursor.getColumnIndex("_id")));
     	LibrarySentido.setText("S=" + cursor.getInt(cursor.getColumnIndex("LIB_TULIPA_SENTIDO")));
 		
     	try 
     	{
			// Decoded at the computed cell width so the bitmap matches its view; any failure sets
			// null, which clears a bitmap left from a reused cell.
			tulipaImage.setImageBitmap(LibraryDatabase.loadBitmap(cursor, width, width));
		}
     	catch (Throwable e) 
		{ 
		// image stays empty if it cannot be decoded
		tulipaImage.setImageBitmap(null);
		}
 
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.row_list_lib_organizador, parent, false);
	}
}
