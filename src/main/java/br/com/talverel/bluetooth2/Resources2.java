/*
 * Re-exports generated Android resource ids from the roadbookmaker R class, sorted into nested
 * classes by kind: strings, layouts, view ids and colors. Every field is a static final int copied
 * from the R field of the same name, so code in this package reaches resources as
 * Resources2.Colors.azul and the like without importing R. Nothing here holds state or runs logic.
 * The resource build assigns the numbers, and renaming or deleting a resource in XML stops this
 * class compiling until the matching field is changed too.
 */
package br.com.talverel.bluetooth2;

import br.com.talverel.roadbookmaker.R;

/**
 * Final and made only of static nested classes, so ids are read through the class name and no
 * instance is needed for any of them.
 */
public final class Resources2 {

	/**
	 * String resource ids, for Context.getString or TextView.setText(int); the int names the text
	 * rather than being the text, and the system picks the matching localized value at lookup
	 * time.
	 */
	public final static class Strings {
		public static final int action_settings = R.string.action_settings;
		public static final int app_name = R.string.app_name;
		public static final int hello_world = R.string.hello_world;
		public static final int menu_settings = R.string.menu_settings;
		public static final int null_text = R.string.null_text;
		public static final int title_activity_main_activity_lib_totem = R.string.title_activity_main_activity_lib_totem;
		/**
		 * The lib_ entries below stand together as a block; adding a new string to it means adding
		 * the resource first, since each initializer refers to R.string directly.
		 */
		public static final int lib_none_paired = R.string.lib_none_paired;
		public static final int lib_button_scan = R.string.lib_button_scan;
		public static final int lib_none_found = R.string.lib_none_found;
		public static final int lib_scanning= R.string.lib_scanning;
		public static final int lib_title_other_devices = R.string.lib_title_other_devices;
		public static final int lib_title_paired_devices= R.string.lib_title_paired_devices;
		public static final int lib_select_device = R.string.lib_select_device;

	}

	/**
	 * Layout resource ids, for LayoutInflater.inflate or setContentView; findViewById finds a view
	 * id from Ids only after a layout that declares it has been inflated, and returns null
	 * otherwise.
	 */
	public final static class Layouts {
		public static final int popup_lista_device_blue = R.layout.popup_lista_device_blue;
		public static final int lib_device_name_celula= R.layout.lib_device_name_celula;
		public static final int dialog_nao_mostrar_mais= R.layout.dialog_nao_mostrar_mais;
      public static final int dialog_fundo_color= R.layout.dialog_fundo_color;
      public static final int dialog_edit_text= R.layout.dialog_edit_text;
      public static final int dialog_toast_totem= R.layout.dialog_toast_totem;
	}
	
	/**
	 * View ids from R.id. An id can be declared in more than one layout, so a lookup finds
	 * whichever view carries it inside the hierarchy being searched.
	 */
	public final static class Ids {
      
      /**
       * Ids sharing a prefix are kept in blocks: dlgnsomst_ here, and dlgfndcor_ and bluedl_
       * below. The right side must keep the exact id name from the XML, while the field name on
       * the left exists only on the Java side.
       */
      public static final int dlgnsomst_mLayoutMain  = R.id.dlgnsomst_mLayoutMain;
      public static final int dlgnsomst_mText_Aviso  = R.id.dlgnsomst_mText_Aviso;
      public static final int dlgnsomst_btnOk        = R.id.dlgnsomst_btnOk;
      public static final int dlgnsomst_btnCancel    = R.id.dlgnsomst_btnCancel;
      public static final int dlgnsomst_chkNaoMostrar= R.id.dlgnsomst_chkNaoMostrar;
      public static final int dlgnsomst_imgView      = R.id.dlgnsomst_imgView;

      public static final int dlgfndcor_mLayoutMain  = R.id.dlgfndcor_mLayoutMain;
      public static final int dlgfndcor_mText_Aviso  = R.id.dlgfndcor_mText_Aviso;
      public static final int dlgfndcor_btnOk  = R.id.dlgfndcor_btnOk;
      public static final int dlgfndcor_btnCancel  = R.id.dlgfndcor_btnCancel;
     
		public static final int bluedl_popup_root = R.id.bluedl_popup_root;
		public static final int bluedl_lib_title_paired_devices = R.id.bluedl_lib_title_paired_devices;
		public static final int bluedl_paired_devices = R.id.bluedl_paired_devices;
		public static final int bluedl_button_devicelist_cancel = R.id.bluedl_button_devicelist_cancel;
		/**
		 * This menu_settings is an R.id value, distinct from Strings.menu_settings, which comes
		 * from R.string; the two share a name but not a number, so one can't stand in for the
		 * other.
		 */
		public static final int menu_settings = R.id.menu_settings;
      public static final int idEditorNum_mView_Fundo = R.id.idEditorNum_mView_Fundo;
      public static final int idEditorNum_mFrame_Principal = R.id.idEditorNum_mFrame_Principal;
      public static final int idNav_mText_GPSStatus = R.id.idNav_mText_GPSStatus;
      
