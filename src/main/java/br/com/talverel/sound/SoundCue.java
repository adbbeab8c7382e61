/*
 * Lists every bundled sound as a constant that pairs an int id from AudioCodes with an alarm flag.
 * SoundSource holds one of these cues and hands its id to SoundLoader. SoundLoader passes the id
 * to MediaPlayer.create as a resource id, and reads isAlarm to choose soundVolume or defaultVolume
 * as the player's gain. SoundUtils.cueForVoiceNumber maps the integers 1 to 100 onto VOZ_1 to
 * VOZ_100 and falls back to EXPLOSAO for any other number. Declaration order fixes each constant's
 * ordinal, so inserting or moving constants changes ordinal() and the order of values().
 */
package br.com.talverel.sound;

import br.com.talverel.audio3.AudioCodes;

public enum SoundCue {
    /**
     * Shares its id with VOZ_SILENCIO_50, so a loaded player sounds the same for both; only
     * isValid tells them apart, and it compares the constants themselves rather than their ids.
     */
    SOM_INVALIDOx(AudioCodes.silencio50, false),
    /**
     * VOZ_0 to VOZ_100 sit in numeric order, but cueForVoiceNumber maps through an explicit
     * switch, not by ordinal, so reordering does not affect that lookup and VOZ_0 is never
     * returned by it.
     */
    VOZ_0(AudioCodes.tum0, false),
    VOZ_1(AudioCodes.tum1, false),
    VOZ_2(AudioCodes.tum2, false),
    VOZ_3(AudioCodes.tum3, false),
    VOZ_4(AudioCodes.tum4, false),
    VOZ_5(AudioCodes.tum5, false),
    VOZ_6(AudioCodes.tum6, false),
    VOZ_7(AudioCodes.tum7, false),
    VOZ_8(AudioCodes.tum8, false),
    VOZ_9(AudioCodes.tum9, false),
    VOZ_10(AudioCodes.tum10, false),
    VOZ_11(AudioCodes.tum11, false),
    VOZ_12(AudioCodes.tum12, false),
    VOZ_13(AudioCodes.tum13, false),
    VOZ_14(AudioCodes.tum14, false),
    VOZ_15(AudioCodes.tum15, false),
    VOZ_16(AudioCodes.tum16, false),
    VOZ_17(AudioCodes.tum17, false),
    VOZ_18(AudioCodes.tum18, false),
    VOZ_19(AudioCodes.tum19, false),
    VOZ_20(AudioCodes.tum20, false),
    VOZ_21(AudioCodes.tum21, false),
    VOZ_22(AudioCodes.tum22, false),
    VOZ_23(AudioCodes.tum23, false),
    VOZ_24(AudioCodes.tum24, false),
    VOZ_25(AudioCodes.tum25, false),
    VOZ_26(AudioCodes.tum26, false),
    VOZ_27(AudioCodes.tum27, false),
    VOZ_28(AudioCodes.tum28, false),
    VOZ_29(AudioCodes.tum29, false),
    VOZ_30(AudioCodes.tum30, false),
    VOZ_31(AudioCodes.tum31, false),
    VOZ_32(AudioCodes.tum32, false),
    VOZ_33(AudioCodes.tum33, false),
    VOZ_34(AudioCodes.tum34, false),
    VOZ_35(AudioCodes.tum35, false),
    VOZ_36(AudioCodes.tum36, false),
    VOZ_37(AudioCodes.tum37, false),
    VOZ_38(AudioCodes.tum38, false),
    VOZ_39(AudioCodes.tum39, false),
    VOZ_40(AudioCodes.tum40, false),
    VOZ_41(AudioCodes.tum41, false),
    VOZ_42(AudioCodes.tum42, false),
    VOZ_43(AudioCodes.tum43, false),
    VOZ_44(AudioCodes.tum44, false),
    VOZ_45(AudioCodes.tum45, false),
    VOZ_46(AudioCodes.tum46, false),
    VOZ_47(AudioCodes.tum47, false),
    VOZ_48(AudioCodes.tum48, false),
    VOZ_49(AudioCodes.tum49, false),
    VOZ_50(AudioCodes.tum50, false),
    VOZ_51(AudioCodes.value51, false),
    VOZ_52(AudioCodes.value52, false),
    VOZ_53(AudioCodes.value53, false),
    VOZ_54(AudioCodes.value54, false),
    VOZ_55(AudioCodes.value55, false),
    VOZ_56(AudioCodes.value56, false),
    VOZ_57(AudioCodes.value57, false),
    VOZ_58(AudioCodes.value58, false),
    VOZ_59(AudioCodes.value59, false),
    VOZ_60(AudioCodes.value60, false),
    VOZ_61(AudioCodes.value61, false),
    VOZ_62(AudioCodes.value62, false),
    VOZ_63(AudioCodes.value63, false),
    VOZ_64(AudioCodes.value64, false),
    VOZ_65(AudioCodes.value65, false),
    VOZ_66(AudioCodes.value66, false),
    VOZ_67(AudioCodes.value67, false),
    VOZ_68(AudioCodes.value68, false),
    VOZ_69(AudioCodes.value69, false),
    VOZ_70(AudioCodes.value70, false),
    VOZ_71(AudioCodes.value71, false),
    VOZ_72(AudioCodes.value72, false),
    VOZ_73(AudioCodes.value73, false),
    VOZ_74(AudioCodes.value74, false),
    VOZ_75(AudioCodes.value75, false),
    VOZ_76(AudioCodes.value76, false),
    VOZ_77(AudioCodes.value77, false),
    VOZ_78(AudioCodes.value78, false),
    VOZ_79(AudioCodes.value79, false),
    VOZ_80(AudioCodes.value80, false),
    VOZ_81(AudioCodes.value81, false),
    VOZ_82(AudioCodes.value82, false),
    VOZ_83(AudioCodes.value83, false),
    VOZ_84(AudioCodes.value84, false),
    VOZ_85(AudioCodes.value85, false),
    VOZ_86(AudioCodes.value86, false),
    VOZ_87(AudioCodes.value87, false),
    VOZ_88(AudioCodes.value88, false),
    VOZ_89(AudioCodes.value89, false),
    VOZ_90(AudioCodes.value90, false),
    VOZ_91(AudioCodes.value91, false),
    VOZ_92(AudioCodes.value92, false),
    VOZ_93(AudioCodes.value93, false),
    VOZ_94(AudioCodes.value94, false),
    VOZ_95(AudioCodes.value95, false),
    VOZ_96(AudioCodes.value96, false),
    VOZ_97(AudioCodes.value97, false),
    VOZ_98(AudioCodes.value98, false),
    VOZ_99(AudioCodes.value99, false),
    VOZ_100(AudioCodes.value100Alt, false),

