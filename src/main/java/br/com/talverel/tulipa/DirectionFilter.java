package br.com.talverel.tulipa;

import br.com.talverel.roadbookmaker.R;

/**
 * Sentido da tulipa usado para filtrar a biblioteca.
 * getCode is the value of the library column LIB_TULIPA_SENTIDO; TODOS (0) is no filter.
 * fromViewId takes the id of the filter image tapped in the tulipa picker or editor.
 */
public enum DirectionFilter
{
    CTE_tulipa_sentido_TODOS(0),
    CTE_tulipa_sentido_direita(1, R.id.idPopSelectTulipa_img_tulipa_sentido_direita, R.id.idPopTulipa_img_tulipa_sentido_direita),
    CTE_tulipa_sentido_esquerda(2, R.id.idPopSelectTulipa_img_tulipa_sentido_esquerda, R.id.idPopTulipa_img_tulipa_sentido_esquerda),
    CTE_tulipa_sentido_frente(3, R.id.idPopSelectTulipa_img_tulipa_sentido_frente, R.id.idPopTulipa_img_tulipa_sentido_frente);

    private final int code;
    private final int[] viewIds;

    DirectionFilter(int code, int... viewIds)
    {
        this.code = code;
        this.viewIds = viewIds;
    }

    public int getCode()
    {
        return code;
    }

    /** Any other id (the TODOS button) gives no filter. */
    public static DirectionFilter fromViewId(int viewId)
    {
        for (DirectionFilter value : values())
            for (int id : value.viewIds)
                if (id == viewId)
                    return value;
        return CTE_tulipa_sentido_TODOS;
    }

}
