package br.com.talverel.tulipa;

import br.com.talverel.roadbookmaker.R;

/**
 * Tipo de tulipa (desenho base) usado para filtrar a biblioteca.
 * getCode is the value of the library column LIB_TULIPA_TIPO; TODOS (0) is no filter.
 * fromViewId takes the id of the filter image tapped in the tulipa picker or editor.
 */
public enum TulipaType
{
    CTE_tipo_tulipa_TODOS(0),
    CTE_tipo_tulipa_a_reto(1, R.id.idPopSelectTulipa_img_tipo_tulipa_a_reto, R.id.idPopTulipa_img_tipo_tulipa_a_reto),
    CTE_tipo_tulipa_b_te(2, R.id.idPopSelectTulipa_img_tipo_tulipa_b_te, R.id.idPopTulipa_img_tipo_tulipa_b_te),
    CTE_tipo_tulipa_c_y(3, R.id.idPopSelectTulipa_img_tipo_tulipa_c_y, R.id.idPopTulipa_img_tipo_tulipa_c_y),
    CTE_tipo_tulipa_d_esse(4, R.id.idPopSelectTulipa_img_tipo_tulipa_d_esse, R.id.idPopTulipa_img_tipo_tulipa_d_esse),
    CTE_tipo_tulipa_e_curva(5, R.id.idPopSelectTulipa_img_tipo_tulipa_e_curva, R.id.idPopTulipa_img_tipo_tulipa_e_curva),
    CTE_tipo_tulipa_f_saida_90_graus(6, R.id.idPopSelectTulipa_img_tipo_tulipa_f_saida_90_graus, R.id.idPopTulipa_img_tipo_tulipa_f_saida_90_graus),
    CTE_tipo_tulipa_g_saida_inclinada_frente(7, R.id.idPopSelectTulipa_img_tipo_tulipa_g_saida_inclinada_frente, R.id.idPopTulipa_img_tipo_tulipa_g_saida_inclinada_frente),
    CTE_tipo_tulipa_h_saida_inclinada_tras(8, R.id.idPopSelectTulipa_img_tipo_tulipa_h_saida_inclinada_tras, R.id.idPopTulipa_img_tipo_tulipa_h_saida_inclinada_tras),
    CTE_tipo_tulipa_i_cruzamento(9, R.id.idPopSelectTulipa_img_tipo_tulipa_i_cruzamento, R.id.idPopTulipa_img_tipo_tulipa_i_cruzamento);

    private final int code;
    private final int[] viewIds;

    TulipaType(int code, int... viewIds)
    {
        this.code = code;
        this.viewIds = viewIds;
    }

    public int getCode()
    {
        return code;
    }

    /** Any other id (the TODOS button) gives no filter. */
    public static TulipaType fromViewId(int viewId)
    {
        for (TulipaType value : values())
            for (int id : value.viewIds)
                if (id == viewId)
                    return value;
        return CTE_tipo_tulipa_TODOS;
    }

}
