/*
 * Client-side tests: a client-world zombie that shares a server zombie's UUID shows whether a
 * recon mark sent from the server makes it glow for the client player's team. Other tests check
 * ReconGlowClientData's rules for teamless marks, the payload codec's round trip, and that client
 * start-up created the four renderers, found their textures and registered the glow receiver.
 */
package qw.d__f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_2350;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_9999;

import org.junit.jupiter.api.Test;

import qw.d__f.client.Renderers.GrenadeRenderer;
import qw.d__f.client.Renderers.LightningArrowRenderer;
import qw.d__f.client.Renderers.ReconArrowRenderer;
import qw.d__f.client.Renderers.SonicTrapRenderer;
import qw.d__f.client.network.ReconGlowClientData;
import qw.d__f.entities.ReconArrowEntity;
import qw.d__f.entities.SonicTrapEntity;
import qw.d__f.network.ReconGlowPayload;
import stub.launch.Main;

class ClientTest extends Host {
	/**
	 * The client and its world come from the stub launcher; Host's world is the server side.
	 */
	final class_310 client = class_310.method_1551();
	final class_638 clientWorld = client.field_1687;

	/**
	 * The copy lives in the client world and takes the server mob's UUID, the key by which marks
	 * are stored.
	 */
	class_1642 copyOf(class_1642 mob) {
		class_1642 copy = spawn(new class_1642(class_1299.field_6051, clientWorld), 0, 1, 0);
		copy.method_5826(mob.method_5667());
		return copy;
	}

	void markWithReconArrow(class_1642 mob, String shooterTeam) {
		// The arrow starts three blocks up, moving up at 0.5 per tick, and one tick is enough for
		// it to mark the mob.
		spawn(new ReconArrowEntity(world, player("shooter", shooterTeam, 0.5, 0.5)), 0.5, 3, 0.5).method_18800(0, 0.5, 0);
		tick(1);
	}

	@Test
	void markedMobGlowsForTheShootersTeamUntilItExpires() {
		class_1642 mob = zombie(5, 5), copy = copyOf(mob);
		join(client.field_1724, "blue");
		assertFalse(copy.method_5851());
		markWithReconArrow(mob, "blue");
		// The client world is ticked until its time reaches the server time plus the 100-tick
		// glow, and the copy still glows at that exact time.
		long expiry = world.method_75260() + 100;
		while (clientWorld.method_75260() < expiry) clientWorld.method_18765();
		assertTrue(copy.method_5851());
		// Moving the client player to another team hides the mark, which belongs to the blue team.
		join(client.field_1724, "red");
		assertFalse(copy.method_5851());
		join(client.field_1724, "blue");
		// Back on blue, one more tick passes the expiry, so the glow is gone.
		clientWorld.method_18765();
		assertFalse(copy.method_5851());
	}

	@Test
	void glowingOrReconGlowOnTheClientCopyMakesItGlow() {
		class_1642 glowing = copyOf(zombie(5, 5)), recon = copyOf(zombie(5, 5));
		glowing.method_6092(new class_1293(class_1294.field_5912, 20, 0));
		recon.method_6092(new class_1293(ModEffects.RECON_GLOW, 20, 0));
		assertTrue(glowing.method_5851());
		assertTrue(recon.method_5851());
		class_1642 onServer = zombie(5, 5);
		onServer.method_6092(new class_1293(class_1294.field_5912, 20, 0));
		// The same effect on a server-world zombie does not make method_5851 true.
		assertFalse(onServer.method_5851());
	}

	@Test
	void teamlessMarkShowsOnlyToTheShooter() {
		UUID entity = UUID.randomUUID(), shooter = UUID.randomUUID();
		// A teamless mark is stored with the shooter's UUID and an expiry time of 100.
		ReconGlowClientData.put(entity, null, shooter, 100);
		// It shows only to that shooter, and only at time 100, not at 101 or 0; a viewer with
		// neither team nor UUID sees nothing.
		assertTrue(ReconGlowClientData.shouldGlow(entity, 100, null, shooter));
		assertFalse(ReconGlowClientData.shouldGlow(entity, 100, null, UUID.randomUUID()));
		assertFalse(ReconGlowClientData.shouldGlow(entity, 100, null, null));
		assertFalse(ReconGlowClientData.shouldGlow(entity, 101, null, shooter));
		assertFalse(ReconGlowClientData.shouldGlow(entity, 0, null, shooter));
	}

	@Test
	void payloadCarriesItsOptionalFields() {
		// One payload carries a team and a time beyond int range, the other a shooter and a small
		// time, so each optional field must decode back to an equal payload.
		for (ReconGlowPayload sent : List.of(new ReconGlowPayload(UUID.randomUUID(), "blue", null, 1L << 40),
				new ReconGlowPayload(UUID.randomUUID(), null, UUID.randomUUID(), 7))) {
			class_2540 buf = new class_2540();
			ReconGlowPayload.STREAM_CODEC.encode(buf, sent);
			assertEquals(sent, ReconGlowPayload.STREAM_CODEC.decode(buf));
		}
	}

	@Test
	void clientStartCreatesTheRenderersAndTheirTexturesExist() {
		assertInstanceOf(SonicTrapRenderer.class, Main.renderers.get(ModEntityTypes.SONIC_TRAP));
		assertInstanceOf(GrenadeRenderer.class, Main.renderers.get(ModEntityTypes.GRENADE));
		ReconArrowRenderer recon = (ReconArrowRenderer) Main.renderers.get(ModEntityTypes.RECON_ARROW);
		LightningArrowRenderer lightning = (LightningArrowRenderer) Main.renderers.get(ModEntityTypes.LIGHTNING_ARROW);
		// Each texture id must exist as a classpath resource under assets/namespace/path; the
		// arrow renderers are asked with a fresh state.
		for (class_2960 texture : List.of(recon.method_4120(new class_9999()), lightning.method_4120(new class_9999()),
				GrenadeRenderer.TEXTURE, SonicTrapRenderer.TEXTURE)) {
			assertNotNull(ClassLoader.getSystemResource("assets/" + texture.namespace() + "/" + texture.path()), texture.toString());
		}
		// The attach direction set on the entity must reach the render state through method_62354.
		SonicTrapEntity trap = new SonicTrapEntity(world);
		trap.setAttachDirection(class_2350.field_11034);
		SonicTrapRenderer.State state = ((SonicTrapRenderer) Main.renderers.get(ModEntityTypes.SONIC_TRAP)).method_55269();
		((SonicTrapRenderer) Main.renderers.get(ModEntityTypes.SONIC_TRAP)).method_62354(trap, state, 0);
		assertEquals(class_2350.field_11034, state.attachDirection);
		// Fabric returns false when a receiver for the type is already registered, proving client
		// start registered one for the glow payload.
		assertFalse(ClientPlayNetworking.registerGlobalReceiver(ReconGlowPayload.TYPE, (payload, context) -> { }));
	}
}
