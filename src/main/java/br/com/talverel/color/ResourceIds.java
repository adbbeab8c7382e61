/*
 * Gathers int identifiers into nested holder classes with no methods, one class per kind:
 * dimensions, layouts, styleable attributes, views and colors. Each group's values fall inside
 * that group's own numeric range, and no value repeats within or across groups, so an int can be
 * traced back to its group by range alone. The int fields are compile-time constants that the Java
 * compiler inlines into the classes that read them, so an edited value reaches a caller only after
 * that caller is recompiled. The styleable array is not a constant and is read at run time.
 */
package br.com.talverel.color;

public final class ResourceIds {

	/**
	 * Twelve distinct values between 2131165184 and 2131165203, listed by name rather than by
	 * value. The three padding constants come last but hold the lowest values, and 2131165188 to
	 * 2131165190 and 2131165192 to 2131165196 are not used here.
	 */
	public static final class DimenIds {

		public static final int activity_horizontal_margin = 2131165187;
		public static final int activity_vertical_margin = 2131165191;
		public static final int default_padding_side = 2131165197;
		/**
		 * From default_preview_height to default_slider_margin, the six values run consecutively
		 * from 2131165198 to 2131165203, in the same order as their names.
		 */
		public static final int default_preview_height = 2131165198;
		public static final int default_preview_image_height = 2131165199;
		public static final int default_slider_bar_height = 2131165200;
		public static final int default_slider_handler_radius = 2131165201;
		public static final int default_slider_height = 2131165202;
		public static final int default_slider_margin = 2131165203;
		public static final int padding_large = 2131165184;
		public static final int padding_medium = 2131165185;
		public static final int padding_small = 2131165186;

	}

	/**
	 * Four values: the first three are consecutive, 2130903056 to 2130903058, while picker_edit
	 * sits apart at 2130903071.
	 */
	public static final class LayoutIds {

		public static final int color_selector = 2130903056;
		public static final int color_widget = 2130903057;
		public static final int dialog_cor_mixed = 2130903058;
		public static final int picker_edit = 2130903071;

	}

	/**
	 * Pairs one array with eleven index constants. The array holds 2130771968 through 2130771978
	 * in rising order, and each index constant names one slot of it.
	 */
	public static final class StyleableIds {

		/**
		 * A static final array is not a constant expression, so it is not inlined and every reader
		 * gets this single instance. Its length of 11 limits valid indices to 0 through 10.
		 */
		public static final int[] ColorPickerPreference = new int[] { 2130771968, 2130771969, 2130771970, 2130771971,
				2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978 };

		/**
		 * The indices below are listed by name, not by slot, and together they cover 0 through 10
		 * exactly once, so each slot has exactly one name. For example, alphaSlider is 0 and
		 * selects 2130771968. An entry appended to the array would sit at index 11, which no
		 * constant here names.
		 */
		public static final int ColorPickerPreference_alphaSlider = 0;
		public static final int ColorPickerPreference_alphaSliderView = 6;
		public static final int ColorPickerPreference_density = 2;
		public static final int ColorPickerPreference_initialColor = 3;
		public static final int ColorPickerPreference_lightnessSlider = 1;
		public static final int ColorPickerPreference_lightnessSliderView = 5;
		/**
		 * At 10, pickerButtonCancel is the last valid index: ColorPickerPreference[10] is
		 * 2130771978.
		 */
		public static final int ColorPickerPreference_pickerButtonCancel = 10;
		public static final int ColorPickerPreference_pickerButtonOk = 9;
		public static final int ColorPickerPreference_pickerColorEditTextColor = 7;
		public static final int ColorPickerPreference_pickerTitle = 8;
		/**
		 * wheelType is 4, so ColorPickerPreference[wheelType] yields the fifth element,
		 * 2130771972.
		 */
		public static final int ColorPickerPreference_wheelType = 4;

	}

	/**
	 * Fifty-two distinct values listed by name, so the order here does not follow the values.
	 * CIRCLE and FLOWER hold 2131558400 and 2131558401, and menu_settings and action_settings hold
	 * 2131559321 and 2131559322. The other 48 fill 2131558485 through 2131558532 with no gaps.
	 */
	public static final class ViewIds {

