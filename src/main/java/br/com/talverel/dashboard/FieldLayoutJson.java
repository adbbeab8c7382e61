/*
 * Reads and writes a dashboard field's rectangle and order in a JSONObject under keys of the form
 * Tag_<n>_<suffix>. Here n is selectedIndex when it is positive, and otherwise the field's code.
 * writeFieldConfig writes the full set of keys, writeRect writes only the four edges, and
 * readField/readRect read the edges plus _Order back.
 */
package br.com.talverel.dashboard;

import android.graphics.Rect;

import org.json.JSONObject;

import br.com.talverel.Sdl.SelectableItem;
import br.com.talverel.config.JsonValues;

public class FieldLayoutJson {

    //metodo para carregar um rect de um jsonfile
    public static FieldValues readField (JSONObject lJsonOb, DashboardField value, int selectedIndex) {
        // For example, selectedIndex 0 with CTE_CAMPO_HODOMETRO (code 1) gives Tag_1, so readRect
        // reads Tag_1_Left and the other keys; any selectedIndex above 0 replaces the code.
        String key="Tag_";
        FieldValues fRet;
        try {
            if( selectedIndex>0)
                key +=selectedIndex;
            else {
                key += value.getCode();
                String fieldName = value + "";
            }
            fRet=readRect(lJsonOb,key);
        }
        catch (Exception e) {
            // Any exception produces an empty rectangle with order 99999 instead of propagating to
            // the caller.
            Rect pos=new Rect(0,0,0,0);
            fRet=new FieldValues(pos,99999);
        }
        return fRet;
    }

    /**
     * Reads the four edge keys that writeRect writes, plus _Order, which only writeFieldConfig
     * writes; each lookup passes 0 as its last argument.
     */
    public static FieldValues readRect(JSONObject lJsonOb, String key){

        Rect pos=new Rect();
        pos.left=      JsonValues.getInt(key+"_Left",lJsonOb,0);
        pos.right=     JsonValues.getInt(key+"_Right",lJsonOb,0);
        pos.top=       JsonValues.getInt(key+"_Top",lJsonOb,0);
        pos.bottom=    JsonValues.getInt(key+"_Bottom",lJsonOb,0);
        int idx=       JsonValues.getInt(key+"_Order",lJsonOb,0);
        return  new FieldValues(pos,idx);
    }



    //Metodo para salvar um rect num JSONObject
    public static void writeRect(JSONObject lJsonOb, Rect pos, String key)  {
        JsonValues.putInt(lJsonOb,key+"_Left",pos.left);
        JsonValues.putInt(lJsonOb,key+"_Right",pos.right);
        JsonValues.putInt(lJsonOb,key+"_Top",pos.top);
        JsonValues.putInt(lJsonOb,key+"_Bottom",pos.bottom);
    }


    //Escreve dodos do campo (grava dados json completo)
    public static void writeFieldConfig(JSONObject lJsonOb, SelectableItem item, int selectedIndex, String caption, Rect pointDragByUser) {
        // Builds the key the same way readField does, so a field saved here can be read back with
        // the same selectedIndex or code.
        String key="Tag_";
        String caption2="";
        Rect pos;

        try {
            if (selectedIndex > 0) {
                key += selectedIndex;
                caption2=caption+"";
                // With a positive selectedIndex, the caption and dragged rectangle passed in are
                // stored in place of the item's own field name and bounds.
                pos=new Rect(pointDragByUser);
            }
            else {
                key += item.getFormField().getCode();
                // The enum's default toString gives the constant name, so the stored name becomes,
                // for example, Cmp_CTE_CAMPO_HODOMETRO.
                caption2=item.getFormField()+"";
                pos=new Rect(item.getBounds());
            }
            JsonValues.putString(lJsonOb, key + "_Nome", "Cmp_"+caption2);
            writeRect(lJsonOb,  pos, key);
            JsonValues.putInt   (lJsonOb, key + "_Cor",   0);
            JsonValues.putInt   (lJsonOb, key + "_Status",0);
            JsonValues.putInt   (lJsonOb, key + "_Order", item.getIndex());
            JsonValues.putInt   (lJsonOb, key + "_ExtraA", 0);
            JsonValues.putInt   (lJsonOb, key + "_ExtraB", 0);
        }
        catch (Exception e) {


        }

    }

}
