/*
 * Lists divisor settings from 1 to 10 for sensor A, each with a label, a short ratio text and the
 * divisor as a byte. A constant can be found by ordinal through fromIdx or by divisor value
 * through fromDivisorValue. Both lookups fall back to the 1:1 setting when nothing matches.
 * getItems lists the labels in ordinal order for selection by index.
 */
package br.com.talverel.cteIniFile;

///////////////////////////////
///  Enumerado para ajustar Divisor A do Sensor
///////////////////////////////
public enum EnumSnsADivisor
{    //                  Dados do Item           Texto do Item                 Divisor
    /**
     * Each divisor is its ordinal plus one, so fromIdx(i) and fromDivisorValue(i + 1) give the
     * same constant for i from 0 to 9.
     */
    CTE_DIVISOR_OFF_1   ("Divisor Desligado (1:1)", "(1:1)" ,        (byte) 1 ),
    CTE_DIVISOR_POR_2   ("Divide por 2 (1:2)"     , "(1:2)" ,        (byte) 2 ),
    CTE_DIVISOR_POR_3   ("Divide por 3 (1:3)"     , "(1:3)" ,        (byte) 3 ),
    CTE_DIVISOR_POR_4   ("Divide por 4 (1:4)"     , "(1:4)" ,        (byte) 4 ),
    CTE_DIVISOR_POR_5   ("Divide por 5 (1:5)"     , "(1:5)" ,        (byte) 5 ),
    CTE_DIVISOR_POR_6   ("Divide por 6 (1:6)"     , "(1:6)" ,        (byte) 6 ),
    CTE_DIVISOR_POR_7   ("Divide por 7 (1:7)"     , "(1:7)" ,        (byte) 7 ),
    CTE_DIVISOR_POR_8   ("Divide por 8 (1:8)"     , "(1:8)" ,        (byte) 8 ),
    CTE_DIVISOR_POR_9   ("Divide por 9 (1:9)"     , "(1:9)" ,        (byte) 9 ),
    CTE_DIVISOR_POR_10  ("Divide por 10 (1:10)"   , "(1:10)",        (byte) 10 );

    // -------------------
    // Estrutura de Construcao
    // -------------------
    public static final String              CTE_NOME                = "EnumWFinoPrecisao";
    /**
     * Divisor 1, the off setting, so a lookup that misses selects no division.
     */
    public static final EnumSnsADivisor     CTE_VALOR_SEGURANCA     = CTE_DIVISOR_OFF_1 ;

    private final String itemDescricao ;       // Aparece na tabela de Items
    private final String itemSummary   ;       // Aparece embaixo do nome do Item

    /**
     * A byte holds 1 to 10 without overflow. It is widened to int when compared against iValDiv in
     * fromDivisorValue.
     */
    private final byte   byDivisor ;           // Valor do divisor (1 = desligado)

    EnumSnsADivisor(final String itemDescricao, final String itemSummary, final byte byDivisor)
    {
        this.itemDescricao  = itemDescricao ;   // Aparece na tabela de Items
        this.itemSummary    = itemSummary ;     // Aparece embaixo do nome do Item
        this.byDivisor      = byDivisor ;
    }

    public static EnumSnsADivisor fromIdx( final int idx )
    {
        EnumSnsADivisor resp = CTE_VALOR_SEGURANCA ;
        for ( final EnumSnsADivisor item : EnumSnsADivisor.values() )
        {
            if ( item.ordinal() == idx )
            {
                resp = item ;
                break ;
            }
        }

        return resp ;
    }

    /**
     * Matches on the divisor rather than the ordinal. fromDivisorValue(3) gives CTE_DIVISOR_POR_3,
     * while 0, 11 or a negative value gives CTE_DIVISOR_OFF_1.
     */
    public static EnumSnsADivisor fromDivisorValue( final int iValDiv )
    {
        EnumSnsADivisor resp = CTE_VALOR_SEGURANCA ;
        for ( final EnumSnsADivisor item : EnumSnsADivisor.values() )
        {
            if ( item.getByDivisor() == iValDiv )
            {
                resp = item ;
                break ;
            }
        }

        return resp ;
    }

    /**
     * Returns a new ten-entry array of labels placed by ordinal, so picker position i fits
     * fromIdx(i).
     */
    public static CharSequence[] getItems()
    {
        final String[] items = new String[ EnumSnsADivisor.values().length ];

        for ( EnumSnsADivisor item : EnumSnsADivisor.values() )
            items[ item.ordinal() ] = item.getItemDescricao() ;

        return items ;
    }

    //
    // Acessores
    //
    public int getIdx() { return this.ordinal() ; }
    public String getItemDescricao() { return itemDescricao ;   }
    public String getItemSummary  () { return itemSummary ;   }

    public byte getByDivisor() { return byDivisor ; }

}
