/*
 * Shows a full-screen, focusable popup that lists one folder at a time and hands a chosen path to
 * a ResultCallback. show builds the views and listeners, then changeDirectory and listDirectory
 * fill the list. Two lists are rebuilt together on each listing: entries holds what the rows show,
 * and entryPaths holds the path behind each row, so row N maps to entryPaths[N]. A tap on a folder
 * saves the list position of the folder being left and lists the new one. A tap on a file stores
 * it in selectedFile and asks for confirmation; accepting runs confirmSelection, which may first
 * copy the file into the Totem folder, and then deliverResult calls the shared static callback and
 * dismisses the popup. show must run first, since listDirectory, showSelectPanel and deliverResult
 * use the views, popup and callback it sets.
 */
package br.com.talverel.appTotemBase.filepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import br.com.talverel.dialog.DialogListener;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * Full-screen popup for browsing folders and picking a file. The choice goes to the callback given
 * to show, and then the popup closes.
 */
public class FileDialog
{
	/**
	 * Static, so it is shared by every FileDialog. A show call on any instance replaces the
	 * callback the others will call.
	 */
	private static  ResultCallback callback = null;
	
	/**
	 * Full path for each list row, in the same order as entries; the row click handler reads it by
	 * position, so both lists must always be filled in step.
	 */
	private List<String> entryPaths = null;
	private LinearLayout selectLayout;

	/**
	 * Panel for typing a new file name; show hides it at start and showSelectPanel hides it again.
	 */
	private LinearLayout createLayout;
	private InputMethodManager inputMethodManager;
	private TextView pathView;
	private EditText fileNameInput;
    private Button selectButton;
    private PopupWindow popup;

    // ---
	private String currentDir = "/";
	/**
	 * Parent of the listed folder, set only when that folder is not "/".
	 */
	private String parentPath;
	
	/**
	 * File or folder the select action refers to; it is set by a tap on a file, by a tap on a
	 * readable folder when selectDirectories is on, or in show to the start path.
	 */
	private File selectedFile;
	/**
	 * Row data for the SimpleAdapter, one map per row with "key" for the text and "image" for the
	 * drawable id.
	 */
	private ArrayList<HashMap<String, Object>> entries;
	private ListView listView;
	private final FileDialogOptions options;
    /**
     * Context from the constructor, used for dialogs, texts and the input method service; show
     * inflates with its own context argument instead.
     */
    private Context context;

	//Guarda scroll position da lista para cada um dos diretorios navegados
	private HashMap<String, Integer> scrollPositions = new HashMap<String,Integer>();

	//--------------------------------------------------------------------------
	public FileDialog(Context context, FileDialogOptions options)
	{
        this.context  = context;
        this.options = options;
	}

	//--------------------------------------------------------------------------
	// oculta o painel de novo nome e exibe o painel de selecao de arquivos
	private void showSelectPanel( View view )
	{
        // Every row tap calls this first, so the keyboard is closed and the select button starts
        // disabled before the tap is handled. The view's window token tells the input manager
        // which window's keyboard to hide.
        createLayout.setVisibility(View.GONE);
		selectLayout.setVisibility(View.VISIBLE);
		
		inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		
		selectButton.setEnabled(false);
	}

	//--------------------------------------------------------------------------
	private void addEntry( String item, int imageId )
	{
		// These keys must match the from array given to the SimpleAdapter in listDirectory, which
		// binds "key" to the row text and "image" to the row icon.
		HashMap<String, Object> item2 = new HashMap<String, Object>();
		item2.put( "key",   item );
		item2.put( "image", imageId );
		
		entries.add(item2);
	}

	//--------------------------------------------------------------------------
	private void showOpenConfirmation( String message )
	{
        // Web addresses in the message become links, and LinkMovementMethod lets taps on them
        // work. The dialog ignores back presses, so only its buttons close it: "Abrir Arquivo"
        // runs confirmSelection, and "Cancelar" leaves selectedFile as it is.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        TextView messageView = new TextView(context);
        SpannableString link = new SpannableString( message );

        Linkify.addLinks(link, Linkify.WEB_URLS);
        messageView.setText(link);

        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.setView(messageView).setCancelable(false)
              .setPositiveButton( "Abrir Arquivo", new DialogInterface.OnClickListener() 
              {
                public void onClick(DialogInterface dialog, int id) 
                {					
					confirmSelection();
	             }
              })
              .setNeutralButton( "Cancelar",  new DialogInterface.OnClickListener() 
              {
                public void onClick(DialogInterface dialog, int id) 
                {	
                    dialog.cancel();
                } 
              } );

		AlertDialog alert = dialog.create();
		alert.show();

	}

