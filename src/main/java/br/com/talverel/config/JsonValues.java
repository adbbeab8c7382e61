/*
 * Wraps JSONObject reads and writes with a fixed argument order. Getters take tag, object and
 * default, and the org.json opt methods return that default when the key is missing or cannot be
 * converted. Putters take object, tag and value, and they drop any exception that put throws.
 */
package br.com.talverel.config;

import org.json.JSONObject;

// Funções estáticas para ler e gravar valores em JSONObject

public class JsonValues {


    // g E T S

    public static int getInt(String tag, JSONObject objjson, int def) {
        return objjson.optInt(tag, def);

    }

    public static long getLong(String tag, JSONObject objjson, long def) {
        return objjson.optLong(tag, def);

    }

    /**
     * Returns a boxed Double even though the default is a primitive; a missing key gives the
     * default back.
     */
    public static Double getDouble(String tag, JSONObject objjson, double def) {
        return objjson.optDouble(tag, def);

    }

    public static String getString(String tag, JSONObject objjson, String def) {

        return objjson.optString(tag, def);
    }

    public static boolean getBoolean(String tag, JSONObject objjson, boolean def) {
        return objjson.optBoolean(tag, def);
    }




//  p U T S

    public static void putDouble(JSONObject jdata, String tag, double valor) {
        // If put fails, for example because org.json rejects a NaN or infinite double, the object
        // stays unchanged and the caller gets no sign of it.
        try {
            jdata.put(tag,valor);
        } catch (Exception e) {
        }
    }

    public static void putInt(JSONObject jdata, String tag, int valor){
        try {
            jdata.put(tag,valor);
        } catch (Exception e) {
        }

    }


    public static void putLong(JSONObject jdata, String tag, long valor) {
        try {
            jdata.put(tag,valor);
        } catch (Exception e) {
        }
    }



    /**
     * In org.json, putting a null value removes the key instead of storing null.
     */
    public static void putString(JSONObject jdata, String tag, String valor) {
        try {
            jdata.put(tag,valor);
        } catch (Exception e) {
        }
    }

    public static void putBoolean (JSONObject jdata, String tag, boolean valor){
        try {
            jdata.put(tag,valor);
        } catch (Exception e) {
        }
    }


// fim JsonValues
}
