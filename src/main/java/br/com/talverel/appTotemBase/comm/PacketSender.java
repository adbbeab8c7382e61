/*
 * Sends command packets over a BlueController link through a RetryController and reports outcomes
 * to a SenderCallback. send checks the link, stops any pending sender, advances the sequence,
 * stamps it into the frame buffer and the packet, builds the payload, and then starts a new
 * RetryController. write passes received data to the current sender. After a failure the sender
 * reference is cleared, so write relies on a send having created a sender that has not failed
 * since.
 */
package br.com.talverel.appTotemBase.comm;

import br.com.talverel.bluetooth2.BlueCommands;
import br.com.talverel.bluetooth2.BlueController;
import br.com.talverel.bluetooth2.CommandOrigin;
import br.com.talverel.bluetooth2.Packet;
import br.com.talverel.retry.RetryController;
import br.com.talverel.retry.RetryListener;
import br.com.talverel.retry.RetryResult;
import br.com.talverel.sound.FeedbackEvent;
import br.com.talverel.sound.SoundController;

public class PacketSender
{
	/**
	 * Starts at 10 and is advanced by BlueCommands.nextCounter before each send; resetSequence
	 * restores 10.
	 */
	private byte sequence = 10;
	private RetryController sender = null;
	private SenderCallback callback;
	private BlueController connection;
	private String tag;
	private int retries;
	private int timeout;

	private FrameBuffer builder;



	public PacketSender(String tag, BlueController connection, int retries, int timeout, SenderCallback callback)
	{
		this.callback = callback;
		this.connection = connection;
		this.tag = " (" + tag + ") ";
		
		this.retries = retries;
		this.timeout = timeout;

		builder = new FrameBuffer(this.tag);
	}
	
	
	private void prepareBuilder(byte code)
	{
		builder.reset();
		builder.setCode(code);
		builder.setReady(true);
		// Replaces the 10000 timeout set by reset with 20.
		builder.setTimeout(20);
	}
	
	
	
	public void resetSequence()
	{
		sequence = 10;
	}
	
	
	public void send(byte code, CommandOrigin origin, Packet packet)
	{
		// When the link is down, onError is called and nothing is sent.
		if (!connection.isLinkOk())
		{
			String erro = "Falha Conexão " + tag;
			callback.onError(erro);
			return;
		}

		// A pending sender is stopped before the next one replaces it.
		if (sender != null)
			sender.stop();
		
		sequence = BlueCommands.nextCounter(sequence);
		prepareBuilder(sequence);
		
		callback.onWarning(tag);

		// The packet must carry the new sequence before buildStatusPacket serializes it.
		packet.setStatus(sequence);
		byte[] payload = BlueCommands.buildStatusPacket(
														code, 
														origin, 
														packet
													   );

		sender = new RetryController(tag, connection, payload, retries, timeout,
							  new RetryListener()
						 	  {
								@Override public void onRetry(int attempt) {}
								
								@Override
								public void onSuccess(RetryResult result)
								{
									callback.onSuccess(result);
								}

								@Override
								public void onFailure(RetryResult result)
								{
									SoundController.playFeedback(FeedbackEvent.opFalhaOperacao);
									callback.onFailure(result);
									sender = null;
								}
							  }
							 );
	}
	
	
	
	public void write(byte[] data)
	{
		// Needs a sender created by send and not cleared by a failure.
		sender.succeed(data);
	}
	
	
}
