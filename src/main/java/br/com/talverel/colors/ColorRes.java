/*
 * Holds a fixed table of named int constants in a nested static class, so other code can refer to
 * the values by name instead of by number. Most entries take a literal at their declaration. Seven
 * are blank finals that the static block at the end of Color2 fills in, and this changes how
 * callers may use them. No method reads or writes the values, so the table holds no state beyond
 * the constants themselves.
 */
package br.com.talverel.colors;

/**
 * Declared final so it cannot be subclassed. It has no members of its own and only serves as the
 * enclosing scope: callers write ColorRes.Color2.name, and the nested class is static, so no
 * instance of either class is ever needed.
 */
public final class ColorRes {

	// Color resource ids
	public static final class Color2 {

		/**
		 * This field has no initializer, so it is a blank final: the static block below must
		 * assign it exactly once, and the compiler rejects the class if that assignment is removed
		 * or duplicated. Because it is not a constant variable, it cannot appear as a case label
		 * in a switch, and callers read its value at run time instead of copying it in.
		 */
		public static final int amarelo;
		/**
		 * Fields like this one, initialized with a literal, are compile-time constants. Classes
		 * that read them copy the number into their own bytecode, so after a value changes here
		 * every caller must be recompiled, or it keeps the old number.
		 */
		public static final int amarelo_1        = 2131296257;
		public static final int amarelo_2        = 2131296258;
		public static final int amarelo_3        = 2131296259;
		public static final int amarelo_4        = 2131296260;
		public static final int amarelo_dialog1  = 2131296262;
		public static final int amarelo_dialog2  = 2131296263;
		public static final int amarelo_dialog3  = 2131296264;
		public static final int amarelo_soft_1   = 2131296265;
		public static final int amarelo_soft_2   = 2131296266;
		public static final int amarelo_soft_3   = 2131296267;
		public static final int amarelo_soft_4   = 2131296268;

		/**
		 * Declaration order does not follow value order. This entry holds 2131296261, which lies
		 * between amarelo_4 (2131296260) and amarelo_dialog1 (2131296262), so code must not assume
		 * that neighbouring declarations hold neighbouring values.
		 */
		public static final int amarelo_claro_medio = 2131296261;
		
		public static final int azul               = 2131296269;
		public static final int azul_claro         = 2131296271;
		
		/**
		 * Another blank final assigned in the static block. Its value, 2131296272, falls between
		 * azul_claro (2131296271) and azul_dialog1 (2131296273).
		 */
		public static final int azul_claro_medio;
		public static final int azul_medio         = 2131296276;
		public static final int azul_escuro        = 2131296275;
		public static final int azul_pastel        = 2131296277;
		public static final int azul_dialog1       = 2131296273;
		public static final int azul_dialog2       = 2131296274;
		
		/**
		 * Among the azul entries the values rise in alphabetical order of the names, not in
		 * declaration order: azul is 2131296269, azul_bem_escuro 2131296270, azul_claro
		 * 2131296271, and so on up to azul_super_escuro at 2131296278.
		 */
		public static final int azul_bem_escuro    = 2131296270;
		public static final int azul_super_escuro  = 2131296278;
		
		public static final int branco             = 2131296280;
		public static final int branco_gelo        = 2131296281;
		
		public static final int cinza              = 2131296282;
		public static final int cinza_escuro       = 2131296285;
		public static final int cinza_claro        = 2131296284;
		
		/**
		 * Blank final, set to 2131296283 in the static block, so unlike cinza_escuro and
		 * cinza_medio it cannot serve as a switch case label.
		 */
		public static final int cinza_bem_escuro;
		public static final int cinza_medio        = 2131296286;
		/**
		 * Also a blank final. The static block gives it 2131296287, one below cinza_ultra_pastel.
		 */
		public static final int cinza_pastel;
		public static final int cinza_ultra_pastel = 2131296288;


