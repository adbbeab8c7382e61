/*
 * Fixed paths for the app's folders and sample files, all built once at class load from the
 * external storage root. Most hang off the Totem folder, and each derived path concatenates onto a
 * constant declared above it.
 */
package br.com.talverel.storage;

import android.os.Environment;

public class StoragePaths
{
	public static final String totemDir          = Environment.getExternalStorageDirectory() + "/Totem";
	/**
	 * The same path as totemDir with a trailing slash, matching the form FileUtils.parentDir
	 * returns, so the two can be compared directly.
	 */
	public static final String totemDirSlash     = Environment.getExternalStorageDirectory() + "/Totem/";
	public static final String iniDir            = totemDir        + "/IniFile";
    public static final String downloadDir      = Environment.getExternalStorageDirectory() + "/Download";

    public static final String bluetoothDir      = Environment.getExternalStorageDirectory() + "/BLUETOOTH";

    public static final String whatsAppDocsDir  = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/WhatsApp Documents";

	// ------------------------------------------
	public static final String audioTempDir     = totemDir        + "/AudioTemp";
	public static final String debugDir			= totemDir		  + "/Debug";
	public static final String configScreenDir  = totemDir	      + "/ConfigTela";
	public static final String historyLogsDir   = totemDir        + "/LogsHistoricos";
	public static final String organizerDir     = totemDir		  + "/Organizador";

    /**
     * Java rejects reading a static field by its simple name before its declaration, so a path
     * built from another constant must stay below that constant.
     */
    public static final String tulipasDir      = organizerDir     + "/Tulipas";
    public static final String roadBookEditableDir = organizerDir + "/RoadBookEditavel";
	public static final String tokenPasswordDir = organizerDir     + "/TokenSenhaOrg";
	public static final String cfgExampleDir    = iniDir           + "/CfgExemplo";
	public static final String roadBookEmptyDir = organizerDir     + "/RoadBookVazio";
	public static final String photosDir        = organizerDir     + "/Fotos";
	
	public static final String cronoNowDir      = totemDir         + "/CronoNow";
	public static final String simulatorTmpDir  = cronoNowDir      + "/TmpSimulador";
	public static final String exportsDir       = cronoNowDir      + "/Exportacoes";


    public static final String emptySurveyFile = roadBookEmptyDir + "/RoadBook_Levantamento_Vazio.bin";

	public static final String exampleMotoCfgFile = cfgExampleDir   + "/Cfg_Ex_Moto_Simples_Com_Regressivo.ini";

}
