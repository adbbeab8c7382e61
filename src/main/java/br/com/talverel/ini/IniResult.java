/*
 * Holds the outcome of reading a settings file: the loaded map, a ReadIniError status and a
 * message. Until a setter runs, it holds an empty map, the undefined status and an empty message.
 */
package br.com.talverel.ini;

import java.util.HashMap;
import java.util.Map;

public class IniResult {

    private Map<String, Object> values = new HashMap<String, Object>();
    private ReadIniError error = ReadIniError.CTE_READINIFILE_ERROR_NONE_INDEFINIDO;
    private String message="";

    public Map<String, Object> getValues () { return values; }

    public void setValues(Map<String, Object> pMap) {
        // Stores the given reference itself rather than a copy.
        this.values = pMap;
    }


    public void setError(ReadIniError pError) {
        this.error=pError;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
