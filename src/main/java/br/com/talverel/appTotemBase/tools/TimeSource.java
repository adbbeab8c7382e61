package br.com.talverel.appTotemBase.tools;

/**
 * Representa a origem dos dados de tempo em segundos fornecidos para o relógio da navegação.
 *
 * <p>
 * Os valores suportados:
 * <ul>
 *   <li>{@code CTE_ORIGEM_DEUSEC_TIMER_DROID_INTERNO}: origem interna do Droid (timer do aparelho).</li>
 *   <li>{@code CTE_ORIGEM_DEUSEC_RX_RELOGIO_BLUEBOX_HPC}: origem externa, relógio recebido da BlueBox HPC.</li>
 * </ul>
 * </p>
 */


public enum TimeSource {
    /** Origem interna – leitura feita pelo timer do próprio aparelho Android. */
    CTE_ORIGEM_DEUSEC_TIMER_DROID_INTERNO,
    /** Origem externa – relógio recebido da BlueBox HPC. */
    CTE_ORIGEM_DEUSEC_RX_RELOGIO_BLUEBOX_HPC;

}
