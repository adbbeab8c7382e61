/*
 * Binds rows of a cursor over the library table to list rows inflated from
 * row_list_lib_organizador. newView() only inflates, and bindView() fills each reused row. It
 * alternates the background color by position, sets the id and LibrarySentido views to the
 * visibility mapped from false, and sizes the image from the size field. It then decodes the row's
 * LIB_TULIPA_IMG blob through LibraryDatabase.loadBitmap().
 */
package br.com.talverel.library;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.roadbookmaker.R;

public class LibraryCursorAdapter extends CursorAdapter {

	private LayoutInflater inflater;
    /**
     * Edge length for the image view's layout rect; LibrarySentido gets half of it wide and a
     * quarter high. Only rows bound after setSize() pick up a new value.
     */
    private int size=100;
    
	public LibraryCursorAdapter(Context context, Cursor c, int flags) {
		super(context, c);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


	}

	
    public void setSize(int SetToSize) 
  	{
  		this.size = SetToSize;
  	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) 
	{
        // Odd positions use amarelo_claro_medio and even ones verde_claro_medio, e.g. positions 0,
        // 2 and 4 are verde; the color is set on every bind because views are reused.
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
    	
    	// With size 100 the image rect is 100x100 and the small rect 50x25, using integer
    	// division.
    	Rect bounds = new Rect(0, 0, this.size, this.size);
    	Rect smallBounds = new Rect(0, 0, this.size/2, this.size/4);

      	tulipaImage.setLayoutParams( LayoutRectConverter.toLayoutParams(bounds) );
    	LibrarySentido.setLayoutParams( LayoutRectConverter.toLayoutParams(smallBounds) );
     		
        
     	// getColumnIndex returns -1 for a missing column, so the cursor has to include both _id
     	// and LIB_TULIPA_SENTIDO for these reads.
     	LibraryID.setText(cursor.getString(cursor.getColumnIndex("_id")));
     	LibrarySentido.setText("S=" + cursor.getInt(cursor.getColumnIndex("LIB_TULIPA_SENTIDO")));
 		
     	try 
     	{
			// Decoded at 100x100; any Throwable, out-of-memory errors included, sets a null
			// bitmap, which also clears an image left on a reused row.
			tulipaImage.setImageBitmap(LibraryDatabase.loadBitmap(cursor, 100, 100));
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