	//--------------------------------------------------------------------------
	private void changeDirectory(String path)
	{
		// Length of the folder being left, read before listDirectory replaces currentDir.
		int pathLength = currentDir.length();
		
        boolean pathLengthShorter = path.length() < pathLength;
        
        // Looked up by the target path. Example: in /a a tap on row 5 stores
        // "/a"→5. Then "../" from /a/b finds 5 under the target "/a" and restores it.
        Integer newScrollPosition = scrollPositions.get(path);
        
        listDirectory( path );
        
        // The position is restored only when moving to a shorter path, so going down into a folder
        // always starts at the top, even if that folder has a stored position.
        if (newScrollPosition != null && pathLengthShorter )
           {
            listView.setSelection( newScrollPosition );
           }		
	}

	//--------------------------------------------------------------------------
	private void listDirectory(String path)
	{
		currentDir = path;
		List<String> item = new ArrayList<String>();
		entryPaths = new ArrayList<String>();
		
		entries = new ArrayList<HashMap<String, Object>>();
		
		File f = new File(currentDir);
		File[] files = f.listFiles();
		// listFiles gives null for a missing or unreadable folder. The listing then falls back to
		// "/", and to an empty list if "/" can't be read either, so currentDir can end up
		// different from path.
		if (files == null)
		{
			currentDir = "/";
			f = new File(currentDir);
			files = f.listFiles();
			if (files == null)
			{
				files = new File[0];
			}
		}
		
		pathView.setText( context.getText(R.string.location) + ": " + currentDir );
		
		// Outside the root, the first two rows are "/" and "../". They are added to entries and
		// entryPaths alike, so row positions stay aligned.
		if (!currentDir.equals("/"))
		{
			item.add("/"); addEntry("/", R.drawable.folder ); entryPaths.add("/");
			item.add("../"); addEntry("../", R.drawable.folder ); entryPaths.add(f.getParent()); parentPath = f.getParent();
		}

		// TreeMaps keyed by name sort by String compareTo, which is case-sensitive, so "Z" comes
		// before "a". Folders are listed first and files after them, in both lists.
		TreeMap<String, String> dirsMap  = new TreeMap<String, String>();
		TreeMap<String, String> dirsPathMap = new TreeMap<String, String>();
		TreeMap<String, String> filesMap  = new TreeMap<String, String>();
		TreeMap<String, String> filesPathMap = new TreeMap<String, String>();
		
		for (File file : files)
		{
			if (file.isDirectory())
			{
				String dirName = file.getName();
				
				dirsMap.put(dirName, dirName); dirsPathMap.put(dirName,file.getPath());
			}
			else
			{
				String fileName = file.getName();
				boolean b = false;
				String fileNameLower = fileName.toLowerCase();
				// Folders are always listed. A file is listed only when its lower-cased name ends
				// with one of the lower-cased extensions; for example "Route.GPX" passes for
				// ".gpx". A null extensions array lists every file.
				if ( options.extensions != null)
				{
					for (int i = 0; i < options.extensions.length; i++)
					{
						if (fileNameLower.endsWith( options.extensions[i].toLowerCase() ))
						{
							b = true;
							break;
						}
					}
					if (b)
					{
						filesMap.put(fileName, fileName); filesPathMap.put(fileName,file.getPath());
					}
				} 
				else
				{
					filesMap.put(fileName, fileName); filesPathMap.put(fileName,file.getPath());
				}
			}
		}
		// tailMap("") covers the whole map, since "" sorts before every other key.
		item.addAll(dirsMap.tailMap("").values());
		item.addAll(filesMap.tailMap("").values());
		
		entryPaths.addAll(dirsPathMap.tailMap("").values());
		entryPaths.addAll(filesPathMap.tailMap("").values());
		
        // The adapter keeps a reference to the entries list itself, so the rows added below still
        // appear.
        SimpleAdapter fileList = new SimpleAdapter( context, entries, R.layout.popup_file_dialog_row,
                                                   new String[] { "key", "image"}, new int[] { R.id.fdrowtext, R.id.fdrowimage });
		
		// ---------------------------------------------------------------
		// pastas
		// ---------------------------------------------------------------
		for (String dir : dirsMap.tailMap("").values())
		{
			addEntry(dir, R.drawable.folder);
		}
		
		// ---------------------------------------------------------------
		// arquivos
		// ---------------------------------------------------------------
		for (String file : filesMap.tailMap("").values())
		{
			addEntry(file, R.drawable.file);
		}

		fileList.notifyDataSetChanged();

		listView.setAdapter(fileList);
	}

