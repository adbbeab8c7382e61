/*
 * Downloads one file, named by a FileItem URL appended to a base URL, into the totem storage
 * directory on its own thread, reporting each step to a DownloadListener from that thread. The
 * data streams into a temporary ".bix" file with the same base name. That file is checked against
 * the item's MD5 when one is given and then renamed to the final name. Events arrive as
 * START_THREAD, START_DOWNLOAD, LOOP_DOWNLOAD per chunk, DOWNLOAD_TEMP_OK, then the MD5 events and
 * OK or RENAME_ERROR. Any exception ends the run with NOK and its message.
 */
package br.com.talverel.wifi2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import br.com.talverel.hash.HashUtil;
import br.com.talverel.storage.FileUtils;
import br.com.talverel.storage.StoragePaths;

public class FileDownloadThread extends Thread implements Runnable
{

	private final DownloadListener listener;
	
	private final String	fileName;
	private final String 	md5;
	// Expected size in bytes, used for the progress
	private final long 	size;
	private final String 	baseUrl;
	
	public FileDownloadThread(FileItem item,
			String urlPrefixe,
			DownloadListener listener
	){
		super();
		this.listener	= listener;
		
	 	fileName = item.getUrl();
	 	md5 = item.getMd5();
	 	size = item.getSize();
	 	baseUrl = urlPrefixe;
	}


	@Override
	public void run()
	{
		try
		{
			URL url = new URL(baseUrl + fileName);
			String destFileSRC = FileUtils.fileName(url.getFile());
			String destFileTEMP = FileUtils.baseName(url.getFile()) + ".bix";

			listener.onEvent(DownloadEvent.START_THREAD, destFileTEMP);

			File bixFile = fileInTotemDir(destFileTEMP);
			File binFile = fileInTotemDir(destFileSRC);
			
			// Both the final and the temporary file are deleted first, so the final name reappears
			// only through the rename after a finished transfer.
			if (binFile.exists())
				if (binFile.delete()) {
				}

			if (bixFile.exists())
				if (bixFile.delete()) {
				}

			InputStream is = url.openStream();
			FileOutputStream os = null;
			try
			{
				os = new FileOutputStream(bixFile);
				listener.onEvent(DownloadEvent.START_DOWNLOAD, destFileTEMP);

				byte[] b = new byte[1024];
				int length;
				long qtBytes = 0;
				long quantBytesHd = size;
				while ((length = is.read(b)) != -1)
				{
					qtBytes += length;
					int PercentDone;
					// Percent is measured against the expected size: with a size of 2048, the
					// first 1024-byte chunk reports 50, and a size of 0 reports 100 on every
					// chunk.
					PercentDone = (quantBytesHd == 0L ? 100 : (int) Math.round(((double) qtBytes * 100.0) / quantBytesHd));
					listener.onEvent(DownloadEvent.LOOP_DOWNLOAD, PercentDone + "");
					os.write(b, 0, length);
				}
			}
			finally
			{
				try
				{
					is.close();
				}
				finally
				{
					if (os != null)
						os.close();
				}
			}
			listener.onEvent(DownloadEvent.DOWNLOAD_TEMP_OK, "");

			boolean lTamparOK = true;
			// An empty MD5 skips the check entirely and the file goes straight to the rename.
			if (md5.length() > 0)
			{
				String vMD5File = HashUtil.hashFile(StoragePaths.totemDirSlash + destFileTEMP);

				if (vMD5File != null && vMD5File.length() != 0)
				{
					if (vMD5File.equalsIgnoreCase(md5))
					{
						listener.onEvent(DownloadEvent.MD5_OK, destFileTEMP);
						lTamparOK = true;
					}
					else
					{
						lTamparOK = false;
					}
				}
				else
				{
					// checksum not available: reported, the file is still kept
					listener.onEvent(DownloadEvent.MD5_ERROR, "");
				}
			}

			if (lTamparOK) {
				if(bixFile.renameTo(binFile)){
					listener.onEvent(DownloadEvent.OK, "");
				}
				else{
					listener.onEvent(DownloadEvent.RENAME_ERROR, destFileTEMP);
				}
			}
			else {
				listener.onEvent(DownloadEvent.MD5_ERROR, "");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			listener.onEvent(DownloadEvent.NOK, e.getMessage());
		}
	}

	private static File fileInTotemDir(String name) throws IOException
	{
		// Both paths are made canonical, so a name whose ".." parts or links resolve outside the
		// totem directory is rejected with IOException before any file is opened.
		String basePath = new File(StoragePaths.totemDirSlash).getCanonicalPath();
		if (!basePath.endsWith(File.separator))
			basePath += File.separator;
		File file = new File(StoragePaths.totemDirSlash + name);
		if (!file.getCanonicalPath().startsWith(basePath))
			throw new IOException("Invalid file name: " + name);
		return file;
	}

}
