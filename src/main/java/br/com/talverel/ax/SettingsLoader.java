package br.com.talverel.ax;

import br.com.talverel.roadbook.RoadbookApi;
import br.com.talverel.storage.StoragePaths;
import br.com.talverel.ini.IniFileReader;

import java.io.File;
import java.util.Map;

/**
 * 
 * Loads settings file and manages access flags.
 *
 */
public class SettingsLoader {
	
	
	// Versao do formato do arquivo de configuracao.
	private final int formatVersion = 1;
	
	//versao do arquivo lido.
	private int fileVersion = formatVersion;
	
	// Senha digitada.
	private int enteredPassword = 0;
	
	//identificador para saber se esta carregado 
	private boolean loaded = false;
	
	
	public SettingsLoader()
	{
		//reset
		reset();
	}
	

	private void readFromMap(Map<String, Object> dbIni) {
		// A missing key gives -1. For the version, loadFile treats -1 as nothing loaded.
		fileVersion = (int) IniFileReader.valueOrDefault("iVersaoDesteArquivoLido", dbIni, -1);
		enteredPassword = (int) IniFileReader.valueOrDefault("iSenhaDigitada", dbIni, -1); 
	}

	
	/**
	 * limpa a area de controle
	 */
	public void reset()
	{
		// -1 marks that no password has been entered.
		loaded = false;
		
		/*Inicializa sem senha digitada*/
		enteredPassword = -1;
	}
	
	
	/**
	 * Lê arquivo de configuracao.
	 * @param fileName nome do arquivo no diretorio de armazenamento
	 */
	public void loadFile(String fileName)
	{
		//se true o arquivo ja existe, se nao tem de selecionar
		File fRead = new File(StoragePaths.totemDir, fileName);
		// A missing file is not an error. It only clears state.
		if (!fRead.exists())
		{	//arquivo nao encontrado, reset..
			reset();
		}
		else
		{
			Map<String, Object> dbiniPreno = IniFileReader.readIniFile(fRead
					.getAbsolutePath()).getValues();
			
			readFromMap(dbiniPreno);
			
			// A file without the version key is treated as unreadable, so the password read from
			// it is also discarded.
			if (fileVersion == -1)
			{	//nao sabe, nao carregou nada...
				reset();
			}
		}
	}
	
	/**
	 * informa se a senha nao foi digitada corretamente.
	 */
	public boolean isAccessDenied()
	{	return !isAccessGranted();
	}
	
	
	/**
	 * informa se a senha foi digitada corretamente.
	 */
	public boolean isAccessGranted()
	{
		// Access is granted when no password is required, or when the entered value equals the
		// stored one. After reset, -1 matches only a stored -1.
		return (!RoadbookApi.getFileHeader().isPasswordRequired() || (RoadbookApi.getFileHeader().getPassword() == enteredPassword)) ? true
																					: false;
	}
	
}
