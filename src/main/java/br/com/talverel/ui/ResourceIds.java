/*
 * Integer identifiers for named colors, grouped in the nested class Color2; PaletteDialog reads
 * black and white from it for setFlowerBackground. The names sort roughly alphabetically, and
 * their values climb by one in that order from 0x7F090000 to 0x7F0900A2, skipping 0x7F090028
 * through 0x7F090038. No two constants share a value. Every field is public static final, and all
 * but black and white get literal initializers.
 */
package br.com.talverel.ui;

/**
 * Class used to represent resource ids.
 */
public final class ResourceIds {
    /**
     * Holds only static constants, listed in ascending value order, except black and white, which
     * are assigned in the static block at the end.
     */
    public static final class Color2 {
        /**
         * The amarelo constants take 0x7F090000 through 0x7F090008, one apart.
         */
        public static final int amarelo                        = 0x7F090000;
        public static final int amarelo_1                      = 0x7F090001;
        public static final int amarelo_2                      = 0x7F090002;
        public static final int amarelo_3                      = 0x7F090003;
        public static final int amarelo_4                      = 0x7F090004;
        public static final int amarelo_claro_medio            = 0x7F090005;
        public static final int amarelo_dialog1                = 0x7F090006;
        public static final int amarelo_dialog2                = 0x7F090007;
        public static final int amarelo_dialog3                = 0x7F090008;

        /**
         * amarelo_soft_1 to amarelo_soft_4 continue the run at 0x7F090009 to 0x7F09000C.
         */
        public static final int amarelo_soft_1                 = 0x7F090009;
        public static final int amarelo_soft_2                 = 0x7F09000A;
        public static final int amarelo_soft_3                 = 0x7F09000B;
        public static final int amarelo_soft_4                 = 0x7F09000C;
        
        /**
         * The azul constants run 0x7F09000D to 0x7F090016; the next value, 0x7F090017, belongs to
         * black.
         */
        public static final int azul                           = 0x7F09000D;
        public static final int azul_bem_escuro                = 0x7F09000E;
        public static final int azul_claro                     = 0x7F09000F;
        public static final int azul_claro_medio               = 0x7F090010;
        public static final int azul_dialog1                   = 0x7F090011;
        public static final int azul_dialog2                   = 0x7F090012;
        public static final int azul_escuro                    = 0x7F090013;
        public static final int azul_medio                     = 0x7F090014;
        public static final int azul_pastel                    = 0x7F090015;
        public static final int azul_super_escuro              = 0x7F090016;
        /**
         * A blank final assigned in the static block, so it is not a compile-time constant: it
         * cannot be a switch case label, and classes that read it get the value when Color2 is
         * initialized rather than having it inlined at compile time.
         */
        public static final int black;
        /**
         * Numbering resumes at 0x7F090018, right after black's value.
         */
        public static final int branco                         = 0x7F090018;
        public static final int branco_gelo                    = 0x7F090019;
        public static final int cinza                          = 0x7F09001A;
        public static final int cinza_bem_escuro               = 0x7F09001B;
        public static final int cinza_claro                    = 0x7F09001C;
        public static final int cinza_escuro                   = 0x7F09001D;
        public static final int cinza_medio                    = 0x7F09001E;
        public static final int cinza_pastel                   = 0x7F09001F;
        public static final int cinza_ultra_pastel             = 0x7F090020;
        public static final int cinza_ultra_pastelxxxxxx       = 0x7F090021;
        public static final int cinza_ultra_pastelyyyy         = 0x7F090022;
        public static final int color_dado_back                = 0x7F090023;
        public static final int color_dado_front               = 0x7F090024;
        public static final int color_dado_front_direita       = 0x7F090025;
        public static final int color_label_back               = 0x7F090026;
        /**
         * Last value of the first contiguous run, 0x7F090027; the next constant,
         * config_contraste_comum, starts at 0x7F090039.
         */
        public static final int color_label_font               = 0x7F090027;

