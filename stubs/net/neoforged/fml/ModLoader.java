// Stand-in for NeoForge's mod loader (net.neoforged.fml); not NeoForge's code.
// Reads META-INF/neoforge.mods.toml for the mod id, finds the @Mod class and the
// @EventBusSubscriber classes among the mod's compiled classes (a scan, as the game's loader does),
// constructs the mod with its mod bus, registers the subscribers on their buses, and fires the
// loading events in the game's order. Single-player is a client, so client classes load too.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	private static String modId;
	private static Object modInstance;
	private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

	public static String modId() {
		return modId;
	}

	public static Object modInstance() {
		return modInstance;
	}

	public static List<Class<?>> subscribers() {
		return List.copyOf(SUBSCRIBERS);
	}

	/** Loads the mod once per run; later calls do nothing. */
	public static synchronized void load() throws Exception {
		if (modId != null)
			return;
		Bootstrap.bootStrap();
		URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
		if (toml == null)
			throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
		String text;
		try (InputStream in = toml.openStream()) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Only the first modId line in the text is taken, by pattern matching; NeoForge parses the
		// TOML and reads every [[mods]] entry.
		Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
		if (!m.find())
			throw new IllegalStateException("neoforge.mods.toml names no modId");
		String id = m.group(1);
		ModList.get().setLoaded(id, true);
		Class<?> modClass = null;
		for (Class<?> cls : scan(toml)) {
			Mod mod = cls.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(id))
				modClass = cls;
			if (cls.isAnnotationPresent(EventBusSubscriber.class))
				SUBSCRIBERS.add(cls);
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod(\"" + id + "\") class found");
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		modInstance = construct(modClass, modBus);
		for (Class<?> cls : SUBSCRIBERS) {
			EventBusSubscriber sub = cls.getAnnotation(EventBusSubscriber.class);
			if (!sub.modid().isEmpty() && !sub.modid().equals(id))
				continue;
			(sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(cls);
		}
		modId = id;
		List<ResourceKey<? extends Registry<?>>> order = List.of(Registries.BLOCK, Registries.ITEM, Registries.SOUND_EVENT, Registries.BLOCK_ENTITY_TYPE,
				Registries.ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.ATTACHMENT_TYPES);
		// RegisterEvent is posted only for these eight registries, in this order; NeoForge posts
		// it for every registry.
		for (ResourceKey<? extends Registry<?>> key : order)
			modBus.post(new RegisterEvent(key));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
		modBus.post(clientSetup);
		clientSetup.runEnqueuedWork();
		modBus.post(new RegisterMenuScreensEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
	}

	/**
	 * Only a constructor taking just an IEventBus, or a no-argument one, is matched; otherwise
	 * getConstructor throws NoSuchMethodException. NeoForge also accepts a ModContainer and a Dist
	 * among the arguments, in any order.
	 */
	private static Object construct(Class<?> modClass, IEventBus modBus) throws Exception {
		for (Constructor<?> c : modClass.getConstructors()) {
			if (c.getParameterCount() == 1 && c.getParameterTypes()[0] == IEventBus.class)
				return c.newInstance(modBus);
		}
		return modClass.getConstructor().newInstance();
	}

	/** Every class under the class-path root that holds the mods.toml. */
	private static List<Class<?>> scan(URL toml) throws IOException, URISyntaxException, ClassNotFoundException {
		String url = toml.toString();
		String rootUrl = url.substring(0, url.length() - "META-INF/neoforge.mods.toml".length());
		List<Class<?>> classes = new ArrayList<>();
		FileSystem jar = null;
		Path root;
		if (rootUrl.startsWith("jar:")) {
			jar = FileSystems.newFileSystem(new java.net.URI(rootUrl.substring(0, rootUrl.indexOf("!/") + 2)), Map.of());
			root = jar.getPath("/");
		} else {
			root = Path.of(new URL(rootUrl).toURI());
		}
		try (Stream<Path> files = Files.walk(root)) {
			for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(p).toString().replace('\\', '/').replace('/', '.');
				name = name.substring(0, name.length() - ".class".length());
				if (name.equals("module-info") || name.endsWith("package-info"))
					continue;
				classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
			}
		} finally {
			if (jar != null)
				jar.close();
		}
		return classes;
	}
}
