package br.com.talverel.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import br.com.talverel.storage.FileUtils;

// The JSON configuration is kept in a main file and a backup file.
// Each saved object carries the key "checkSumJsonCompleto", a SHA1 over its
// sorted characters, that tells if the file is intact.
//
public class JsonConfigStore
{


    ///////////////////////////
    //        SAVE JSON      //
    ///////////////////////////
    public  static JsonSaveError  saveConfig
            (JSONObject json, String mainPath, String backupPath, String tmpPath)
    {
        JsonSaveError ret               = JsonSaveError.CTE_JSONSAVE_ERROR_INDEFINIDO;

        ret = saveAtomically(json, mainPath, backupPath, tmpPath);
        return(ret);
    }

    ///////////////////////////
    //        READ JSON      //
    ///////////////////////////
    public static  ReadResult loadConfig(String mainPath, String backupPath) {
        ReadResult result = new ReadResult();               // struct object, will hold result

        String  dir         = FileUtils.parentDir(mainPath);
        // Evaluated before any read. If both files fail, a missing parent directory means
        // PRIMEIRA_INSTALACAO instead of NENHUM_ARQUIVO_FUNCIONOU.
        boolean isFirstTime = !new File(dir).exists();      // nothing installed yet if this path is missing


        JSONObject json = readJsonFile(mainPath);           // try and read the main configuration

        // hasValidChecksum strips the checksum key, so the returned json never contains it.
        if (hasValidChecksum(json)) {                       // Check the internal checksum, if OK, use the readfile
            result.setJson(json);
            result.setError(ReadIniError.CTE_READINIFILE_ERROR_NONE_OK);

        } else {
            json = readJsonFile(backupPath);       // If the reading from the main file fails, tries to read from the backup

            // The internal checksum is OK?
            if (hasValidChecksum(json)) {
                result.setJson(json);       // So, use the read file
                result.setError(ReadIniError.CTE_READINIFILE_ERROR_PANE_MAIN_BACKUP_OK_USA_BACKUP);

            } else {

                // the folder already exists, maybe not the first time?
                if (isFirstTime) {
                    result.setError(ReadIniError.CTE_READINIFILE_ERROR_PANE_PRIMEIRA_INSTALACAO);

                } else {
                    // worst case: both failed
                    result.setError(ReadIniError.CTE_READINIFILE_ERROR_PANE_NENHUM_ARQUIVO_FUNCIONOUx);
                }
                }
            }

        return (result);
    }


    private static String toChecksumString(JSONObject jobj)
    {
        // This changes jobj itself: the checksum key is removed before converting to text, so
        // comparisons ignore it.
        removeChecksum(jobj);
        return(jobj.toString().trim());
    }
















    ///////////////////////////
    //        LOW LEVEL      //
    ///////////////////////////

    //
    // Read the content of a json file

    public static JSONObject	readJsonFile(String arquivoConfig){

        JSONObject json = null;

        File file = new File(arquivoConfig);
        if(file.exists()) {

            try {

                StringBuffer 	sb 		= 	new 			StringBuffer();
                // Lines are joined without separators, which JSON parsing does not need.
                BufferedReader 	br 		= 	new 			BufferedReader(new FileReader(file));
                String 			line 	= 	br.readLine();

                while(line != null){

                    sb.append(line);
                    line = br.readLine();
                }

                br.close();

                // The result is null when the file is missing or its text is not a valid JSON
                // object.
                json = new JSONObject(sb.toString());
            }
            catch (Exception e) {

                e.printStackTrace();
                json = null;
            }
        }

        return(json);
    }





