/*
 * Collects the resource ids used by the numeric editor popup in one class, grouped like R into
 * colours, drawables, view ids and a layout. Each constant takes the value of the R field it names
 * when the class is initialised, so code can reach the editor's resources through these names
 * without importing R itself.
 */
package br.com.talverel.display;

import br.com.talverel.roadbookmaker.R;

/** Resource ids of the numeric editor and its layouts. */
public final class ResourceIds {
    /**
     * These are colour resource ids, not colour values; turning one into an ARGB int still takes a
     * lookup through the app's Resources.
     */
    public static final class Colors {
        public static final int amarelo_2 = R.color.amarelo_2;
        public static final int azul_bem_escuro = R.color.azul_bem_escuro;
        public static final int branco_gelo = R.color.branco_gelo;
        public static final int cinza_bem_escuro = R.color.cinza_bem_escuro;
        public static final int cinza_claro = R.color.cinza_claro;
        public static final int cinza_escuro = R.color.cinza_escuro;
        public static final int preto = R.color.preto;
    }
    /**
     * Several drawables come in pairs that differ only by a suffix, such as img_tec_dp_off and
     * img_tec_dp_on or img_tec_enter and img_tec_enter_hor; each is a separate resource, so code
     * that switches between them must pass the id of the exact variant it wants.
     */
    public static final class Drawable {
        public static final int btn_slice_base_100_azul = R.drawable.btn_slice_base_100_azul;
        public static final int btn_slice_base_100_vermelho = R.drawable.btn_slice_base_100_vermelho;
        public static final int img_tec_backspace = R.drawable.img_tec_backspace;
        public static final int img_tec_backspace_hor = R.drawable.img_tec_backspace_hor;
        public static final int img_tec_dp_off = R.drawable.img_tec_dp_off;
        public static final int img_tec_dp_on = R.drawable.img_tec_dp_on;
        public static final int img_tec_enter = R.drawable.img_tec_enter;
        public static final int img_tec_enter_hor = R.drawable.img_tec_enter_hor;
        public static final int img_tec_escape = R.drawable.img_tec_escape;
        public static final int img_tec_voltar_off = R.drawable.img_tec_voltar_off;
        public static final int img_tec_voltar_on = R.drawable.img_tec_voltar_on;
        public static final int img_texto_esc = R.drawable.img_texto_esc;
        public static final int img_texto_ok = R.drawable.img_texto_ok;
    }
    /**
     * View ids inside the editor layout; findViewById returns null for any of them when called on
     * a view tree that does not declare that id.
     */
    public static final class Id {
        public static final int idEditorNum_TextMain_E_Editor = R.id.idEditorNum_TextMain_E_Editor;
        public static final int idEditorNum_TextSecundario = R.id.idEditorNum_TextSecundario;
        public static final int idEditorNum_TextTerciario = R.id.idEditorNum_TextTerciario;
        public static final int idEditorNum_btn_BackSpace = R.id.idEditorNum_btn_BackSpace;
        public static final int idEditorNum_btn_Cinco = R.id.idEditorNum_btn_Cinco;
        public static final int idEditorNum_btn_Dois = R.id.idEditorNum_btn_Dois;
        public static final int idEditorNum_btn_Enter_Ok = R.id.idEditorNum_btn_Enter_Ok;
        public static final int idEditorNum_btn_Esc_Cancela = R.id.idEditorNum_btn_Esc_Cancela;
        public static final int idEditorNum_btn_Hum = R.id.idEditorNum_btn_Hum;
        public static final int idEditorNum_btn_Mais = R.id.idEditorNum_btn_Mais;
        public static final int idEditorNum_btn_Menos = R.id.idEditorNum_btn_Menos;
        public static final int idEditorNum_btn_Nove = R.id.idEditorNum_btn_Nove;
        public static final int idEditorNum_btn_Oito = R.id.idEditorNum_btn_Oito;
        public static final int idEditorNum_btn_Ponto = R.id.idEditorNum_btn_Ponto;
        public static final int idEditorNum_btn_Quatro = R.id.idEditorNum_btn_Quatro;
        public static final int idEditorNum_btn_Seis = R.id.idEditorNum_btn_Seis;
        public static final int idEditorNum_btn_Sete = R.id.idEditorNum_btn_Sete;
        public static final int idEditorNum_btn_Tres = R.id.idEditorNum_btn_Tres;
        public static final int idEditorNum_btn_Volta_Campo = R.id.idEditorNum_btn_Volta_Campo;
        public static final int idEditorNum_btn_Zero = R.id.idEditorNum_btn_Zero;
        public static final int idEditorNum_mView_Fundo = R.id.idEditorNum_mView_Fundo;
        public static final int idEditorNum_popup_root = R.id.idEditorNum_popup_root;
    }
    /**
     * Unlike the view ids above, this names a whole layout file to inflate rather than a single
     * view inside one.
     */
    public static final class Layout {
        public static final int dialog_edicao_custom = R.layout.dialog_edicao_custom;
    }
}
