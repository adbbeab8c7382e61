/*
 * Four constants for where a protection check comes from; checkProtection takes one as
 * bCliqueOrigem.
 */
package br.com.talverel.protecao;

public
enum OrgOriginMode {
    CTE_MODO_ORG_ORIGEM_CLICK,
    CTE_MODO_ORG_ORIGEM_GPS,
    CTE_MODO_ORG_ORIGEM_POS_CONFIG,
    CTE_MODO_ORG_ORIGEM_BLUE_CONECT
}