		public static final int CIRCLE = 2131558400;
		public static final int FLOWER = 2131558401;
		public static final int action_settings = 2131559322;
		public static final int color_indicator = 2131558486;
		public static final int dialog_cor_mixed_bolinha_cor_nova = 2131558491;
		public static final int dialog_cor_mixed_bolinha_cor_original = 2131558490;
		public static final int dialog_cor_mixed_btn_CorFinal_Nova = 2131558495;
		public static final int dialog_cor_mixed_btn_CorOriginal = 2131558493;
		/**
		 * Let l be the digit after L and c the digit after C. Then img_LlCc equals 2131558501 +
		 * 8·(l−1) + (c−1), and btn_LlCc is that value plus 4. In value order this gives four img
		 * then four btn per L digit. For example, L3C2 gives img 2131558501 + 16 + 1 = 2131558518
		 * and btn 2131558522, matching the constants below. Any arithmetic on these values depends
		 * on that spacing.
		 */
		public static final int dialog_cor_mixed_btn_L1C1 = 2131558505;
		public static final int dialog_cor_mixed_btn_L1C2 = 2131558506;
		public static final int dialog_cor_mixed_btn_L1C3 = 2131558507;
		public static final int dialog_cor_mixed_btn_L1C4 = 2131558508;
		public static final int dialog_cor_mixed_btn_L2C1 = 2131558513;
		public static final int dialog_cor_mixed_btn_L2C2 = 2131558514;
		public static final int dialog_cor_mixed_btn_L2C3 = 2131558515;
		public static final int dialog_cor_mixed_btn_L2C4 = 2131558516;
		public static final int dialog_cor_mixed_btn_L3C1 = 2131558521;
		public static final int dialog_cor_mixed_btn_L3C2 = 2131558522;
		public static final int dialog_cor_mixed_btn_L3C3 = 2131558523;
		public static final int dialog_cor_mixed_btn_L3C4 = 2131558524;
		public static final int dialog_cor_mixed_btn_L4C1 = 2131558529;
		public static final int dialog_cor_mixed_btn_L4C2 = 2131558530;
		public static final int dialog_cor_mixed_btn_L4C3 = 2131558531;
		public static final int dialog_cor_mixed_btn_L4C4 = 2131558532;
		/**
		 * The single container, bolinha, text, btn and img constants fill the fourteen consecutive
		 * values 2131558487 through 2131558500, together with the three dialog_mixed constants.
		 */
		public static final int dialog_cor_mixed_container_dash_board = 2131558489;
		public static final int dialog_cor_mixed_container_dash_para_centralizaor = 2131558488;
		public static final int dialog_cor_mixed_container_paleta = 2131558500;
		public static final int dialog_cor_mixed_container_paleta_para_centralizaor = 2131558499;
		public static final int dialog_cor_mixed_imgSetaCentral = 2131558494;
		public static final int dialog_cor_mixed_img_L1C1 = 2131558501;
		public static final int dialog_cor_mixed_img_L1C2 = 2131558502;
		public static final int dialog_cor_mixed_img_L1C3 = 2131558503;
		public static final int dialog_cor_mixed_img_L1C4 = 2131558504;
		public static final int dialog_cor_mixed_img_L2C1 = 2131558509;
		public static final int dialog_cor_mixed_img_L2C2 = 2131558510;
		public static final int dialog_cor_mixed_img_L2C3 = 2131558511;
		public static final int dialog_cor_mixed_img_L2C4 = 2131558512;
		public static final int dialog_cor_mixed_img_L3C1 = 2131558517;
		public static final int dialog_cor_mixed_img_L3C2 = 2131558518;
		public static final int dialog_cor_mixed_img_L3C3 = 2131558519;
		public static final int dialog_cor_mixed_img_L3C4 = 2131558520;
		public static final int dialog_cor_mixed_img_L4C1 = 2131558525;
		public static final int dialog_cor_mixed_img_L4C2 = 2131558526;
		public static final int dialog_cor_mixed_img_L4C3 = 2131558527;
		public static final int dialog_cor_mixed_img_L4C4 = 2131558528;
		public static final int dialog_cor_mixed_text_CorOriginal = 2131558496;
		public static final int dialog_cor_mixed_text_Cor_nova = 2131558497;
		/**
		 * These three constants begin with dialog_mixed rather than dialog_cor_mixed, so a search
		 * on the dialog_cor_mixed prefix does not find them.
		 */
		public static final int dialog_mixed_btn_muda_layout = 2131558492;
		public static final int dialog_mixed_cor_container_flower = 2131558498;
		public static final int dialog_mixed_cor_mLinearLayoutPrincipal = 2131558487;
		/**
		 * image_preview and color_indicator hold the two lowest values of the contiguous block,
		 * 2131558485 and 2131558486.
		 */
		public static final int image_preview = 2131558485;
		/**
		 * Although it is the last field, menu_settings at 2131559321 is not the largest value,
		 * because action_settings is one higher.
		 */
		public static final int menu_settings = 2131559321;

	}

