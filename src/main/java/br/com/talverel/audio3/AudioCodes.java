/*
 * Gives one int name to each audio resource id held in RawAudio, so callers can refer to clips
 * through this class instead of through RawAudio directly. Every member is a public static final
 * int assigned from a RawAudio field, and there are no methods or mutable state, so no call order
 * applies. Several names share one RawAudio source: the tumAlt series, value100Alt and
 * policiaTomTomAlt each hold the same id as another field here, so code comparing ids cannot tell
 * these pairs apart.
 */
package br.com.talverel.audio3;

import br.com.talverel.audio2.AudioResources.RawAudio;

public class AudioCodes {

	/**
	 * Numbered series from 0 to 50, where the number in each name matches the number in its
	 * RawAudio source, so tum37 holds RawAudio.v37_tum. Numbers above 50 continue under the value
	 * prefix instead.
	 */
	public final static int tum0 = RawAudio.v0_tum;
	public final static int tum1 = RawAudio.v1_tum;
	public final static int tum2 = RawAudio.v2_tum;
	public final static int tum3 = RawAudio.v3_tum;
	public final static int tum4 = RawAudio.v4_tum;
	public final static int tum5 = RawAudio.v5_tum;
	public final static int tum6 = RawAudio.v6_tum;
	public final static int tum7 = RawAudio.v7_tum;
	public final static int tum8 = RawAudio.v8_tum;
	public final static int tum9 = RawAudio.v9_tum;
	public final static int tum10 = RawAudio.v10_tum;
	public final static int tum11 = RawAudio.v11_tum;
	public final static int tum12 = RawAudio.v12_tum;
	public final static int tum13 = RawAudio.v13_tum;
	public final static int tum14 = RawAudio.v14_tum;
	public final static int tum15 = RawAudio.v15_tum;
	public final static int tum16 = RawAudio.v16_tum;
	public final static int tum17 = RawAudio.v17_tum;
	public final static int tum18 = RawAudio.v18_tum;
	public final static int tum19 = RawAudio.v19_tum;
	public final static int tum20 = RawAudio.v20_tum;
	public final static int tum21 = RawAudio.v21_tum;
	public final static int tum22 = RawAudio.v22_tum;
	public final static int tum23 = RawAudio.v23_tum;
	public final static int tum24 = RawAudio.v24_tum;
	public final static int tum25 = RawAudio.v25_tum;
	public final static int tum26 = RawAudio.v26_tum;
	public final static int tum27 = RawAudio.v27_tum;
	public final static int tum28 = RawAudio.v28_tum;
	public final static int tum29 = RawAudio.v29_tum;
	public final static int tum30 = RawAudio.v30_tum;
	public final static int tum31 = RawAudio.v31_tum;
	public final static int tum32 = RawAudio.v32_tum;
	public final static int tum33 = RawAudio.v33_tum;
	public final static int tum34 = RawAudio.v34_tum;
	public final static int tum35 = RawAudio.v35_tum;
	public final static int tum36 = RawAudio.v36_tum;
	public final static int tum37 = RawAudio.v37_tum;
	public final static int tum38 = RawAudio.v38_tum;
	public final static int tum39 = RawAudio.v39_tum;
	public final static int tum40 = RawAudio.v40_tum;
	public final static int tum41 = RawAudio.v41_tum;
	public final static int tum42 = RawAudio.v42_tum;
	public final static int tum43 = RawAudio.v43_tum;
	public final static int tum44 = RawAudio.v44_tum;
	public final static int tum45 = RawAudio.v45_tum;
	public final static int tum46 = RawAudio.v46_tum;
	public final static int tum47 = RawAudio.v47_tum;
	public final static int tum48 = RawAudio.v48_tum;
	public final static int tum49 = RawAudio.v49_tum;
	public final static int tum50 = RawAudio.v50_tum;

	/**
	 * From 51 the names switch to value and the sources drop the _tum suffix, so 64 resolves to
	 * value64 from RawAudio.v64 while 50 is still tum50. Anyone picking the constant for a number
	 * must switch prefix at this boundary.
	 */
	public final static int value51 = RawAudio.v51;
	public final static int value52 = RawAudio.v52;
	public final static int value53 = RawAudio.v53;
	public final static int value54 = RawAudio.v54;
	public final static int value55 = RawAudio.v55;
	public final static int value56 = RawAudio.v56;
	public final static int value57 = RawAudio.v57;
	public final static int value58 = RawAudio.v58;
	public final static int value59 = RawAudio.v59;
	public final static int value60 = RawAudio.v60;

	public final static int value61 = RawAudio.v61;
	public final static int value62 = RawAudio.v62;
	public final static int value63 = RawAudio.v63;
	public final static int value64 = RawAudio.v64;
	public final static int value65 = RawAudio.v65;
	public final static int value66 = RawAudio.v66;
	public final static int value67 = RawAudio.v67;
	public final static int value68 = RawAudio.v68;
	public final static int value69 = RawAudio.v69;
	public final static int value70 = RawAudio.v70;

