/*
 * Holds named int constants, grouped into the static nested classes Layout, Id and Color2, so
 * other code can refer to each value by name, such as Resources2.Id.sub_btn_Image_A, without
 * creating any object. Every field is public static final and is set from an int literal, which
 * makes it a compile-time constant that the Java compiler copies into each class that uses it.
 * There is no mutable state and no call order to respect. A value changed here reaches other
 * classes only after they are recompiled.
 */
package br.com.talverel.menu;

/**
 * Declared final, so it cannot be subclassed; it has no instance members, and all its content
 * lives in the three nested classes.
 */
public final class Resources2 {
	
	/**
	 * Layout holds one constant; any new entry should also be a public static final int set from a
	 * literal, so it stays usable where Java needs a constant expression, such as a case label.
	 */
	public static final class Layout {
		/**
		 * This value, 2130903067, is not shared by any constant in Id or Color2, though nothing in
		 * the language stops two groups from reusing a number.
		 */
		public static final int dialog_submenu_custom = 2130903067;

	}
	
	/**
	 * Id holds four single constants and twelve Image/Texto pairs lettered A to L; twelve is also
	 * the largest position count in SubMenuLayout (CTE_SUB_MENU_DOZE_POSICOES).
	 */
	public static final class Id {
		/** texto do título */
		public static final int sub_text_titulo	= 2131558590;
			
		/**
		 * sub_mFrame_Principal, sub_View_Fundo, sub_View_Fundo_Titulo and sub_text_titulo take the
		 * consecutive values 2131558587 to 2131558590, just below the first button constant.
		 */
		public static final int sub_View_Fundo =2131558588;
		
		/** Fundo da cabeca do dialogo */
		public static final int sub_View_Fundo_Titulo = 2131558589;
		
		public static final int sub_mFrame_Principal=2131558587;
		
		/**
		 * Image constants step by 2 from letter to letter (A 2131558591, B 2131558593, and so on
		 * up to L 2131558613), and each Texto constant is its Image value plus 1 (Texto_A
		 * 2131558592). This pattern is kept only by hand, and nothing in this class checks it.
		 */
		public static final int sub_btn_Image_A = 2131558591;
		public static final int sub_btn_Image_B = 2131558593;
		public static final int sub_btn_Image_C = 2131558595;
		public static final int sub_btn_Image_D = 2131558597;
		public static final int sub_btn_Image_E = 2131558599;
		public static final int sub_btn_Image_F = 2131558601;
		public static final int sub_btn_Image_G = 2131558603;
		public static final int sub_btn_Image_H = 2131558605;
		public static final int sub_btn_Image_I = 2131558607;
		public static final int sub_btn_Image_J = 2131558609;
		public static final int sub_btn_Image_K = 2131558611;
		public static final int sub_btn_Image_L = 2131558613;

		/** textos dos botões */
		public static final int sub_btn_Texto_A = 2131558592;
		public static final int sub_btn_Texto_B = 2131558594;
		public static final int sub_btn_Texto_C = 2131558596;
		public static final int sub_btn_Texto_D = 2131558598;
		public static final int sub_btn_Texto_E = 2131558600;
		public static final int sub_btn_Texto_F = 2131558602;
		public static final int sub_btn_Texto_G = 2131558604;
		public static final int sub_btn_Texto_H = 2131558606;
		public static final int sub_btn_Texto_I = 2131558608;
		public static final int sub_btn_Texto_J = 2131558610;
		public static final int sub_btn_Texto_K = 2131558612;
		public static final int sub_btn_Texto_L = 2131558614;
		
		/**
		 * menu_settings stands apart at 2131559321, far above the contiguous range 2131558587 to
		 * 2131558614 that the other Id constants fill without gaps or repeats.
		 */
		public static final int menu_settings= 2131559321;

	}
	
	/**
	 * Entries are not listed in numeric order: the paint_ block at 2131296332 comes first, while
	 * the lowest value, amarelo at 2131296256, appears further down. Checking a new value for a
	 * clash therefore means scanning the whole class. As listed, no two Color2 constants share a
	 * value.
	 */
	public static final class Color2 {

		/**
		 * The paint_ constants fill 2131296332 to 2131296351 in one block, with caneta and
		 * marcador entries per color. The azul and cinza groups also hold three and four
		 * sombra_transparencia entries, and paint_cor_dummy sits at 2131296345.
		 */
		public static final int paint_amarelo_caneta = 2131296332;
		public static final int paint_amarelo_marcador = 2131296333;
		public static final int paint_azul_caneta = 2131296334;
		public static final int paint_azul_marcador = 2131296335;
		public static final int paint_azul_sombra_transparencia_alta = 2131296336;
		public static final int paint_azul_sombra_transparencia_baixa = 2131296337;
		public static final int paint_azul_sombra_transparencia_media = 2131296338;

