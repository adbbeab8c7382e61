package br.com.talverel.codec;

import br.com.talverel.protocol.SyncListener;

/**
 * What the black box hands to the frame parser: told (onSync) when a B8/B9 main packet starts.
 */
public interface PacketTransformer extends SyncListener {
}