        // Cores de configuração
        public static final int config_contraste_comum         = 0x7F090039;
        /**
         * The config constants continue one apart from 0x7F09003A to 0x7F09003E.
         */
        public static final int config_contraste_evo_link      = 0x7F09003A;
        public static final int config_fundo                   = 0x7F09003B;
        public static final int config_fundo_Cabec             = 0x7F09003C;
        public static final int config_linha_divisoria_color   = 0x7F09003D;
        public static final int config_text_color              = 0x7F09003E;
        
        /**
         * From gray to marrom_medio the values climb from 0x7F09003F to 0x7F09004B without gaps.
         */
        public static final int gray                           = 0x7F09003F;
        public static final int laranja                        = 0x7F090040;
        public static final int laranja_claro                  = 0x7F090041;
        public static final int laranja_dialog1                = 0x7F090042;
        public static final int laranja_dialog2                = 0x7F090043;
        public static final int laranja_escuro                 = 0x7F090044;
        public static final int laranja_medio                  = 0x7F090045;
        public static final int laranja_pastel                 = 0x7F090046;
        public static final int lilas                          = 0x7F090047;
        public static final int marrom                         = 0x7F090048;
        public static final int marrom_claro                   = 0x7F090049;
        public static final int marrom_escuro                  = 0x7F09004A;
        public static final int marrom_medio                   = 0x7F09004B;
        /**
         * The paint_ constants occupy the twenty values 0x7F09004C to 0x7F09005F in listed order.
         */
        public static final int paint_amarelo_caneta           = 0x7F09004C;
        public static final int paint_amarelo_marcador         = 0x7F09004D;
        public static final int paint_azul_caneta              = 0x7F09004E; 
        public static final int paint_azul_marcador            = 0x7F09004F; 
        public static final int paint_azul_sombra_transparencia_alta = 0x7F090050;
        public static final int paint_azul_sombra_transparencia_baixa = 0x7F090051;
        public static final int paint_azul_sombra_transparencia_media = 0x7F090052;
        public static final int paint_cinza_canetaxxxx                = 0x7F090053;
        public static final int paint_cinza_marcadorxxxx                = 0x7F090054;
        public static final int paint_cinza_sombra_transparencia_alta  = 0x7F090055;
        public static final int paint_cinza_sombra_transparencia_baixa  = 0x7F090056;
        public static final int paint_cinza_sombra_transparencia_media  = 0x7F090057;
        public static final int paint_cinza_sombra_transparencia_super_alta  = 0x7F090058;
        public static final int paint_cor_dummy = 0x7F090059;
        public static final int paint_laranja_canetaxxxxx = 0x7F09005A;
        public static final int paint_laranja_marcadorxxxxx = 0x7F09005B;
        public static final int paint_verde_caneta = 0x7F09005C; 
        public static final int paint_verde_marcador = 0x7F09005D;
        public static final int paint_vermelho_caneta = 0x7F09005E;
        public static final int paint_vermelho_marcador = 0x7F09005F;
        
        /**
         * preto through rosa_medio take 0x7F090060 to 0x7F090065.
         */
        public static final int preto                = 0x7F090060;
        public static final int rosa_claro           = 0x7F090061;
        public static final int rosa_dialog1         = 0x7F090062;
        public static final int rosa_dialog2         = 0x7F090063;
        public static final int rosa_escuro          = 0x7F090064;
        public static final int rosa_medio           = 0x7F090065;

        /**
         * The sombra constants take 0x7F090066 to 0x7F09006A.
         */
        public static final int sombra_amarela_transparencia_alta  = 0x7F090066;
        public static final int sombra_amarela_transparencia_media = 0x7F090067;
        public static final int sombra_cinza_transparencia_baixa   = 0x7F090068;
        public static final int sombra_vermelha_transparencia_alta = 0x7F090069;
        public static final int sombra_vermelha_transparencia_media = 0x7F09006A;

