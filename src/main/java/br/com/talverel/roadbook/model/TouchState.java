/*
 * Collects one touch's type, button, click origin and HodometerState. The constructor sets
 * CTE_TOQUE_INDEFINIDO, CTE_BOT_NONE, CTE_ORIGEM_CLICK_NONE and a new HodometerState, which the
 * getters return until changed. toque, botao and origin have package access, so classes in this
 * package can also write them without the setters.
 */
package br.com.talverel.roadbook.model;

import br.com.talverel.log.HodometerState;
import br.com.talverel.widgets.ClickOrigin;

public class TouchState
    {
        TouchType toque;
        BotType botao;
        ClickOrigin origin;
        private HodometerState nav;

        public TouchState()
        {
            toque       = TouchType.CTE_TOQUE_INDEFINIDO;
            botao       = BotType.CTE_BOT_NONE;
            origin      = ClickOrigin.CTE_ORIGEM_CLICK_NONE;
            nav        =new HodometerState();

        }
        public void setOrigin(ClickOrigin origin)
        {
            this.origin = origin;
        }

        public void setNav(HodometerState param)
        {
            nav = param;
        }

        public void setBotao(BotType param) {botao = param;  }
        public void setToque(TouchType param)
        {
            toque = param;
        }

        /**
         * Each predicate compares toque with a single TouchType, so at most one is true, and none
         * is true for the undefined default.
         */
        public boolean isSeco() { return toque.equals(TouchType.CTE_TOQUE_SECO); }

        public boolean isPrimeiraRepetencia() { return toque.equals(TouchType.CTE_PRIMEIRA_REPETENCIA); }

        public boolean isDemaisRepeticoes() { return toque.equals(TouchType.CTE_DEMAIS_REPETENCIAS); }

        public TouchType getToque()
        {
            return toque;
        }

        public BotType getBotao() {
            return botao;
        }

        public ClickOrigin getOrigin()
        {
            return origin;
        }

        public HodometerState getNav()
        {
            return nav;
        }
    }
