/*
 * UI feedback events that FeedbackPlayer turns into sounds.
 */
package br.com.talverel.sound;

public enum FeedbackEvent
{
	opTecBotaoDialogs,
	opTecMenu,
	opTecCancelar,
	opTeclaComum,
	opFalhaOperacao,
	opBeepCurto,
	opFalhaGraveSistema
}
