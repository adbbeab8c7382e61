/*
 * Unpacks every entry of a zip archive into a folder, creating directories as needed and copying
 * data through one 8 KB buffer. An entry whose path resolves outside the folder aborts with an
 * IOException.
 */
package br.com.talverel.archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Descompacta um Road Book NBP (zip com o .tpl e os REFnnnn.gif) para uma pasta.
 */
public class NbpExtractor {

    public void extract(File zipFile, File folder) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            byte[] buf = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(folder, entry.getName());
                // Comparing canonical paths catches names such as ../x that escape folder. The
                // separator suffix stops a sibling like folder2 from passing the prefix test.
                String base = folder.getCanonicalPath();
                String path = out.getCanonicalPath();
                if (!path.equals(base) && !path.startsWith(base + File.separator))
                    throw new IOException("Entrada fora da pasta de destino: " + entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file entry can come before its directory entry or without one, so the parent
                // is created here.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int len;
                    while ((len = in.read(buf)) > 0)
                        os.write(buf, 0, len);
                }
            }
        }
    }
}
