// The host's part, standing in for the game and Forge (not the game): boots the stand-in client, loads
// the mod as Forge does and feeds it commands from standard input, one a line:
//   key K | key ESCAPE | key 75     to the open screen, or with none open to the key mappings, then a tick
//   tick [N]                        N client ticks
//   move X Y                        renders with the mouse at X,Y and prints each string drawn
//   click X Y                       renders at X,Y, then clicks there
//   scroll X Y DELTA                turns the mouse wheel
//   shot FILE                       saves the last frame as PNG
// Arguments: width height level xp title STR AGI VIT INT, the player's data as the server sends it.
package host;

import DA.daswordartonmine.client.ClientSaoData;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.lwjgl.glfw.GLFW;

public final class Example {

    private static final List<KeyMapping> keyMappings = new ArrayList<>();
    /** The last frame rendered. */
    public static GuiGraphics frame;

    public static void main(String[] args) throws Exception {
        boot(arg(args, 0, 854), arg(args, 1, 480));
        ClientSaoData.level = arg(args, 2, ClientSaoData.level);
        ClientSaoData.xp = arg(args, 3, ClientSaoData.xp);
        if (args.length > 4) ClientSaoData.title = args[4];
        ClientSaoData.strength = arg(args, 5, ClientSaoData.strength);
        ClientSaoData.agility = arg(args, 6, ClientSaoData.agility);
        ClientSaoData.vitality = arg(args, 7, ClientSaoData.vitality);
        ClientSaoData.intelligence = arg(args, 8, ClientSaoData.intelligence);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            run(line);
        }
    }

    private static int arg(String[] args, int i, int fallback) {
        return args.length > i ? Integer.parseInt(args[i]) : fallback;
    }

    /** A new client of this size with the mod loaded: its class constructed, its key mappings registered. */
    public static void boot(int width, int height) throws Exception {
        new Minecraft(width, height);
        MinecraftForge.EVENT_BUS = new IEventBus();
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        modClass().getConstructor().newInstance();
        keyMappings.clear();
        context.getModEventBus().post(new RegisterKeyMappingsEvent(keyMappings));
        frame = null;
    }

    /** The class annotated @Mod with the mod id of META-INF/mods.toml, found among the classes beside it. */
    private static Class<?> modClass() throws Exception {
        URL toml = Example.class.getResource("/META-INF/mods.toml");
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
        if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Mod mod = Class.forName(name, false, Example.class.getClassLoader()).getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(id.group(1))) return Class.forName(name);
            }
        }
        throw new IllegalStateException("no @Mod(\"" + id.group(1) + "\") class");
    }

    /** Carries out one command line. */
    public static void run(String line) throws IOException {
        Minecraft mc = Minecraft.m_91087_();
        String[] w = line.trim().split("\\s+");
        int need = switch (w[0]) { case "key", "shot" -> 2; case "move", "click" -> 3; case "scroll" -> 4; default -> 1; };
        try {
            if (w.length < need) throw new NumberFormatException("too few numbers");
            switch (w[0]) {
                case "key" -> {
                    // GLFW codes letters and digits by their upper-case ASCII code.
                    int code = w[1].equals("ESCAPE") ? GLFW.GLFW_KEY_ESCAPE
                            : w[1].length() == 1 ? Character.toUpperCase(w[1].charAt(0)) : Integer.parseInt(w[1]);
                    if (mc.f_91080_ != null) {
                        mc.f_91080_.m_7933_(code, 0, 0);
                    } else {
                        keyMappings.forEach(k -> k.press(code));
                        tick(mc);
                    }
                }
                case "tick" -> {
                    for (int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--) tick(mc);
                }
                case "move" -> {
                    render(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
                    frame.texts.forEach(t -> System.out.println("  " + t.x() + "," + t.y() + " " + t.text()));
                }
                case "click" -> {
                    int x = Integer.parseInt(w[1]), y = Integer.parseInt(w[2]);
                    render(x, y);
                    if (mc.f_91080_ != null) mc.f_91080_.m_6375_(x, y, 0);
                }
                case "scroll" -> {
                    if (mc.f_91080_ != null) mc.f_91080_.m_6050_(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                }
                case "shot" -> {
                    if (frame != null) ImageIO.write(frame.image, "png", new File(w[1]));
                }
                default -> System.out.println("unknown command, skipped: " + line);
            }
        } catch (NumberFormatException e) {
            System.out.println("bad command, skipped: " + line);
        }
        Screen open = mc.f_91080_;
        System.out.println("screen: " + (open == null ? "none" : open.getClass().getSimpleName()));
    }

    private static void tick(Minecraft mc) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (mc.f_91080_ != null) mc.f_91080_.m_86600_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Renders the open screen into a new frame with the mouse at mouseX, mouseY. */
    public static void render(int mouseX, int mouseY) {
        Minecraft mc = Minecraft.m_91087_();
        frame = new GuiGraphics(mc.width, mc.height);
        if (mc.f_91080_ != null) mc.f_91080_.m_88315_(frame, mouseX, mouseY, 0F);
    }
}
