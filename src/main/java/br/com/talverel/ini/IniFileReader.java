/*
 * Loads a settings map that was saved with Java serialization and returns it in an IniResult
 * together with a status code and an optional message. readIniFile checks that the file exists,
 * then reads one object and casts it to a Map, recording either OK or the stage that failed.
 * Callers then read entries from the returned map with valueOrDefault, which falls back to a
 * default when a key is absent or holds null.
 */
package br.com.talverel.ini;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Map;

public class IniFileReader {

    /**
     * Does not throw when the file is missing or unreadable. The outcome is reported through the
     * result's error instead: a missing file, a failed read or cast, or some other exception.
     */
    public static IniResult readIniFile (String pPathFileName) {
        File  arquivo=null;
        InputStream arquivoInputStream=null;
        IniResult result=new IniResult();

        try {
            arquivo=new File(pPathFileName);

            if (!arquivo.exists()) {
                result.setError(ReadIniError.CTE_READINIFILE_ERROR_FILE_NAO_EXISTE);
                return result;
            }
            else {
                try {
                    arquivoInputStream=new FileInputStream(arquivo);

                    ObjectInputStream leitura = new ObjectInputStream(arquivoInputStream);
                    // At runtime only the Map type is checked. The String key and Object value
                    // types are not verified by this cast.
                    result.setValues((Map<String, Object>) leitura.readObject());
                    result.setError(ReadIniError.CTE_READINIFILE_ERROR_NONE_OK);
                }
                catch (Exception e) {
                    result.setError(ReadIniError.CTE_READINIFILE_ERROR_FALHA_CONVERSAO_MAPA);
                    result.setMessage(e.getMessage());
                    e.printStackTrace();
                }
                finally {
                    // The stream is closed in finally so the file handle is released even when
                    // deserialization fails. Errors raised while closing are ignored.
                    if(arquivoInputStream != null) {
                        try {
                            arquivoInputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Reached only by failures outside the inner try, such as a null path passed to the
            // File constructor. The inner catch absorbs errors from opening and reading the file.
            result.setError(ReadIniError.CTE_READINIFILE_ERROR_EXCECAO_COM_MESSAGE);
            result.setMessage(e.getMessage());
            return result;
        }

        return result;
    }

    /**
     * Returns pDefault when the key is absent, when it maps to null, or when pMap is null, because
     * the resulting exception is swallowed. For example, valueOrDefault("x", emptyMap, 5) gives 5.
     * The caller must cast the result.
     */
    public static Object valueOrDefault (String pKey, Map<String, Object> pMap, Object pDefault) {
        Object result = pDefault;
        try {
            result = pMap.get(pKey); if (result==null)  result=pDefault;
        }
        catch (Exception e) {}
        return result;
    }
}
