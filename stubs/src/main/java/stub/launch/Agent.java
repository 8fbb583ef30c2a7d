// Stand-in for Fabric Loader's part in loading the mod: applies the mod's mixin configs as classes load.
package stub.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Agent {
	/** The mod's fabric.mod.json, read from the class path. */
	static JsonObject modJson() throws IOException {
		try (Reader r = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))) {
			return new JsonParser().parse(r).getAsJsonObject();
		}
	}

	public static void premain(String args, Instrumentation inst) throws Exception {
		System.setProperty("mixin.service", MixinService.class.getName());
		MixinBootstrap.init();
		// An entry's "environment" field is ignored, so every listed config is added, unlike
		// Fabric Loader.
		for (JsonElement e : modJson().getAsJsonArray("mixins"))
			Mixins.addConfiguration(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
		// Always CLIENT here, whereas Fabric Loader sets the side from the environment it runs in.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		MixinService.phase.accept(MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer mixins = ((MixinService) org.spongepowered.asm.service.MixinService.getService()).transformer();
		ThreadLocal<Boolean> busy = new ThreadLocal<>();
		inst.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader l, String name, Class<?> c, ProtectionDomain d, byte[] bytes) {
				if (name == null || busy.get() != null || name.matches("(java|jdk|sun|org/spongepowered|org/objectweb/asm|com/google|stub/launch)/.*")) return null;
				busy.set(true);
				try {
					name = name.replace('/', '.');
					byte[] out = mixins.transformClassBytes(name, name, bytes);
					return out == bytes ? null : out;
				} catch (Throwable t) {
					t.printStackTrace();
					return null;
				} finally {
					busy.remove();
				}
			}
		});
	}
}
