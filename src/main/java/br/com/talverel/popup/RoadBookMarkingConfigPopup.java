/*
 * Builds a display-sized, focusable popup for editing how road book references and markings are
 * colored and marked. Each row reads its starting value from one ScreenSettings object and writes
 * every change back to it through a listener. The constructor inflates the layout, sizes a
 * PopupWindow to the display, wires header and dismiss handling, adds the rows in a fixed order
 * and ends with refreshMarks. Choice callbacks highlight the touched row via setCurrentLayout and
 * call refreshMarks, which applies updateVisibility, filters markWidgets by work-mode mask and
 * calls the onMarksRefreshed hook. Two click-only rows open numeric editor dialogs. Nothing
 * appears until show() is called.
 */
package br.com.talverel.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import br.com.talverel.appTotemBase.config.LayoutHolder;
import br.com.talverel.appTotemBase.config.ProximityLevel;
import br.com.talverel.appTotemBase.n.ConfigLevel;
import br.com.talverel.appTotemBase.settings.AppConfig;
import br.com.talverel.appTotemBase.settings.ScreenSettings;
import br.com.talverel.cteIniFile.EnumCorMarcadaOnde;
import br.com.talverel.cteIniFile.EnumCorQuaisRefsCorMarcada;
import br.com.talverel.cteIniFile.EnumIconeVozDirecao;
import br.com.talverel.cteIniFile.EnumMarkAutoDL;
import br.com.talverel.cteIniFile.EnumMarkRefCurta;
import br.com.talverel.j.colordialog.ColorItem;
import br.com.talverel.display.NumericEditor;
import br.com.talverel.roadbookmaker.R;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;
import br.com.talverel.timeformat.KmFormatter;
import br.com.talverel.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is kept in a field so the callbacks, updateVisibility and the summary methods can
 * reach it after the constructor returns. The instance stays tied to the one ScreenSettings and
 * the one PopupWindow given to it at construction.
 */
public class RoadBookMarkingConfigPopup {
    /**
     * Used for inflation, resources, row construction and the editor dialogs.
     */
    private final Context context;
    /**
     * Not read here except to be passed to each EditorDialogLauncher.
     */
    private final NumericEditor settings;

    /**
     * Row that setCurrentLayout last painted with the separator color. It is null until the first
     * choice or click, which is why setCurrentLayout checks it before restoring a background.
     */
    public LinearLayout currentLayout;

    private LayoutInflater inflater;
    private View          rootView;
    private ConfigCellStyler     popupStyle;
    /**
     * Every close path (header tap, back key, any other dismiss) goes through this window's
     * dismiss, so its OnDismissListener runs for all of them.
     */
    private PopupWindow   popupWindow;
    /**
     * May be null. When set, it is told about each dismiss of popupWindow, whatever caused it.
     */
    private final CommandListener closeListener;

    /**
     * Shared settings object: each row's initial value comes from a getter on it and each callback
     * writes through a setter, so edits take effect as they are made, with no save step in this
     * class.
     */
    private ScreenSettings      bookData;
   
    
    /**
     * Plain color rows: each shows a color index taken from bookData and writes the newly picked
     * index back through its IntListener, with no highlight and no refresh.
     */
    private ColorPickerItem passedRefItem = null;
    private ColorPickerItem currentRefItem = null;
    private ColorPickerItem futureRefItem = null;
    private ColorPickerItem roadBookBackgroundItem = null;

    private ColorPickerItem rightMarkItem = null;
    private ColorPickerItem leftMarkItem = null;
    private ColorPickerItem frontMarkItem = null;
    private ColorPickerItem attentionMarkItem = null;
    private ColorPickerItem dangerMarkItem = null;
    private ColorPickerItem recordedVoiceMarkItem = null;    

    /**
     * Rows with two callbacks: onStepUp picks the mark type from EnumMarkAutoDL, highlights the
     * row and refreshes, while onStepDown only stores its int in bookData.
     */
    private ColorChoiceCell shiftMarkItem = null;
    private ColorChoiceCell neutralizedMarkItem = null;
    private ColorChoiceCell aferSectionMarkItem = null;
    private ColorChoiceCell refAferMarkItem = null;

	/**
	 * Enum choosers: each callback maps the chosen index back to an enum constant before storing
	 * it in bookData.
	 */
	private ChoiceItem directionIconChooser;
	private ChoiceItem colorRefsChooser = null;
	private ChoiceItem colorWhatChooser = null;
	private ChoiceItem shortRefChooser = null;
	
	/**
	 * TextViews taken from the two click-only rows. They are kept so the update*Summary methods
	 * can rewrite them after a dialog returns.
	 */
	private TextView partialDistanceSummary;
	private TextView groupDistanceSummary;
	private ClickOnlyItem partialDistanceItem = null;
	private ClickOnlyItem groupDistanceItem = null;
	/**
	 * Shown or hidden by updateVisibility according to the MarkRefCurta choice, together with
	 * partialDistanceItem.
	 */
	private ColorPickerItem borderColorItem = null;
	private ColorPickerItem backgroundColorItem = null;
	
	
	