      /**
       * The last three ids share no prefix; each must still exist as an android:id in the
       * resources, or R.id will lack the field.
       */
      public static final int layout_root  = R.id.layout_root;
      public static final int editTextLegenda = R.id.editTextLegenda;
      public static final int editTextDialogUserInput = R.id.editTextDialogUserInput;
		
	}
   
   /**
    * Color resource ids, not ARGB values: resolve them with Context or Resources getColor before
    * giving them to a Paint or setBackgroundColor, or the raw id is drawn as if it were a color;
    * setBackgroundResource is the call that takes the id directly.
    */
   public final static class Colors {
      /**
       * Colors are grouped loosely by name; no field here carries a shade, alpha or order of its
       * own, and every value, transparency included, comes only from the color resource files.
       */
      public static final int paint_vermelho_caneta = R.color.paint_vermelho_caneta;
      public static final int paint_vermelho_marcador = R.color.paint_vermelho_marcador;
      public static final int vermelho = R.color.vermelho;
      public static final int sombra_vermelha_transparencia_media = R.color.sombra_vermelha_transparencia_media;
      public static final int sombra_vermelha_transparencia_alta = R.color.sombra_vermelha_transparencia_alta;
      
      public static final int paint_verde_caneta = R.color.paint_verde_caneta;
      public static final int paint_verde_marcador = R.color.paint_verde_marcador;
      
      public static final int amarelo = R.color.amarelo;
      public static final int amarelo_1 = R.color.amarelo_1;
      public static final int amarelo_2 = R.color.amarelo_2;
      public static final int amarelo_3= R.color.amarelo_3;
      public static final int amarelo_4= R.color.amarelo_4;
      public static final int amarelo_claro_medio = R.color.amarelo_claro_medio;

      public static final int amarelo_soft_1 = R.color.amarelo_soft_1;
      public static final int amarelo_soft_2 = R.color.amarelo_soft_2;
      public static final int amarelo_soft_3 = R.color.amarelo_soft_3;
      public static final int amarelo_soft_4 = R.color.amarelo_soft_4;
      public static final int paint_amarelo_marcador = R.color.paint_amarelo_marcador;
      public static final int paint_amarelo_caneta = R.color.paint_amarelo_caneta;
      
      public static final int sombra_amarela_transparencia_alta = R.color.sombra_amarela_transparencia_alta;
      public static final int sombra_amarela_transparencia_media = R.color.sombra_amarela_transparencia_media;

      public static final int branco = R.color.branco;
      public static final int preto = R.color.preto;

      public static final int azul = R.color.azul;
      public static final int paint_azul_caneta = R.color.paint_azul_caneta;
      public static final int paint_azul_marcador = R.color.paint_azul_marcador;
      public static final int paint_azul_sombra_transparencia_baixa = R.color.paint_azul_sombra_transparencia_baixa;
      public static final int paint_azul_sombra_transparencia_media = R.color.paint_azul_sombra_transparencia_media;
      public static final int paint_azul_sombra_transparencia_alta  = R.color.paint_azul_sombra_transparencia_alta;

      /**
       * Two naming styles sit side by side, sombra_ and paint_..._sombra_; they are separate
       * resources with separate ids, even where the rest of the name matches.
       */
      public static final int sombra_cinza_transparencia_baixa  = R.color.sombra_cinza_transparencia_baixa;
      public static final int paint_cinza_sombra_transparencia_baixa  = R.color.paint_cinza_sombra_transparencia_baixa;
      public static final int paint_cinza_sombra_transparencia_media = R.color.paint_cinza_sombra_transparencia_media;
      public static final int paint_cinza_sombra_transparencia_alta = R.color.paint_cinza_sombra_transparencia_alta;
      public static final int paint_cinza_sombra_transparencia_super_alta= R.color.paint_cinza_sombra_transparencia_super_alta;
            