        /**
         * The sixteen trans_AL constants take 0x7F09006B to 0x7F09007A.
         */
        public static final int trans_AL_amarelo_dialog1           = 0x7F09006B;
        public static final int trans_AL_amarelo_dialog2           = 0x7F09006C;
        public static final int trans_AL_amarelo_dialog3           = 0x7F09006D;
        public static final int trans_AL_azul_dialog1              = 0x7F09006E;
        public static final int trans_AL_azul_dialog2              = 0x7F09006F;
        public static final int trans_AL_cinza_1                   = 0x7F090070;
        public static final int trans_AL_laranja_dialog1           = 0x7F090071;
        public static final int trans_AL_laranja_dialog2           = 0x7F090072;
        public static final int trans_AL_rosa_dialog1              = 0x7F090073;
        public static final int trans_AL_rosa_dialog2              = 0x7F090074;
        public static final int trans_AL_verde_dialog_1           = 0x7F090075;
        public static final int trans_AL_verde_dialog_2           = 0x7F090076;
        public static final int trans_AL_verde_dialog_3           = 0x7F090077;
        public static final int trans_AL_vermelho_dialog_1        = 0x7F090078;
        public static final int trans_AL_vermelho_dialog_2        = 0x7F090079;
        public static final int trans_AL_vermelho_dialog_3        = 0x7F09007A;

        /**
         * The trans_BX constants take 0x7F09007B to 0x7F090080.
         */
        public static final int trans_BX_amarelo_dialog3           = 0x7F09007B;
        public static final int trans_BX_azul_dialog2              = 0x7F09007C;
        public static final int trans_BX_laranja_dialog2          = 0x7F09007D;
        public static final int trans_BX_rosa_dialog2              = 0x7F09007E;
        public static final int trans_BX_verde_dialog_3           = 0x7F09007F;
        public static final int trans_BX_vermelho_dialog_3        = 0x7F090080;

        /**
         * The trans_MD constants take 0x7F090081 to 0x7F09008A.
         */
        public static final int trans_MD_amarelo_dialog1           = 0x7F090081;
        public static final int trans_MD_amarelo_dialog2           = 0x7F090082;
        public static final int trans_MD_azul_dialog1              = 0x7F090083;
        public static final int trans_MD_azul_dialog2              = 0x7F090084;
        public static final int trans_MD_laranja_dialog1           = 0x7F090085;
        public static final int trans_MD_rosa_dialog1              = 0x7F090086;
        public static final int trans_MD_verde_dialog_1           = 0x7F090087;
        public static final int trans_MD_verde_dialog_2           = 0x7F090088;
        public static final int trans_MD_vermelho_dialog_1        = 0x7F090089;
        public static final int trans_MD_vermelho_dialog_2        = 0x7F09008A;

        /**
         * The verde and vermelho constants run without gaps from 0x7F09008B to 0x7F09009D.
         */
        public static final int verde_claro                    = 0x7F09008B;
        public static final int verde_claro_medio              = 0x7F09008C;
        public static final int verde_dialog_1                = 0x7F09008D;
        public static final int verde_dialog_2                = 0x7F09008E;
        public static final int verde_dialog_3                = 0x7F09008F;
        public static final int verde_escuro                   = 0x7F090090;
        public static final int verde_medio                    = 0x7F090091;
        public static final int verde_pastel                   = 0x7F090092;
        public static final int verde_super_escuro             = 0x7F090093;
        public static final int vermelho                       = 0x7F090094;
        public static final int vermelho_bem_escuro            = 0x7F090095;
        public static final int vermelho_claro                 = 0x7F090096;
        public static final int vermelho_dialog_1             = 0x7F090097;
        public static final int vermelho_dialog_2             = 0x7F090098;
        public static final int vermelho_dialog_3             = 0x7F090099;
        public static final int vermelho_escuro                = 0x7F09009A;
        public static final int vermelho_leve                  = 0x7F09009B;
        public static final int vermelho_medio                 = 0x7F09009C;
        public static final int vermelho_pastel                = 0x7F09009D;

        /**
         * The violeta constants take 0x7F09009E to 0x7F0900A1.
         */
        public static final int violeta                        = 0x7F09009E;
        public static final int violeta_claro                  = 0x7F09009F;
        public static final int violeta_escuro                 = 0x7F0900A0;
        public static final int violeta_medio                 = 0x7F0900A1;
        /**
         * Same blank-final pattern as black; its value follows violeta_medio's.
         */
        public static final int white;

        static {
            // Runs once when Color2 is initialized; both blank finals must be assigned here, or
            // the class fails to compile. black gets the slot between azul_super_escuro and
            // branco.
            black = 0x7F090017;
            white = 0x7F0900A2;
        }
        
    }
}