    /**
     * VOZ_200, VOZ_300 and VOZ_500 are outside cueForVoiceNumber's switch, which sends 200 or 500
     * to EXPLOSAO.
     */
    VOZ_200(AudioCodes.value200, false),
    VOZ_300(AudioCodes.value300, false),
    VOZ_500(AudioCodes.value500, false),
    // Silencio
    VOZ_SILENCIO_50(AudioCodes.silencio50, false),
    VOZ_SILENCIO_100(AudioCodes.silencio100, false),
    VOZ_AFER(AudioCodes.afer, false),
    VOZ_DESLOCAMENTO(AudioCodes.deslocamento, false),
    VOZ_NEUTRO(AudioCodes.neutralizado, false),
    VOZ_MEDIA(AudioCodes.media, false),
    VOZ_PROXIMOTRECHO(AudioCodes.proximoTrecho, false),
    VOZ_AGORA(AudioCodes.agora, false),

    VOZ_LARGADA_30SEG(AudioCodes.largada30seg, false),
    VOZ_LARGADA_1MIN(AudioCodes.largada1min, false),
    VOZ_LARGADA_2MIN(AudioCodes.largada2min, false),
    VOZ_LARGADA_5MIN(AudioCodes.largada5min, false),
    VOZ_LARGADA_15MIN(AudioCodes.largada15min, false),
    VOZ_METROS(AudioCodes.metros, false),
    VOZ_BAIXAR_PARA(AudioCodes.baixarPara, false),
    VOZ_SUBIR_PARA(AudioCodes.subirPara, false),
    VOZ_zerar_km(AudioCodes.zerarKm, false),
    VOZ_BAIXAR(AudioCodes.baixar, false),
    VOZ_SUBIR(AudioCodes.subir, false),
    VOZ_zerar(AudioCodes.zerar, false),
    VOZ_REGRESSIVO(AudioCodes.regressivo, false),
    VOZ_PERDA_SINAL_GPS(AudioCodes.perdaSinalGps, false),
    VOZ_URGENTE(AudioCodes.urgente, false),
    VOZ_ATENCAO(AudioCodes.atencao, false),
    VOZ_FUTURO(AudioCodes.futuro, false),
    VOZ_DIREITA(AudioCodes.direita, false),
    VOZ_ESQUERDA(AudioCodes.esquerda, false),
    VOZ_EM_FRENTE(AudioCodes.emFrente, false),
    VOZ_PERIGO(AudioCodes.perigo, false),

