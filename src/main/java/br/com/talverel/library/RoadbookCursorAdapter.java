/*
 * Binds cursor rows holding GLO_SIGLA and GLO_DESCRICAO into grid cells, each inflated from one
 * row layout and split into a taller sigla text above a description text. Cell size comes from the
 * bounds rectangle and column count set on the adapter, plus gap values read from the
 * MainScreenLayout, so setBounds and setColumns should run before the list binds rows. The sigla
 * view carries the shared click and long-click listeners and is tagged with its row's cursor
 * position.
 */
package br.com.talverel.library;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import br.com.talverel.VwTotLib.FitTextView;
import br.com.talverel.VwTotLib.VisibilityUtil;
import br.com.talverel.appTotemBase.layout.MainScreenLayout;
import br.com.talverel.aw.LayoutRectConverter;
import br.com.talverel.roadbookmaker.R;

public class RoadbookCursorAdapter extends CursorAdapter
	{
	private View.OnClickListener clickListener;
	private View.OnLongClickListener longClickListener;
	/**
	 * Used here only as the source of gapNarrowY and gapWide for the cell width, not as an event
	 * listener.
	 */
	private final MainScreenLayout listener;
	private LayoutInflater inflater;
	/**
	 * Starts as a 100 by 100 placeholder, so cells are sized for that area until setBounds
	 * supplies the real one.
	 */
	private Rect bounds;
	private int columns;

	// ===================================================
	public RoadbookCursorAdapter(Context context, Cursor cursor, int flags, MainScreenLayout listener,
			  						View.OnClickListener action, View.OnLongClickListener longClickListener)
		{
		super(context, cursor, flags);
		this.columns=2;
		this.bounds = new Rect(0, 0, 100, 100);
		this.clickListener = action;
		this.longClickListener = longClickListener;
		// The literal is the same key as Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
		this.listener=listener;
		}

	// ===================================================
	public void setColumns(int columns)
		{
		// Must be positive: bindView divides by this value, so zero throws an ArithmeticException
		// on the next bind.
		this.columns=columns;
		}

	// ===================================================
	public void setBounds(Rect bounds) 
	    {
	    // The rectangle is stored as given, so later changes made to it by the caller affect rows
	    // bound afterwards.
	    this.bounds = bounds;
	    }

	// ===================================================
	@Override
	public void bindView(View view, Context context, Cursor cursor)
		{
		// Views are looked up on every bind because the list reuses inflated rows for different
		// cursor positions.
		FitTextView sigla = (FitTextView) view.findViewById(R.id.idLibGLO_Sigla);
		FitTextView descricao = (FitTextView) view.findViewById(R.id.idLibGLO_Descricao);

		sigla.setVisibility(VisibilityUtil.toVisibility(true));
		descricao.setVisibility(VisibilityUtil.toVisibility(true));

		sigla.setOnClickListener(this.clickListener);
		sigla.setOnLongClickListener(this.longClickListener);
		// The position lets the shared click listeners tell which row was touched, since they are
		// the same objects for every cell.
		sigla.setTag(Integer.valueOf(cursor.getPosition()));

	    // Integer arithmetic: with bounds 1000 wide, 2 columns, gapNarrowY 10 and gapWide 20, the
	    // width is (1000-3*10)/2-20 = 465, and the height below becomes 372.
	    int width=(bounds.width()-(columns+1)*this.listener.gapNarrowY)/columns-this.listener.gapWide;
	    int height = (int)(width*0.8F);

	    // The sigla takes the top 70% of the cell; in the example that is 0..260, leaving 260..372
	    // for the description.
	    Rect mSiglaRect = new Rect(0,0,width,(int)(height*0.7F));
	    Rect mDescRect = new Rect(0,mSiglaRect.bottom,width,height);

	    sigla.setLayoutParams(LayoutRectConverter.toLayoutParams(mSiglaRect));
	    descricao.setLayoutParams(LayoutRectConverter.toLayoutParams(mDescRect));

	    // The size is computed from the fixed sample "9999" rather than the row's text, and it is
	    // set before the real text arrives further down.
	    sigla.setTextSize(TypedValue.COMPLEX_UNIT_PX, sigla
	                        .computeFitSize("viewSigla", "9999",
	                                         mSiglaRect.width(), mSiglaRect.height(),
	                                            0.2F, 0.2F, 1000));
	    sigla.setText("");
	
	    descricao.setTextSize(TypedValue.COMPLEX_UNIT_PX,
	                                   descricao.computeFitSize("viewDescricao",
	                                                            "9999",
	                                                            mDescRect.width(),
	                                                            mDescRect.height(),
	                                                            0.5F,
	                                                            0.2F,
	                                                            1000));
	    descricao.setText("");
	    descricao.setAutoSize(true);
	
	    // A missing column gives index -1, and getString then throws instead of returning an empty
	    // value.
	    int siglaIndex = cursor.getColumnIndex("GLO_SIGLA");
	    sigla.setText(cursor.getString(siglaIndex));
		
		int index = cursor.getColumnIndex("GLO_DESCRICAO");
		descricao.setText(cursor.getString(index));
	    }

	// ===================================================
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent)
		{
		// Passing parent with attachToRoot false lets the inflated layout take its params from the
		// list without adding it as a child.
		return this.inflater.inflate(R.layout.row_list_sigla_organizador, parent, false);
		}
	}