		public static final int paint_cinza_canetaxxxx = 2131296339;
		public static final int paint_cinza_marcadorxxxx = 2131296340;
		public static final int paint_cinza_sombra_transparencia_alta = 2131296341;
		public static final int paint_cinza_sombra_transparencia_baixa = 2131296342;
		public static final int paint_cinza_sombra_transparencia_media = 2131296343;
		public static final int paint_cinza_sombra_transparencia_super_alta = 2131296344;
		public static final int paint_cor_dummy = 2131296345;
		public static final int paint_laranja_canetaxxxxx = 2131296346;
		public static final int paint_laranja_marcadorxxxxx = 2131296347;
		public static final int paint_verde_caneta = 2131296348;
		public static final int paint_verde_marcador = 2131296349;
		public static final int paint_vermelho_caneta = 2131296350;
		public static final int paint_vermelho_marcador = 2131296351;
		
		/**
		 * rosa_escuro and rosa_medio (2131296356, 2131296357) are separated from rosa_claro to
		 * rosa_dialog2 (2131296353 to 2131296355), which are listed near the end of the class.
		 */
		public static final int rosa_escuro = 2131296356;
		public static final int rosa_medio = 2131296357;

		/**
		 * From here through violeta_medio, the values rise by one per line without gaps, from
		 * 2131296358 to 2131296417.
		 */
		public static final int sombra_amarela_transparencia_alta = 2131296358;
		public static final int sombra_amarela_transparencia_media = 2131296359;
		public static final int sombra_cinza_transparencia_baixa = 2131296360;
		public static final int sombra_vermelha_transparencia_alta = 2131296361;
		public static final int sombra_vermelha_transparencia_media = 2131296362;
		public static final int trans_AL_amarelo_dialog1 = 2131296363;
		public static final int trans_AL_amarelo_dialog2 = 2131296364;
		public static final int trans_AL_amarelo_dialog3 = 2131296365;
		public static final int trans_AL_azul_dialog1 = 2131296366;
		public static final int trans_AL_azul_dialog2 = 2131296367;
		public static final int trans_AL_cinza_1 = 2131296368;
		public static final int trans_AL_laranja_dialog1 = 2131296369;
		public static final int trans_AL_laranja_dialog2 = 2131296370;
		public static final int trans_AL_rosa_dialog1 = 2131296371;
		public static final int trans_AL_rosa_dialog2 = 2131296372;
		public static final int trans_AL_verde_dialog_1 = 2131296373;
		public static final int trans_AL_verde_dialog_2 = 2131296374;
		public static final int trans_AL_verde_dialog_3 = 2131296375;
		public static final int trans_AL_vermelho_dialog_1 = 2131296376;
		public static final int trans_AL_vermelho_dialog_2 = 2131296377;
		public static final int trans_AL_vermelho_dialog_3 = 2131296378;
		public static final int trans_BX_amarelo_dialog3 = 2131296379;
		public static final int trans_BX_azul_dialog2 = 2131296380;
		public static final int trans_BX_laranja_dialog2 = 2131296381;
		public static final int trans_BX_rosa_dialog2 = 2131296382;
		public static final int trans_BX_verde_dialog_3 = 2131296383;
		public static final int trans_BX_vermelho_dialog_3 = 2131296384;
		public static final int trans_MD_amarelo_dialog1 = 2131296385;
		public static final int trans_MD_amarelo_dialog2 = 2131296386;
		public static final int trans_MD_azul_dialog1 = 2131296387;
		public static final int trans_MD_azul_dialog2 = 2131296388;
		public static final int trans_MD_laranja_dialog1 = 2131296389;
		public static final int trans_MD_rosa_dialog1 = 2131296390;
		public static final int trans_MD_verde_dialog_1 = 2131296391;
		public static final int trans_MD_verde_dialog_2 = 2131296392;
		public static final int trans_MD_vermelho_dialog_1 = 2131296393;
		public static final int trans_MD_vermelho_dialog_2 = 2131296394;
		public static final int verde_claro = 2131296395;
		public static final int verde_claro_medio = 2131296396;
		public static final int verde_dialog_1 = 2131296397;
		public static final int verde_dialog_2 = 2131296398;
		public static final int verde_dialog_3 = 2131296399;
		public static final int verde_escuro = 2131296400;
		public static final int verde_medio = 2131296401;
		public static final int verde_pastel = 2131296402;
		public static final int verde_super_escuro = 2131296403;
		public static final int vermelho = 2131296404;
		public static final int vermelho_bem_escuro = 2131296405;
		public static final int vermelho_claro = 2131296406;
		public static final int vermelho_dialog_1 = 2131296407;
		public static final int vermelho_dialog_2 = 2131296408;
		public static final int vermelho_dialog_3 = 2131296409;
		public static final int vermelho_escuro = 2131296410;
		public static final int vermelho_leve = 2131296411;
		public static final int vermelho_medio = 2131296412;
		public static final int vermelho_pastel = 2131296413;
		public static final int violeta = 2131296414;
		public static final int violeta_claro = 2131296415;
		public static final int violeta_escuro = 2131296416;
		public static final int violeta_medio = 2131296417;
		/**
		 * amarelo (2131296256) is the lowest value in Color2. The run continues without gaps to
		 * azul_super_escuro (2131296278), and 2131296279 is left unused because branco starts at
		 * 2131296280.
		 */
		public static final int amarelo = 2131296256;
		public static final int amarelo_1 = 2131296257;
		public static final int amarelo_2 = 2131296258;
		public static final int amarelo_3 = 2131296259;
		public static final int amarelo_4 = 2131296260;
		public static final int amarelo_claro_medio = 2131296261;
		public static final int amarelo_dialog1 = 2131296262;
		public static final int amarelo_dialog2 = 2131296263;
		public static final int amarelo_dialog3 = 2131296264;
		public static final int amarelo_soft_1 = 2131296265;
		public static final int amarelo_soft_2 = 2131296266;
		public static final int amarelo_soft_3 = 2131296267;
		public static final int amarelo_soft_4 = 2131296268;
		public static final int azul = 2131296269;
		public static final int azul_bem_escuro = 2131296270;
		public static final int azul_claro = 2131296271;
		public static final int azul_claro_medio = 2131296272;
		public static final int azul_dialog1 = 2131296273;
		public static final int azul_dialog2 = 2131296274;
		public static final int azul_escuro = 2131296275;
		public static final int azul_medio = 2131296276;
		public static final int azul_pastel = 2131296277;
		public static final int azul_super_escuro = 2131296278;
		