	/**
	 * Unlike the other groups, these 146 fields are listed in rising value order, each one above
	 * the previous. They run from 2131296256 to 2131296418, with a single jump after
	 * color_label_font.
	 */
	public static final class ColorIds {

		/**
		 * amarelo through color_label_font take the 40 consecutive values 2131296256 to
		 * 2131296295.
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
		public static final int black = 2131296279;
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
		 * The sequence jumps here from 2131296295 to 2131296313, so the 17 values from 2131296296
		 * to 2131296312 are not named in this class.
		 */
		public static final int config_contraste_comum = 2131296313;
		public static final int config_contraste_evo_link = 2131296314;
		public static final int config_fundo = 2131296315;
		public static final int config_fundo_Cabec = 2131296316;
		public static final int config_linha_divisoria_color = 2131296317;
		public static final int config_text_color = 2131296318;
		public static final int gray = 2131296319;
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
		 * The twenty paint constants take 2131296332 to 2131296351 in order, and preto follows
		 * directly at 2131296352.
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
		public static final int preto = 2131296352;
		public static final int rosa_claro = 2131296353;
		public static final int rosa_dialog1 = 2131296354;
		public static final int rosa_dialog2 = 2131296355;
		public static final int rosa_escuro = 2131296356;
		public static final int rosa_medio = 2131296357;
		public static final int sombra_amarela_transparencia_alta = 2131296358;
		public static final int sombra_amarela_transparencia_media = 2131296359;
		public static final int sombra_cinza_transparencia_baixa = 2131296360;
		public static final int sombra_vermelha_transparencia_alta = 2131296361;
		public static final int sombra_vermelha_transparencia_media = 2131296362;
		/**
		 * The trans constants form three runs by their second name part, 32 consecutive values in
		 * all: 16 AL values from 2131296363, 6 BX values from 2131296379, and 10 MD values from
		 * 2131296385 through 2131296394.
		 */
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
		/**
		 * The nine verde constants take 2131296395 to 2131296403.
		 */
		public static final int verde_claro = 2131296395;
		public static final int verde_claro_medio = 2131296396;
		public static final int verde_dialog_1 = 2131296397;
		public static final int verde_dialog_2 = 2131296398;
		public static final int verde_dialog_3 = 2131296399;
		public static final int verde_escuro = 2131296400;
		public static final int verde_medio = 2131296401;
		public static final int verde_pastel = 2131296402;
		public static final int verde_super_escuro = 2131296403;
		/**
		 * The ten vermelho constants take 2131296404 to 2131296413.
		 */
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
		/**
		 * The four violeta constants take 2131296414 to 2131296417.
		 */
		public static final int violeta = 2131296414;
		public static final int violeta_claro = 2131296415;
		public static final int violeta_escuro = 2131296416;
		public static final int violeta_medio = 2131296417;
		/**
		 * white holds 2131296418, the largest value in this class and the end of the run that
		 * began at 2131296313.
		 */
		public static final int white = 2131296418;

	}

}
