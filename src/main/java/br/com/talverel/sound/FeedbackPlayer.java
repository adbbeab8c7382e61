/*
 * Maps each feedback event to one sound: most go through SoundManager's queued MediaPlayer
 * playback, two through the preloaded SoundPool.
 */
package br.com.talverel.sound;

public class FeedbackPlayer
{
	public void play(FeedbackEvent event)
	{
		switch(event)
		{
			case opTecBotaoDialogs:		 	SoundManager.playSound(SoundCue.BEEP_AGUDO_NB); break;
			case opTecMenu:				 	SoundManager.playSound(SoundCue.BEEP_PIRI);	break;
			case opTecCancelar:			 	SoundManager.playSound(SoundCue.CANCELAR); break;
			
			// Common keys and short beeps play from the SoundPool instead of starting a new chain.
			case opTeclaComum:				SoundPoolPlayer.play(SoundEffect.BEEP_AGUDO_NB);
											break;
												
			// Both failure kinds share the same cue.
			case opFalhaOperacao:		 	SoundManager.playSound(SoundCue.BEEP_MEME);	break;
			case opFalhaGraveSistema:	 	SoundManager.playSound(SoundCue.BEEP_MEME);	break;
			
			case opBeepCurto:
					SoundPoolPlayer.play(SoundEffect.BEEP_AGUDO_NB);
					break;
		}
	}
}
