// Stand-in for NeoForge's PacketDistributor (net.neoforged.neoforge.network); not NeoForge's code.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Minecraft.getInstance().getConnection().send(payload);
		for (CustomPacketPayload p : payloads)
			Minecraft.getInstance().getConnection().send(p);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		player.connection.send(payload);
		for (CustomPacketPayload p : payloads)
			player.connection.send(p);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		for (ServerPlayer player : net.minecraft.server.MinecraftServer.current().getPlayerList().getPlayers())
			sendToPlayer(player, payload, payloads);
	}
}
