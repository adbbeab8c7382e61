/*
 * Links each modifier group to the number used to filter the library and to the image ids that
 * pick it. fromViewId scans the constants in declaration order and returns the first one whose id
 * list holds the tapped id. Groups a to j each list three images: one in the picker and two in the
 * editor.
 */
package br.com.talverel.tulipa;

import br.com.talverel.roadbookmaker.R;

/**
 * Grupo de modificador usado para filtrar a biblioteca.
 * getCode is the value of the library column LIB_GRUPO_MODIFICADOR; TODOS (0) is no filter.
 * fromViewId takes the id of the filter image tapped in the tulipa picker or editor.
 */
public enum ModifierFilter
{
    CTE_tipo_modificador_TODOS(0),
    /**
     * Codes run from 1 to 10 in declaration order, so tapping the editor's dele_mesmo_b image
     * gives code 2.
     */
    CTE_tipo_modificador_a(1, R.id.idPopSelectTulipa_img_tipo_modificador_a, R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_a,
            R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_a),
    CTE_tipo_modificador_b(2, R.id.idPopSelectTulipa_img_tipo_modificador_b, R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_b,
            R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_b),
    CTE_tipo_modificador_c(3, R.id.idPopSelectTulipa_img_tipo_modificador_c, R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_c,
            R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_c),
    CTE_tipo_modificador_d(4, R.id.idPopSelectTulipa_img_tipo_modificador_d, R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_d,
            R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_d),
    CTE_tipo_modificador_e(5, R.id.idPopSelectTulipa_img_tipo_modificador_e, R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_e,
            R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_e),
    CTE_tipo_modificador_f(6, R.id.idPopSelectTulipa_img_tipo_modificador_f, R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_f,
            R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_f),
    CTE_tipo_modificador_g(7, R.id.idPopSelectTulipa_img_tipo_modificador_g, R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_g,
            R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_g),
    CTE_tipo_modificador_h(8, R.id.idPopSelectTulipa_img_tipo_modificador_h, R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_h,
            R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_h),
    CTE_tipo_modificador_i(9, R.id.idPopSelectTulipa_img_tipo_modificador_i, R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_i,
            R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_i),
    CTE_tipo_modificador_j(10, R.id.idPopSelectTulipa_img_tipo_modificador_j, R.id.idPopTulipa_img_tipo_modificador_dele_mesmo_j,
            R.id.idPopTulipa_img_tipo_modificador_para_seletor_tulipa_j);

    private final int code;
    /**
     * The varargs array is kept as passed and is not changed after construction.
     */
    private final int[] viewIds;

    ModifierFilter(int code, int... viewIds)
    {
        this.code = code;
        this.viewIds = viewIds;
    }

    public int getCode()
    {
        return code;
    }

    /** Any other id (the TODOS button) gives no filter. */
    public static ModifierFilter fromViewId(int viewId)
    {
        // Up to 30 comparisons run, 10 groups with three ids each; values() returns a fresh array
        // on each call.
        for (ModifierFilter value : values())
            for (int id : value.viewIds)
                if (id == viewId)
                    return value;
        // Any id not listed falls through to here and gives code 0, so no modifier filter applies.
        return CTE_tipo_modificador_TODOS;
    }

}
