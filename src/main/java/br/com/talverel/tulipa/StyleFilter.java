package br.com.talverel.tulipa;

import br.com.talverel.roadbookmaker.R;

/**
 * Estilo das linhas da tulipa usado para filtrar a biblioteca.
 * getCode is the value of the library column LIB_TULIPA_ESTILO; TODOS (0) is no filter.
 * fromViewId takes the id of the filter image tapped in the tulipa picker or editor.
 */
public enum StyleFilter
{
    CTE_tulipa_estilo_TODOS(0),
    CTE_tulipa_estilo_linhas_paralelas(1, R.id.idPopSelectTulipa_img_tulipa_estilo_linhas_paralelas, R.id.idPopTulipa_img_tulipa_estilo_linhas_paralelas),
    CTE_tulipa_estilo_linhas_lisas(2, R.id.idPopSelectTulipa_img_tulipa_estilo_linhas_lisas, R.id.idPopTulipa_img_tulipa_estilo_linhas_lisas),
    CTE_tulipa_estilo_linhas_tremidas(3, R.id.idPopSelectTulipa_img_tulipa_estilo_linhas_tremidas, R.id.idPopTulipa_img_tulipa_estilo_linhas_tremidas);

    private final int code;
    private final int[] viewIds;

    StyleFilter(int code, int... viewIds)
    {
        this.code = code;
        this.viewIds = viewIds;
    }

    public int getCode()
    {
        return code;
    }

    /** Any other id (the TODOS button) gives no filter. */
    public static StyleFilter fromViewId(int viewId)
    {
        for (StyleFilter value : values())
            for (int id : value.viewIds)
                if (id == viewId)
                    return value;
        return CTE_tulipa_estilo_TODOS;
    }

}