    // Write json object to a file, overwrite if necessary
    public static void writeJsonFile(JSONObject json, String arquivoConfig) {
        File file = new File(arquivoConfig);
        // Write errors are only printed here. saveAtomically detects them by reading the file
        // back.
        if (file.exists()) file.delete();
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
            bw.write(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // compares the content of 2 json objects
    private static boolean sameContent(JSONObject a, JSONObject b) {
        // Two nulls count as equal. Exactly one null counts as different.
        if(a == null && b == null)
            return(true);

        if(a != null && b == null)
            return(false);

        if(a == null && b != null)
            return(false);

        try {

            // Both arguments lose their checksum key here, so a loaded file is compared by content
            // alone.
            return(toChecksumString(a).equals(toChecksumString(b)));

        }catch (Exception e){
            return(false);}
    }







    private static byte[] serialize(Object obj) {
        ByteArrayOutputStream out = null;
        ObjectOutputStream os = null;
        byte[] bytes = null;
        try {
            out = new ByteArrayOutputStream();
            os = new ObjectOutputStream(out);
            // What gets hashed is the Java serialization of the sorted string, not its raw
            // characters. Changing this invalidates every stored checksum.
            os.writeObject(obj);
            bytes = out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null if serialization failed.
        return bytes;
    }

    private static JsonSaveError saveAtomically(JSONObject json, String mainName, String backupName, String tmpName) {

        JsonSaveError ret 				= JsonSaveError.CTE_JSONSAVE_ERROR_INDEFINIDO;

        // Nothing is written when the main file already holds the same content. sameContent also
        // strips the checksum from json, so addChecksum below hashes the content alone.
        if (!sameContent(json, readJsonFile(mainName))) {

            addChecksum(json);

            // Up to three attempts. Each rewrites the temporary file and accepts it only if
            // reading it back gives a valid checksum.
            for (int i = 0; i < 3; i++) {

                writeJsonFile(json, tmpName);

                if (!isValidFile(tmpName)) {

                    continue;

                } else {
                    File mainFile   = new File(mainName);
                    File backupFile;

                    // If a main file exists, it becomes the backup. Otherwise the backup is
                    // written directly from json, so a first save leaves both files with the new
                    // content.
                    if(mainFile.exists()) {

                        backupFile  = new File(backupName);

                        if (backupFile.delete()) {
                        }   // just to clean up...

                        if (mainFile.renameTo(backupFile)) {
                        }       // creates backup QDO já havia um

                    }   // if exists mainConfigFile

                    else // não existia o arquivo principal

                    { backupFile  = new File(backupName);

                        if (backupFile.exists())
                            if (backupFile.delete());
                    // delete old backup, then write the backup from the object

                        writeJsonFile(json, backupName);


                    }   // else

                    // The validated temporary file takes the main file's name. Only after this is
                    // TUDO_SALVO_OK set.
                    File newMainFile = new File(tmpName);      // temp file becomes the main file
                    if (newMainFile.renameTo(new File(mainName))) {
                        ret 					= JsonSaveError.CTE_JSONSAVE_ERROR_NONE_TUDO_SALVO_OK;
                    }

                    break;
                }
            }

            // Not OK when all three temporary files were rejected or the temporary file could not
            // take the main file's name.
            if(!ret.equals(JsonSaveError.CTE_JSONSAVE_ERROR_NONE_TUDO_SALVO_OK)) {
                ret = JsonSaveError.CTE_JSONSAVE_ERROR_NONE_PANE_GERAL_NAO_CONSEGUIU_SALVAR;
            }

        } else {
                ret = JsonSaveError.CTE_JSONSAVE_ERROR_NONE_ERAIGUAL_NAOSALVOU;
        }
            return(ret);
    }







    // get a sorted string of the json characters
    private static String sortedChars(JSONObject json)
    {
        // This changes json itself: the key is dropped so the checksum is never part of its own
        // hash.
        removeChecksum(json);
        char[] chars = json.toString().toCharArray();
        // After sorting, only the set of characters matters, not key order. For example,
        // {"a":1,"b":2} and {"b":2,"a":1} give the same string.
        Arrays.sort(chars);
        return new String(chars).trim();
    }



    // Check if the file has a valid internal checksum
    private  static boolean  isValidFile	(String arquivoConfig)
    {
        // A missing or unparseable file counts as invalid.
        return(hasValidChecksum(readJsonFile(arquivoConfig)));
    }









    // add checksum      json : JSONObject   ---------> json : JSONObject
    private static JSONObject addChecksum(JSONObject json) {
        // computeChecksum removes any existing key first, and the new value is then stored under
        // it.
        String	checksum 	    = computeChecksum(json);
        try { json.put("checkSumJsonCompleto", checksum); }catch(JSONException e) {e.printStackTrace();}

        return(json);}




    // remove checksum      json : JSONObject   ---------> json : JSONObject
    private static JSONObject removeChecksum(JSONObject json) {
        json.remove("checkSumJsonCompleto");
        return(json);}


    // compute checksum as string      json: JSONObject    ---------> checksum : String
    private static String computeChecksum(JSONObject json) {
        String checksum = "";

        try {
            byte[]          obj 	= 	serialize(sortedChars(json));
            MessageDigest	md 		= 	MessageDigest.getInstance("SHA1");
            ByteArrayInputStream 	fis 	= 	new ByteArrayInputStream(obj);
            int 			n 		= 	0;
            byte[] 			buffer 	= 	new byte[1024];

            while (n != -1) {
                n = fis.read(buffer);
                if (n != -1) md.update(buffer, 0, n);
            }

            // SHA1 yields 20 bytes, giving a 40-character hex string.
            byte[] 			sha1hash= 	md.digest();
            StringBuffer 	sb 		= 	new StringBuffer("");

            for (int i = 0; i < sha1hash.length; i++) {
                // Adding 0x100 keeps leading zeros. For example, 0x0A becomes "10a", and
                // substring(1) gives "0a".
                sb.append(Integer.toString((sha1hash[i] & 0xFF) + 0x100, 16).substring(1));
            }

            checksum 		= 	sb.toString();
            fis.close();

        } catch(Exception e) {
            e.printStackTrace();
        }

        return checksum;
    }




    /** COMPUTA CHECKSUM DO OBJETO E COMPARA COM O QUE VEIO DO ARQUIVO **/

    // Check if the json object has a valid internal checksum
    private static boolean  hasValidChecksum(JSONObject json) {
        boolean answer = false;
        if (json != null) {
            String jsonChecksum;
            try {
                // The stored value is read first, because computeChecksum removes the key from
                // json. A missing key throws JSONException and counts as invalid.
                jsonChecksum = json.getString("checkSumJsonCompleto");
                answer = computeChecksum(json).equals(jsonChecksum);
            } catch (JSONException e) {
                e.printStackTrace();
                answer = false;
            }
        }
        return (answer);
    }

















}
//end of class JsonConfigStore
