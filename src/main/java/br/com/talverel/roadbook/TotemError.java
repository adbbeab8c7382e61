/*
 * Result codes from opening a road book, each carrying the message to show the user;
 * RoadbookApi.loadPmmFile and loadRoadBook return one. CTE_ERROR_NONE_OK, whose message is "OK",
 * is the success value. The other messages are numbered 01 to 15 in declaration order, so adding a
 * constant mid-list means renumbering the texts to keep that sequence.
 */
package br.com.talverel.roadbook;

public enum TotemError 
{
	CTE_ERROR_NONE_OK				("OK"),
	CTE_ERROR_INDEFINIDO			("Erro 01 - Indefinido"),
	CTE_ERROR_TAGx					("Erro 02 - Tag n\u00e3o reconhecido"),
	CTE_ERROR_VERSAO_LAYOUT			("Erro 03 - Arquivo muito antigo. APK n\u00e3o tem suporte para este arquivo"),
	CTE_ERROR_MD5_HEADER			("Erro 04 - Arquivo corrompido (Falha na Assinatura digital/Header)"),
	CTE_ERROR_APK_PODRE				("Erro 05 - Aplicativo precisa ser atualizado (APK). Impossivel abrir este arquivo"),
	CTE_ERROR_LIB_PODRE				("Erro 06 - Aplicativo precisa ser atualizado (LIB). Impossivel abrir este arquivo"),
	CTE_ERROR_MD5_DADOSx			("Erro 07 - Arquivo corrompido (Falha no MD5 dos dados)"),
	CTE_ERROR_FILE_NOT_EXISTES		("Erro 08 - Arquivo n\u00e3o existe"),
	CTE_EXCECAO_RANDOM				("Erro 09 - Falha (exce\u00e7\u00e3o) na abertura do arquivo"),

	CTE_ERRO_FALTA_REFERENCIA_FALTANDO	("Erro 10 - Falha grave - Arquivo precisa ser recriado pelo organizador"),
	CTE_ERRO_FALHA_RECARGA_ARQ_PARA_CALC_MD5	("Erro 11 - Falha recarga do arquivo para calculo MD5"),
	CTE_ERROR_MD5_GERAL					("Erro 12 - Arquivo corrompido (MD5 Geral)"),
	CTE_ERROR_SENHA_DATA_CRIACAO		("Erro 13 - Senha e/ou data de cria\u00e7\u00e3o corrompida"),
	CTE_ERROR_DESCRIPTO_TRECHOS			("Erro 14 - Erro Descripto Trechos"),
	CTE_ERROR_EXCECAO_ALTO_NIVEL		("Erro 15 - Erro grave abertura arquivo")
	
	;	//Use ";" in the last option

	
	/**
	 * Set once by the constructor and read through getMessage; no setter changes it.
	 */
	private String ErrorMessage;

	private TotemError( String pMessage )
	{
		ErrorMessage = pMessage;
	}
	
	public String getMessage()
	{
		return ErrorMessage; 
	}
}