	public final static int value71 = RawAudio.v71;
	public final static int value72 = RawAudio.v72;
	public final static int value73 = RawAudio.v73;
	public final static int value74 = RawAudio.v74;
	public final static int value75 = RawAudio.v75;
	public final static int value76 = RawAudio.v76;
	public final static int value77 = RawAudio.v77;
	public final static int value78 = RawAudio.v78;
	public final static int value79 = RawAudio.v79;
	public final static int value80 = RawAudio.v80;

	public final static int value81 = RawAudio.v81;
	public final static int value82 = RawAudio.v82;
	public final static int value83 = RawAudio.v83;
	public final static int value84 = RawAudio.v84;
	public final static int value85 = RawAudio.v85;
	public final static int value86 = RawAudio.v86;
	public final static int value87 = RawAudio.v87;
	public final static int value88 = RawAudio.v88;
	public final static int value89 = RawAudio.v89;
	public final static int value90 = RawAudio.v90;

	public final static int value91 = RawAudio.v91;
	public final static int value92 = RawAudio.v92;
	public final static int value93 = RawAudio.v93;
	public final static int value94 = RawAudio.v94;
	public final static int value95 = RawAudio.v95;
	public final static int value96 = RawAudio.v96;
	public final static int value97 = RawAudio.v97;
	public final static int value98 = RawAudio.v98;
	public final static int value99 = RawAudio.v99;
	/**
	 * value100 closes the contiguous run. Beyond it only 200, 300 and 500 exist further down, so a
	 * number such as 150 has no constant in this class.
	 */
	public final static int value100 = RawAudio.v100;


	/**
	 * The tumAlt fields reuse the sources of tum1 to tum9, so tumAlt4 equals tum4. They are
	 * separate names for the same id, and changing one assignment does not change the other.
	 */
	public final static int tumAlt1 = RawAudio.v1_tum;
	public final static int tumAlt2 = RawAudio.v2_tum;
	public final static int tumAlt3 = RawAudio.v3_tum;
	public final static int tumAlt4 = RawAudio.v4_tum;
	public final static int tumAlt5 = RawAudio.v5_tum;
	public final static int tumAlt6 = RawAudio.v6_tum;
	public final static int tumAlt7 = RawAudio.v7_tum;
	public final static int tumAlt8 = RawAudio.v8_tum;
	public final static int tumAlt9 = RawAudio.v9_tum;

	/**
	 * Above 9 only 10, 15, 20, 30 and 50 get an alternate name. There is no tumAlt for 11 to 14,
	 * 16 to 19 or the other gaps, so callers must fall back to the tum field for those.
	 */
	public final static int tumAlt10 = RawAudio.v10_tum;
	public final static int tumAlt15 = RawAudio.v15_tum;
	public final static int tumAlt20 = RawAudio.v20_tum;
	public final static int tumAlt30 = RawAudio.v30_tum;
	public final static int tumAlt50 = RawAudio.v50_tum;

	/**
	 * Reads the same RawAudio.v100 source as value100, so the two constants are always equal.
	 */
	public final static int value100Alt = RawAudio.v100;
	
	/**
	 * These three are the only constants above 100, and each reads its own RawAudio field.
	 */
	public final static int value200 = RawAudio.v200;
	public final static int value300 = RawAudio.v300;
	public final static int value500 = RawAudio.v500;
	
	/**
	 * The word cues start here. Like the numbered tum series, their sources end in _tum, except
	 * futuro, silencio100 and silencio50, whose RawAudio fields have no suffix.
	 */
	public final static int deslocamento = RawAudio.v_deslocamento_tum;
	public final static int neutralizado = RawAudio.v_neutralizado_tum;
	public final static int media = RawAudio.v_media_tum;
	public final static int proximoTrecho = RawAudio.v_proximotrecho_tum;
	public final static int agora = RawAudio.v_agora_tum;
	public final static int baixarPara = RawAudio.v_baixar_para_tum;
	public final static int subirPara = RawAudio.v_subir_para_tum;
	public final static int zerarKm = RawAudio.v_zerar_km_tum;
	public final static int baixar = RawAudio.v_baixar_tum;
	public final static int subir = RawAudio.v_subir_tum;
	public final static int zerar = RawAudio.v_zerar_tum;
	public final static int regressivo = RawAudio.v_regressivo_tum;
	public final static int atencao = RawAudio.v_atencao_tum;
	public final static int futuro = RawAudio.v_futuro;
	public final static int direita = RawAudio.v_direita_tum;
	public final static int esquerda = RawAudio.v_esquerda_tum;
	public final static int emFrente = RawAudio.v_emfrente_tum;
	public final static int perigo = RawAudio.v_perigo_tum;
	public final static int afer = RawAudio.v_afer_tum;
	public final static int metros = RawAudio.v_metros_tum;
	public final static int urgente = RawAudio.v_urgente_tum;
	public final static int silencio100 = RawAudio.v_silencio_100;
	public final static int silencio50 = RawAudio.v_silencio_50;

