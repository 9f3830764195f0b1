// Stand-in for Forge's mod loader: finds the mod named in mods.toml, constructs it, wires its buses and fires the loading events once per JVM.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.tihyo.legends.armors.LegendsSuit;
import com.tihyo.legends.data.player.LegendsPlayer;
import com.tihyo.legends.data.player.LegendsPlayerProvider;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.JeiRecorder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Unlike Forge's loader, which gives each mod its own mod event bus and orders mods by their
 * dependencies, every mod here shares one bus and is constructed in the order its mods.toml was
 * found, all on the calling thread.
 */
public final class ExampleHost {
    private static final Pattern SECTION = Pattern.compile("^\\s*\\[\\[\\s*([A-Za-z0-9_.]+)\\s*]]");
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static final Pattern CONFIG = Pattern.compile("^\\s*config\\s*=\\s*\"([^\"]+)\"");

    private static boolean booted;
    private static IEventBus modBus;
    private static final Set<String> modIds = new LinkedHashSet<>();
    private static final Set<String> mixinConfigs = new LinkedHashSet<>();
    private static volatile ServerPlayer serverPlayer;

    private ExampleHost() {
    }

    /** Loads the mod once per JVM: construction, bus subscribers, registries, attributes, setup and the client registrations. */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        try {
            load();
        } catch (IOException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    /**
     * Starts the mod as a client with its integrated server: loads it, makes a level with a stone
     * floor, lets a player join, runs some ticks and prints what was registered and the player's
     * state. With the arguments "data <folder>" it posts GatherDataEvent instead and the providers
     * write their files into the folder.
     */
    public static void main(String[] args) {
        boot();
        if (args.length == 2 && args[0].equals("data")) {
            runData(Paths.get(args[1]));
            return;
        }
        if (args.length == 2 && args[0].equals("mixin")) {
            applyMixins(Paths.get(args[1]));
            return;
        }
        ServerLevel level = newLevel();
        ServerPlayer player = join(level, "Player");
        for (int i = 0; i < 40; i++) level.tick();

        System.out.println("Mods loaded: " + modIds);
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            long count = registry.getKeys().stream().filter(k -> modIds.contains(k.m_135827_())).count();
            System.out.println("  " + registry.getRegistryName().m_135815_() + ": " + count);
        }
        LegendsPlayer data = LegendsPlayerProvider.get(player);
        System.out.printf("Player %s after %d ticks: health %.1f/%.1f, at %s, mana %.1f, stamina %.1f, suit %s%n",
                player.m_7755_().getString(), level.m_46467_(), player.m_21223_(), player.m_21233_(), player.m_20182_(),
                data.getMana(), data.getStamina(), LegendsSuit.getSuit(player));
    }

