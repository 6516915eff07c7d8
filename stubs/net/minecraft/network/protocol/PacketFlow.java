// Stand-in for the game's PacketFlow (net.minecraft.network.protocol); not the game's code.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND, CLIENTBOUND
}