		public static final int cinza_ultra_pastelxxxxxx = 2131296289;
		public static final int cinza_ultra_pastelyyyy = 2131296290;

		
		public static final int color_dado_back = 2131296291;
		public static final int color_dado_front = 2131296292;
		public static final int color_dado_front_direita = 2131296293;
		
		public static final int color_label_back = 2131296294;
		public static final int color_label_font = 2131296295;
		
		public static final int config_contraste_comum = 2131296313;
		public static final int config_contraste_evo_link = 2131296314;
		public static final int config_fundo = 2131296315;
		public static final int config_fundo_Cabec = 2131296316;
		public static final int config_linha_divisoria_color = 2131296317;
		public static final int config_text_color = 2131296318;
		
		public static final int laranja             = 2131296320;
		/**
		 * Blank final assigned 2131296321 in the static block. Reading it from another class first
		 * triggers initialization of Color2, which runs that block; reading a literal-initialized
		 * constant does not.
		 */
		public static final int laranja_claro;
		public static final int laranja_medio       = 2131296325;
		public static final int laranja_escuro      = 2131296324;
		public static final int laranja_pastel      = 2131296326;
		public static final int laranja_dialog1     = 2131296322;
		public static final int laranja_dialog2     = 2131296323;

		
		public static final int lilas              = 2131296327;
		
		public static final int marrom             = 2131296328;
		public static final int marrom_claro       = 2131296329;
		public static final int marrom_medio       = 2131296331;
		public static final int marrom_escuro      = 2131296330;
		
		public static final int paint_amarelo_caneta     = 2131296332;
		public static final int paint_amarelo_marcador   = 2131296333;
		public static final int paint_azul_caneta        = 2131296334;
		public static final int paint_azul_marcador      = 2131296335;
		public static final int paint_azul_sombra_transparencia_alta    = 2131296336;
		public static final int paint_azul_sombra_transparencia_baixa   = 2131296337;
		public static final int paint_azul_sombra_transparencia_media   = 2131296338;
		
		public static final int paint_cinza_canetaxxxx                = 2131296339;
		public static final int paint_cinza_marcadorxxxx              = 2131296340;
		public static final int paint_cinza_sombra_transparencia_alta = 2131296341;
		public static final int paint_cinza_sombra_transparencia_baixa= 2131296342;
		public static final int paint_cinza_sombra_transparencia_media = 2131296343;
		public static final int paint_cinza_sombra_transparencia_super_alta = 2131296344;
		
		public static final int paint_cor_dummy = 2131296345;
		
		public static final int paint_laranja_canetaxxxxx = 2131296346;
		public static final int paint_laranja_marcadorxxxxx = 2131296347;
		
		public static final int paint_verde_caneta = 2131296348;
		public static final int paint_verde_marcador = 2131296349;
		public static final int paint_vermelho_caneta = 2131296350;
		public static final int paint_vermelho_marcador = 2131296351;
		
		public static final int preto             = 2131296352;
		
		public static final int rosa_claro        = 2131296353;
		public static final int rosa_dialog1      = 2131296354;
		public static final int rosa_dialog2      = 2131296355;
		
		public static final int rosa_medio        = 2131296357;
		
		public static final int rosa_escuro       = 2131296356;
		
		public static final int sombra_amarela_transparencia_alta  = 2131296358;
		public static final int sombra_amarela_transparencia_media = 2131296359;
		public static final int sombra_cinza_transparencia_baixa   = 2131296360;
		public static final int sombra_vermelha_transparencia_alta = 2131296361;
		public static final int sombra_vermelha_transparencia_media= 2131296362;
				
		public static final int trans_AL_amarelo_dialog1 =2131296363;
		public static final int trans_AL_amarelo_dialog2 =2131296364;
		public static final int trans_AL_amarelo_dialog3 =2131296365;
		
