// Stands in for Forge's loader and a player: the host example that loads super_tnt into a flat world.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class HostExample {
    private static String modId;
    private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final Map<Item, Set<ResourceLocation>> TABS = new LinkedHashMap<>();
    private static final int[][] BESIDE = {{1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}, {0, 1, 0}};

    public final MinecraftServer server;
    public final ServerLevel level;
    public final ClientLevel client;
    public final ServerPlayer player;

    /** Loads the mod on the classpath as Forge does; once per JVM. */
    public static synchronized void boot() {
        if (modId != null) {
            return;
        }
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            URL toml = loader.getResource("META-INF/mods.toml");
            if (toml == null) {
                throw new IllegalStateException("no META-INF/mods.toml on the classpath");
            }
            String id;
            try (InputStream in = toml.openStream()) {
                // Only the first modId is taken, where Forge loads every mod declared in
                // mods.toml.
                Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!m.find()) {
                    throw new IllegalStateException("no modId in " + toml);
                }
                id = m.group(1);
            }
            List<Class<?>> classes = scan(toml.toURI(), loader);
            Bootstrap.bootStrap();
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> c : classes) {
                if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(id)) {
                    c.getDeclaredConstructor().newInstance();
                }
            }
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (s != null && Arrays.asList(s.value()).contains(Dist.CLIENT)) {
                    (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }
            // sounds and fluids first, as the game's registry order has them before blocks and items (record items take a sound)
            for (ResourceKey<? extends Registry<?>> key : List.<ResourceKey<? extends Registry<?>>>of(Registries.SOUND_EVENT, ForgeRegistries.Keys.FLUID_TYPES, Registries.FLUID, Registries.BLOCK,
                    Registries.ITEM, Registries.ENTITY_TYPE, Registries.f_279569_, Registries.f_256783_)) {
                // RegisterEvent fires only for these eight registries, unlike Forge, which fires
                // it for every registry, so registrations into any other registry are never
                // requested.
                modBus.post(new RegisterEvent(key));
            }
            modBus.post(new EntityAttributeCreationEvent());
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new FMLClientSetupEvent());
            EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
            modBus.post(renderers);
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(new BlockRenderDispatcher());
            renderers.providers().forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
            Set<ResourceKey<CreativeModeTab>> tabs = new LinkedHashSet<>(List.of(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256776_, CreativeModeTabs.f_256869_));
            BuiltInRegistries.CREATIVE_MODE_TAB.keySet().forEach(k -> tabs.add(ResourceKey.create(Registries.f_279569_, k)));
            for (ResourceKey<CreativeModeTab> key : tabs) {
                BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
                CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(key.m_135782_());
                if (tab != null) {
                    tab.displayItems().forEach(stack -> event.m_246326_(stack.m_41720_()));
                }
                modBus.post(event);
                event.entries().forEach(item -> TABS.computeIfAbsent(item, i -> new LinkedHashSet<>()).add(key.m_135782_()));
            }
            modId = id;
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException | IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The classes in the classpath entry holding mods.toml that carry @Mod or @Mod.EventBusSubscriber. */
    private static List<Class<?>> scan(URI toml, ClassLoader loader) throws IOException, ClassNotFoundException {
        Path root = toml.getScheme().equals("jar") ? FileSystems.newFileSystem(toml, Map.of()).getPath("/") : Path.of(toml).getParent().getParent();
        List<Class<?>> found = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path p : files) {
            if (new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains("Lnet/minecraftforge/fml/common/Mod")) {
                String name = root.relativize(p).toString().replace(p.getFileSystem().getSeparator(), ".");
                Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, loader);
                if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    found.add(c);
                }
            }
        }
        return found;
    }

    /** A fresh server with a flat overworld, its client copy and a survival player. */
    public static HostExample newWorld() {
        boot();
        try {
            return new HostExample(Files.createTempDirectory("super_tnt-world"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private HostExample(Path worldDir) {
        client = new ClientLevel(Level.OVERWORLD);
        Minecraft.getInstance().f_91073_ = client;
        Minecraft.getInstance().f_91060_ = new LevelRenderer();
        server = new MinecraftServer(worldDir);
        level = server.createLevel(Level.OVERWORLD, null);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        player = new ServerPlayer(level, "Player");
        player.m_6034_(0.5, -60, 0.5);
    }

    private static <T> T lookup(MappedRegistry<T> registry, String id) {
        ResourceLocation rl = new ResourceLocation(id);
        if (!registry.containsKey(rl)) {
            throw new IllegalArgumentException("unknown id " + id);
        }
        return registry.m_7745_(rl);
    }

    public BlockState place(String id, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        level.m_7731_(pos, lookup(BuiltInRegistries.f_256975_, id).m_49966_(), 3);
        return level.m_8055_(pos);
    }

    public int fill(String id, int x1, int y1, int z1, int x2, int y2, int z2) {
        int n = 0;
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++, n++) {
                    place(id, x, y, z);
                }
            }
        }
        return n;
    }

    public void give(String item) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(lookup(BuiltInRegistries.ITEM, item)));
    }

    /** The player uses the item on the top face of the block (the item's own use if the block passes); returns the state there afterwards. */
    public BlockState use(String item, int x, int y, int z) {
        give(item);
        BlockPos pos = new BlockPos(x, y, z);
        BlockHitResult hit = new BlockHitResult(new Vec3(x + 0.5, y + 1, z + 0.5), Direction.UP, pos);
        // Only PASS from the block lets the item act, while in the game any result that does not
        // consume the action, FAIL included, falls through to the item's useOn.
        if (level.m_8055_(pos).use(level, player, InteractionHand.MAIN_HAND, hit) == InteractionResult.PASS) {
            player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, hit));
        }
        return level.m_8055_(pos);
    }

    public BlockState light(int x, int y, int z) {
        return use("flint_and_steel", x, y, z);
    }

    public BlockState charge(int x, int y, int z) {
        return use("fire_charge", x, y, z);
    }

    /** Places the block on the first free side (east, west, south, north, top); returns that position. */
    public BlockPos beside(String id, int x, int y, int z) {
        for (int[] d : BESIDE) {
            BlockPos p = new BlockPos(x + d[0], y + d[1], z + d[2]);
            if (level.m_8055_(p).isAir()) {
                place(id, p.m_123341_(), p.m_123342_(), p.m_123343_());
                return p;
            }
        }
        throw new IllegalStateException("no free side at " + x + " " + y + " " + z);
    }

    public BlockPos power(int x, int y, int z) {
        return beside("redstone_block", x, y, z);
    }

    public BlockPos fire(int x, int y, int z) {
        return beside("fire", x, y, z);
    }

    /** A burning arrow shot by the player falls onto the block; it flies until it has hit. */
    public BlockState shoot(int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState before = level.m_8055_(pos);
        Arrow arrow = EntityType.ARROW.m_20615_(level);
        arrow.setOwner(player);
        arrow.setSecondsOnFire(100);
        arrow.m_6034_(x + 0.5, y + 1.5, z + 0.5);
        arrow.m_20334_(0, -1, 0);
        level.m_7967_(arrow);
        // Only the arrow is ticked, at most 20 times, so the server clock and every other entity
        // stand still while it flies.
        for (int i = 0; i < 20 && level.m_8055_(pos) == before; i++) {
            arrow.m_8119_();
        }
        return level.m_8055_(pos);
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
        }
    }

    /** How many blocks of the id the box holds, on the server and on the client. */
    public int[] count(String id, int x1, int y1, int z1, int x2, int y2, int z2) {
        Block block = lookup(BuiltInRegistries.f_256975_, id);
        int[] n = new int[2];
        for (int x = Math.min(x1, x2); x <= Math.max(x1, x2); x++) {
            for (int y = Math.min(y1, y2); y <= Math.max(y1, y2); y++) {
                for (int z = Math.min(z1, z2); z <= Math.max(z1, z2); z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    n[0] += level.m_8055_(p).m_60734_() == block ? 1 : 0;
                    n[1] += client.m_8055_(p).m_60734_() == block ? 1 : 0;
                }
            }
        }
        return n;
    }

    public List<Entity> entities() {
        return level.allEntities().stream().filter(e -> !e.m_213877_()).toList();
    }

    /** The mod's items and the creative tabs they were put in. */
    public static Map<ResourceLocation, Set<ResourceLocation>> items() {
        boot();
        Map<ResourceLocation, Set<ResourceLocation>> out = new LinkedHashMap<>();
        for (Item item : BuiltInRegistries.ITEM) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            if (id.toString().startsWith(modId + ":")) {
                out.put(id, TABS.getOrDefault(item, Set.of()));
            }
        }
        return out;
    }

    /** Each live entity through its registered renderer, as the client would draw it; one line each. */
    @SuppressWarnings("unchecked")
    public List<String> render() {
        List<String> out = new ArrayList<>();
        for (Entity e : entities()) {
            EntityRenderer<Entity> r = (EntityRenderer<Entity>) RENDERERS.get(e.getType());
            String what = describe(e);
            if (r == null) {
                out.add(what + ": no renderer");
                continue;
            }
            BlockPos p = e.blockPosition();
            int light = client.m_7726_().m_7827_().getLight(LightLayer.BLOCK, p) << 4 | client.m_7726_().m_7827_().getLight(LightLayer.SKY, p) << 20;
            MultiBufferSource.Recorder buffers = new MultiBufferSource.Recorder();
            PoseStack pose = new PoseStack();
            pose.m_85837_(e.m_20185_(), e.m_20186_(), e.m_20189_());
            r.m_7392_(e, e.getYRot(), 1.0F, pose, buffers, light);
            out.add(what + ": " + (buffers.drawn.isEmpty() ? "drew nothing" : "drew " + buffers.drawn) + ", texture " + r.m_5478_(e));
        }
        return out;
    }

    private static String describe(Entity e) {
        return String.format("%s at (%.2f, %.2f, %.2f)%s", BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()), e.m_20185_(), e.m_20186_(), e.m_20189_(),
                e instanceof PrimedTnt t ? " fuse " + t.m_32100_() : "");
    }

    /** Carries out the commands in order; each takes the arguments after it. Returns what came back, a line each. */
    public String run(String... args) {
        StringBuilder out = new StringBuilder();
        run(out::append, args);
        return out.toString();
    }

    private void run(Consumer<String> out, String... args) {
        Iterator<String> it = List.of(args).iterator();
        while (it.hasNext()) {
            String c = it.next();
            Object result = switch (c) {
                case "place" -> place(it.next(), n(it), n(it), n(it));
                case "fill" -> fill(it.next(), n(it), n(it), n(it), n(it), n(it), n(it)) + " blocks";
                case "light" -> light(n(it), n(it), n(it));
                case "charge" -> charge(n(it), n(it), n(it));
                case "power" -> "redstone block at " + power(n(it), n(it), n(it));
                case "fire" -> "fire at " + fire(n(it), n(it), n(it));
                case "shoot" -> shoot(n(it), n(it), n(it));
                case "give" -> {
                    give(it.next());
                    yield "holding " + player.m_21120_(InteractionHand.MAIN_HAND);
                }
                case "use" -> use(it.next(), n(it), n(it), n(it));
                case "tick" -> {
                    tick(n(it));
                    yield "game time " + level.getGameTime();
                }
                case "count" -> {
                    int[] k = count(it.next(), n(it), n(it), n(it), n(it), n(it), n(it));
                    yield "server " + k[0] + ", client " + k[1];
                }
                case "entities" -> lines(entities().stream().map(HostExample::describe).toList());
                case "items" -> lines(items().entrySet().stream().map(e -> e.getKey() + " " + e.getValue()).toList());
                case "render" -> lines(render());
                default -> throw new IllegalArgumentException("unknown command " + c);
            };
            out.accept(c + ": " + result + "\n");
        }
    }

    private static int n(Iterator<String> it) {
        return Integer.parseInt(it.next());
    }

    private static String lines(List<String> lines) {
        return lines.size() + (lines.isEmpty() ? "" : "\n  " + String.join("\n  ", lines));
    }

    public static void main(String[] args) {
        newWorld().run(System.out::print, args);
    }
}
