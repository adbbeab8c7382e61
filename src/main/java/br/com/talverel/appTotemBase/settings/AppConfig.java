package br.com.talverel.appTotemBase.settings;

import android.content.Context;
import android.content.res.Resources;

import br.com.talverel.appTotemBase.tools.RoleUtils;
import br.com.talverel.config.JsonConfigStore;
import br.com.talverel.config.JsonSaveError;
import br.com.talverel.config.ReadResult;
import br.com.talverel.dialog.Dialogs;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.util.StringUtils;

/**
 * Temos aqui os métodos para operar com a Configuração:
 * * Manipulação e repasse à {@link ScreenSettings}
 * * Grava/lê as configurações em arquivo ini (com arquivo de backup)
 * * Identifica erro ini (arq Principal Corrompido)
 *   - Caso config OK, usa a configuração lida
 *   - Caso arq principal corrompido, usa a config de backup
 *   - Caso contrário, volta para a configuração padrão
 *   - Na primeira instalação marca {@link ScreenSettings#setFirstInstall(boolean)}
 */
public class AppConfig {
	
	/**
	 * Overwritten on every loadConfigFrom call, so it holds the context of the most recent load.
	 */
	private static Context appContext;
	
	/**
	 * Stays null until the first load. getCurrentConfig and isConfigOk need a load to have run
	 * first, or callers get null or a NullPointerException.
	 */
	private static ScreenSettings       currentConfig=null;
	
	/** Caminho do arquivo de configuração padrão */
	private static final String fullTotemIniPath 	     =StoragePaths.iniDir +"/"+ "Cfg_FullTotem_R3.ini";
	
	/** Caminho do arquivo de configuração do Road Book Maker */
	private static final String roadBookMakerIniPath     =StoragePaths.iniDir +"/"+ "Cfg_RoadBookMaker_R3.ini";
	
	/** Caminho do arquivo de configuração do Road Book Produção */
	private static final String roadBookProducaoIniPath  =StoragePaths.iniDir +"/"+"Cfg_RoadBook_Producao_R3.ini";

	/**
	 * Há um arquivo de configuração para o Road Book Produção, 
	 * um para o Road Book Maker e um padrão. A seleção de configuração 
	 * é feita automaticamente com este método, de acordo com o Role ativo
	 * @return o caminho para arquivo contendo a configuração do Role ativo
	 */
	public static String getConfigPath() {
		
		// Producer is checked before Organizer, so if both roles are active the production file
		// wins. If neither is active, the default file is used.
		String configPath = fullTotemIniPath;
		
		if ( RoleUtils.isProducer() ) {
			configPath = roadBookProducaoIniPath;
		}
		else {
			if ( RoleUtils.isOrganizer() )
			     configPath = roadBookMakerIniPath;
		}

		return configPath;
	}
	
	
	/**
	 * Carrega o arquivo de configurações do Role ativo;
	 * Se o arquivo principal estiver corrompido, usa o arquivo de backup;
	 * Se não possível, usa a configuração padrão;
	 * @param context - contexto Android para obter informações dos recursos (layout, cores, etc)
	 */
	public static void loadConfig(Context context, String atividade) {
		loadConfigFrom(context, atividade,getConfigPath());
	}
	
	
	/** 
	 * Carrega a configuração do arquivo indicado e exibe a mensagem de erro, se houver
	 * @param configFilePath - caminho ao arquivo de configuração
	 */
	public static void loadConfigFrom(Context context, String atividade, String configFilePath) {
		
		appContext = context;
		
		String e;
		
		// initConfig replaces currentConfig with a fresh instance before reading, so unsaved
		// in-memory changes are discarded on every load.
		e = initConfig(context, configFilePath);
		
		// An empty message means the load succeeded or this is a first install. In both cases no
		// dialog is shown.
		if ( !StringUtils.isNullOrEmpty(e) ) 
			Dialogs.showRedMessage(context,e,null);
	}
	    
	/** 
	 * Salva a configuração nos arquivos usados para este Role: file Principal e backup
	 * @param _origem - uma string informando a origem da chamada do método para ajudar o dev a saber qual chamada gerou a gravação
	 * @return - true em caso de sucesso
	 */ 
	static public boolean saveConfig(String _origem) {
		String configFilePath = getConfigPath();

		return saveConfigTo(_origem,configFilePath);
		
	}
	
