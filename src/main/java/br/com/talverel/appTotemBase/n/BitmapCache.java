/*
 * Decodes a fixed set of drawable resources into Bitmaps once, when the object is built, and then
 * hands the same instances out through getters. The constructor builds one shared
 * BitmapFactory.Options and passes it to most of the decodes. A few images are decoded with no
 * options, so they follow the platform defaults instead. Every field is final and is set only in
 * the constructor, so nothing loads lazily and nothing changes later. All decoding time and memory
 * are spent at creation and held for as long as the object is reachable.
 */
package br.com.talverel.appTotemBase.n;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.talverel.roadbookmaker.R;

/**
 * Because every image lives in a field, they all stay in memory together. A caller that needs only
 * a few still pays for all of them. A null from a failed decode is stored as is and is later
 * returned by its getter.
 */
public class BitmapCache {
    /**
     * Each field holds the result of one decodeResource call in the constructor, or null if that
     * resource could not be decoded.
     */
    private final Bitmap logoGps;
    private final Bitmap menuLineOne;
    private final Bitmap menuLineTwo;
    private final Bitmap menuLineThree;
    private final Bitmap menuLineChange;
    private final Bitmap menuFixedColorB;
    private final Bitmap voiceRight;
    private final Bitmap voiceLeft;
    private final Bitmap voiceAhead;
    private final Bitmap voiceAlert;
    private final Bitmap curve;
    private final Bitmap voiceRecorded;
    /**
     * Unlike its neighbours, this image is decoded without the shared options, so it is
     * density-scaled and uses the default pixel configuration.
     */
    private final Bitmap alertExclamation;
    /**
     * These four colour icons are also decoded without options, so they do not get the ALPHA_8
     * preference the other icons request.
     */
    private final Bitmap voiceRightColor;
    private final Bitmap voiceLeftColor;
    private final Bitmap voiceAheadColor;
    private final Bitmap voiceSkullColor;
    private final Bitmap brandRightA;
    private final Bitmap brandLeft;
    private final Bitmap brandAhead;
    private final Bitmap brandAlert;
    private final Bitmap brandDanger;
    /**
     * A separate Bitmap decoded from the same resource as voiceRecorded; the two are distinct
     * objects, each with its own pixel memory.
     */
    private final Bitmap voiceRecordedAlt;
    private final Bitmap buttonAux;
    private final Bitmap buttonMinus;
    private final Bitmap buttonPlus;
    private final Bitmap arrowUpGreen;
    private final Bitmap arrowDownRed;
    private final Bitmap gpsNoSignal;
    private final Bitmap notepad;
    /**
     * These four images are decoded without options, like alertExclamation.
     */
    private final Bitmap batteryExternal;
    private final Bitmap batteryMedium;
    private final Bitmap batteryMinimum;
    private final Bitmap blueboxExternal;
    private final Bitmap menuRedEsc;
    private final Bitmap menuOpenFile;
    private final Bitmap menuWifi;
    /**
     * Decoded from the same resource as menuWifi, but as its own Bitmap instance.
     */
    private final Bitmap menuWifiAlt;
    private final Bitmap menuAutoStart;
    private final Bitmap menuManualStart;
    private final Bitmap menuOtherFunctions;
    private final Bitmap menuClock;
    private final Bitmap menuAutoLap;
    private final Bitmap menuTyre;
    private final Bitmap menuRxTxBlue;
    private final Bitmap menuCalibrate;
    private final Bitmap menuConfig;
    private final Bitmap menuGoRef;
    private final Bitmap menuCountdown;
    private final Bitmap menuUser;
    private final Bitmap menuMain;
    private final Bitmap menuAux;
    private final Bitmap menuSection;
    private final Bitmap menuWThin;
    private final Bitmap menuReset;
    private final Bitmap lap;
    private final Bitmap lapKm;
    private final Bitmap calibrateVisual;
    private final Bitmap plusCircle;
    private final Bitmap minusCircle;
    private final Bitmap plusSquare;
    private final Bitmap minusSquare;
    private final Bitmap menuInfo;
    private final Bitmap batteryBackground;
    private final Bitmap batteryBolt;
    private final Bitmap signInvalid;
    private final Bitmap signCircleNormal;
    private final Bitmap signCircleInverted;
    private final Bitmap signSquareNormal;
    private final Bitmap signSquareInverted;
    private final Bitmap signHexagonNormal;
    private final Bitmap signHexagonInverted;
    private final Bitmap signTriangleGreen;
    private final Bitmap signTriangleRed;