    /**
     * Builds and wires the whole popup but does not show it. btAdicionaFilhos gates most rows. The
     * voice-marking group title, the three choosers under it and the six voice mark color rows are
     * added whatever its value. Every row object is created either way, so the fields used by
     * updateVisibility and the callbacks are set once construction finishes.
     */
    public RoadBookMarkingConfigPopup(final Context ctx,
                        String titulo,
                        Bitmap imagemIcone,
                        NumericEditor settings,
                        boolean btAdicionaFilhos,
                        ScreenSettings bookSettings,
                        CommandListener closeL) {
		  // ---- 1) Setup
		  context = ctx;
		  // These display metrics size the window and are captured by every row and by both dialog
		  // launchers.
		  DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		  this.settings = settings;
		  // The inflater must exist before inflateRoot runs on the next line, since that method
		  // reads this field.
		  inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		  // The root layout is inflated without a parent, and the PopupWindow below takes it as
		  // its content.
		  rootView = inflateRoot(R.layout.popup_config_generico, R.id.popup_window_root);
		  closeListener = closeL;
		  // This styler is shared by all rows. setCurrentLayout also uses it for the normal and
		  // highlighted row backgrounds.
		  popupStyle = new ConfigCellStyler(context);

		  // The last argument makes the window focusable so it receives touches and keys. Width
		  // and height equal the display in pixels, so the window covers the screen when shown at
		  // 0,0.
		  popupWindow = new PopupWindow(
		      rootView,
		      metrics.widthPixels,
		      metrics.heightPixels,
		      true
		  );
		  popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
		      @Override
		      public void onDismiss() {
		          // This guard is needed because the close listener argument may be null.
		          if (closeListener != null) {
		              closeListener.onDismiss();
		          }
		      }
		  });

		  // ---- 2) Header / icon / title
		  bookData = bookSettings;

		  // This is the width handed to each color row: 30% of the x value returned for 23 mm.
		  // For example, an x of 2000 px gives 600. The int cast truncates any fraction.
		  int thirdWidth = (int) (DisplayUtils.millimetresToPixels(23f, context).x * 0.3f);

		  ImageView leftIcon   = rootView.findViewById(R.id.popup_window_Imagem_Esq);
		  ImageView centerIcon = rootView.findViewById(R.id.popup_window_Imagem_Centro);
		  TextView title    = rootView.findViewById(R.id.popup_window_Titulo);

		  // The left arrow is always the fixed back image; only the center icon depends on the
		  // caller.
		  leftIcon.setImageBitmap(
		      BitmapFactory.decodeResource(
		          context.getResources(),
		          R.drawable.img_cfg_left_arrow_back_popup_branco
		      )
		  );
		  title.setText(titulo);
		  // With a null icon, the center ImageView keeps whatever the layout file gave it.
		  if (imagemIcone != null) {
		      centerIcon.setImageBitmap(imagemIcone);
		  }

		  LinearLayout headerTextLayout = rootView.findViewById(R.id.popup_window_linear_parte_texto);
		  // Tapping the header text closes the popup just as the back key does, but with the
		  // common-key sound instead of the cancel sound.
		  headerTextLayout.setOnClickListener(new View.OnClickListener() {
		      @Override
		      public void onClick(View v) {
		          // The sound plays before dismiss, so it is heard even though the window and
		          // closeListener react right after.
		          SoundController.playFeedback(FeedbackEvent.opTeclaComum);
		          popupWindow.dismiss();
		      }
		  });
		  // ---- 3) Aplica estilos
		  popupStyle.applyIconRowStyle(leftIcon, centerIcon, title);
		  popupStyle.applySectionStyle(headerTextLayout);

		  // ---- 4) Container de itens
		  LinearLayout container = rootView.findViewById(R.id.popup_window_container);
		  // Clears any children the layout file put in the container, so only the rows built below
		  // appear, in the order they are added.
		  container.removeAllViews();

		   
		    // In this first block, the road book background uses the dark solid palette and the
		    // three reference states use the light solid palette. Each row starts from the
		    // matching bookData getter and writes through the matching setter.
		    this.roadBookBackgroundItem = new ColorPickerItem(true,
		    												ctx,
		    												popupStyle,
		    												metrics,
		    												ConfigLevel.opCfgNivel_0,
		    												ProximityLevel.opProx_Nivel_0,
		                                                    "Fundo do Road Book", "",
		                                                     thirdWidth,
		                                                     bookData.getCountDa(),
		                                                     ColorItem.CTE_PALETA_SOLIDA_CORES_ESCURAS,
		                                                     new IntListener() {
		                                                         public void onIndexChanged(int is)
		                                                         {
		                                                            bookData.setValorDa(is);
		                                                         }
		                                                     });

		    // Added only when btAdicionaFilhos is true, but the row object exists either way.
		    if (btAdicionaFilhos) container.addView(roadBookBackgroundItem);

		   
		    this.passedRefItem = new ColorPickerItem(true,
					    				ctx,
					    				popupStyle,
					    				metrics,
					    				ConfigLevel.opCfgNivel_0,
					    				ProximityLevel.opProx_Nivel_0,
						    			"Referência PASSADA", "",
                                         thirdWidth,
                                         bookData.getCountDc(),
                                         ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
                                         new IntListener() {
                                             public void onIndexChanged(int is)
                                             {
                                                bookData.setValorDc(is);
                                             }
                                         });
		    if (btAdicionaFilhos) container.addView(passedRefItem);

			
		    this.currentRefItem = new ColorPickerItem(true,
						    				ctx,
						    				popupStyle,
						    				metrics,
						    				ConfigLevel.opCfgNivel_0,
						    				ProximityLevel.opProx_Nivel_0,
								    		"Referência DA VEZ", "",
                                             thirdWidth,
                                             bookData.getCountDd(),
                                             ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
                                             new IntListener() {
                                                 public void onIndexChanged(int is)
                                                 {
                                                     bookData.setValorDd(is);
                                                 }
                                             });
		    if (btAdicionaFilhos) container.addView(currentRefItem);

		    
		    // Each row just before a group title, and the very last row, gets opProx_Grupo_Cabec
		    // instead of a plain Nivel proximity.
		    this.futureRefItem = new ColorPickerItem(true,
			    				ctx,
			    				popupStyle,
			    				metrics,
			    				ConfigLevel.opCfgNivel_0,
			    				ProximityLevel.opProx_Grupo_Cabec,
				    			"Referência FUTURA", "",
                                 thirdWidth,
                                 bookData.getCountDb(),
                                 ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
                                 new IntListener() {
                                     public void onIndexChanged(int is)
                                     {
                                         bookData.setValorDb(is);
                                     }
                                 });
		    if (btAdicionaFilhos) container.addView(futureRefItem);

		    GroupTitleItem titleItemA = new GroupTitleItem(ctx,
	                                                    popupStyle,
	                                                    "TIPO DE TRECHO");
		    if (btAdicionaFilhos) container.addView(titleItemA);

		    
		    // These four cells pair a mark-type choice from EnumMarkAutoDL with a color from the
		    // mixed light palette. The choice starts from the matching getMarkAutoDl getter's
		    // index and the color from a separate getter.
		    this.shiftMarkItem = new ColorChoiceCell(ctx,
							    						popupStyle,
		    					    					metrics,
							    						ConfigLevel.opCfgNivel_0,
							    						ProximityLevel.opProx_Nivel_0,
		                                                "Marcação Deslocamento",
		                                                "Marcação Deslocamento",
	                                                    bookData.getMarkAutoDlPrimary().getIdx(),
	                                                    EnumMarkAutoDL.getItems(),
	                                                    null,
		                                                thirdWidth,
		                                                bookData.getValueCR(),
		                                                ColorItem.CTE_PALETA_MISTA_CORES_CLARAS,
		                                                new DualIntListener() {
		                                                    public void onStepUp(int is)
		                                                    {
		                                                       // fromIdx turns the chosen list position back into
		                                                       // the enum constant before it is stored.
		                                                       bookData.setMarkAutoDl(EnumMarkAutoDL.fromIdx(is));
		                                                       RoadBookMarkingConfigPopup.this.setCurrentLayout(shiftMarkItem.getLinearMain());
		                                                       // Re-runs updateVisibility and the mask filter now
		                                                       // that the mark type has changed.
		                                                       refreshMarks();
		                                                    }
		
		                                                public void onStepDown(int is)
		                                                    {
		                                                       // onStepDown stores the int directly, with no
		                                                       // highlight and no refresh.
		                                                       bookData.setMarkerCount(is);
		                                                    }
		                                                });
		       if (btAdicionaFilhos) container.addView(this.shiftMarkItem);

		     
		       // Same two-callback pattern as the shift cell, for the neutralized mark; its
		       // onStepDown int goes to setStepSize.
		       this.neutralizedMarkItem = new ColorChoiceCell(ctx,
			    				popupStyle,
			    				metrics,
			    				ConfigLevel.opCfgNivel_0,
				    			ProximityLevel.opProx_Nivel_0,
		                        "Marcação Neutralizado",
		                        "Marcação Neutralizado",
	                            bookData.getMarkAutoDlSecondary().getIdx(),
		                        EnumMarkAutoDL.getItems(),
	                            null,
                                thirdWidth,
                                bookData.getValueCS(),
                                ColorItem.CTE_PALETA_MISTA_CORES_CLARAS,
                                new DualIntListener() {
                                    public void onStepUp(int is)
                                    {
                                        bookData.setMarkAutoDlSecondary(EnumMarkAutoDL.fromIdx(is));
                                        RoadBookMarkingConfigPopup.this.setCurrentLayout(neutralizedMarkItem.getLinearMain());                                        
                                        refreshMarks();
                                    }

                                    public void onStepDown(int is)
                                    {
                                        bookData.setStepSize(is);
                                    }
                                });
		     if (btAdicionaFilhos) container.addView(this.neutralizedMarkItem);

		     
			 // Same pattern for the aferição section mark; its onStepDown int goes to setValueCT.
			 this.aferSectionMarkItem = new ColorChoiceCell(ctx,
			    				popupStyle,
			    				metrics,
			    				ConfigLevel.opCfgNivel_0,
				    			ProximityLevel.opProx_Grupo_Cabec,
				    			"Marcação Trecho Aferição",
		    	                "Marcação Trecho Aferição",
	                            bookData.getMarkAutoDLThird().getIdx(),
		                        EnumMarkAutoDL.getItems(),
	                            null,
                                thirdWidth,
                                bookData.getSlotCT(),
                                ColorItem.CTE_PALETA_MISTA_CORES_CLARAS,
                                new DualIntListener() {
                                    public void onStepUp(int is)
                                    {
                                        bookData.setMarkAutoDLThird(EnumMarkAutoDL.fromIdx(is));
                                        RoadBookMarkingConfigPopup.this.setCurrentLayout(aferSectionMarkItem.getLinearMain());                                        
                                        refreshMarks();
                                    }

                                    public void onStepDown(int is)
                                    {
                                        bookData.setValueCT(is);
                                    }
                                });
			      if (btAdicionaFilhos) container.addView(this.aferSectionMarkItem);
				      

			      GroupTitleItem titleItemB = new GroupTitleItem(ctx,
		                                                    popupStyle,
		                                                    "REFERÊNCIA AFER");
			      if (btAdicionaFilhos) container.addView(titleItemB);
			      
			      
			      // Same pattern for the AFER reference mark; its onStepDown int goes to
			      // setValueCU.
			      this.refAferMarkItem = new ColorChoiceCell(ctx,
					    				popupStyle,
					    				metrics,
					    				ConfigLevel.opCfgNivel_0,
						    			ProximityLevel.opProx_Grupo_Cabec,
						    			"Marcação Referência AFER",
						    			"Marcação Referência AFER",
	                                    bookData.getMarkAutoDLFourth().getIdx(),
				                        EnumMarkAutoDL.getItems(),
			                            null,
		                                thirdWidth,
		                                bookData.getSlotCU(),
		                                ColorItem.CTE_PALETA_MISTA_CORES_CLARAS,
		                                new DualIntListener() {
		                                    public void onStepUp(int is)
		                                    {
		                                        bookData.setMarkAutoDLFourth(EnumMarkAutoDL.fromIdx(is));
		                                        RoadBookMarkingConfigPopup.this.setCurrentLayout(refAferMarkItem.getLinearMain());                                        
		                                        refreshMarks();
		                                    }

		                                    public void onStepDown(int is)
		                                    {
		                                        bookData.setValueCU(is);
		                                    }
		                                });
					      if (btAdicionaFilhos) container.addView(this.refAferMarkItem);

		      
					        // cria título da área das marcações por voz.
					        container.addView(new GroupTitleItem(ctx,
			                                                    popupStyle,
			                                                    "MARCAÇÃO (voz e mão livre)"
			                                     ));
					           
					        // Passes getItemsSummary as its second list, where the other choosers
					        // repeat getItems.
					        directionIconChooser = new ChoiceItem(ctx,
			    							popupStyle,
			    							ConfigLevel.opCfgNivel_0,
			    							ProximityLevel.opProx_Nivel_0,
				    						"Icone Direção (setinhas do Evo)", "Icone Direção (setinhas do Evo)",
	                                        bookData.getIconeVozDirecao().getIdx(),
			                            	EnumIconeVozDirecao.getItems(),
	                                        EnumIconeVozDirecao.getItemsSummary(),
                                            null,
                                            new IndexListener() {
					                                public void onIndex(int is)
					                                {
					                                    bookData.setIconeVozDirecao(EnumIconeVozDirecao.fromIdx(is));
					                                    // This callback only highlights: changing the
					                                    // direction icon does not call refreshMarks.
					                                    RoadBookMarkingConfigPopup.this.setCurrentLayout(directionIconChooser.getLinearMain());
					                                }
					                                    
                                            } );

					            container.addView(this.directionIconChooser);
					      

					    // Its value decides, in updateVisibility, whether colorWhatChooser is
					    // shown.
					    colorRefsChooser = new ChoiceItem(ctx,
		    							popupStyle,
		    							ConfigLevel.opCfgNivel_0,
		    							ProximityLevel.opProx_Nivel_0,
		                                "Colorir quais Referências", "Colorir quais Referências" ,
	                                    bookData.getMarkedColorRefs().getIdx(),
	                                    EnumCorQuaisRefsCorMarcada.getItems(),
	                                    EnumCorQuaisRefsCorMarcada.getItems(),
	                                    null,
	                                    new IndexListener() {
	                                        public void onIndex(int is)
	                                        {
	                                            bookData.setCorQuaisRefsCorMarcada(EnumCorQuaisRefsCorMarcada.fromIdx(is));
	                                            RoadBookMarkingConfigPopup.this.setCurrentLayout(colorRefsChooser.getLinearMain());
	                                            // Needed so that picking CTE_COR_REF_OFF_NAO_MARCAR
	                                            // hides colorWhatChooser at once, and any other
	                                            // value shows it again.
	                                            refreshMarks();
	                                        }
	                                            
	                                    } );

					     container.addView(colorRefsChooser);
					            
					     colorWhatChooser = new ChoiceItem(ctx,
			    							popupStyle,
			    							ConfigLevel.opCfgNivel_0,
			    							ProximityLevel.opProx_Nivel_0,
	                                        "Colorir o que ?", "Colorir o que ?" ,
	                                        (int) (bookData.getMarkedColorPlace().getIdx()) ,
	                                        EnumCorMarcadaOnde.getItems(),
	                                        EnumCorMarcadaOnde.getItems(),
	                                        null,
	                                        new IndexListener() {
                                                public void onIndex(int is)
                                                {
                                                    // Converted with fromInt rather than fromIdx, unlike
                                                    // most choosers here.
                                                    bookData.setCorMarcadaOnde(EnumCorMarcadaOnde.fromInt(is) );
                                                    RoadBookMarkingConfigPopup.this.setCurrentLayout(colorWhatChooser.getLinearMain());
		                                            refreshMarks();
                                                }
                                                
	                                    } );
					     container.addView(colorWhatChooser);					                    

						// Voice and hands-free mark colors use config level Nivel_1 and the light
						// solid palette. Each reads a Slot getter and writes through its own
						// setter, without refresh.
						this.rightMarkItem = new ColorPickerItem(true,
								    				ctx,
								    				popupStyle,
								    				metrics,
								    				ConfigLevel.opCfgNivel_1,
								    				ProximityLevel.opProx_Nivel_1,
								    				"Marcação DIREITA", "",
                                                     thirdWidth,
                                                     bookData.getSlotCG(),
                                                     ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
                                                     new IntListener() {
                                                         public void onIndexChanged(int is)
                                                         {
                                                             bookData.setCountCG(is);
                                                         }
                                                     });
						// Unlike the first color block, these rows are added without checking
						// btAdicionaFilhos.
						container.addView(rightMarkItem);

						
					    this.leftMarkItem = new ColorPickerItem(true,
							    				ctx,
							    				popupStyle,
							    				metrics,
							    				ConfigLevel.opCfgNivel_1,
							    				ProximityLevel.opProx_Nivel_1,
							    				"Marcação ESQUERDA", "",
                                                 thirdWidth,
                                                 bookData.getSlotCH(),
                                                 ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
                                                 new IntListener() {
                                                     public void onIndexChanged(int is)
                                                     {
                                                         bookData.setCountCH(is);
                                                     }
                                                 });
					    container.addView(leftMarkItem);

					    
					    this.frontMarkItem = new ColorPickerItem(true,
							    				ctx,
							    				popupStyle,
							    				metrics,
							    				ConfigLevel.opCfgNivel_1,
							    				ProximityLevel.opProx_Nivel_1,
							    				"Marcação EM FRENTE", "",
                                                 thirdWidth,
                                                 bookData.getSlotCK(),
                                                 ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
                                                 new IntListener() {
                                                     public void onIndexChanged(int is)
                                                     {
                                                         bookData.setCountCK(is);
                                                     }
                                                 });
					    container.addView(frontMarkItem);

					    
					    this.attentionMarkItem = new ColorPickerItem(true,
							    				ctx,
							    				popupStyle,
							    				metrics,
							    				ConfigLevel.opCfgNivel_1,
							    				ProximityLevel.opProx_Nivel_1,
									    		"Marcação ATENÇÃO", "",
                                                 thirdWidth,
                                                 bookData.getSlotCJ(),
                                                 ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
                                                 new IntListener() {
                                                     public void onIndexChanged(int is)
                                                     {
                                                         bookData.setCountCJ(is);
                                                     }
                                                 });
					    container.addView(attentionMarkItem);

					    
					    this.dangerMarkItem = new ColorPickerItem(true,
							    				ctx,
							    				popupStyle,
							    				metrics,
							    				ConfigLevel.opCfgNivel_1,
							    				ProximityLevel.opProx_Nivel_1,
									    		"Marcação PERIGO", "",
                                                 thirdWidth,
                                                 bookData.getSlotCI(),
                                                 ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
                                                 new IntListener() {
                                                     public void onIndexChanged(int is)
                                                     {
                                                         bookData.setCountCI(is);
                                                     }
                                                 });
					    container.addView(dangerMarkItem);

					    
					    // As the last voice row, it takes opProx_Grupo_Cabec and writes through
					    // setValueCL.
					    this.recordedVoiceMarkItem = new ColorPickerItem(true,
							    				ctx,
							    				popupStyle,
							    				metrics,
							    				ConfigLevel.opCfgNivel_1,
							    				ProximityLevel.opProx_Grupo_Cabec,
									    		"Marcação Voz Gravada", "",
                                                 thirdWidth,
                                                 bookData.getSlotCL(),
                                                 ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
                                                 new IntListener() {
                                                     public void onIndexChanged(int is)
                                                     {
                                                         bookData.setValueCL(is);
                                                     }
                                                 });
					    container.addView(recordedVoiceMarkItem);

					    
					    GroupTitleItem titleItemC = new GroupTitleItem(ctx,
	                                                    popupStyle,
	                                                    "PARCIAL CURTA E LAÇO");
					    // This title is gated by btAdicionaFilhos, while the voice group title
					    // above is not.
					    if (btAdicionaFilhos) container.addView(titleItemC);
					          
					    
					    // This choice drives three rows through updateVisibility:
					    // CTE_MARCAR_OFF_NONE hides the partial distance, border and background
					    // rows.
					    shortRefChooser = new ChoiceItem(ctx,
	    							popupStyle,
	    							ConfigLevel.opCfgNivel_0,
	    							ProximityLevel.opProx_Nivel_0,
	                                "Ref com Parcial Baixa ( laço )", "Parcial Baixa" ,
                                    bookData.getMarkRefCurta().getIdx(),
                                    EnumMarkRefCurta.getItems(),
                                    EnumMarkRefCurta.getItems(),
                                    null,
	                                new IndexListener() {
                                          public void onIndex(int is)
                                          {
                                              bookData.setMarkRefCurta(EnumMarkRefCurta.fromInt(is));
                                              RoadBookMarkingConfigPopup.this.setCurrentLayout(shortRefChooser.getLinearMain());
                                              // Refreshing right after storing makes the show/hide
                                              // rule for the three dependent rows take effect at
                                              // once.
                                              refreshMarks();
                                          }
                                              
                                    } );
					    if (btAdicionaFilhos) container.addView(shortRefChooser);

					    
					    // Click-only row that stores no value itself: a click highlights it and
					    // opens the partial distance editor.
					    this.partialDistanceItem = new ClickOnlyItem(ctx,
	    													popupStyle,
	    													ConfigLevel.opCfgNivel_1,
	    													ProximityLevel.opProx_Nivel_1,
	    													"Marcação Dist. Parcial",
	    													"x-setado-abaixo-x",
                                                             null);
					    this.partialDistanceItem.setListener(new IntListener() {    
                                            @Override
					        public void onIndexChanged(int index) {
					            RoadBookMarkingConfigPopup.this.setCurrentLayout(partialDistanceItem.getLinearMain());
		                        // metrics here is the object captured when the popup was built.
		                        showPartialDistanceDialog(context, metrics);
					        }
					    });
					    
					    // Must be assigned before updatePartialSummary runs on the next line,
					    // because that method writes into this TextView. The text given to the
					    // constructor is replaced right away with one built from getCountCF.
					    partialDistanceSummary = this.partialDistanceItem.getSummaryText();
					    this.updatePartialSummary();
					    
					    // Even when not added, the row is still shown or hidden by
					    // updateVisibility.
					    if (btAdicionaFilhos) container.addView(partialDistanceItem);

					    
					    // updateVisibility never touches this row, so the short reference choice
					    // does not hide it.
					    this.groupDistanceItem = new ClickOnlyItem(ctx,
                                                    popupStyle,
                                                    ConfigLevel.opCfgNivel_1,
                                                    ProximityLevel.opProx_Nivel_1,
                                                    "Distância entre grupos",
                                                    "x-setado-abaixo-x",
                                                     null);
                    this.groupDistanceItem.setListener(new IntListener() {    
                                            @Override
                        public void onIndexChanged(int index) {
                            RoadBookMarkingConfigPopup.this.setCurrentLayout(groupDistanceItem.getLinearMain());
		                    // Opens the group distance editor; the click passes no value of its
		                    // own.
		                    showGroupDistanceDialog(metrics);
                        }
                    });
                    
                    // Assigned before updateGroupSummary for the same reason as the partial
                    // summary above.
                    groupDistanceSummary = this.groupDistanceItem.getSummaryText();
                    this.updateGroupSummary();
                    
                    if (btAdicionaFilhos) container.addView(groupDistanceItem);

                    
					    // Border and background colors of short references. updateVisibility hides
					    // both under CTE_MARCAR_OFF_NONE and shows the background only when the
					    // choice's isbTemFundo is true.
					    this.borderColorItem = new ColorPickerItem(true,
							    				ctx,
							    				popupStyle,
							    				metrics,
							    				ConfigLevel.opCfgNivel_1,
							    				ProximityLevel.opProx_Nivel_1,
							    				"Cor da Borda", "",
                                                 thirdWidth,
                                                 bookData.getCountCD(),
                                                 ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
                                                 new IntListener() {
                                                     public void onIndexChanged(int is)
                                                     {
                                                        bookData.setValorCD(is);
                                                     }
                                                 });
					    if (btAdicionaFilhos) container.addView(borderColorItem);

					    
					    // Last row of the popup, so it also carries opProx_Grupo_Cabec.
					    this.backgroundColorItem = new ColorPickerItem(true,
							    				ctx,
							    				popupStyle,
							    				metrics,
							    				ConfigLevel.opCfgNivel_1,
							    				ProximityLevel.opProx_Grupo_Cabec,
							    				"Cor do Fundo", "",
                                                 thirdWidth,
							    				bookData.getCountCE(),
                                                 ColorItem.CTE_PALETA_SOLIDA_CORES_CLARAS,
                                                 new IntListener() {
                                                     public void onIndexChanged(int is)
                                                     {
                                                         bookData.setValorCE(is);
                                                     }
                                                 });
					    if (btAdicionaFilhos) container.addView(backgroundColorItem);

					    // Runs last because updateVisibility dereferences partialDistanceItem,
					    // borderColorItem, backgroundColorItem and colorWhatChooser, which must
					    // all exist by then. It sets their first visibility from bookData.
					    this.refreshMarks();
					}

			  
					/**
					 * Inflates with a null parent, so the returned view is unattached and the
					 * root's layout_* attributes from the XML are not applied until a parent takes
					 * it.
					 */
					private View inflateRoot(int layoutId, int rootId) {
					    return inflater.inflate(layoutId, null);
					}

					
					/**
					 * Opens the numeric editor for the partial distance, seeded with bookData's
					 * current CF count. The dialog's result goes to setValorCF, and then the
					 * summary is rebuilt.
					 */
					private void showPartialDistanceDialog(Context ctx, DisplayMetrics metrics) {
					    int currentDistance = this.bookData.getCountCF();
						// abre o dialog...
					    EditorDialogLauncher edit = new EditorDialogLauncher(context,
					                                                		 metrics,
					                                                		 settings,
					                                                		 "Distância Parcial Máxima (metros)",
					                                                		 currentDistance,
																			 "999",
					                                                		 new IntListener() {
						                                                         // For example, entering 150 passes 150 to
						                                                         // setValorCF, and updatePartialSummary then rebuilds
						                                                         // the text from getCountCF.
						                                                         public void onIndexChanged(int newDistance) {
								                                                    bookData.setValorCF(newDistance);
									                                                
						                                                            // Atualiza resumo visual
						                                                            updatePartialSummary();
						                                                        }
						                                                    }
						                                                 );
					}
					

					/**
					 * Opens the numeric editor for the gap around groups. The starting value comes
					 * from AppConfig's current config, while the result is written to bookData and
					 * the summary reads bookData.
					 */
					private void showGroupDistanceDialog(DisplayMetrics metrics) {
						// Math.round gives the nearest whole number with halves rounding up, so
						// 12.5 starts the editor at 13 and 12.4 at 12.
						int decimal = Math.round( AppConfig.getCurrentConfig().getGroupDistance()  * 1);
					    
						// abre o dialog...
					    EditorDialogLauncher edit = new EditorDialogLauncher(context,
					                                                		 	metrics,
					                                                		 	settings,
					                                                		 	"Dist. entre grupos (milimetro)",
					                                                		 	decimal,
																			 "99.9",
					                                                		 	new IntListener() {
						                                                             public void onIndexChanged(int newDistance) {
							                                                              // The editor's int is stored unchanged, and
							                                                              // updateGroupSummary then treats 0 as disabled.
							                                                              bookData.setGroupDistance(newDistance);
							                                                              updateGroupSummary();
						                                                            }
					                                                		 	}
					                                                		 	);
					                                                                                                    
					}

					
					/**
					 * Sets visibility from the short reference and color-refs choices. It only
					 * reads bookData and never writes to it.
					 */
					private void updateVisibility()
					{
					    // For example, with CTE_MARCAR_OFF_NONE all three short-reference rows go
					    // GONE; any other value shows the partial and border rows.
					    if (bookData.getMarkRefCurta().equals(EnumMarkRefCurta.CTE_MARCAR_OFF_NONE)) {
					        partialDistanceItem.setVisibility(View.GONE);
					        borderColorItem.setVisibility(View.GONE);
					        backgroundColorItem.setVisibility(View.GONE);
					    } else {
					        partialDistanceItem.setVisibility(View.VISIBLE);
					        borderColorItem.setVisibility(View.VISIBLE);
					        // The background color is offered only for short-reference styles
					        // whose isbTemFundo reports true.
					        if (bookData.getMarkRefCurta().isbTemFundo()) {
					            backgroundColorItem.setVisibility(View.VISIBLE);
					        } else {
					            backgroundColorItem.setVisibility(View.GONE);
					        }
					    }

					    // colorWhatChooser is hidden only for CTE_COR_REF_OFF_NAO_MARCAR and shown
					    // for every other value.
					    if (bookData.getMarkedColorRefs().equals(EnumCorQuaisRefsCorMarcada.CTE_COR_REF_OFF_NAO_MARCAR)) {
					        colorWhatChooser.setVisibility(View.GONE);
					    } else {
					        colorWhatChooser.setVisibility(View.VISIBLE);
					    }
					}

			  
			    /**
			     * Makes the content view take key focus so the back key reaches the listener
			     * below. It then shows the window at the top-left corner, where the display-sized
			     * window covers the screen.
			     */
			    public void show() {
			        popupWindow.setFocusable(true);
			        popupWindow.getContentView().setFocusableInTouchMode(true);
			        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
                              @Override
                              public boolean onKey(View v, int keyCode, KeyEvent event) {
                                  // Reacts only to the first ACTION_DOWN of a back press. Repeats
                                  // from holding the key, and the ACTION_UP, fall through to
                                  // return false.
                                  if (keyCode == KeyEvent.KEYCODE_BACK 
                                          && event.getRepeatCount() == 0
                                          && event.getAction() == KeyEvent.ACTION_DOWN)
                                  {
                                      SoundController.playFeedback(FeedbackEvent.opTecCancelar);
                                      popupWindow.dismiss();
                                      return true; // consome o back
                                  }
                                  // Every other key is left to default handling.
                                  return false;
                              }
                      });
			        
			        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
			    }
			  
			    /**
			     * Moves the highlight: the previous row gets the style's normal background back,
			     * and aLayout gets the separator color. aLayout must not be null. Passing the
			     * current row again leaves it highlighted, since it is restored and then
			     * repainted.
			     */
			    public void setCurrentLayout(LinearLayout aLayout)
			    {
			       if (this.currentLayout != null) {
		              this.currentLayout.setBackgroundColor(this.popupStyle.getBackgroundColor());
			       }

			       aLayout.setBackgroundColor(this.popupStyle.getSeparatorColor());
			       this.currentLayout = aLayout;
			    }

			    
			    /**
			     * Holders that refreshMarks shows or hides by work-mode mask. An empty list leaves
			     * only updateVisibility in effect.
			     */
			    private List<LayoutHolder> markWidgets = new ArrayList<>();

			    
			    /**
			     * Order matters here. Every holder is made VISIBLE first, so one hidden under a
			     * previous mode can return. Then updateVisibility runs, and then holders failing
			     * the mask are hidden, so the mask has the last word for those holders.
			     */
			    public void refreshMarks()
			    {
			        for (LayoutHolder f : markWidgets) {
			            f.getTopLayout().setVisibility(View.VISIBLE);
			        }
			        
			        updateVisibility();
			        
			        for (LayoutHolder f : markWidgets) {
			               // For example, a mask of 6 with a mode bit of 4 gives 4, so the cell
			               // stays visible; with a mode bit of 1 the AND is 0 and the cell goes
			               // GONE.
			               if ( (f.getAction().getMask() & bookData.getWorkModeCompat().getlMaskBit()) > 0 ) {
			                   // Continua a célula ainda visível...
			               } else {
			                   f.getTopLayout().setVisibility(View.GONE);          // some com a célula
			              } // if-else		        	
			        } // for
			        
			        // Called only after all visibility for this refresh is settled.
			        this.onMarksRefreshed();
			    }

			    
			    /**
			     * Empty here. The class is public and not final, so a subclass can override this
			     * to react after each refresh.
			     */
			    public void onMarksRefreshed()
			    {
			        // Ponto de extensão; vazio aqui.
			    }

			    
			    /**
			     * Needs partialDistanceSummary set, which the constructor does before its first
			     * call.
			     */
			    public void updatePartialSummary() {
			        // Rebuilt from bookData each time: a count of 150 gives "Agrupa refs. com
			        // distância parcial menor do que 150 m."
			        String summary = "Agrupa refs. com distância parcial menor do que "
			                + bookData.getCountCF() + " m.";
			        partialDistanceSummary.setText(summary);
			    }
				    

				public void updateGroupSummary() {
				    String summary = "";

					// Zero means no gap and shows the disabled text. Any other value, negative
					// included, takes the else branch.
					if (bookData.getGroupDistance() == 0) {
				        summary = "desabilitado (sem folga).";
				    } else {
				        // The stored value is formatted by KmFormatter.toTenthsString, and the
				        // text adds the mm unit after it.
				        summary = "Folga de " + KmFormatter.toTenthsString(bookData.getGroupDistance())  + " mm antes e depois de um grupo.";
				    }

					groupDistanceSummary.setText(summary);
				}
				

} // class RoadBookMarkingConfigPopup
