package br.com.talverel.wifi2;

public enum DownloadState
{

	DOWN_INDEFINIDO, 		// the state is undefined, so no status image is shown
	DOWN_OK, 				// file downloaded and everything is fine
	DOWN_EM_EXECUCAO, 			// file is being downloaded
	DOWN_FALHA 			// there was a problem downloading the file
}
