/*
 * Holds a table of int constants, nested in RawAudio, that other code refers to by name instead of
 * by number. There are no methods and no state beyond these constants, so there is no call order
 * to keep. Each value is a compile-time constant, so the compiler copies it into every class that
 * reads it, and a changed value reaches those classes only when they are recompiled too. Checked
 * group by group, no two names share a value, so a value met at run time maps back to exactly one
 * name.
 */
package br.com.talverel.audio2;

/**
 * Declared final so it cannot be extended; its only content is the nested RawAudio holder, reached
 * as AudioResources.RawAudio plus the constant name.
 */
public final class AudioResources {
	/**
	 * Static nested class, so its constants are read without an instance of either class. Sorting
	 * the names as ASCII strings gives the same order as sorting the values: the lowest value,
	 * 2131034112, belongs to ba_beep, first in that order, and the highest, 2131034286, to
	 * voz_stop, last. The lines are not laid out in that order, so a name's value cannot be
	 * inferred from its position in the file.
	 */
	public final static class RawAudio {
		  public static final int v51             = 2131034193;
		  public static final int v52             = 2131034194;
		  public static final int v53             = 2131034195;
		  public static final int v54             = 2131034196;
		  public static final int v55             = 2131034197;
		  public static final int v56             = 2131034198;
		  public static final int v57             = 2131034199;
		  public static final int v58             = 2131034200;
		  public static final int v59             = 2131034201;
		  /**
		   * v60 is 2131034203, not 2131034202, because v5_tum holds 2131034202: in ASCII order
		   * "v5_tum" comes after "v59" ('_' is above '9') and before "v60". The same one-value gap
		   * appears at v70, v80 and v90, filled by v6_tum, v7_tum and v8_tum.
		   */
		  public static final int v60             = 2131034203;
		  public static final int v61             = 2131034204;
		  public static final int v62             = 2131034205;
		  public static final int v63             = 2131034206;
		  public static final int v64             = 2131034207;
		  public static final int v65             = 2131034208;
		  public static final int v66             = 2131034209;
		  public static final int v67             = 2131034210;
		  public static final int v68             = 2131034211;
		  public static final int v69             = 2131034212;
		  public static final int v70             = 2131034214;
		  public static final int v71             = 2131034215;
		  public static final int v72             = 2131034216;
		  public static final int v73             = 2131034217;
		  public static final int v74             = 2131034218;
		  public static final int v75             = 2131034219;
		  public static final int v76             = 2131034220;
		  public static final int v77             = 2131034221;
		  public static final int v78             = 2131034222;
		  public static final int v79             = 2131034223;
		  public static final int v80             = 2131034225;
		  public static final int v81             = 2131034226;
		  public static final int v82             = 2131034227;
		  public static final int v83             = 2131034228;
		  public static final int v84             = 2131034229;
		  public static final int v85             = 2131034230;
		  public static final int v86             = 2131034231;
		  public static final int v87             = 2131034232;
		  public static final int v88             = 2131034233;
		  public static final int v89             = 2131034234;
		  public static final int v90             = 2131034236;
		  public static final int v91             = 2131034237;
		  public static final int v92             = 2131034238;
		  public static final int v93             = 2131034239;
		  public static final int v94             = 2131034240;
		  public static final int v95             = 2131034241;
		  public static final int v96             = 2131034242;
		  public static final int v97             = 2131034243;
		  public static final int v98             = 2131034244;
		  public static final int v99             = 2131034245;
		  /**
		   * The hundreds sit far below the two-digit names: v100 is 2131034143, one above v0_tum,
		   * because "v100" sorts right after "v0_tum" and before "v10_tum". Each later hundred is
		   * 12 above the previous one, since the ten names v10_tum to v19_tum and v1_tum fall
		   * between v100 and v200, and likewise for each decade.
		   */
		  public static final int v100            = 2131034143;
		  public static final int v200            = 2131034155;
		  public static final int v300            = 2131034167;
		  public static final int v400            = 2131034179;
		  public static final int v500            = 2131034191;
		  /**
		   * The single-digit _tum names are spread through the range, each landing just after the
		   * two-digit names that start with the same digit, for example v1_tum at 2131034154 right
		   * after v19_tum at 2131034153.
		   */
		  public static final int v0_tum          = 2131034142;
		  public static final int v1_tum          = 2131034154;
		  public static final int v2_tum          = 2131034166;
		  public static final int v3_tum          = 2131034178;
		  public static final int v4_tum          = 2131034190;
		  public static final int v5_tum          = 2131034202;
		  public static final int v6_tum          = 2131034213;
		  public static final int v7_tum          = 2131034224;
		  public static final int v8_tum          = 2131034235;
		  public static final int v9_tum          = 2131034246;
		  /**
		   * Within a decade these step by one, and where a decade begins they jump by two: v19_tum
		   * is 2131034153 and v20_tum is 2131034156, because v1_tum and v200 sort between those
		   * names.
		   */
		  public static final int v10_tum         = 2131034144;
		  public static final int v11_tum         = 2131034145;
		  public static final int v12_tum         = 2131034146;
		  public static final int v13_tum         = 2131034147;
		  public static final int v14_tum         = 2131034148;
		  public static final int v15_tum         = 2131034149;
		  public static final int v16_tum         = 2131034150;
		  public static final int v17_tum         = 2131034151;
		  public static final int v18_tum         = 2131034152;
		  public static final int v19_tum         = 2131034153;
		  public static final int v20_tum         = 2131034156;
		  public static final int v21_tum         = 2131034157;
		  public static final int v22_tum         = 2131034158;
		  public static final int v23_tum         = 2131034159;
		  public static final int v24_tum         = 2131034160;
		  public static final int v25_tum         = 2131034161;
		  public static final int v26_tum         = 2131034162;
		  public static final int v27_tum         = 2131034163;
		  public static final int v28_tum         = 2131034164;
		  public static final int v29_tum         = 2131034165;
		  public static final int v30_tum         = 2131034168;
		  public static final int v31_tum         = 2131034169;
		  public static final int v32_tum         = 2131034170;
		  public static final int v33_tum         = 2131034171;
		  public static final int v34_tum         = 2131034172;
		  public static final int v35_tum         = 2131034173;
		  public static final int v36_tum         = 2131034174;
		  public static final int v37_tum         = 2131034175;
		  public static final int v38_tum         = 2131034176;
		  public static final int v39_tum         = 2131034177;
		  public static final int v40_tum         = 2131034180;
		  public static final int v41_tum         = 2131034181;
		  public static final int v42_tum         = 2131034182;
		  public static final int v43_tum         = 2131034183;
		  public static final int v44_tum         = 2131034184;
		  public static final int v45_tum         = 2131034185;
		  public static final int v46_tum         = 2131034186;
		  public static final int v47_tum         = 2131034187;
		  public static final int v48_tum         = 2131034188;
		  public static final int v49_tum         = 2131034189;
		  public static final int v50_tum         = 2131034192;
		  /**
		   * The ba_ names fill the lowest block, 2131034112 to 2131034133, with no gaps, in ASCII
		   * order, so ba_dois_fino_fast follows ba_cancelar_a and comes before ba_dois_grosso_low.
		   */
		  public static final int ba_beep         = 2131034112;
		  public static final int ba_beep_agudo   = 2131034113;
		  public static final int ba_beep_meme    = 2131034114;
		  public static final int ba_cancelar_a   = 2131034115;
		  public static final int ba_dois_fino_fast= 2131034116;
		  public static final int ba_dois_grosso_low= 2131034117;
		  public static final int ba_dois_medio_fast= 2131034118;
		  public static final int ba_evo_simples_100_mais_r2= 2131034119;
		  public static final int ba_evo_triplo_100_mais_r2= 2131034120;
		  public static final int ba_explosion    = 2131034121;
		  public static final int ba_pane_bat_blue= 2131034122;
		  public static final int ba_piri         = 2131034123;
		  public static final int ba_piupiu       = 2131034124;
		  public static final int ba_policia_tom_tom= 2131034125;
		  public static final int ba_single_police= 2131034126;
		  public static final int ba_sininhos     = 2131034127;
		  public static final int ba_submarinealert= 2131034128;
		  public static final int ba_tres_fino_fast= 2131034129;
		  public static final int ba_um_fino_fast = 2131034130;
		  public static final int ba_um_grosso    = 2131034131;
		  public static final int ba_um_grosso_dois_fino= 2131034132;
		  public static final int ba_wel_wel      = 2131034133;
		  public static final int crononow_ping   = 2131034134;
		  public static final int crononow_pong   = 2131034135;
		  public static final int crononow_pong_trim= 2131034136;
		  public static final int crononow_status = 2131034137;
		  public static final int crononow_tempo  = 2131034138;
		  /**
		   * musica_pajero is 2131034141, three above crononow_tempo at 2131034138; no name here
		   * holds 2131034139 or 2131034140.
		   */
		  public static final int musica_pajero   = 2131034141;
		  /**
		   * The voz_ names fill the top block, 2131034278 to 2131034286, after every v_ name
		   * because 'o' sorts above '_'.
		   */
		  public static final int voz_andou       = 2131034278;
		  public static final int voz_epe         = 2131034279;
		  public static final int voz_gps_andouafasta= 2131034280;
		  public static final int voz_gps_andouvel= 2131034281;
		  public static final int voz_gps_igual   = 2131034282;
		  public static final int voz_gps_nogps   = 2131034283;
		  public static final int voz_gps_pto_parada= 2131034284;
		  public static final int voz_perto       = 2131034285;
		  public static final int voz_stop        = 2131034286;
		  /**
		   * The v_ names run without gaps from 2131034247, one above v9_tum at 2131034246, because
		   * '_' sorts after every digit. Names with a digit after the underscore come first, so
		   * v_1min_largada_tum (2131034249) follows v_15min_largada_tum, since '5' sorts before
		   * 'm'.
		   */
		  public static final int v_10min_largada_tum= 2131034247;
		  public static final int v_15min_largada_tum= 2131034248;
		  public static final int v_1min_largada_tum= 2131034249;
		  public static final int v_2min_largada_tum= 2131034250;
		  public static final int v_30seg_largada_tum= 2131034251;
		  public static final int v_5min_largada_tum= 2131034252;
		  public static final int v_aceleraroia_tum= 2131034253;
		  public static final int v_afer_tum      = 2131034254;
		  public static final int v_agora_tum     = 2131034255;
		  public static final int v_atencao_tum   = 2131034256;
		  public static final int v_baixar_para_tum= 2131034257;
		  public static final int v_baixar_tum    = 2131034258;
		  public static final int v_deslocamento_tum= 2131034259;
		  public static final int v_direita_tum   = 2131034260;
		  public static final int v_emfrente_tum  = 2131034261;
		  public static final int v_esquerda_tum  = 2131034262;
		  public static final int v_futuro        = 2131034263;
		  public static final int v_media_tum     = 2131034264;
		  public static final int v_metros_tum    = 2131034265;
		  public static final int v_neutralizado_tum= 2131034266;
		  public static final int v_perda_de_sinal_gps_tum= 2131034267;
		  public static final int v_perigo_tum    = 2131034268;
		  public static final int v_proximotrecho_tum= 2131034269;
		  public static final int v_regressivo_tum= 2131034270;
		  /**
		   * v_silencio_100 is one below v_silencio_50 because names compare character by
		   * character, and '1' sorts before '5' whatever the lengths.
		   */
		  public static final int v_silencio_100 = 2131034271;
		  public static final int v_silencio_50   = 2131034272;
		  public static final int v_subir_para_tum= 2131034273;
		  public static final int v_subir_tum     = 2131034274;
		  public static final int v_urgente_tum   = 2131034275;
		  public static final int v_zerar_km_tum  = 2131034276;
		  public static final int v_zerar_tum     = 2131034277;

	}

}
