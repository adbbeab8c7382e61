package br.com.talverel.wifi2;

public enum DownloadEvent
{

	/**
	 * The file was downloaded and renamed to its final name.
	 */
	OK,
	/**
	 * The download failed with an exception.
	 */
	NOK,
	/**
	 * The temporary file was opened and the transfer starts.
	 */
	START_DOWNLOAD,
	LOOP_DOWNLOAD, // progress of the download in percent
	/**
	 * The temporary file is complete; the MD5 check and the rename follow.
	 */
	DOWNLOAD_TEMP_OK,
	MD5_ERROR, // checksum not available or not matching
	RENAME_ERROR, // the temporary file could not be renamed
	MD5_OK,
	START_THREAD, // the download thread started
}