      public static final int lilas = R.color.lilas;
      public static final int rosa_escuro = R.color.rosa_escuro;
      public static final int rosa_medio = R.color.rosa_medio;
      public static final int rosa_claro = R.color.rosa_claro;
      public static final int violeta = R.color.violeta;
      public static final int violeta_escuro = R.color.violeta_escuro;
      public static final int violeta_medio = R.color.violeta_medio;
      public static final int violeta_claro = R.color.violeta_claro;
      public static final int laranja_escuro = R.color.laranja_escuro;
      public static final int laranja_medio = R.color.laranja_medio;
      public static final int laranja_claro = R.color.laranja_claro;

      public static final int cinza_escuro = R.color.cinza_escuro;
      public static final int cinza_medio = R.color.cinza_medio;
      public static final int cinza_claro = R.color.cinza_claro;

      

      public static final int azul_escuro = R.color.azul_escuro;
      public static final int azul_medio = R.color.azul_medio;
      public static final int azul_claro = R.color.azul_claro;
      public static final int azul_claro_medio = R.color.azul_claro_medio;
      public static final int azul_bem_escuro = R.color.azul_bem_escuro;
      public static final int azul_pastel = R.color.azul_pastel;
      public static final int marrom_escuro = R.color.marrom_escuro;

      public static final int cinza_pastel = R.color.cinza_pastel;
      public static final int cinza= R.color.cinza;
      public static final int vermelho_escuro = R.color.vermelho_escuro;
      public static final int vermelho_medio = R.color.vermelho_medio ;
      public static final int vermelho_pastel = R.color.vermelho_pastel;

      public static final int verde_escuro = R.color.verde_escuro;
      public static final int verde_medio= R.color.verde_medio;
      public static final int verde_claro= R.color.verde_claro;
      public static final int verde_pastel = R.color.verde_pastel;
      
      public static final int marrom_claro = R.color.marrom_claro;
      public static final int marrom_medio = R.color.marrom_medio;
      public static final int verde_claro_medio = R.color.verde_claro_medio;

      public static final int marrom = R.color.marrom;

      public static final int paint_cor_dummy = R.color.paint_cor_dummy;

      /**
       * Fields ending in runs of x or y are ordinary color ids; nothing in this class treats them
       * differently from the others.
       */
      public static final int paint_cinza_canetaxxxx  = R.color.paint_cinza_canetaxxxx ;
      public static final int paint_cinza_marcadorxxxx = R.color.paint_cinza_marcadorxxxx;
      public static final int paint_laranja_canetaxxxxx = R.color.paint_laranja_canetaxxxxx;
      public static final int paint_laranja_marcadorxxxxx = R.color.paint_laranja_marcadorxxxxx;

      public static final int branco_gelo = R.color.branco_gelo;

      public static final int config_text_color = R.color.config_text_color;
      public static final int config_fundo      = R.color.config_fundo;
      public static final int config_fundo_Cabec         = R.color.config_fundo_Cabec;
      public static final int config_contraste_comum     = R.color.config_contraste_comum;
      public static final int config_contraste_evo_link  = R.color.config_contraste_evo_link;
      public static final int config_linha_divisoria_color = R.color.config_linha_divisoria_color;
      
      public static final int vermelho_claro = R.color.vermelho_claro;
      public static final int vermelho_leve = R.color.vermelho_leve;
      public static final int azul_super_escuro = R.color.azul_super_escuro;
      public static final int verde_super_escuro = R.color.verde_super_escuro;


      /**
       * The color_dado_ and color_label_ fields each point to their own resource, so editing the
       * front color in XML leaves the matching back color unchanged.
       */
      public static final int color_dado_front      = R.color.color_dado_front;
      public static final int color_dado_front_direita = R.color.color_dado_front_direita;
      public static final int color_dado_back       = R.color.color_dado_back;
      public static final int color_label_font      = R.color.color_label_font;
      public static final int color_label_back      = R.color.color_label_back;
      
      public static final int cinza_ultra_pastelyyyy = R.color.cinza_ultra_pastelyyyy;
      public static final int cinza_ultra_pastelxxxxxx = R.color.cinza_ultra_pastelxxxxxx;
      public static final int cinza_ultra_pastel = R.color.cinza_ultra_pastel;
      public static final int cinza_bem_escuro = R.color.cinza_bem_escuro;

      public static final int vermelho_bem_escuro = R.color.vermelho_bem_escuro;

      public static final int laranja             = R.color.laranja;
      public static final int laranja_pastel      = R.color.laranja_pastel;

