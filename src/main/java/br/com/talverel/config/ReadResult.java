package br.com.talverel.config;

import org.json.JSONObject;

//Class will be used to return the result of opening an INI file
//

public class ReadResult
{

    ///////////////////////
    //  V A R I A B L E S
    //
    private JSONObject                                  json        = new JSONObject();
    /**
     * These defaults remain when loadConfig finds no valid file: an empty JSONObject, and an error
     * replaced by the specific failure.
     */
    private ReadIniError                                error       = ReadIniError.CTE_READINIFILE_ERROR_NONE_INDEFINIDO;

    private String               tag     = "";

    // getters

    public JSONObject           getJson()                   { return(json); }

    // setters

    public void                 setError(ReadIniError       _v) {   error   = _v; }
    /**
     * loadConfig calls this only after a checksum has been validated.
     */
    public void                 setJson(JSONObject          _j) {   json    = _j; }



    // gets

    public ReadIniError           getError()                  { return(error); }

} // fim ReadResult
