/*
 * Holds a parsed token's type, device id and expiry. reset marks it unusable with type -1, a
 * placeholder id and a fixed past expiry.
 */
package br.com.talverel.protecao;

import java.util.Calendar;

public class TokenInfo {
    public int tokenType;
    public String idHexa;
    public Calendar expiry;

    public TokenInfo() {
        reset();
    }

    public void reset() {
        tokenType = -1;
        expiry = Calendar.getInstance();
        expiry.set(2000, Calendar.FEBRUARY, 1);
        idHexa = "invalida";
    }
}
