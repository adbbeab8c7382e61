/*
 * Lists the preset scenarios a user can pick. Each one carries a display label with embedded line
 * breaks, a summary and the path of an example .ini file under StoragePaths.cfgExampleDir.
 * getItems places each label at its ordinal, so a selected list position i maps back through
 * fromIdx(i) to the same constant, and getStrNomeArqConfigExemplo then gives the file for that
 * scenario. Because positions are ordinals, inserting or reordering constants changes which
 * scenario an index held elsewhere refers to. Indexes outside 0..15 fall back to
 * CTE_VALOR_SEGURANCA.
 */
package br.com.talverel.cteIniFile;

import br.com.talverel.storage.StoragePaths;

public enum EnumCenarioPadrao
{
        // Valor Seguro
        CTE_CENARIO_NONE_NAO_MEXER("Manter o que está", "Manter o que está", ""), //

        // Cenários
        CTE_CENARIO_CARRO_LIGHTx("Carro - Novato - Light", "Carro - Novato - Light", StoragePaths.cfgExampleDir + "/Cfg_Ex_Carro_Light_Novato.ini"), //
        /**
         * Each path is concatenated once, when the enum is first initialized, from the directory
         * value at that moment plus the file name, and it does not change afterwards.
         */
        CTE_CENARIO_CARRO_DROID_PILOTO_DUPLO_PARTE_A("Carro - DroidPiloto Duplo\nParte A", "Carro - DroidPiloto Duplo\nParte A", StoragePaths.cfgExampleDir + "/Cfg_Ex_Droid_Piloto_Duplo_ParteA.ini"), //
        CTE_CENARIO_CARRO_DROID_PILOTO_DUPLO_PARTE_B("Carro - DroidPiloto Duplo\nParte B", "Carro - DroidPiloto Duplo\nParte B", StoragePaths.cfgExampleDir + "/Cfg_Ex_Droid_Piloto_Duplo_ParteB.ini"), //
        CTE_CENARIO_CARRO_DROID_PILOTO_UNICO_VERTICAL("Carro - DroidPiloto Unico\nVertical", "Carro - DroidPiloto Unico\nVertical", StoragePaths.cfgExampleDir + "/Cfg_Ex_Droid_Piloto_Unico_Vertical.ini"), //
        CTE_CENARIO_CARRO_DROID_PILOTO_UNICO_HORIZONTALx("Carro - DroidPiloto Unico\nHorizontal", "Carro - DroidPiloto Unico\nHorizontal", StoragePaths.cfgExampleDir + "/Cfg_Ex_Droid_Piloto_Unico_Horizontal.ini"), //
        CTE_CENARIO_MOTO_5POL("Moto - Tela Simples", "Moto - Tela Simples", StoragePaths.cfgExampleDir + "/Cfg_Ex_Moto_Simples_Com_Regressivo.ini"), //
        CTE_CENARIO_MOTO_AVANCADO("Moto - Avançado", "Moto - Avançado", StoragePaths.cfgExampleDir + "/Cfg_Ex_Moto_Avancado_Com_Regressivo.ini"), //

        CTE_CENARIO_CARRO_TELA_Minimalista("Carro Avançado\nTela Minimalista", "Carro Avançado\nTela Minimalista",
                        StoragePaths.cfgExampleDir + "/Cfg_Ex_Carro_Avancado_Tela_Minimalista.ini"), //
        CTE_CENARIO_CARRO_TELA_Simples("Carro Avançado\nTela Simples", "Carro Avançado\nTela Simples",
                        StoragePaths.cfgExampleDir + "/Cfg_Ex_Carro_Avancado_Tela_Simples.ini"), //
        CTE_CENARIO_CARRO_TELA_COMPLETA("Carro Avançado\nTela Completa", "Carro Avançado\nTela Completa",
                        StoragePaths.cfgExampleDir + "/Cfg_Ex_Carro_Avancado_Tela_Completa.ini"), //

        CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav("Carro Avançado\nTela Trc,Km,Tnav", "Carro Avançado\nTela Trc,Km,Tnav",
                        StoragePaths.cfgExampleDir + "/Cfg_Ex_Carro_Avancado_Tela_Trc_Km_Tnav.ini"), //