      /**
       * Dialog colors come first as numbered plain entries, then further below as trans_ entries
       * tagged AL, MD or BX; a tag is only part of the name, and every entry resolves on its own.
       */
      public static final int amarelo_dialog1 = R.color.amarelo_dialog1;
      public static final int amarelo_dialog2 = R.color.amarelo_dialog2;
      public static final int amarelo_dialog3 = R.color.amarelo_dialog3;
      public static final int azul_dialog1 = R.color.azul_dialog1;
      public static final int azul_dialog2 = R.color.azul_dialog2;
      public static final int laranja_dialog1 = R.color.laranja_dialog1;
      public static final int laranja_dialog2 = R.color.laranja_dialog2;
      public static final int rosa_dialog1 = R.color.rosa_dialog1;
      public static final int rosa_dialog2 = R.color.rosa_dialog2;
      public static final int verde_dialog_1   = R.color.verde_dialog_1;
      public static final int verde_dialog_2   = R.color.verde_dialog_2;
      public static final int verde_dialog_3   = R.color.verde_dialog_3;
      public static final int vermelho_dialog_1   = R.color.vermelho_dialog_1;
      public static final int vermelho_dialog_2   = R.color.vermelho_dialog_2;
      public static final int vermelho_dialog_3   = R.color.vermelho_dialog_3;
      
      public static final int trans_AL_amarelo_dialog1 = R.color.trans_AL_amarelo_dialog1;
      public static final int trans_AL_amarelo_dialog2 = R.color.trans_AL_amarelo_dialog2;
      public static final int trans_AL_amarelo_dialog3 = R.color.trans_AL_amarelo_dialog3;
      public static final int trans_BX_amarelo_dialog3 = R.color.trans_BX_amarelo_dialog3;
      public static final int trans_BX_azul_dialog2 = R.color.trans_BX_azul_dialog2;
      public static final int trans_MD_amarelo_dialog1 = R.color.trans_MD_amarelo_dialog1;
      public static final int trans_MD_amarelo_dialog2 = R.color.trans_MD_amarelo_dialog2;
      
      public static final int trans_AL_azul_dialog1 = R.color.trans_AL_azul_dialog1;
      public static final int trans_AL_azul_dialog2 = R.color.trans_AL_azul_dialog2;
      public static final int trans_MD_azul_dialog1 = R.color.trans_MD_azul_dialog1;
      public static final int trans_MD_azul_dialog2 = R.color.trans_MD_azul_dialog2;
      
      public static final int trans_AL_laranja_dialog1 = R.color.trans_AL_laranja_dialog1;
      public static final int trans_AL_laranja_dialog2 = R.color.trans_AL_laranja_dialog2;
      public static final int trans_BX_laranja_dialog2 = R.color.trans_BX_laranja_dialog2;
      public static final int trans_MD_laranja_dialog1 = R.color.trans_MD_laranja_dialog1;

      public static final int trans_AL_rosa_dialog1 = R.color.trans_AL_rosa_dialog1;
      public static final int trans_AL_rosa_dialog2 = R.color.trans_AL_rosa_dialog2;
      public static final int trans_BX_rosa_dialog2 = R.color.trans_BX_rosa_dialog2;
      public static final int trans_MD_rosa_dialog1 = R.color.trans_MD_rosa_dialog1;
      
      /**
       * Not every color has every tag and number: verde has AL 1 to 3, MD 1 and 2 and BX 3 only,
       * so check that a field exists before assuming a pattern.
       */
      public static final int trans_AL_verde_dialog_1 = R.color.trans_AL_verde_dialog_1;
      public static final int trans_AL_verde_dialog_2 = R.color.trans_AL_verde_dialog_2;
      public static final int trans_AL_verde_dialog_3 = R.color.trans_AL_verde_dialog_3;
      public static final int trans_MD_verde_dialog_1 = R.color.trans_MD_verde_dialog_1;
      public static final int trans_MD_verde_dialog_2 = R.color.trans_MD_verde_dialog_2;
      public static final int trans_BX_verde_dialog_3 = R.color.trans_BX_verde_dialog_3;
                
      public static final int trans_AL_vermelho_dialog_1 = R.color.trans_AL_vermelho_dialog_1;
      public static final int trans_AL_vermelho_dialog_2 = R.color.trans_AL_vermelho_dialog_2;
      public static final int trans_AL_vermelho_dialog_3 = R.color.trans_AL_vermelho_dialog_3;
      public static final int trans_MD_vermelho_dialog_1 = R.color.trans_MD_vermelho_dialog_1;
      public static final int trans_MD_vermelho_dialog_2 = R.color.trans_MD_vermelho_dialog_2;
      public static final int trans_BX_vermelho_dialog_3 = R.color.trans_BX_vermelho_dialog_3;

      /**
       * Closes the table; a new color id needs a field here only if code reaches it through
       * Resources2.
       */
      public static final int trans_AL_cinza_1 = R.color.trans_AL_cinza_1;
            
   }

}
