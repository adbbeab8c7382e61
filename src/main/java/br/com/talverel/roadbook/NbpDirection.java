/*
 * Directions stored as integer codes from 0 to 5, each constant keeping its code for getValue.
 */
package br.com.talverel.roadbook;

public enum NbpDirection 
{
    cteNBP_NENHUM(0),
    cteNBP_DIREITA(1),
    cteNBP_ESQUERDA(2),
    cteNBP_ALERTA(3),
    cteNBP_PERIGO(4),
    cteNBP_EMFRENTE(5);

    private static final NbpDirection defaultDirection = cteNBP_NENHUM;

    private final int value;

    private NbpDirection( int pValue )
    {
        value = pValue;
    }

    /**
     * Scans the constants in declaration order and returns the first with a matching code, falling
     * back to cteNBP_NENHUM. For example, 3 gives cteNBP_ALERTA, while 7 or -1 give cteNBP_NENHUM.
     */
    public static NbpDirection fromValue( int pValue )
    {
        NbpDirection cada;
        NbpDirection resultado = defaultDirection;
        int iRefBase = 0;
        
        for( NbpDirection xCada : NbpDirection.values() )
        {
            cada     = xCada;
            iRefBase = cada.getValue();
            if( iRefBase == pValue )
            {
                resultado = cada;
                break;
            }
        }
        return resultado;
    }
    
    public int getValue()
    {
        return value;
    }
    
}
