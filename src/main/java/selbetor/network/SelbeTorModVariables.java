/*
 * Keeps two stores of mod state on the server and mirrors them on clients. PlayerVariables sits on
 * each player through the PLAYER_VARIABLES attachment. clonePlayer copies it to a new player
 * entity, and it is sent to that player's client on login, respawn and dimension change, or
 * whenever syncPlayerVariables is called. MapVariables lives in the overworld's saved data, and
 * clients hold one static copy that SavedDataSyncMessage overwrites on login and on each syncData.
 * Both sync messages travel as NBT and are copied into the client's existing object rather than
 * replacing it.
 */
package selbetor.network;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import selbetor.SelbeTorMod;

/**
 * The mod's variables: one set per player, kept as a data attachment and sent to that player's
 * client, and one set per world, kept as the overworld's saved data and sent to every client.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SelbeTorModVariables {
	/**
	 * Entries added here become registry entries only once this DeferredRegister is attached to
	 * the mod event bus.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, SelbeTorMod.MODID);
	/**
	 * Each player starts with a new PlayerVariables holding the field defaults; serializable makes
	 * the attachment save and load with the player through serializeNBT and deserializeNBT.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registers the two server-to-client sync payloads at common setup, the same way each
		// button message registers itself.
		SelbeTorMod.addNetworkMessage(SavedDataSyncMessage.TYPE, SavedDataSyncMessage.STREAM_CODEC, SavedDataSyncMessage::handleData);
		SelbeTorMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * With no bus argument these handlers listen on the game event bus, where the player events
	 * fire.
	 */
	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Login is the only event here that also sends the world variables. The client's
			// MapVariables copy is static, so respawn and dimension change send only the player's
			// set.
			if (event.getEntity() instanceof ServerPlayer player) {
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
				// On a server level MapVariables.get returns the overworld's data whatever
				// dimension the player is in; 0 is the only data type the client handler applies.
				PacketDistributor.sendToPlayer(player, new SavedDataSyncMessage(0, MapVariables.get(event.getEntity().level())));
			}
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Respawning gives the player a new entity, so the attachment that clonePlayer filled
			// is sent to the client again.
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			// Sends the attachment again after the move so the client's copy matches the server's.
			if (event.getEntity() instanceof ServerPlayer player)
				player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// Copies every field by writing the old entity's set to NBT and reading it into a new
			// object, so old and new entity never share one PlayerVariables. This runs on every
			// clone and sends nothing itself.
			PlayerVariables clone = new PlayerVariables();
			clone.deserializeNBT(event.getEntity().registryAccess(), event.getOriginal().getData(PLAYER_VARIABLES).serializeNBT(event.getEntity().registryAccess()));
			event.getEntity().setData(PLAYER_VARIABLES, clone);
		}
	}

	/**
	 * World-wide values: one instance in the overworld's data storage on the server, plus the
	 * static clientSide copy on clients. A change made on the server reaches disk and clients only
	 * after syncData is called.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "semji_net_mapvars";
		/**
		 * Starts at 50 only in a newly created store; a loaded one goes through read, where a
		 * missing key gives 0.
		 */
		public double Fiyat = 50;
		public double Carpan = 0;
		public double randomcoin = 0;
		public boolean Pccrafted = false;

		/**
		 * Called by the saved-data factory when a stored tag exists: the fields start at their
		 * defaults, and read then overwrites all four.
		 */
		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.read(tag, lookupProvider);
			return data;
		}

		/**
		 * Each key is read unconditionally, and CompoundTag returns 0 or false for an absent key,
		 * so a tag without "Fiyat" gives Fiyat 0, not 50. The sync handler uses this too, to copy
		 * incoming data into clientSide.
		 */
		public void read(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			Fiyat = nbt.getDouble("Fiyat");
			Carpan = nbt.getDouble("Carpan");
			randomcoin = nbt.getDouble("randomcoin");
			Pccrafted = nbt.getBoolean("Pccrafted");
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("Fiyat", Fiyat);
			nbt.putDouble("Carpan", Carpan);
			nbt.putDouble("randomcoin", randomcoin);
			nbt.putBoolean("Pccrafted", Pccrafted);
			return nbt;
		}

		/**
		 * Call this after changing a field on the server. setDirty makes the storage write the
		 * data at its next save, and the whole set is then sent to every online player. On a
		 * non-server level only the dirty flag is set and nothing is sent.
		 */
		public void syncData(LevelAccessor world) {
			this.setDirty();
			if (world instanceof ServerLevel)
				PacketDistributor.sendToAllPlayers(new SavedDataSyncMessage(0, this));
		}

		/**
		 * The only MapVariables a client reads: one static object that keeps its values until a
		 * sync message overwrites them.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel serverLevel) {
				// Always looks in the overworld's storage, whatever level was passed, so every
				// dimension shares one set. computeIfAbsent builds a default instance with the
				// constructor, or loads a stored one through load, under DATA_NAME.
				return serverLevel.getServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load, null), DATA_NAME);
			} else {
				// Any level that isn't a ServerLevel, such as the client's, gets the static client
				// copy.
				return clientSide;
			}
		}
	}

	/**
	 * Sends world data to clients as an int type tag plus the data's NBT.
	 */
	public record SavedDataSyncMessage(int dataType, SavedData data) implements CustomPacketPayload {
		public static final Type<SavedDataSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(SelbeTorMod.MODID, "saved_data_sync"));
		/**
		 * The encoder accepts any SavedData through save, but the decoder always builds a
		 * MapVariables from the tag.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, SavedDataSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, SavedDataSyncMessage message) -> {
			buffer.writeInt(message.dataType);
			buffer.writeNbt(message.data.save(new CompoundTag(), buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) -> {
			int dataType = buffer.readInt();
			CompoundTag nbt = buffer.readNbt();
			MapVariables data = new MapVariables();
			data.read(nbt, buffer.registryAccess());
			return new SavedDataSyncMessage(dataType, data);
		});

		@Override
		public Type<SavedDataSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Applied only on the client and only when the type is 0. The decoded data is saved to a
		 * tag that clientSide then reads, so code holding a reference to clientSide sees the new
		 * values. A failure in the queued work disconnects with the exception message.
		 */
		public static void handleData(final SavedDataSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.enqueueWork(() -> {
					if (message.dataType == 0)
						MapVariables.clientSide.read(message.data.save(new CompoundTag(), context.player().registryAccess()), context.player().registryAccess());
				}).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}

	/**
	 * One player's values, moved between server, disk, client and cloned entities always as the
	 * tag that serializeNBT builds.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		public double Bakiye = 0;
		public double Bakiyealltin = 0;
		public double Horsepos = 0;
		public double Cowpos = 0;
		public double Sheeppos = 0;
		public double Pigpos = 0;
		public double Chickenpos = 0;
		public double Racebet = 0;
		public boolean racing = false;
		public double Ballpos = 0;
		public double spinbet = 0;
		public boolean spinning = false;
		public double random38 = 0;
		public double tick = 0;
		public double casing = 0;
		public double okpos = 0;
		public boolean lotting = false;
		public double Premiumlevel = 0;
		/**
		 * Purchaseleft and the purchase fields start at 8, or at 2 for purchaseapot and
		 * purchasemekanism; these defaults hold only for a new attachment, since deserializeNBT
		 * reads 0 for any missing key.
		 */
		public double Purchaseleft = 8;
		public double purchasebuild = 8;
		public double purchaseredstone = 8;
		public double purchaseblazecake = 8;
		public double purchasefd = 8;
		public double purchaseapot = 2;
		public double purchasemekanism = 2;
		public String suggestion1 = "";
		public String suggestion2 = "";
		public String suggestion3 = "";
		public String suggestion4 = "";
		public String suggestion5 = "";
		public String vehiclecolor = "";
		public boolean Notification = true;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("Bakiye", Bakiye);
			nbt.putDouble("Bakiyealltin", Bakiyealltin);
			nbt.putDouble("Horsepos", Horsepos);
			nbt.putDouble("Cowpos", Cowpos);
			nbt.putDouble("Sheeppos", Sheeppos);
			nbt.putDouble("Pigpos", Pigpos);
			nbt.putDouble("Chickenpos", Chickenpos);
			nbt.putDouble("Racebet", Racebet);
			nbt.putBoolean("racing", racing);
			nbt.putDouble("Ballpos", Ballpos);
			nbt.putDouble("spinbet", spinbet);
			nbt.putBoolean("spinning", spinning);
			nbt.putDouble("random38", random38);
			nbt.putDouble("tick", tick);
			nbt.putDouble("casing", casing);
			nbt.putDouble("okpos", okpos);
			nbt.putBoolean("lotting", lotting);
			nbt.putDouble("Premiumlevel", Premiumlevel);
			nbt.putDouble("Purchaseleft", Purchaseleft);
			nbt.putDouble("purchasebuild", purchasebuild);
			nbt.putDouble("purchaseredstone", purchaseredstone);
			nbt.putDouble("purchaseblazecake", purchaseblazecake);
			nbt.putDouble("purchasefd", purchasefd);
			nbt.putDouble("purchaseapot", purchaseapot);
			nbt.putDouble("purchasemekanism", purchasemekanism);
			nbt.putString("suggestion1", suggestion1);
			nbt.putString("suggestion2", suggestion2);
			nbt.putString("suggestion3", suggestion3);
			nbt.putString("suggestion4", suggestion4);
			nbt.putString("suggestion5", suggestion5);
			nbt.putString("vehiclecolor", vehiclecolor);
			nbt.putBoolean("Notification", Notification);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			Bakiye = nbt.getDouble("Bakiye");
			Bakiyealltin = nbt.getDouble("Bakiyealltin");
			Horsepos = nbt.getDouble("Horsepos");
			Cowpos = nbt.getDouble("Cowpos");
			Sheeppos = nbt.getDouble("Sheeppos");
			Pigpos = nbt.getDouble("Pigpos");
			Chickenpos = nbt.getDouble("Chickenpos");
			Racebet = nbt.getDouble("Racebet");
			racing = nbt.getBoolean("racing");
			Ballpos = nbt.getDouble("Ballpos");
			spinbet = nbt.getDouble("spinbet");
			spinning = nbt.getBoolean("spinning");
			random38 = nbt.getDouble("random38");
			tick = nbt.getDouble("tick");
			casing = nbt.getDouble("casing");
			okpos = nbt.getDouble("okpos");
			lotting = nbt.getBoolean("lotting");
			Premiumlevel = nbt.getDouble("Premiumlevel");
			Purchaseleft = nbt.getDouble("Purchaseleft");
			purchasebuild = nbt.getDouble("purchasebuild");
			purchaseredstone = nbt.getDouble("purchaseredstone");
			purchaseblazecake = nbt.getDouble("purchaseblazecake");
			purchasefd = nbt.getDouble("purchasefd");
			purchaseapot = nbt.getDouble("purchaseapot");
			purchasemekanism = nbt.getDouble("purchasemekanism");
			suggestion1 = nbt.getString("suggestion1");
			suggestion2 = nbt.getString("suggestion2");
			suggestion3 = nbt.getString("suggestion3");
			suggestion4 = nbt.getString("suggestion4");
			suggestion5 = nbt.getString("suggestion5");
			vehiclecolor = nbt.getString("vehiclecolor");
			Notification = nbt.getBoolean("Notification");
		}

		/**
		 * Sends this whole set to the player's own client; code that changes fields on the server
		 * must call it for the client copy to follow. It does nothing when the entity isn't a
		 * ServerPlayer, for example when called on the client.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this));
		}
	}

	/**
	 * Carries one player's variables to that player's client as the tag from serializeNBT.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(SelbeTorMod.MODID, "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
				(RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess())), (RegistryFriendlyByteBuf buffer) -> {
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Client-only. The values are copied into the player's existing attachment by a
		 * serializeNBT and deserializeNBT round trip, not by setData, so the attachment object
		 * itself stays the same. A failure disconnects with the exception message.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