        // PADRÕES - Cenário 1 - Tela KM,TNav,Vi
        CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav_Vi_Vtrc_Vprox("Carro Avançado\nTela Trc,Km,Tnav,Vi,VTrc,Vprox",
                        "Carro Avançado\nTela Tela Trc,Km,Tnav,Vi,VTrc,Vprox",
                        StoragePaths.cfgExampleDir + "/Cfg_Ex_Carro_Avancado_Tela_Trc_Km_Tnav_Vi_VTrc_Vprox.ini"), //

        CTE_CENARIO_CARRO_TELA_Trc_Km_Tnav_Vi_VTrc_RegrProx_Crono("Carro Avançado\nTela Trc,Km,Tnav,Vi,VTrc,RegrProx,Crono",
                        "Carro Avançado\nTela Trc,Km,Tnav,Vi,VTrc,RegrProx,Crono",
                        StoragePaths.cfgExampleDir + "/Cfg_Ex_Carro_Avancado_Tela_Trc_Km_Tnav_Vi_VTrc_RegrProx_Crono.ini"), //

        // CENÁRIOS para Mitsubishi CUP
        CTE_CENARIO_MITCUP_NAVEGADOR("Mitsubishi CUP Navegador\nMit CUP Navegador", "Mit CUP Navegador", //
                        StoragePaths.cfgExampleDir + "/Cfg_Ex_MitCup_Navegador.ini"), //
        /**
         * New scenarios belong after this last constant. That keeps the ordinals of the sixteen
         * existing ones stable, since fromIdx and getItems use those ordinals as indexes.
         */
        CTE_CENARIO_MITCUP_PILOTO("Mitsubishi CUP Piloto\nMit CUP Piloto", "Mit CUP Piloto",
                        StoragePaths.cfgExampleDir + "/Cfg_Ex_Droid_Piloto_MitCup.ini");

        // ====================
        // INICIO DA CLASSE
        // ====================

        public static final String CTE_NOME = "EnumCenarioPadrao"; // tem que ser igual ao nome da classe
        /**
         * Fallback returned by fromIdx for any unmatched index. It is the one constant whose
         * example path holds neither a directory nor a file name.
         */
        public static final EnumCenarioPadrao CTE_VALOR_SEGURANCA = CTE_CENARIO_NONE_NAO_MEXER;
        private final String itemDescricao;
        private final String itemSummary;
        /**
         * Full example-file path; every constant except the fallback joins cfgExampleDir and a
         * file name with a slash.
         */
        private final String strNomeArqConfigExemplo;

        // Construtora Básica
        EnumCenarioPadrao(String vItemDescricao, String vItemSummary, String vStrNomeArqConfigExemplo)
        {
                itemDescricao = vItemDescricao;
                itemSummary = vItemSummary;
                strNomeArqConfigExemplo = vStrNomeArqConfigExemplo;
        }

        /**
         * Returns the declaration position, for example 0 for CTE_CENARIO_NONE_NAO_MEXER and 15
         * for CTE_CENARIO_MITCUP_PILOTO, and fromIdx reverses it.
         */
        public int getIdx()
        {
                return this.ordinal();
        }

        //
        // Localiza um item pelo IDX
        //
        public static EnumCenarioPadrao fromIdx(int vIdx)
        {
                // Scans all values in order; vIdx 3 returns
                // CTE_CENARIO_CARRO_DROID_PILOTO_DUPLO_PARTE_B, while -1 or 16 matches nothing and
                // reaches the fallback.
                for (EnumCenarioPadrao flag : values())
                {
                        if (flag.ordinal() == vIdx)
                        {
                                return flag;
                        }
                }
                return CTE_VALOR_SEGURANCA;
        }

        public String getItemDescricao()
        {
                return itemDescricao;
        }

        public String getItemSummary()
        {
                return itemSummary;
        }

        //
        // Monta um vetor com a lista de todos os itens deste enum Class
        //
        public static CharSequence[] getItems()
        {
                // The array is sized to the number of constants and filled by ordinal, so slot i
                // holds the label of fromIdx(i) whatever the iteration order.
                String[] vStrings = new String[EnumCenarioPadrao.values().length];

                for (EnumCenarioPadrao entry : EnumCenarioPadrao.values())
                {
                        vStrings[entry.ordinal()] = entry.getItemDescricao();
                }

                return vStrings;
        }

        public String getStrNomeArqConfigExemplo()
        {
                return strNomeArqConfigExemplo;
        }
}