    // Marcação TRUE tem Alarme
    // -- O 'welWel' e 'explosion' são alarmes !!!
    BEEP(AudioCodes.beep, true),
    /**
     * This constant and the others through ALARME_BATERIA_BLUE, like BEEP above, carry true, so
     * SoundLoader gives them the soundVolume gain instead of defaultVolume.
     */
    ALARME_A_1G_2F(AudioCodes.umGrossoDoisFino, true),
    BEEP_AGUDO_FAST(AudioCodes.umFinoFast, true),
    ALARME_B_3F(AudioCodes.tresFinoFast, true),
    ALARME_C_2MR(AudioCodes.doisMedioFast, true),
    ALARME_D_2G(AudioCodes.doisGrossoLow, true),
    ALARME_E_2F(AudioCodes.doisFinoFast, true),
    ALARME_F_1G(AudioCodes.umGrosso, true),

    ALARMEPIUPIU(AudioCodes.piuPiu, true),
    ALARMESININHOS_BLUE_CONNECT(AudioCodes.sininhos, true),
    ALARMEWELWEL(AudioCodes.welWel, true),
    EXPLOSAO(AudioCodes.explosion, true),
    CANCELAR(AudioCodes.cancelarA, true),
    BEEP_AGUDO_NB(AudioCodes.beepAgudo, true),
    BEEP_MEME(AudioCodes.beepMeme, true),
    BEEP_PIRI(AudioCodes.piri, true),
    BEEP_EVO_SIMPLES(AudioCodes.evoSimples100MaisR2, true),
    BEEP_EVO_TRIPLO(AudioCodes.evoTriplo100MaisR2, true),
    ALARME_POLICIA(AudioCodes.singlePolice, true),
    ALARME_POLICIA_TOM_TOM(AudioCodes.policiaTomTom, true),
    ALARME_BATERIA_BLUE(AudioCodes.policiaTomTomAlt, true),
    /**
     * The flag returns to false from here on, so the VOZ_GPS_ and CRONO_ cues and SOM_PAGERO play
     * at defaultVolume like the other voice cues.
     */
    VOZ_GPS_ANDOUx(AudioCodes.vozAndou, false),
    VOZ_GPS_ANDOU_AFASTA(AudioCodes.vozGpsAndouAFasta, false),
    VOZ_GPS_ANDOU_VEL(AudioCodes.vozGpsAndouVel, false),
    VOZ_GPS_EPE(AudioCodes.vozEpe, false),
    VOZ_GPS_PERTO(AudioCodes.vozPerto, false),
    VOZ_GPS_STOP(AudioCodes.vozStop, false),
    VOZ_GPS_NOGPS(AudioCodes.vozGpsNoGps, false),
    VOZ_GPS_PTO_PARADA(AudioCodes.vozGpsPtoParada, false),
    VOZ_GPS_IGUAL(AudioCodes.vozGpsIgual, false),
    CRONO_PING(AudioCodes.cronoNowPing, false),
    CRONO_PONG(AudioCodes.cronoNowPongTrim, false),
    CRONO_STATUS(AudioCodes.cronoNowStatus, false),
    CRONO_TEMPO(AudioCodes.cronoNowTempo, false),
    SOM_PAGERO(AudioCodes.musicaPajero, false);

    /**
     * An alias, not a separate constant: it is the very same instance as BEEP_MEME, so equals and
     * == treat them as one, and it carries the alarm flag.
     */
    public final static SoundCue DEFAULT_CUE = BEEP_MEME;

    /**
     * Assigned only by the constructor below, so each constant keeps the id it was declared with.
     */
    private int resourceId;
    // Marcação tem alarme
    private final boolean alarm;

    /**
     * Runs once per constant during class initialisation, with both arguments taken straight from
     * each declaration above.
     */
    SoundCue(int resourceId, boolean alarm) {
        this.resourceId = resourceId;
        this.alarm = alarm;
    }

    /**
     * Returns the primitive id; getResourceIdBoxed returns the same value wrapped.
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * True for every constant except SOM_INVALIDOx; VOZ_SILENCIO_50 counts as valid even though
     * its id is identical, because the test compares constants, not ids.
     */
    public boolean isValid() {
        return !this.equals(SOM_INVALIDOx);
    }

    /**
     * Read by SoundLoader to choose the gain applied to the created player.
     */
    public boolean isAlarm() {
        return alarm;
    }

    /**
     * Autoboxes the id into an Integer; SoundSource.getCueId unboxes it straight back to int.
     */
    public Integer getResourceIdBoxed(){
        return this.resourceId;
    }
}
