/*
 * Binds a list of FileItem objects to list rows. Each row shows a type icon picked by the URL's
 * extension, a status icon and row colour picked by the item's DownloadState, and the URL as text.
 * All icon bitmaps come from the caller and are shared by every row. The adapter keeps the
 * caller's list itself, so its count and items follow that list. Both icons are sized to about 7
 * mm and the text takes the remaining screen width.
 */
package br.com.talverel.wifi2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talverel.util.DisplayUtils;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.storage.FileUtils;

import java.util.ArrayList;

public class FileListAdapter extends BaseAdapter
{
	private ArrayList<FileItem>	items;

	private LayoutInflater	inflater		= null;

	private Context			context			= null;

	/**
	 * Holder of the row most recently bound; getView reassigns it on every call and nothing else
	 * reads it.
	 */
	private ViewHolder		holder			= null;

	private DisplayMetrics	metrics;

	/**
	 * Cache Icones Row
	 */
	private Bitmap			bitmapAudio;
	private Bitmap			bitmapBin;
	private Bitmap			bitmapApk;
	private Bitmap			bitmapPdf;
	private Bitmap			bitmapMarker;
	private Bitmap			bitmapDefault;
	private Bitmap			bitmapOk;
	private Bitmap			bitmapRunning;
	private Bitmap			bitmapFailed;

	/**
	 * Side length in pixels shared by the type icon and the status icon, taken from the y value
	 * DisplayUtils returns for 7 mm.
	 */
	private int				iconSize;


	public FileListAdapter(Context context,
			ArrayList<FileItem> items,
			DisplayMetrics metrics,
			Bitmap pBitmapAudio,
			Bitmap pBitmapBin,
			Bitmap pBitmapApk,
			Bitmap pBitmapPdf,
			Bitmap pBitmapMarker,
			Bitmap pBitmapDefault,
			// Status
			Bitmap pBitmapOk, Bitmap pBitmapRunning, Bitmap pBitmapFailed
	) {
		super();
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.metrics = metrics;
		
		this.bitmapAudio = pBitmapAudio;
		this.bitmapBin = pBitmapBin;
		this.bitmapApk = pBitmapApk;
		this.bitmapPdf = pBitmapPdf;
		this.bitmapMarker = pBitmapMarker;
		this.bitmapDefault  = pBitmapDefault;
		
		// Status
		this.bitmapOk  = pBitmapOk;
		this.bitmapRunning  = pBitmapRunning;
		this.bitmapFailed  = pBitmapFailed;

		// height and width of both icons
		this.iconSize = DisplayUtils.millimetresToPixels(7, this.context).y;
	}

	private final class ViewHolder
	{
		ImageView		icon;
		ImageView		status;
		TextView		name;
		LinearLayout	container;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int index)
	{
		return items.get(index);
	}

	@Override
	public long getItemId(int index)
	{
		return index;
	}


	@Override
	public View getView(int i,
			View aItemView,
			ViewGroup parent)
	{
		// A row is inflated only when no recycled view is passed, and its holder is stored as the
		// tag; the child views are looked up again below on every call, so the holder's fields
		// always point at this row.
		if (aItemView == null) {
				holder = new ViewHolder();
				aItemView = inflater.inflate(
						R.layout.celula_listview_arquivo_row,
						null);
				aItemView.setTag(holder); // recycle
		} else {
			holder = (ViewHolder) aItemView
					.getTag();
		}

		// Icon chosen by file extension
		holder.icon = (ImageView) aItemView
				.findViewById(R.id.listTrc_mImg_Icone);
		String ext = FileUtils.extensionOf(items.get(i).getUrl());

		// Extensions compare case-insensitively, so "MAP.BIN" also gets the bin icon, and any
		// unlisted extension gets the default one.
		if (ext.equalsIgnoreCase(".bin"))
		{
			holder.icon.setImageBitmap(bitmapBin);
		}
		else if (ext.equalsIgnoreCase(".pmm"))
		{
			holder.icon.setImageBitmap(bitmapAudio);
		}
		else if (ext.equalsIgnoreCase(".apk"))
		{
			holder.icon.setImageBitmap(bitmapApk);
		}
		else if (ext.equalsIgnoreCase(".mrk"))
		{
			holder.icon.setImageBitmap(bitmapMarker);
		}
		else if (ext.equalsIgnoreCase(".pdf"))
		{
			holder.icon.setImageBitmap(bitmapPdf);
		}
		else
		{
			holder.icon.setImageBitmap(bitmapDefault);
		}

		int vScreenBackGround = Color.WHITE;
		// Status : Render
		holder.status = (ImageView) aItemView
				.findViewById(R.id.listTrc_mImg_Status);
		// Progress (NONE, EXEC, FALHA, OK)
		switch (items.get(i).getState())
		{
		case DOWN_INDEFINIDO:
			holder.status.setVisibility(View.INVISIBLE);
			break;
		case DOWN_OK:
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setImageBitmap(bitmapOk);
			vScreenBackGround = Color.GREEN;
			break;
		case DOWN_FALHA:
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setImageBitmap(bitmapFailed);
			vScreenBackGround = Color.RED;
			break;
		case DOWN_EM_EXECUCAO:
			holder.status.setVisibility(View.VISIBLE);
			holder.status.setImageBitmap(bitmapRunning);
			vScreenBackGround = Color.YELLOW;
			break;
		default:
			holder.status.setVisibility(View.INVISIBLE);
			break;
		}


		// **** Back color to row
		holder.container = (LinearLayout) aItemView
				.findViewById(R.id.listTrc_mLinearCelula);
		holder.container.setBackgroundColor(vScreenBackGround);

		holder.name = (TextView) aItemView
				.findViewById(R.id.listTrc_mText_NomeArq);
		holder.name.setText(items.get(i).getUrl() + "");

		/**
		 * SET SIZE the image
		 */
		LinearLayout.LayoutParams paramsImg1 = (LinearLayout.LayoutParams) holder.icon
				.getLayoutParams();
		paramsImg1.height = iconSize;
		paramsImg1.width = iconSize;
		holder.icon.setLayoutParams(paramsImg1);

		LinearLayout.LayoutParams paramsImg2 = (LinearLayout.LayoutParams) holder.status
				.getLayoutParams();
		paramsImg2.height = iconSize;
		paramsImg2.width = iconSize;
		holder.status.setLayoutParams(paramsImg2);

		// screen width minus both icons
		int tex_width = 0;
		// The text width is the screen width minus both icons; with 1080 px and a 70 px icon it
		// becomes 940 px.
		tex_width = (metrics.widthPixels) - (2 * iconSize);

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.name
				.getLayoutParams();
		params.width = tex_width;
		holder.name.setLayoutParams(params);
		// text gets the row color
		holder.name.setBackgroundColor(vScreenBackGround);

		return aItemView;
	}
}