	//--------------------------------------------------------------------------
	public void confirmSelection()
	{
		// With nothing selected this does nothing.
		if (selectedFile != null)
		{
			String tulipaPath =  selectedFile.getPath();
			// parentDir keeps the trailing slash: for example ".../Totem/a.bin" gives
			// ".../Totem/". That is why it is compared case-insensitively with totemDirSlash
			// rather than totemDir.
			String dirname = FileUtils.parentDir(tulipaPath);
			
			// With enforceTotemFolder on and the file outside that folder, the user is asked to
			// copy it. Only after a successful copy is the copy's path delivered; the popup stays
			// open if the copy fails or the user declines.
			if ( (options.enforceTotemFolder) && (StringUtils.equalsIgnoreCase(dirname, StoragePaths.totemDirSlash) == false) )
			{
				final String fileName = FileUtils.fileName(selectedFile.getPath());

				String msg = "Arquivo " + fileName + " não está na pasta TOTEM.\n O arquivo será copiado para a pasta Totem e será aberto normalmente.";
				
				DialogListener listener = new DialogListener()
				{
					@Override
					public void onPositive()
					{
						String name     = FileUtils.fileName(selectedFile.getPath());
						String pasta    = FileUtils.parentDir(selectedFile.getPath());
						String dst      = StoragePaths.totemDir + "/" + name;
						try
						{
							String src      = selectedFile.getPath();
							
							// Copies into totemDir under the same name, overwriting any file
							// already there.
							FileUtils.copyFile( new File(src), new File(dst) );

							deliverResult(dst);

					    }
						catch (Exception e)
						{
							Dialogs.showStaticRedNotice( "Não foi possível copiar aqruivo " + name + "\n\ne=" + e.getMessage() );
						}
					}
					@Override
					public void onNegative()
					{
					
					}					
				};
				
				Dialogs.showOkCancelDialog( context, "Copia de Arquivo", msg, "COPIAR", null, context.getResources().getColor( R.color.amarelo_1 ), listener);
				
			}
			else
			{
				deliverResult( selectedFile.getPath() );
			}

		}
	}