	/** 
	 * Método de gravação da configuração no path indicado
	 * @param _origem - uma string informando a origem da chamada do método para ajudar o dev a saber qual chamada gerou a gravação
	 * @return - true em caso de sucesso
	 */ 
	static public boolean saveConfigTo(String _origem, String configFilePathTemp) {

		JsonSaveError errorSave=null;
		String msgError="";
		boolean flagOk;

		try {
			// Main, backup (.bck) and temporary (.tmp) paths all derive from the one target path,
			// so each role keeps its own trio of files.
			errorSave = JsonConfigStore.saveConfig(currentConfig.toJsonObject(),configFilePathTemp,backupFilePath(configFilePathTemp),tempFilePath(configFilePathTemp));
		} 
		catch ( Throwable e ) {
			//Erro causado por exceção...
			errorSave=JsonSaveError.CTE_JSONSAVE_ERROR_GRAVE_EXCECAO_NA_GRAVACAO; 
			// Any Throwable, including one thrown because no config was loaded yet, becomes the
			// grave-exception code. The check below then always has a value to compare. The
			// message may be null and then prints as "null".
			msgError=e.getMessage();
		}
				
		flagOk=true;
		// Both "saved" and "was equal, not written" count as success. Every other code is reported
		// and returns false.
		if ( !errorSave.equals(JsonSaveError.CTE_JSONSAVE_ERROR_NONE_TUDO_SALVO_OK) && !errorSave.equals(JsonSaveError.CTE_JSONSAVE_ERROR_NONE_ERAIGUAL_NAOSALVOU) ) {
			flagOk=false;
			
			String msgErro;
			msgErro= "Falha na gravação da configuração\n"+
			       errorSave+"\n"+
			       "e="+msgError;
			Dialogs.showStaticRedNotice(msgErro);
		}
		
		return flagOk;
	}
	
	
	private static String initConfig(Context context, String configFilePath) {

		String result;
		
		// A new instance per load, so values not set by loadFromJson keep the ScreenSettings
		// defaults, not values from an earlier load.
		currentConfig=new ScreenSettings();
        
		result = applyConfig(context, configFilePath);
		    
        return result;
	}
	
	
	/**
	 * Must match the suffix the save uses for its temporary file.
	 */
	private static String tempFilePath(String configFilePath) {
		return FileUtils.withSuffix(configFilePath, ".tmp");
	}

	
	/**
	 * Returns only the isSimulatorHodom flag of the current settings. Throws NullPointerException
	 * if no config was loaded.
	 */
	public static boolean isConfigOk() {
		return getCurrentConfig().isSimulatorHodom();
	}

	public static ScreenSettings getCurrentConfig() {
		return currentConfig;
	}

	public static ScreenSettings getInstance() {
		return currentConfig;
	}
	
	
	
	/**
	 * Usa o arquivo de configuração informado e tenta carregar a configuração.
	 * Se arquivo principal corrompido, usa o backup
	 * Em outras falhas a configuração volta para o padrão de fábrica
	 * @return - string com a mensagem de erro
	 */
	private static String applyConfig(Context context, String configFilePath) {
		
		ReadResult config;
        String msgError="";
        	
        Resources res;						//aqui forma recurso para Layout + cores
        
        res=context.getResources();

        // The store chooses between main and .bck and reports which one it used through
        // getError().
        config = JsonConfigStore.loadConfig(configFilePath,backupFilePath(configFilePath));

        // The returned JSON is applied before the error code is inspected. Whatever content came
        // back lands in currentConfig for every outcome, including the factory-default case.
        currentConfig.loadFromJson(res, config.getJson());        

        // Cleared on every load so that only the first-install case below can set it. A reload
        // never keeps it true from an earlier load.
        currentConfig.setFirstInstall(false);

        switch (config.getError()) {	        		
        	case CTE_READINIFILE_ERROR_NONE_OK:
        		//tudo ok, nada a reportar
        		break;
        	case CTE_READINIFILE_ERROR_PANE_MAIN_BACKUP_OK_USA_BACKUP:
    				msgError="Arquivo de configuração principal está corrompido.\n"+
    		                 "O programa recuperou a configuração de uma cópia de segurança.\n"+
    		                 "Favor revisar a configuração!";
    			break;
        	// First install produces no message, so loadConfigFrom shows no dialog.
        	case CTE_READINIFILE_ERROR_PANE_PRIMEIRA_INSTALACAO:
    				//Não msg de erro
        		currentConfig.setFirstInstall(true);
    			break;
        	// Every other error code yields the factory-default message, with the code's
        	// description appended.
        	default:
				msgError="Falha no arquivo de configuração.\n"+
		                 "A configuração retornou para o padrão de fábrica.\n"+
		                 "Erro="+config.getError().getMessage();
	    			break;
        }
        
        return msgError;
	}
	

	/**
	 * Load and save both use this helper, so they agree on where the backup lives.
	 */
	private static String backupFilePath(String configFilePath) {
		return FileUtils.withSuffix(configFilePath, ".bck");
	}
}