    /**
     * Decodes every image synchronously on the calling thread before returning, so the time to
     * construct grows with the number and size of the resources. Only the resources argument is
     * read while decoding.
     */
    public BitmapCache(Context context, Resources resources) {
        // One Options object serves every decode that passes it. The decoder writes its out
        // fields, such as outWidth, into the object on each call, but the input settings set below
        // stay the same for all calls.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A value of 1 keeps full resolution. A value of 2 would decode a 100x100 image at 50x50,
        // halving each side.
        opts.inSampleSize = 1;
        // Turns off density scaling, so a decoded bitmap's width and height equal the image's own
        // pixel size. With scaling on, a 100-pixel image from a 160-dpi resource folder decoded
        // for a 320-dpi screen would come out at 200 pixels.
        opts.inScaled = false;
        // A deprecated flag that newer platform releases ignore.
        opts.inPurgeable = true;
        // Also deprecated and ignored on newer platform releases.
        opts.inDither = true;
        // False means the pixels are fully decoded. True would make decodeResource return null and
        // fill in only the out dimensions.
        opts.inJustDecodeBounds = false;
        // A preference, not a guarantee: the decoder may pick another configuration when it cannot
        // meet this one. ALPHA_8 keeps one byte of alpha per pixel and no colour channels. A
        // 100x100 image would then take 10,000 bytes instead of the 40,000 that ARGB_8888 needs.
        opts.inPreferredConfig = Bitmap.Config.ALPHA_8;

        // decodeResource returns null rather than throwing when an image cannot be decoded, and
        // that null goes straight into the final field.
        logoGps = BitmapFactory.decodeResource(resources, R.drawable.logototemgpstiming_1px, opts);
        menuLineOne = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_da_vez_linha_hum_1px, opts);
        menuLineTwo = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_da_vez_linha_dois_1px, opts);
        menuLineThree = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_da_vez_linha_tres_1px, opts);
        menuLineChange = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_da_vez_linha_mudar_1px, opts);
        menuFixedColorB = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_cor_fixa_b_1px, opts);

        voiceRight = BitmapFactory.decodeResource(resources, R.drawable.ico_voz_direita_1px, opts);
        voiceLeft = BitmapFactory.decodeResource(resources, R.drawable.ico_voz_esquerda_1px, opts);
        voiceAhead = BitmapFactory.decodeResource(resources, R.drawable.ico_voz_frente_1px, opts);
        voiceAlert = BitmapFactory.decodeResource(resources, R.drawable.ico_voz_alerta_1px, opts);
        curve = BitmapFactory.decodeResource(resources, R.drawable.img_1_cureca_trimada_50_50_4px,opts);
        voiceRecorded = BitmapFactory.decodeResource(resources, R.drawable.ico_voz_som_gravado_1px, opts);
        // No options are passed here, so this image gets default density scaling and pixel
        // configuration, unlike the lines above.
        alertExclamation = BitmapFactory.decodeResource(resources, R.drawable.img_alerta_exclamacao_vm_am_150px);

        // The four colour icons also pass no options and so keep the default scaling and
        // configuration.
        voiceRightColor = BitmapFactory.decodeResource(resources, R.drawable.ico_voz_direita_color);
        voiceLeftColor = BitmapFactory.decodeResource(resources, R.drawable.ico_voz_esquerda_color);
        voiceAheadColor = BitmapFactory.decodeResource(resources, R.drawable.ico_voz_frente_color);
        voiceSkullColor = BitmapFactory.decodeResource(resources, R.drawable.ico_voz_caveira_color);

        brandRightA = BitmapFactory.decodeResource(resources, R.drawable.ic_marca_100_preto_direita_a_1px, opts);
        brandLeft = BitmapFactory.decodeResource(resources, R.drawable.ic_marca_100_preto_esquerda_1px, opts);
        brandAhead = BitmapFactory.decodeResource(resources, R.drawable.ic_marca_100_preto_emfrente_1px, opts);
        brandAlert = BitmapFactory.decodeResource(resources, R.drawable.ic_marca_100_preto_alerta_1px, opts);
        brandDanger = BitmapFactory.decodeResource(resources, R.drawable.ic_marca_100_preto_perigo_1px, opts);

        // Decodes the same resource as voiceRecorded a second time, producing an independent
        // Bitmap with the same content and memory size.
        voiceRecordedAlt = BitmapFactory.decodeResource(resources, R.drawable.ico_voz_som_gravado_1px, opts);

        buttonAux = BitmapFactory.decodeResource(resources, R.drawable.img_menu_botoeira_aux_100_1px, opts);
        buttonMinus = BitmapFactory.decodeResource(resources, R.drawable.img_menu_botoeira_menos_100_1px, opts);
        buttonPlus = BitmapFactory.decodeResource(resources, R.drawable.img_menu_botoeira_mais_1px, opts);

        arrowUpGreen = BitmapFactory.decodeResource(resources, R.drawable.img_seta_cima_verde_1px, opts);
        arrowDownRed = BitmapFactory.decodeResource(resources, R.drawable.img_seta_baixo_vermelha_1px, opts);
        gpsNoSignal = BitmapFactory.decodeResource(resources, R.drawable.img_gps_sem_sinal_1px, opts);
        notepad = BitmapFactory.decodeResource(resources, R.drawable.img_notepad_100_100_4px, opts);
        // These four images pass no options, so they follow the defaults rather than the shared
        // unscaled, ALPHA_8 settings.
        batteryExternal = BitmapFactory.decodeResource(resources, R.drawable.img_bat_pane_externa_150_4px);
        batteryMedium = BitmapFactory.decodeResource(resources, R.drawable.img_bat_pane_media_150_4px);
        batteryMinimum = BitmapFactory.decodeResource(resources, R.drawable.img_bat_pane_minima_150_4px);
        blueboxExternal = BitmapFactory.decodeResource(resources, R.drawable.img_bluebox_pane_externa_150_4px);

        menuRedEsc = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_vermelho_esc_1px, opts);
        menuOpenFile = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_abrir_arquivo_1px, opts);
        menuWifi = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_download_wifi_1px, opts);
        // Decodes the same resource as menuWifi a second time, into its own Bitmap.
        menuWifiAlt = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_download_wifi_1px, opts);
        menuAutoStart = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_largada_auto_1px, opts);
        menuManualStart = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_largada_manual_1px, opts);
        menuOtherFunctions = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_outras_funcoes_1px, opts);
        menuClock = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_relogio_1px, opts);
        menuAutoLap = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_autolap_1px, opts);
        menuTyre = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_pneu_1px, opts);
        menuRxTxBlue = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_branco_rx_tx_blue_1px, opts);
        menuCalibrate = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_afere_1px, opts);
        menuConfig = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_config_1px, opts);
        menuGoRef = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_ir_ref_1px, opts);
        menuCountdown = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_km_regressivo_1px, opts);
        menuUser = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_menu_user_1px, opts);

        menuMain = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_menu_principal_1px, opts);
        menuAux = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_menu_auxiliar_1px, opts);
        menuSection = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_trecho_1px, opts);
        menuWThin = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_w_fino_1px, opts);
        menuReset = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_zerar_1px, opts);

        lap = BitmapFactory.decodeResource(resources, R.drawable.img_lap_150_4px, opts);
        lapKm = BitmapFactory.decodeResource(resources, R.drawable.img_lap_mkm_150_4px, opts);

        calibrateVisual = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_140_preto_afere_visual_4px, opts);

        plusCircle = BitmapFactory.decodeResource(resources, R.drawable.img_mais_circulo_120_4px, opts);
        minusCircle = BitmapFactory.decodeResource(resources, R.drawable.img_menos_circulo_120_4px, opts);
        plusSquare = BitmapFactory.decodeResource(resources, R.drawable.img_mais_quadrado_120_4px, opts);
        minusSquare = BitmapFactory.decodeResource(resources, R.drawable.img_menos_quadrado_120_4px, opts);
        menuInfo = BitmapFactory.decodeResource(resources, R.drawable.ic_menu_100_preto_infos_1px, opts);

        batteryBackground = BitmapFactory.decodeResource(resources, R.drawable.img_bateria_fundo_1px, opts);
        batteryBolt = BitmapFactory.decodeResource(resources, R.drawable.img_bat_raio_1px, opts);

        // The nine sign images all use the shared options, so each keeps its file's exact pixel
        // size.
        signInvalid = BitmapFactory.decodeResource(resources, R.drawable.placa_invalido_1px, opts);
        signCircleNormal = BitmapFactory.decodeResource(resources, R.drawable.placa_circulo_normal, opts);
        signCircleInverted = BitmapFactory.decodeResource(resources, R.drawable.placa_circulo_invertido, opts);
        signSquareNormal = BitmapFactory.decodeResource(resources, R.drawable.placa_quadrado_normal, opts);
        signSquareInverted = BitmapFactory.decodeResource(resources, R.drawable.placa_quadrado_invertido, opts);
        signHexagonNormal = BitmapFactory.decodeResource(resources, R.drawable.placa_hexagono_normal, opts);
        signHexagonInverted = BitmapFactory.decodeResource(resources, R.drawable.placa_hexagono_invertido, opts);
        signTriangleGreen = BitmapFactory.decodeResource(resources, R.drawable.placa_triangulo_verde, opts);
        signTriangleRed = BitmapFactory.decodeResource(resources, R.drawable.placa_triangulo_vermelho, opts);

    }

    /**
     * Returns the instance decoded in the constructor, not a copy. Every caller shares it, so
     * recycling it through one caller affects all others. The result is null if that image failed
     * to decode.
     */
    public Bitmap getMenuUser() {
        return menuUser;
    }

    public Bitmap getMenuAux() {
        return menuAux;
    }

    public Bitmap getMenuMain() {
        return menuMain;
    }

    public Bitmap getMenuSection() {
        return menuSection;
    }

    public Bitmap getMenuWThin() {
        return menuWThin;
    }

    public Bitmap getMenuReset() {
        return menuReset;
    }

    /**
     * Bitmaps from decodeResource are immutable unless inMutable is set, and the shared options
     * never set it. A caller that wants to draw on one must copy it first, because creating a
     * Canvas on these fails.
     */
    public Bitmap getLap() {
        return lap;
    }

    public Bitmap getLapKm() {
        return lapKm;
    }

    public Bitmap getPlusCircle() {
        return plusCircle;
    }

    public Bitmap getMinusCircle() {
        return minusCircle;
    }

    public Bitmap getPlusSquare() {
        return plusSquare;
    }

    public Bitmap getMinusSquare() {
        return minusSquare;
    }

    public Bitmap getBatteryBolt() {
        return batteryBolt;
    }

    /**
     * Returns a bitmap decoded with the shared options, so its size matches the resource file
     * pixel for pixel.
     */
    public Bitmap getSignInvalid() {
        return signInvalid;
    }

    public Bitmap getSignCircleNormal() {
        return signCircleNormal;
    }

    public Bitmap getSignCircleInverted() {
        return signCircleInverted;
    }

    public Bitmap getSignSquareNormal() {
        return signSquareNormal;
    }

    public Bitmap getSignSquareInverted() {
        return signSquareInverted;
    }

    public Bitmap getSignHexagonNormal() {
        return signHexagonNormal;
    }

    public Bitmap getSignHexagonInverted() {
        return signHexagonInverted;
    }

    public Bitmap getSignTriangleGreen() {
        return signTriangleGreen;
    }

    public Bitmap getSignTriangleRed() {
        return signTriangleRed;
    }

    public Bitmap getMenuAutoLap() {
        return menuAutoLap;
    }

    public Bitmap getMenuTyre() {
        return menuTyre;
    }

    public Bitmap getMenuInfo() {
        return menuInfo;
    }

    public Bitmap getVoiceAhead() {
        return voiceAhead;
    }

    public Bitmap getGpsNoSignal() {
        return gpsNoSignal;
    }

    public Bitmap getCurve() {
        return curve;
    }

    public Bitmap getBrandRightA() {
        return brandRightA;
    }

    public Bitmap getBrandLeft() {
        return brandLeft;
    }

    public Bitmap getBrandAhead() {
        return brandAhead;
    }

    public Bitmap getBrandDanger() {
        return brandDanger;
    }

    public Bitmap getBrandAlert() {
        return brandAlert;
    }

    /**
     * Returns one of the images decoded without options. Its pixel size can differ from the file's
     * by the density ratio, for example doubling on a screen twice the resource folder's density.
     */
    public Bitmap getAlertExclamation() {
        return alertExclamation;
    }

    /**
     * The four colour voice getters return bitmaps decoded with default settings, not with the
     * shared ALPHA_8 preference.
     */
    public Bitmap getVoiceRightColor() {
        return voiceRightColor;
    }

    public Bitmap getVoiceLeftColor() {
        return voiceLeftColor;
    }

    public Bitmap getVoiceAheadColor() {
        return voiceAheadColor;
    }

    public Bitmap getVoiceSkullColor() {
        return voiceSkullColor;
    }

    /**
     * Returns the second decode of the voiceRecorded resource. It is a different object from the
     * one getVoiceRecorded returns, so comparing the two with == gives false even though their
     * pixels are equal.
     */
    public Bitmap getVoiceRecordedAlt() {
        return voiceRecordedAlt;
    }

    public Bitmap getNotepad() {
        return notepad;
    }

    public Bitmap getCalibrateVisual() {
        return calibrateVisual;
    }

    /**
     * The battery and bluebox getters return images decoded without options, so their sizes follow
     * screen density.
     */
    public Bitmap getBatteryExternal() {
        return batteryExternal;
    }

    public Bitmap getBatteryMedium() {
        return batteryMedium;
    }

    public Bitmap getBatteryMinimum() {
        return batteryMinimum;
    }

    public Bitmap getBlueboxExternal() {
        return blueboxExternal;
    }

    public Bitmap getMenuFixedColorB() {
        return menuFixedColorB;
    }

    public Bitmap getBatteryBackground() {
        return batteryBackground;
    }

    public Bitmap getArrowUpGreen() {
        return arrowUpGreen;
    }

    public Bitmap getLogoGps() {
        return logoGps;
    }

    public Bitmap getVoiceRight() {
        return voiceRight;
    }

    public Bitmap getVoiceLeft() {
        return voiceLeft;
    }

    public Bitmap getVoiceAlert() {
        return voiceAlert;
    }

    public Bitmap getButtonAux() {
        return buttonAux;
    }

    public Bitmap getButtonMinus() {
        return buttonMinus;
    }

    public Bitmap getButtonPlus() {
        return buttonPlus;
    }

    /**
     * Returns the first decode of the voiceRecorded resource; see getVoiceRecordedAlt for the
     * second.
     */
    public Bitmap getVoiceRecorded() {
        return voiceRecorded;
    }

    public Bitmap getMenuRedEsc() {
        return menuRedEsc;
    }

    public Bitmap getMenuOpenFile() {
        return menuOpenFile;
    }

    public Bitmap getMenuWifi() {
        return menuWifi;
    }

    public Bitmap getMenuAutoStart() {
        return menuAutoStart;
    }

    public Bitmap getMenuLineOne() {
        return menuLineOne;
    }

    public Bitmap getMenuLineTwo() {
        return menuLineTwo;
    }

    public Bitmap getMenuLineThree() {
        return menuLineThree;
    }

    public Bitmap getMenuLineChange() {
        return menuLineChange;
    }

    public Bitmap getMenuManualStart() {
        return menuManualStart;
    }

    public Bitmap getMenuOtherFunctions() {
        return menuOtherFunctions;
    }

    public Bitmap getMenuClock() {
        return menuClock;
    }

    public Bitmap getMenuCalibrate() {
        return menuCalibrate;
    }

    public Bitmap getMenuConfig() {
        return menuConfig;
    }

    public Bitmap getMenuGoRef() {
        return menuGoRef;
    }

    public Bitmap getMenuCountdown() {
        return menuCountdown;
    }
}