    /**
     * Data generation: posts GatherDataEvent on the mod bus (client and server output, the built-in
     * registries as lookup, no check for existing resources, as no textures ship) and runs the
     * providers the mods added, in order.
     */
    public static void runData(Path folder) {
        boot();
        DataGenerator generator = new DataGenerator(folder);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(List.of(), false),
                CompletableFuture.completedFuture(RegistryAccess.m_206165_(BuiltInRegistries.f_257047_)), true, true));
        generator.run();
    }

    /**
     * Mixin mode: bootstraps Mixin for the client side with the configs the mods declare under
     * [[mixins]], then runs each class those configs target through the transformer and writes the
     * merged class back into the folder, once (a class already merged is left as it is).
     */
    public static void applyMixins(Path classes) {
        MixinBootstrap.init();
        mixinConfigs.forEach(Mixins::addConfiguration);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        try {
            // The phase change is not public, so it is reached by reflection, stepping through
            // INIT to DEFAULT as a launcher would.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            // The first class through the transformer makes it read the configs and their targets.
            List<Config> configs = new ArrayList<>(Mixins.getConfigs());
            IMixinTransformer transformer = ExampleMixinService.transformer();
            String host = ExampleHost.class.getName();
            transformer.transformClassBytes(host, host, Files.readAllBytes(classFile(classes, host)));
            for (Config config : configs) {
                for (String target : config.getConfig().getTargets()) {
                    Path file = classFile(classes, target);
                    byte[] bytes = Files.readAllBytes(file);
                    if (new String(bytes, StandardCharsets.ISO_8859_1).contains("MixinMerged")) continue;
                    Files.write(file, transformer.transformClassBytes(target, target, bytes));
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Applying the mixins failed", e);
        }
    }

    private static Path classFile(Path classes, String name) {
        return classes.resolve(name.replace('.', '/') + ".class");
    }

    /** A server level with a 33 by 33 stone floor under y = 0, and the client's view of it, which ticks with it. */
    public static ServerLevel newLevel() {
        ServerLevel level = new ServerLevel();
        for (int x = -16; x <= 16; x++)
            for (int z = -16; z <= 16; z++)
                level.m_46597_(new BlockPos(x, -1, z), Blocks.f_50069_.m_49966_());
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = new ClientLevel();
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, "Player");
        minecraft.f_91073_.m_7967_(minecraft.f_91074_);
        level.clientView = minecraft.f_91073_;
        return level;
    }

    /** A server player joining the level at its centre, as the game does on login. */
    public static ServerPlayer join(ServerLevel level, String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        player.m_6034_(0.5, 0, 0.5);
        level.m_7967_(player);
        return player;
    }

    /**
     * The player comes back after death, as the game's respawn does: the dead player leaves the
     * level, a new player with its id is made, PlayerEvent.Clone copies from the old one, then the
     * new one joins at the centre.
     */
    public static ServerPlayer respawn(ServerPlayer dead) {
        ServerLevel level = dead.m_183503_();
        dead.m_142687_(Entity.RemovalReason.DISCARDED);
        ServerPlayer player = new ServerPlayer(level, dead.m_7755_().getString());
        player.m_20234_(dead.m_142049_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
        player.m_6034_(0.5, 0, 0.5);
        level.m_7967_(player);
        return player;
    }

    /** The mod event bus the loaded mod was given. */
    public static IEventBus modBus() {
        if (modBus == null) throw new IllegalStateException("ExampleHost.boot() has not run");
        return modBus;
    }

    /** The player on the integrated server that this client's messages come from (the last server player that joined a level). */
    public static ServerPlayer serverPlayer() {
        return serverPlayer;
    }

    private static void load() throws IOException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ExampleHost.class.getClassLoader();

        Set<String> dependencies = new LinkedHashSet<>();
        List<Path> roots = new ArrayList<>();
        Enumeration<URL> tomls = loader.getResources("META-INF/mods.toml");
        while (tomls.hasMoreElements()) {
            URL url = tomls.nextElement();
            try (InputStream in = url.openStream()) {
                readModsToml(new String(in.readAllBytes(), StandardCharsets.UTF_8), modIds, dependencies, mixinConfigs);
            }
            roots.add(rootOf(url));
        }
        if (modIds.isEmpty()) {
            throw new IllegalStateException("No mod found: META-INF/mods.toml with a [[mods]] modId is not on the classpath");
        }

        Map<String, Class<?>> modClasses = new HashMap<>();
        List<Class<?>> subscribers = new ArrayList<>();
        List<Class<?>> jeiPlugins = new ArrayList<>();
        for (String name : classNames(roots)) {
            Class<?> cls;
            try {
                // Classes are loaded without initializing them, so the scan runs no static
                // initializers; a class that fails to link is skipped.
                cls = Class.forName(name, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            Mod mod = cls.getAnnotation(Mod.class);
            if (mod != null && modIds.contains(mod.value())) modClasses.put(mod.value(), cls);
            if (cls.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(cls);
            if (cls.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(cls)) jeiPlugins.add(cls);
        }

        // These four ids count as loaded with no check, and so does every declared dependency id,
        // mandatory or not, whether or not that mod is on the class path.
        Set<String> present = new LinkedHashSet<>(List.of("minecraft", "forge", "jei", "jeresources"));
        present.addAll(modIds);
        present.addAll(dependencies);
        ModList.get().addLoaded(present);

        modBus = new EventBus();
        ModLoadingContext.get().setActiveContainer("forge", modBus);
        ForgeMod.ATTRIBUTES.register(modBus);
        // The last ServerPlayer to join any level becomes the one serverPlayer() returns. The
        // listener runs at LOWEST priority and does not receive canceled joins.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, EntityJoinWorldEvent.class, e -> {
            if (e.getEntity() instanceof ServerPlayer player) serverPlayer = player;
        });

        for (String id : modIds) {
            Class<?> cls = modClasses.get(id);
            if (cls == null) throw new IllegalStateException("No @Mod class found for mod id " + id);
            ModLoadingContext.get().setActiveContainer(id, modBus);
            construct(cls);
            for (Class<?> sub : subscribers) {
                Mod.EventBusSubscriber ann = sub.getAnnotation(Mod.EventBusSubscriber.class);
                boolean ours = ann.modid().isEmpty() || ann.modid().equals(id);
                // Only subscribers listing Dist.CLIENT are registered, since this host always runs
                // as a client; Forge checks the side it is actually running on.
                if (ours && Arrays.asList(ann.value()).contains(Dist.CLIENT)) {
                    ann.bus().bus().get().register(sub);
                }
            }
        }

        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
            postRegister(registry);
        }

        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        ForgeHooks.putAttributes(attributes);

        // Setup events are posted one after another on this thread, where Forge dispatches them to
        // mods in parallel.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());

        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
        dispatcher.createRenderers();
        modBus.post(new EntityRenderersEvent.AddLayers(dispatcher.getSkinMap()));
        modBus.post(new ParticleFactoryRegisterEvent());

        for (Class<?> plugin : jeiPlugins) {
            JeiRecorder.load((IModPlugin) construct(plugin));
        }
    }

    private static <T> void postRegister(IForgeRegistry<T> registry) {
        modBus.post(new RegistryEvent.Register<>(registry.getRegistryName(), registry));
    }

    private static Object construct(Class<?> cls) {
        try {
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // A constructor's own RuntimeException or Error surfaces unwrapped; any other cause is
            // wrapped in IllegalStateException.
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new IllegalStateException("Failed to construct " + cls.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct " + cls.getName(), e);
        }
    }

    /**
     * Reads mods.toml line by line with the three patterns rather than with a TOML parser, so only
     * double-quoted values starting their line are seen.
     */
    static void readModsToml(String toml, Set<String> mods, Set<String> dependencies, Set<String> mixins) {
        String section = "";
        for (String line : toml.split("\\R")) {
            Matcher s = SECTION.matcher(line);
            if (s.find()) {
                section = s.group(1);
                continue;
            }
            Matcher c = CONFIG.matcher(line);
            if (section.equals("mixins") && c.find()) mixins.add(c.group(1));
            Matcher m = MOD_ID.matcher(line);
            if (m.find()) {
                if (section.equals("mods")) mods.add(m.group(1));
                else if (section.startsWith("dependencies")) dependencies.add(m.group(1));
            }
        }
    }

    private static Path rootOf(URL url) throws IOException {
        try {
            if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                return Paths.get(conn.getJarFileURL().toURI());
            }
            // For a directory the root is two levels above the file, e.g.
            // build/classes/META-INF/mods.toml gives build/classes.
            return Paths.get(url.toURI()).getParent().getParent();
        } catch (java.net.URISyntaxException e) {
            throw new IOException("Bad mods.toml location " + url, e);
        }
    }

    private static Set<String> classNames(List<Path> roots) throws IOException {
        Set<String> names = new TreeSet<>();
        for (Path root : roots) {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(p -> p.toString().endsWith(".class")).forEach(p -> addClassName(names, root.relativize(p).toString().replace('\\', '/')));
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        addClassName(names, entry.getName());
                    }
                }
            }
        }
        return names;
    }

    private static void addClassName(Set<String> names, String path) {
        if (!path.endsWith(".class") || path.endsWith("module-info.class") || path.endsWith("package-info.class")) return;
        names.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
    }
}