		public static final int branco = 2131296280;
		public static final int branco_gelo = 2131296281;
		
		public static final int cinza = 2131296282;
		public static final int cinza_bem_escuro = 2131296283;
		public static final int cinza_claro = 2131296284;
		public static final int cinza_escuro = 2131296285;
		public static final int cinza_medio = 2131296286;
		public static final int cinza_pastel = 2131296287;
		public static final int cinza_ultra_pastel = 2131296288;
		public static final int cinza_ultra_pastelxxxxxx = 2131296289;
		public static final int cinza_ultra_pastelyyyy = 2131296290;

		public static final int color_dado_back = 2131296291;
		public static final int color_dado_front = 2131296292;
		public static final int color_dado_front_direita = 2131296293;
		public static final int color_label_back = 2131296294;
		public static final int color_label_font = 2131296295;

		/**
		 * After color_label_font (2131296295), the values 2131296296 to 2131296312 are unused.
		 * 2131296319 is also unused, because laranja starts at 2131296320.
		 */
		public static final int config_contraste_comum = 2131296313;
		public static final int config_contraste_evo_link = 2131296314;
		public static final int config_fundo = 2131296315;
		public static final int config_fundo_Cabec = 2131296316;
		public static final int config_linha_divisoria_color = 2131296317;
		public static final int config_text_color = 2131296318;
		
		public static final int laranja = 2131296320;
		public static final int laranja_claro = 2131296321;
		public static final int laranja_dialog1 = 2131296322;
		public static final int laranja_dialog2 = 2131296323;
		public static final int laranja_escuro = 2131296324;
		public static final int laranja_medio = 2131296325;
		public static final int laranja_pastel = 2131296326;
		public static final int lilas = 2131296327;
		
		public static final int marrom = 2131296328;
		public static final int marrom_claro = 2131296329;
		public static final int marrom_escuro = 2131296330;
		public static final int marrom_medio = 2131296331;
		
		/**
		 * preto (2131296352) directly follows paint_vermelho_marcador (2131296351), so this tail
		 * of the list interleaves with the paint_ block at the top.
		 */
		public static final int preto = 2131296352;
		public static final int rosa_claro = 2131296353;
		public static final int rosa_dialog1 = 2131296354;
		public static final int rosa_dialog2 = 2131296355;

	}
	

}