	//--------------------------------------------------------------------------
    public  void show(Context context, ResultCallback callback) 
	{
        this.callback = callback;

    	try
		{
	        LayoutInflater popViewInflater  =
		    (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	
		    // The context must be an Activity, since it is cast for findViewById and for the
		    // window manager. Any exception in show is caught below and reported, and the popup is
		    // then not shown.
		    View popupView = popViewInflater.inflate( R.layout.popup_file_dialog_main, (ViewGroup) ((Activity) context).findViewById(R.id.fd_popup_root));
	
		    // -------------------------------------------------
		    // finaliza a altura e largura da janela 
		    // -------------------------------------------------
	
		    Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

		    // PopupWindow com foco ocupando toda a tela
            // ---------------------------------------------------------------------------
		    float percentualLargura = 1.0f;
		    float percentualAltura  = 1.0f;
		    	
		    // Both factors are 1.0, so the popup is exactly the display size; the last PopupWindow
		    // argument makes it focusable.
		    int width  = (int) (display.getWidth() * percentualLargura);
		    int height = (int) (display.getHeight()* percentualAltura);

            this.popup = new PopupWindow(popupView, width, height, true);
	
		    {
		        listView = (ListView) popupView.findViewById(R.id.fd_list_View);
		    }
	
		    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		    {
				public void onItemClick( AdapterView<?> arg0, View view, int position, long id )
				{
					File file = new File( entryPaths.get(position) );
					
					showSelectPanel(view);
					
					if (file.isDirectory())
					{
						selectButton.setEnabled(false);
						if (file.canRead())
						{
							// Stores the tapped row's position under the folder being left, for
							// changeDirectory to restore when the user comes back up.
							scrollPositions.put(currentDir, position);
							changeDirectory(entryPaths.get(position));
							if (options.selectDirectories)
							{
								selectedFile = file;
								view.setSelected(true);
								selectButton.setEnabled(true);
							}
						}
						else
						{
							// An unreadable folder is not entered; the alert only names it, and
							// its OK button closes it.
							new AlertDialog.Builder(FileDialog.this.context)
							.setIcon(R.drawable.ic_launcher_outros)
							.setTitle( "[" + file.getName() + "] " + FileDialog.this.context.getText(R.string.cant_read_folder) )
	
							.setPositiveButton("OK", new DialogInterface.OnClickListener() 
					        {
								public void onClick(DialogInterface dialog, int which)
								{
								}
							})
							.show();
						}
					}
					else
					{
						// A tapped file becomes the selection; accepting the confirmation then
						// runs confirmSelection.
						selectedFile = file;
						view.setSelected(true);
						selectButton.setEnabled(true);
						
						showOpenConfirmation( "  Confirma abrir arquivo?  \n\n  " + file.getName() + "  ");
					}
				}
			});
	
			inputMethodManager   = (InputMethodManager) this.context.getSystemService(Activity.INPUT_METHOD_SERVICE);
	
			pathView = (TextView) popupView.findViewById(R.id.path);	
	        fileNameInput = (EditText) popupView.findViewById(R.id.fdEditTextFile);
	
	        selectButton = (Button) popupView.findViewById(R.id.file_selector_btn_file_selector_selecionar);
	        selectButton.setEnabled(false);
	        selectButton.setOnClickListener(new View.OnClickListener() 
	        {
	        	public void onClick(View v)
				{
				}
			});
	
			Button cancelButton = (Button) popupView.findViewById(R.id.file_selector_btn_file_selector_cancelar);
			cancelButton.setOnClickListener(new View.OnClickListener() 
	        {			
				public void onClick(View v)
				{
					SoundController.playFeedback(FeedbackEvent.opTecCancelar);

                    popup.dismiss();
				}
			});
	
			if (options.mode == 1)
			{
			}
	
			selectLayout = (LinearLayout) popupView.findViewById(R.id.fdLinearLayoutSelect);
			createLayout = (LinearLayout) popupView.findViewById(R.id.fdLinearLayoutCreate);
			createLayout.setVisibility(View.GONE);
			
			Button cancelCreation = (Button) popupView.findViewById(R.id.fdButtonCancel);
			cancelCreation.setOnClickListener(new View.OnClickListener() 
	        {			
				public void onClick(View v)
				{
					SoundController.playFeedback(FeedbackEvent.opBeepCurto);

					showSelectPanel(v);
				}
			});
	
			Button createButton = (Button) popupView.findViewById(R.id.fdButtonCreate);
			createButton.setOnClickListener(new View.OnClickListener() 
	        {			
	        	public void onClick(View v)
				{
					// Empty input is ignored. Otherwise the typed name is joined to currentDir
					// with "/" and delivered without checking that the file exists.
					if (fileNameInput.getText().length() > 0)
					{
						deliverResult( currentDir + "/" + fileNameInput.getText() );					
					}	
				}
			});
			
			// Without a start path the listing opens at "/".
			String startPath = options.startPath;
	        if ( startPath== null)
			{
	        	startPath = "/";
			}
			// With selectDirectories on, the start folder is preselected, so the select button
			// works before any tap.
			if (options.selectDirectories)
			{
				this.selectedFile = new File(startPath);
				selectButton.setEnabled(true);
			}
	
			// Runs after every view field is set, because listDirectory writes to pathView and
			// listView.
			changeDirectory(startPath );
			
			// centraliza
			this.popup.showAtLocation(popupView, Gravity.CENTER, 0, 0 ); // x, y
		}

		catch(Exception ex)
		{	
			 // Failures are printed and shown as a red notice instead of the popup.
			 ex.printStackTrace();
			
           Dialogs.showStaticRedNotice( "Falha criação popup=" + ex.getMessage() );
		}
	}

		
	//*****************************************************************************
	public void deliverResult(String filePath)
	{
		// Needs the callback set by show. The popup closes only after the callback returns.
		callback.onResult(true, filePath);
		
		popup.dismiss();
	}
}