	// = Audios de contagem regressiva de largada //
	public final static int largada30seg = RawAudio.v_30seg_largada_tum;
	/**
	 * Together with largada30seg above, the countdown set has just five entries: 30seg, 1min,
	 * 2min, 5min and 15min. Any other lead time has no clip here.
	 */
	public final static int largada1min = RawAudio.v_1min_largada_tum;
	public final static int largada2min = RawAudio.v_2min_largada_tum;
	public final static int largada5min = RawAudio.v_5min_largada_tum;
	public final static int largada15min = RawAudio.v_15min_largada_tum;

	public final static int musicaPajero = RawAudio.musica_pajero;

	/**
	 * The four cronoNow names mirror their crononow_ sources apart from case, with
	 * crononow_pong_trim becoming cronoNowPongTrim.
	 */
	public final static int cronoNowPing = RawAudio.crononow_ping;
	public final static int cronoNowPongTrim = RawAudio.crononow_pong_trim;
	public final static int cronoNowStatus = RawAudio.crononow_status;
	public final static int cronoNowTempo = RawAudio.crononow_tempo;

	/**
	 * Fields from here to singlePolice read RawAudio entries with the ba_ prefix rather than the
	 * v_ prefix used by the spoken cues above.
	 */
	public final static int evoSimples100MaisR2 = RawAudio.ba_evo_simples_100_mais_r2;
	public final static int evoTriplo100MaisR2 = RawAudio.ba_evo_triplo_100_mais_r2;
	public final static int beepAgudo = RawAudio.ba_beep_agudo;
	public final static int beepMeme = RawAudio.ba_beep_meme;
	public final static int piri = RawAudio.ba_piri;
	public final static int singlePolice = RawAudio.ba_single_police;

	/**
	 * Sits between two ba_ groups, but its source follows the v_..._tum pattern of the word cues.
	 */
	public final static int perdaSinalGps = RawAudio.v_perda_de_sinal_gps_tum;

	/**
	 * policiaTomTom and policiaTomTomAlt read the same RawAudio.ba_policia_tom_tom field, so both
	 * names hold one id.
	 */
	public final static int policiaTomTom = RawAudio.ba_policia_tom_tom;
	public final static int policiaTomTomAlt = RawAudio.ba_policia_tom_tom;

	/**
	 * Another run of ba_ sources. Each name in this group maps to its own field, so none of them
	 * share an id.
	 */
	public final static int beep = RawAudio.ba_beep;
	public final static int umGrossoDoisFino = RawAudio.ba_um_grosso_dois_fino;
	public final static int umFinoFast = RawAudio.ba_um_fino_fast;
	public final static int tresFinoFast = RawAudio.ba_tres_fino_fast;
	public final static int doisMedioFast = RawAudio.ba_dois_medio_fast;
	public final static int doisGrossoLow = RawAudio.ba_dois_grosso_low;
	public final static int doisFinoFast = RawAudio.ba_dois_fino_fast;
	public final static int umGrosso = RawAudio.ba_um_grosso;

	public final static int piuPiu = RawAudio.ba_piupiu;
	public final static int sininhos = RawAudio.ba_sininhos;
	public final static int welWel = RawAudio.ba_wel_wel;
	public final static int explosion = RawAudio.ba_explosion;

	/**
	 * The modifier order final static public differs from the other fields but declares the same
	 * kind of public constant.
	 */
	final static public int cancelarA = RawAudio.ba_cancelar_a;

	/**
	 * The voz fields read RawAudio entries with a voz_ prefix, a naming scheme apart from v_, ba_
	 * and crononow_. Each one maps to its own source.
	 */
	public final static int vozAndou = RawAudio.voz_andou;
	public final static int vozGpsAndouAFasta = RawAudio.voz_gps_andouafasta;
	public final static int vozGpsAndouVel = RawAudio.voz_gps_andouvel;

	public final static int vozEpe = RawAudio.voz_epe;
	public final static int vozPerto = RawAudio.voz_perto;
	public final static int vozStop = RawAudio.voz_stop;
	public final static int vozGpsNoGps = RawAudio.voz_gps_nogps;

	/**
	 * These are the last entries. A new clip needs both a RawAudio field and a line here before
	 * callers can reach it through this class.
	 */
	public final static int vozGpsPtoParada = RawAudio.voz_gps_pto_parada;
	public final static int vozGpsIgual = RawAudio.voz_gps_igual;

}