		public static final int trans_AL_azul_dialog1 =2131296366;
		public static final int trans_AL_azul_dialog2 =2131296367;
		public static final int trans_AL_cinza_1     =2131296368;
		public static final int trans_AL_laranja_dialog1 =2131296369;
		public static final int trans_AL_laranja_dialog2 =2131296370;
		public static final int trans_AL_rosa_dialog1 =2131296371;
		public static final int trans_AL_rosa_dialog2 =2131296372;
		public static final int trans_AL_verde_dialog_1= 2131296373;
		public static final int trans_AL_verde_dialog_2= 2131296374;
		public static final int trans_AL_verde_dialog_3= 2131296375;
		public static final int trans_AL_vermelho_dialog_1=2131296376;
		public static final int trans_AL_vermelho_dialog_2=2131296377;
		public static final int trans_AL_vermelho_dialog_3=2131296378;
		
		public static final int trans_BX_amarelo_dialog3 =2131296379;
		public static final int trans_BX_azul_dialog2  =2131296380;
		public static final int trans_BX_laranja_dialog2 =2131296381;
		public static final int trans_BX_rosa_dialog2 =2131296382;
		public static final int trans_BX_verde_dialog_3= 2131296383;
		public static final int trans_BX_vermelho_dialog_3= 2131296384;
		
		public static final int trans_MD_amarelo_dialog1 =2131296385;
		public static final int trans_MD_amarelo_dialog2 =2131296386;
		
		public static final int trans_MD_azul_dialog1  =2131296387;
		public static final int trans_MD_azul_dialog2  =2131296388;
		public static final int trans_MD_laranja_dialog1 =2131296389;
		public static final int trans_MD_rosa_dialog1 =2131296390;
		public static final int trans_MD_verde_dialog_1= 2131296391;
		public static final int trans_MD_verde_dialog_2= 2131296392;
		public static final int trans_MD_vermelho_dialog_1=2131296393;
		public static final int trans_MD_vermelho_dialog_2=2131296394;
	
		/**
		 * Blank final; the static block gives it 2131296395, just below verde_claro_medio
		 * (2131296396).
		 */
		public static final int verde_claro;
		public static final int verde_claro_medio  = 2131296396;
		public static final int verde_medio        = 2131296401;
		public static final int verde_escuro       = 2131296400;
		public static final int verde_pastel       = 2131296402;
		public static final int verde_dialog_1     = 2131296397;
		public static final int verde_dialog_2     = 2131296398;
		public static final int verde_dialog_3     = 2131296399;
		
		public static final int verde_super_escuro = 2131296403;
		
		public static final int vermelho            = 2131296404;
		/**
		 * Blank final; the static block gives it 2131296406, between vermelho_bem_escuro
		 * (2131296405) and vermelho_dialog_1 (2131296407).
		 */
		public static final int vermelho_claro;
		public static final int vermelho_medio      = 2131296412;
		public static final int vermelho_escuro     = 2131296410;
		public static final int vermelho_leve       = 2131296411;
		public static final int vermelho_pastel     = 2131296413;
		public static final int vermelho_dialog_1   = 2131296407;
		public static final int vermelho_dialog_2   = 2131296408;
		public static final int vermelho_dialog_3   = 2131296409;
		
		public static final int vermelho_bem_escuro = 2131296405;
		
		public static final int violeta            = 2131296414;
		public static final int violeta_claro      = 2131296415;
		public static final int violeta_escuro     = 2131296416;
		public static final int violeta_medio      = 2131296417;

		static {
			// This block runs once, when Color2 is initialized, and is the only place the seven
			// blank finals above get their values. A new field declared without an initializer
			// needs a matching assignment here. If one of these fields is given an initializer at
			// its declaration, its line here must be removed, or the class will not compile.
			amarelo = 2131296256;
			azul_claro_medio = 2131296272;
			cinza_bem_escuro = 2131296283;
			cinza_pastel = 2131296287;
			laranja_claro = 2131296321;
			verde_claro = 2131296395;
			vermelho_claro = 2131296406;
		}
		
	}

}
